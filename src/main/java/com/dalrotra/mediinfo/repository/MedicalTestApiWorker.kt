/*
 * Blocks on the medical test call and maps its response to a success holding the body, or to an
 * error.
 */
package com.dalrotra.mediinfo.repository

import android.content.Context
import com.dalrotra.mediinfo.core.Resource
import com.dalrotra.mediinfo.networkApi.NetworkRestClient
import com.dalrotra.mediinfo.view.model.EntityResModel

internal suspend fun medicalTestApiWorker(context: Context): Resource<EntityResModel>{
    val response = NetworkRestClient.getMedClient(context).medicalTest().execute()
    return if (response.isSuccessful) {
        // A 2xx reply with a null body, e.g. 204, becomes an error carrying the HTTP status
        // message.
        response.body()?.let {
            Resource.Success(it)
        } ?: Resource.Error(response.message().toString())
    } else when(response.code()) {
        // Other failing codes, e.g. 404, give an error with empty text.
        403 -> Resource.Error("403 Forbidden Error")
        else -> Resource.Error("")
    }
}
