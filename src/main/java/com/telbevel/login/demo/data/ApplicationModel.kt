/*
 * Holds one snapshot of app configuration decoded from JSON, where each property is mapped to a
 * capitalized key through @SerialName, so Kotlin names can change without changing the wire
 * format. Every property has a default, so a payload that leaves out a key still decodes and that
 * property takes its default. The class also carries the project's parcel annotation and Compose's
 * @Immutable marker.
 */
package com.telbevel.login.demo.data

import androidx.compose.runtime.Immutable
import com.telbevel.login.demo.theme.MyParcelable
import com.telbevel.login.demo.theme.MyParcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults differ by kind: flags start false except isActive and isServerActiveKey, which start
 * true; counters start at 0; most text fields start null, but urlMessage, rateUs and mobileNumber
 * start as empty strings. Version fields are not uniform: two decode as Double while
 * winCricketHisabAppVersion is a String, so comparing it with the others needs a conversion first.
 */
@Serializable
@MyParcelize
@Immutable
data class ApplicationModel(

    @SerialName("AdsVisible")
    val adsVisible: Boolean = false,

    @SerialName("ShowBannerAds")
    val showBannerAds: Boolean = false,

    @SerialName("ShowFullAds")
    val showFullAds: Boolean = false,

    @SerialName("LoginCounter")
    val loginCounter: Int = 0,

    @SerialName("PaidCounter")
    val paidCounter: Int = 0,

    @SerialName("AdsCounter")
    val adsCounter: Int = 0,

    @SerialName("TotalAdsClickCounter")
    val totalAdsClickCounter: Int = 0,


    @SerialName("Disclaimer")
    val disclaimer: String? = null,

    @SerialName("AdsClick")
    val adsClickUrl: String? = null,

    @SerialName("BannerAdsName")
    val bannerAdsName: String? = null,

    @SerialName("FullAdsName")
    val fullAdsName: String? = null,

    @SerialName("PurChaseLink")
    val purchaseLink: String? = null,

    @SerialName("Url")
    val url: String? = null,
    @SerialName("UrlMessage")
    val urlMessage: String? = "",
    @SerialName("RateUs")
    val rateUs: String? = "",

    @SerialName("Mobile")
    val mobileNumber: String? = "",

    @SerialName("IsActive")
    val isActive: Boolean = true,

    @SerialName("IsServerActiveKey")
    val isServerActiveKey: Boolean = true,

    @SerialName("Message")
    val message: String? = null,

    @SerialName("CricketHisabAppUrl")
    val cricketHisabAppUrl: String? = null,

    @SerialName("CricketHisabAppVersion")
    val cricketHisabAppVersion: Double? = null,


    @SerialName("CoinAdminAppUrl")
    val coinAdminAppUrl: String? = null,
    @SerialName("CoinAdminAppVersion")
    val coinAdminAppVersion: Double? = null,

    @SerialName("WinCricketHisabAppUrl")
    val winCricketHisabAppUrl: String? = null,
    @SerialName("WinCricketHisabAppVersion")
    val winCricketHisabAppVersion: String? = null,

    @SerialName("CricketHisabApi")
    val cricketHisabApi: String? = null,

    ) : MyParcelable {
    // The empty companion still gives ApplicationModel.Companion as a receiver, so extension
    // members can be declared on it.
    companion object {

    }
}
