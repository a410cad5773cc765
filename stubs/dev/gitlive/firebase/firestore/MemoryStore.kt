/*
 * Stand-in for the Firestore service: the documents, held in memory and kept across restarts in
 * firestore-state.json in the program's data folder (-Dfirestore.state names another file),
 * written after every commit. The store starts with the documents of a data file
 * (stubs/firestore-seed.json, or the file named by -Dfirestore.seed / FIRESTORE_SEED), as the
 * service's operator set them, then the kept documents over them; "${signin.port}" in its strings
 * becomes the sign-in stand-in's port (-Dsignin.port / SIGNIN_PORT, default 8787). A seed document
 * that no write has changed is not kept, so it follows the seed file and the port.
 */
package dev.gitlive.firebase.firestore

import com.telbevel.login.demo.appDataDir
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

/** One write of a batch: set (optionally merged), update of an existing document, or delete. */
@PublishedApi
internal sealed class Write(val path: String) {
    class Set(path: String, val data: Map<String, Any?>, val merge: Boolean) : Write(path)
    class Update(path: String, val data: Map<String, Any?>) : Write(path)
    class Delete(path: String) : Write(path)
}

@PublishedApi
internal object MemoryStore {
    private val documents = HashMap<String, Map<String, Any?>>()
    private var seeded = mapOf<String, Map<String, Any?>>()

    /** Bumped after every commit, so listeners read the store again. */
    private val _version = MutableStateFlow(0L)
    val version: StateFlow<Long> = _version

    init {
        load()
    }

    private fun stateFile() = System.getProperty("firestore.state")?.let(::File) ?: File(appDataDir(), "firestore-state.json")

    /** Reads the store as at start: the seed's documents, then the kept ones over them. */
    internal fun load() = synchronized(this) {
        documents.clear()
        val seed = File(
            System.getProperty("firestore.seed") ?: System.getenv("FIRESTORE_SEED") ?: "stubs/firestore-seed.json"
        )
        if (seed.isFile) {
            val port = System.getProperty("signin.port") ?: System.getenv("SIGNIN_PORT") ?: "8787"
            val text = seed.readText().replace("\${signin.port}", port)
            Json.parseToJsonElement(text).let { it as JsonObject }.forEach { (path, fields) ->
                @Suppress("UNCHECKED_CAST")
                documents[path.trim('/')] = plain(fields) as Map<String, Any?>
            }
        }
        seeded = HashMap(documents)
        stateFile().takeIf { it.isFile }?.let { Json.parseToJsonElement(it.readText()) as JsonObject }?.forEach { (path, fields) ->
            @Suppress("UNCHECKED_CAST")
            documents[path] = plain(fields) as Map<String, Any?>
        }
    }

    /** The JSON of a stored value: the encoder gives maps, lists, strings, numbers, booleans, chars and null. */
    private fun json(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to json(it.value) })
        is List<*> -> JsonArray(value.map { json(it) })
        is Boolean -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        else -> JsonPrimitive(value.toString())
    }

    private fun plain(element: JsonElement): Any? = when (element) {
        is JsonNull -> null
        is JsonObject -> element.mapValues { plain(it.value) }
        is JsonArray -> element.map { plain(it) }
        is JsonPrimitive -> when {
            element.isString -> element.content
            else -> element.booleanOrNull ?: element.longOrNull ?: element.doubleOrNull
        }
    }

    fun read(path: String): Map<String, Any?>? = synchronized(this) { documents[path] }

    /** The documents directly inside the collection at collectionPath, by id. */
    fun children(collectionPath: String): Map<String, Map<String, Any?>> = synchronized(this) {
        val prefix = "$collectionPath/"
        documents.filterKeys { it.startsWith(prefix) && '/' !in it.substring(prefix.length) }
            .mapKeys { it.key.substring(prefix.length) }
    }

    /** Applies the writes all together, or none of them when an update finds no document. */
    fun commit(writes: List<Write>) {
        synchronized(this) {
            val next = HashMap(documents)
            for (write in writes) {
                when (write) {
                    is Write.Set -> next[write.path] =
                        if (write.merge) merged(next[write.path], write.data) else write.data
                    is Write.Update -> next[write.path] = merged(
                        next[write.path] ?: throw FirebaseFirestoreException("No document to update: ${write.path}"),
                        write.data
                    )
                    is Write.Delete -> next.remove(write.path)
                }
            }
            documents.clear()
            documents.putAll(next)
            stateFile().apply { parentFile?.mkdirs() }
                .writeText(JsonObject(documents.filter { seeded[it.key] != it.value }.mapValues { json(it.value) }).toString())
            _version.value += 1
        }
    }

    /** Fields of data replace those of old; nested maps are merged field by field. */
    private fun merged(old: Map<String, Any?>?, data: Map<String, Any?>): Map<String, Any?> {
        val result = LinkedHashMap(old.orEmpty())
        data.forEach { (key, value) ->
            val before = result[key]
            @Suppress("UNCHECKED_CAST")
            result[key] = if (value is Map<*, *> && before is Map<*, *>) {
                merged(before as Map<String, Any?>, value as Map<String, Any?>)
            } else {
                value
            }
        }
        return result
    }

    /**
     * Orders field values the way Firestore does across types (null, booleans, numbers, strings,
     * lists, maps), numbers by value whatever their Kotlin type.
     */
    fun compare(a: Any?, b: Any?): Int {
        val rank = rank(a).compareTo(rank(b))
        if (rank != 0) return rank
        return when (a) {
            null -> 0
            is Boolean -> a.compareTo(b as Boolean)
            is Number -> a.toDouble().compareTo((b as Number).toDouble())
            is String -> a.compareTo(b as String)
            is List<*> -> {
                val other = b as List<*>
                a.zip(other).map { compare(it.first, it.second) }.firstOrNull { it != 0 }
                    ?: a.size.compareTo(other.size)
            }
            else -> a.toString().compareTo(b.toString())
        }
    }

    private fun rank(value: Any?): Int = when (value) {
        null -> 0
        is Boolean -> 1
        is Number -> 2
        is String -> 3
        is List<*> -> 4
        else -> 5
    }
}

class FirebaseFirestoreException(message: String) : Exception(message)
