/*
 * Stand-in for GitLive's firebase-firestore (dev.gitlive.firebase.firestore): the members the
 * program calls, answered from the store of MemoryStore.kt (in memory, kept in a file). Values are
 * encoded and decoded by the served firebase-common-internal.
 */
package dev.gitlive.firebase.firestore

import dev.gitlive.firebase.EncodeSettings
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.internal.decode
import dev.gitlive.firebase.internal.encode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer

val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.instance

class FirebaseFirestore private constructor() {
    var settings: FirebaseFirestoreSettings = firestoreSettings { }
        private set

    fun setSettings(settings: FirebaseFirestoreSettings) {
        this.settings = settings
    }

    fun collection(collectionPath: String) = CollectionReference(collectionPath.trim('/'))

    fun document(documentPath: String) = DocumentReference(documentPath.trim('/'))

    fun batch() = WriteBatch()

    internal companion object {
        val instance = FirebaseFirestore()
    }
}

// Settings: the store is in memory whatever they say; they are kept as given.
class FirebaseFirestoreSettings(val cacheSettings: MemoryCacheSettings?) {
    class Builder {
        var cacheSettings: MemoryCacheSettings? = null
    }
}

class MemoryCacheSettings(val gcSettings: MemoryLruGcSettings?) {
    class Builder {
        var gcSettings: MemoryLruGcSettings? = null
    }
}

class MemoryLruGcSettings(val sizeBytes: Long) {
    class Builder {
        var sizeBytes: Long = 100L * 1024 * 1024
    }
}

fun firestoreSettings(builder: FirebaseFirestoreSettings.Builder.() -> Unit) =
    FirebaseFirestoreSettings.Builder().apply(builder).let { FirebaseFirestoreSettings(it.cacheSettings) }

fun memoryCacheSettings(builder: MemoryCacheSettings.Builder.() -> Unit) =
    MemoryCacheSettings.Builder().apply(builder).let { MemoryCacheSettings(it.gcSettings) }

fun memoryLruGcSettings(builder: MemoryLruGcSettings.Builder.() -> Unit) =
    MemoryLruGcSettings.Builder().apply(builder).let { MemoryLruGcSettings(it.sizeBytes) }

enum class Direction { ASCENDING, DESCENDING }

enum class ChangeType { ADDED, MODIFIED, REMOVED }

enum class ServerTimestampBehavior { ESTIMATE, NONE, PREVIOUS }

/** A condition on a document's fields; a document lacking the field never matches. */
class Filter internal constructor(internal val matches: (Map<String, Any?>) -> Boolean)

class FilterBuilder internal constructor() : EncodeSettings.Builder {
    override var encodeDefaults: Boolean = true
    override var serializersModule: SerializersModule = EmptySerializersModule()

    infix fun String.equalTo(value: Any?): Filter = field(this) { MemoryStore.compare(it, encoded(value)) == 0 }

    infix fun String.inArray(values: List<Any?>): Filter {
        val wanted = values.map { encoded(it) }
        return field(this) { value -> wanted.any { MemoryStore.compare(value, it) == 0 } }
    }

    infix fun String.greaterThanOrEqualTo(value: Any?): Filter = comparable(this, value) { it >= 0 }

    infix fun String.lessThanOrEqualTo(value: Any?): Filter = comparable(this, value) { it <= 0 }

    infix fun Filter.and(right: Filter): Filter = Filter { matches(it) && right.matches(it) }

    private fun field(name: String, test: (Any?) -> Boolean) =
        Filter { fields -> fields.containsKey(name) && test(fields[name]) }

    /** A range holds only between values of one type, as in Firestore. */
    private fun comparable(name: String, value: Any?, test: (Int) -> Boolean): Filter {
        val bound = encoded(value)
        return field(name) { (it is Number && bound is Number || it != null && bound != null && it::class == bound::class) && test(MemoryStore.compare(it, bound)) }
    }

    private fun encoded(value: Any?): Any? = encode(value) {
        encodeDefaults = this@FilterBuilder.encodeDefaults
        serializersModule = this@FilterBuilder.serializersModule
    }
}

open class Query internal constructor(
    internal val collectionPath: String,
    private val filters: List<Filter> = emptyList(),
    private val order: List<Pair<String, Direction>> = emptyList(),
    private val limit: Int? = null,
) {
    fun where(builder: FilterBuilder.() -> Filter?): Query =
        FilterBuilder().builder()?.let { Query(collectionPath, filters + it, order, limit) } ?: this

    fun where(field: String, greaterThanOrEqualTo: Any?): Query {
        val bound = greaterThanOrEqualTo
        return where { field greaterThanOrEqualTo bound }
    }

    fun orderBy(field: String, direction: Direction = Direction.ASCENDING) =
        Query(collectionPath, filters, order + (field to direction), limit)

    fun limit(limit: Number) = Query(collectionPath, filters, order, limit.toInt())

    /** Matching documents, by the orderBy fields (a document lacking one is left out), then id. */
    internal fun run(): List<DocumentSnapshot> {
        val matching = MemoryStore.children(collectionPath).filter { (_, fields) ->
            filters.all { it.matches(fields) } && order.all { fields.containsKey(it.first) }
        }
        val sorted = matching.entries.sortedWith { a, b ->
            order.asSequence().map { (field, direction) ->
                val result = MemoryStore.compare(a.value[field], b.value[field])
                if (direction == Direction.DESCENDING) -result else result
            }.firstOrNull { it != 0 } ?: a.key.compareTo(b.key)
        }
        return sorted.take(limit ?: sorted.size)
            .map { DocumentSnapshot(DocumentReference("$collectionPath/${it.key}"), it.value) }
    }

    suspend fun get(): QuerySnapshot = run().let { docs -> QuerySnapshot(docs, docs.map { DocumentChange(it, ChangeType.ADDED) }) }

    /** The current answer first, then a new one each time a commit changes it. */
    val snapshots: Flow<QuerySnapshot>
        get() = flow {
            var previous: Map<String, DocumentSnapshot>? = null
            MemoryStore.version.collect {
                val current = run()
                val before = previous.orEmpty()
                val now = current.associateBy { it.id }
                val changes = current.mapNotNull { doc ->
                    when (val old = before[doc.id]) {
                        null -> DocumentChange(doc, ChangeType.ADDED)
                        else -> if (old.fields != doc.fields) DocumentChange(doc, ChangeType.MODIFIED) else null
                    }
                } + before.values.filter { it.id !in now }.map { DocumentChange(it, ChangeType.REMOVED) }
                if (previous == null || changes.isNotEmpty()) emit(QuerySnapshot(current, changes))
                previous = now
            }
        }
}

