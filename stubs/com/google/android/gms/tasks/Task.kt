// Stand-in for Google Play services' Task (Google's Maven only). The Firebase stand-ins answer at
// once, so each task is complete when it is made and a listener runs as soon as it is added.
package com.google.android.gms.tasks

class Task<TResult> private constructor(
    private val value: TResult?,
    val exception: Exception?
) {
    /**
     * Nothing is cancelled here, so success just means no exception.
     */
    val isSuccessful: Boolean get() = exception == null

    @Suppress("UNCHECKED_CAST")
    val result: TResult
        get() = if (exception == null) value as TResult else throw RuntimeExecutionException(exception)

    /**
     * Listeners run at once on the caller's thread, whereas Play services post them to the main
     * thread.
     */
    fun addOnSuccessListener(listener: OnSuccessListener<in TResult>): Task<TResult> {
        if (isSuccessful) listener.onSuccess(result)
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<TResult> {
        exception?.let(listener::onFailure)
        return this
    }

    fun addOnCompleteListener(listener: OnCompleteListener<TResult>): Task<TResult> {
        listener.onComplete(this)
        return this
    }

    internal companion object {
        // Runs a stand-in's work; whatever it throws fails the task.
        fun <T> of(work: () -> T): Task<T> =
            try {
                Task(work(), null)
            } catch (e: Exception) {
                Task(null, e)
            }
    }
}

fun interface OnSuccessListener<TResult> {
    fun onSuccess(result: TResult)
}

fun interface OnFailureListener {
    fun onFailure(exception: Exception)
}

fun interface OnCompleteListener<TResult> {
    fun onComplete(task: Task<TResult>)
}

class RuntimeExecutionException(cause: Throwable) : RuntimeException(cause)
