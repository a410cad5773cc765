package com.telbevel.login.demo

/**
 * Build-time settings that the code reads. The Firebase options are plain placeholders (the
 * Firestore stand-in ignores them); no key of any service is kept here.
 */
object BuildKonfig {
    /** Path of the REST API under the host in `ApplicationModel.cricketHisabApi`. */
    const val apiBasePath: String = "/api"
    const val API_BASE_PATH: String = apiBasePath

    const val APP_ID: String = "placeholder-app-id"
    const val GOOGLE_API_KEY: String = "placeholder-api-key"
    const val DATABASE_URL: String = "placeholder-database-url"
    const val STORAGE_BUCKET: String = "placeholder-storage-bucket"
    const val PROJECT_ID: String = "placeholder-project-id"
    const val AUTH_DOMAIN: String = "placeholder-auth-domain"

    const val APP_VERSION: String = "1.0.25"
}
