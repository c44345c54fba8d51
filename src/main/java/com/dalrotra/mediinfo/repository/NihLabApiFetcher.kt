/*
 * Runs the nIHLabTestsInfo request on the IO dispatcher and turns any thrown exception into an
 * error result instead of letting it propagate.
 */
package com.dalrotra.mediinfo.repository

import android.content.Context
import com.dalrotra.mediinfo.core.Resource
import com.dalrotra.mediinfo.view.model.EntityResModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun nihLabApiFetcher(context: Context): Resource<EntityResModel> {
    return try {
        withContext(Dispatchers.IO) {
           nihLabApiWorker(context)
        }
    } catch (ex: Exception) {
        // An exception without a message yields an error with empty text.
        Resource.Error(ex.message.orEmpty())
    }
}
