/*
 * Adapts a Firebase fetch Task to a coroutine continuation, resuming it with the task's success
 * flag.
 */
package com.norvolio.feature_remote_config.firebase_remote_config

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the continuation with whether the firebase fetch succeeded
 *
 */
internal class OnFetchCompleteListener(private val continuation: Continuation<Boolean>) :
    OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        // Uses isSuccessful, not the task's Boolean result, so whether new values were activated
        // does not matter.
        continuation.resume(task.isSuccessful)
    }
}