class CollectionReference internal constructor(val path: String) : Query(path) {
    fun document(documentPath: String) = DocumentReference("$path/${documentPath.trim('/')}")
}

class DocumentReference internal constructor(val path: String) {
    val id: String get() = path.substringAfterLast('/')

    fun collection(collectionPath: String) = CollectionReference("$path/${collectionPath.trim('/')}")

    suspend fun get() = DocumentSnapshot(this, MemoryStore.read(path))

    /** The document now, then again each time a commit changes it. */
    val snapshots: Flow<DocumentSnapshot>
        get() = flow {
            var first = true
            var previous: Map<String, Any?>? = null
            MemoryStore.version.collect {
                val current = MemoryStore.read(path)
                if (first || current != previous) emit(DocumentSnapshot(this@DocumentReference, current))
                first = false
                previous = current
            }
        }

    suspend inline fun <reified T> set(data: T, merge: Boolean = false) =
        MemoryStore.commit(listOf(Write.Set(path, fieldsOf(encode(data) { }), merge)))

    suspend inline fun <reified T> update(data: T) =
        MemoryStore.commit(listOf(Write.Update(path, fieldsOf(encode(data) { }))))

    suspend fun updateFields(block: FieldsAndValuesUpdateDSL.() -> Unit) =
        MemoryStore.commit(listOf(Write.Update(path, FieldsAndValuesUpdateDSL().apply(block).fields)))

    suspend fun delete() = MemoryStore.commit(listOf(Write.Delete(path)))
}

class FieldsAndValuesUpdateDSL internal constructor() : EncodeSettings.Builder {
    override var encodeDefaults: Boolean = true
    override var serializersModule: SerializersModule = EmptySerializersModule()

    @PublishedApi
    internal val fields = LinkedHashMap<String, Any?>()

    inline infix fun <reified T> String.to(value: T) {
        fields[this] = encode(value) {
            encodeDefaults = this@FieldsAndValuesUpdateDSL.encodeDefaults
            serializersModule = this@FieldsAndValuesUpdateDSL.serializersModule
        }
    }
}

@PublishedApi
internal fun fieldsOf(encoded: Any?): Map<String, Any?> =
    (encoded as? Map<*, *>)?.entries?.associate { it.key.toString() to it.value }
        ?: throw IllegalArgumentException("Document data must be an object, not $encoded")

class WriteBatch internal constructor() {
    @PublishedApi
    internal val writes = mutableListOf<Write>()

    inline fun <reified T> set(documentRef: DocumentReference, data: T, merge: Boolean = false) = apply {
        writes += Write.Set(documentRef.path, fieldsOf(encode(data) { }), merge)
    }

    inline fun <reified T> update(documentRef: DocumentReference, data: T) = apply {
        writes += Write.Update(documentRef.path, fieldsOf(encode(data) { }))
    }

    fun delete(documentRef: DocumentReference) = apply { writes += Write.Delete(documentRef.path) }

    suspend fun commit() = MemoryStore.commit(writes.toList())
}

class DocumentSnapshot internal constructor(
    val reference: DocumentReference,
    @PublishedApi internal val fields: Map<String, Any?>?,
) {
    val id: String get() = reference.id
    val exists: Boolean get() = fields != null
    /** Every answer comes from the store itself, never from a cache. */
    val metadata = SnapshotMetadata(isFromCache = false)

    fun <T> data(strategy: DeserializationStrategy<T>, serverTimestampBehavior: ServerTimestampBehavior = ServerTimestampBehavior.NONE): T =
        decode(strategy, fields)

    inline fun <reified T> data(serverTimestampBehavior: ServerTimestampBehavior = ServerTimestampBehavior.NONE): T =
        data(serializer<T>(), serverTimestampBehavior)

    inline fun <reified T> get(field: String, serverTimestampBehavior: ServerTimestampBehavior = ServerTimestampBehavior.NONE): T =
        decode(serializer<T>(), fields?.get(field))
}

class DocumentChange internal constructor(val document: DocumentSnapshot, val type: ChangeType)

class SnapshotMetadata internal constructor(val isFromCache: Boolean)

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>, val documentChanges: List<DocumentChange>) {
    /** Every answer comes from the store itself, never from a cache. */
    val metadata = SnapshotMetadata(isFromCache = false)
}
