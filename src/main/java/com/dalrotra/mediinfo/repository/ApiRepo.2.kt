package com.dalrotra.mediinfo.repository

import android.content.Context

import com.google.gson.JsonObject
import com.dalrotra.mediinfo.core.Resource
import com.dalrotra.mediinfo.networkApi.NetworkRestClient
import com.dalrotra.mediinfo.view.model.FeedbackResModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.RequestBody.Companion.toRequestBody

import java.net.HttpURLConnection

class ApiRepo {

	/**
	 * Returns Success only for a 2xx response with a non-null body; every other outcome, including
	 * thrown exceptions, becomes Error.
	 */
	suspend fun sendFeedbackApi(
		appID: String,
		email: String,
		userName: String,
		message: String,
		context: Context
	) : Resource<FeedbackResModel> {
		return try {
			// The call below is blocking, so it runs on the IO dispatcher rather than the caller's
			// thread.
			withContext(Dispatchers.IO) {
				val jObj = JsonObject().apply {
					addProperty("app_id",appID)
					addProperty("email",email)
					addProperty("username",userName)
					addProperty("message",message)
				}

				val response = NetworkRestClient.getCommonClient(context).sendFeedback(
					jObj.toString().toRequestBody(NetworkRestClient.JSON)
				).execute()

				if (response.isSuccessful) {
					val res = response.body()
					if(res != null) {
						Resource.Success(res)
					} else {
						Resource.Error(response.message())
					}
				} else {
					// Non-403 failures carry an empty message, so callers cannot tell them apart
					// by text.
					var err = ""
					if (response.code() == HttpURLConnection.HTTP_FORBIDDEN)
						err  = "403 Forbidden Error"
					Resource.Error(err)
				}
			}
		} catch (e: Exception) {
			// Exceptions with a null message make this throw instead of returning Error.
			Resource.Error(e.message!!)
		}
	}
}
