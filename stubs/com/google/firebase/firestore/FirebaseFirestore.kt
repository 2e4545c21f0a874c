// Stand-in for Cloud Firestore, a server this project can't reach: an in-memory document store
// for the run. It starts with the documents of the JSON file that the system property
// firestore.seed names, if any: {"collection": {"documentId": {fields}}}.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import java.io.File
import java.util.TreeMap
import org.json.JSONArray
import org.json.JSONObject

class FirebaseFirestore private constructor() {
    // Collection path -> document id -> fields; documents come back in id order, as the service
    // returns them.
    private val collections = mutableMapOf<String, TreeMap<String, Map<String, Any?>>>()

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    internal fun documents(collectionPath: String) = collections.getOrPut(collectionPath) { TreeMap() }

    private fun seed(file: File) {
        val json = JSONObject(file.readText())
        for (collection in json.keys()) {
            val documents = json.getJSONObject(collection)
            for (id in documents.keys()) {
                @Suppress("UNCHECKED_CAST")
                documents(collection)[id] = fromJson(documents.getJSONObject(id)) as Map<String, Any?>
            }
        }
    }

    // Whole numbers come back as Long, as the service gives them.
    private fun fromJson(value: Any?): Any? = when (value) {
        is JSONObject -> value.keys().asSequence().associateWith { fromJson(value.get(it)) }
        is JSONArray -> (0 until value.length()).map { fromJson(value.get(it)) }
        is Int -> value.toLong()
        JSONObject.NULL -> null
        else -> value
    }

    companion object {
        private val defaultInstance by lazy {
            FirebaseFirestore().apply { System.getProperty("firestore.seed")?.let { seed(File(it)) } }
        }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = defaultInstance
    }
}

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val path: String,
    private val filters: List<(Map<String, Any?>) -> Boolean> = emptyList()
) {
    /**
     * Plain equals, so an Int value never matches a stored Long, whereas Firestore compares
     * numbers by value.
     */
    fun whereEqualTo(field: String, value: Any?) = Query(firestore, path, filters + { it[field] == value })

    fun whereIn(field: String, values: List<Any>) = Query(firestore, path, filters + { it[field] in values })

    fun get(): Task<QuerySnapshot> = Task.of {
        QuerySnapshot(firestore.documents(path)
            .filter { (_, data) -> filters.all { it(data) } }
            .map { (id, data) -> DocumentSnapshot(id, data) })
    }
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) :
    Query(firestore, path) {
    fun document(documentPath: String) = DocumentReference(firestore, path, documentPath)
}

class DocumentReference internal constructor(
    private val firestore: FirebaseFirestore,
    private val collectionPath: String,
    val id: String
) {
    private val documents get() = firestore.documents(collectionPath)

    fun collection(collectionPath: String) =
        CollectionReference(firestore, "${this.collectionPath}/$id/$collectionPath")

    fun get(): Task<DocumentSnapshot> = Task.of { DocumentSnapshot(id, documents[id]) }

    fun set(data: Map<String, Any?>): Task<Void?> = Task.of {
        // Values are stored as given, so an Int set here comes back as Int, not as Long as from
        // Firestore.
        documents[id] = data.toMap()
        null
    }

    // SetOptions.merge() is the only option: the fields that data doesn't name are kept.
    fun set(data: Map<String, Any?>, options: SetOptions): Task<Void?> = Task.of {
        // The merge is shallow: a nested map in data replaces the stored one, whereas Firestore
        // merges it field by field.
        documents[id] = documents[id].orEmpty() + data
        null
    }

    fun update(field: String, value: Any?): Task<Void?> = Task.of {
        val data = documents[id] ?: throw FirebaseFirestoreException("No document to update: $collectionPath/$id")
        // The field name is taken whole, so a dotted path sets a top-level key, whereas Firestore
        // updates the nested field.
        documents[id] = data + (field to value)
        null
    }

    fun delete(): Task<Void?> = Task.of {
        documents.remove(id)
        null
    }
}

class DocumentSnapshot internal constructor(val id: String, val data: Map<String, Any?>?) {
    fun exists(): Boolean = data != null

    fun get(field: String): Any? = data?.get(field)

    fun getString(field: String): String? = get(field) as String?
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>)

class SetOptions private constructor() {
    companion object {
        @JvmStatic
        fun merge() = SetOptions()
    }
}

class FirebaseFirestoreException(message: String) : Exception(message)
