/*
 * Wraps each backend call of the app in a suspend function that runs the blocking request on the
 * IO dispatcher and turns the outcome into a Resource. Callers reach the class through the
 * companion's getInstance(), which lazily builds one shared ApiRepo. The device, about-us,
 * feedback and version calls use NetworkRestClient.getCommonClient, while the medicine lists use
 * getMedClient. Each method here that executes a request maps the outcome the same way. A
 * successful response with a body becomes Success, and a successful response without a body or a
 * failing status becomes Error. Any exception thrown while building or executing the request
 * becomes Error with the exception's message.
 */
package com.dalrotra.mediinfo.repository

import android.content.Context

import com.google.gson.JsonObject
import com.dalrotra.mediinfo.core.Resource
import com.dalrotra.mediinfo.networkApi.NetworkRestClient
import com.dalrotra.mediinfo.view.model.AboutUsResModel
import com.dalrotra.mediinfo.view.model.DeviceInfoModel
import com.dalrotra.mediinfo.view.model.EntityResModel
import com.dalrotra.mediinfo.view.model.FeedbackResModel
import com.dalrotra.mediinfo.view.model.VersionCheckResModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

import okhttp3.RequestBody.Companion.toRequestBody

import java.net.HttpURLConnection

/**
 * Keeps no request state of its own; each call asks NetworkRestClient for a client using the
 * Context passed in.
 */
class ApiRepo {
    private val TAG: String? = ApiRepo::class.simpleName

    companion object {
        /**
         * Backing field for the shared instance; the custom getter fills it on first read, so
         * after any read it is non-null.
         */
        private var instance: ApiRepo? = null
            /**
             * The JvmName stops this property's generated JVM getter from clashing with the
             * getInstance() function below, which would otherwise have the same JVM signature.
             */
            @JvmName("obtainInstance") get() {
                if (field == null) {
                    field = ApiRepo()
                }
                return field
            }

        fun getInstance(): ApiRepo {
            // The !! cannot throw because reading instance runs the getter above, which assigns a
            // new ApiRepo whenever the field is null.
            return instance!!
        }
    }

    /**
     * Passes the device details to addDeviceInfo as separate arguments, in the order received, and
     * returns the parsed DeviceInfoModel. For example, a 403 reply gives Error("403 Forbidden
     * Error"), while a 500 reply gives Error with an empty message.
     */
    suspend fun addDeviceInfoApi(
        context: Context,
        appId: String,
        strOs: String,
        modelName: String,
        osVersion: String,
        pushToken: String,
        appVersion: String,
        app_version_code: String
    ): Resource<DeviceInfoModel> = coroutineScope {
        try {
            // execute() blocks until the response arrives, so the request runs on the IO
            // dispatcher; the if/else below is the block's last expression and becomes its result.
            withContext(Dispatchers.IO) {
                val apiInterface = NetworkRestClient.getCommonClient(context)
                val response = apiInterface.addDeviceInfo(
                    appId,
                    strOs,
                    modelName,
                    osVersion,
                    pushToken,
                    appVersion,
                    app_version_code
                ).execute()
                if (response.isSuccessful) {
                    val responseModel: DeviceInfoModel? = response.body()
                    // A successful status can still carry no parsed body, for example a 204 reply;
                    // that case becomes Error with the response's status message instead of
                    // Success.
                    if (responseModel != null) {
                        Resource.Success(responseModel)
                    } else {
                        Resource.Error(response.message().toString())
                    }
                } else {
                    var strErrorMessage: String = ""
                    // Only 403 gets a text, so every other failing code yields the same empty
                    // message and callers cannot tell those codes apart.
                    if (response.code() == 403) {
                        strErrorMessage = "403 Forbidden Error"
                    }
                    Resource.Error(strErrorMessage)
                }
            }
        } catch (e: Exception) {
            // Network, conversion and client-setup exceptions all end up here, because they are
            // thrown inside withContext and rethrown to this try.
            Resource.Error(e.message.orEmpty())
        }
    }

    /**
     * Sends appId as a plain argument rather than a JSON body and returns the parsed about-us
     * model, mapped to Success or Error as in addDeviceInfoApi.
     */
    suspend fun getAboutUsApi(context: Context, appId: String): Resource<AboutUsResModel> =
        coroutineScope {
            try {
                withContext(Dispatchers.IO) {
                    val apiInterface = NetworkRestClient.getCommonClient(context)
                    val response = apiInterface.getAboutUs(appId).execute()
                    if (response.isSuccessful) {
                        val responseModel: AboutUsResModel? = response.body()
                        if (responseModel != null) {
                            Resource.Success(responseModel)
                        } else {
                            Resource.Error(response.message().toString())
                        }
                    } else {
                        var strErrorMessage: String = ""
                        if (response.code() == 403) {
                            strErrorMessage = "403 Forbidden Error"
                        }
                        Resource.Error(strErrorMessage)
                    }
                }
            } catch (e: Exception) {
                Resource.Error(e.message.orEmpty())
            }
        }

    /**
     * Builds a JSON object with the keys app_id, email, user_name and message, serialises it, and
     * posts it as a body typed by NetworkRestClient.JSON. Because context comes first in its
     * parameter list, its signature stays distinct from the overload further down.
     */
    suspend fun sendFeedbackApi(
        context: Context,
        appId: String,
        email: String,
        userName: String,
        message: String
    ): Resource<FeedbackResModel> = coroutineScope {
        try {
            withContext(Dispatchers.IO) {
                val requestObject = JsonObject()
                requestObject.addProperty("app_id", appId)
                requestObject.addProperty("email", email)
                requestObject.addProperty("user_name", userName)
                requestObject.addProperty("message", message)
                val apiInterface = NetworkRestClient.getCommonClient(context)
                val response = apiInterface.sendFeedback(
                    requestObject.toString().toRequestBody(NetworkRestClient.JSON)
                ).execute()
                if (response.isSuccessful) {
                    val responseModel: FeedbackResModel? = response.body()
                    if (responseModel != null) {
                        Resource.Success(responseModel)
                    } else {
                        Resource.Error(response.message().toString())
                    }
                } else {
                    var strErrorMessage: String = ""
                    if (response.code() == 403) {
                        strErrorMessage = "403 Forbidden Error"
                    }
                    Resource.Error(strErrorMessage)
                }
            }
        } catch (e: Exception) {
            Resource.Error(e.message.orEmpty())
        }
    }

    /**
     * Posts a JSON body that holds only app_id, for example {"app_id":"42"} when appId is "42",
     * and returns the parsed version check result.
     */
    suspend fun checkVersionApi(context: Context, appId: String): Resource<VersionCheckResModel> =
        coroutineScope {
            try {
                withContext(Dispatchers.IO) {
                    var apiInterface = NetworkRestClient.getCommonClient(context)
                    val requestObject = JsonObject();
                    requestObject.addProperty("app_id", appId);
                    val response = apiInterface.checkVersion(
                        (requestObject.toString()
                            .toRequestBody(NetworkRestClient.JSON))
                    ).execute()
                    if (response.isSuccessful) {
                        val responseModel: VersionCheckResModel? = response.body()
                        if (responseModel != null) {
                            Resource.Success(responseModel)
                        } else {
                            Resource.Error(response.message().toString())
                        }
                    } else {
                        var strErrorMessage: String = ""
                        if (response.code() == 403) {
                            strErrorMessage = "403 Forbidden Error"
                        }
                        Resource.Error(strErrorMessage)
                    }
                }
            } catch (exp: Exception) {
                Resource.Error(exp.message.orEmpty())
            }
        }

    /**
     * Fetches the ayurveda list from the medicine client. The labelled returns leave only the
     * withContext lambda, which gives the same result as leaving the if/else as its last
     * expression.
     */
    suspend fun getAyurvedaApi(context: Context): Resource<EntityResModel> {
        return try {
            withContext(Dispatchers.IO) {
                val response = NetworkRestClient.getMedClient(context).ayurveda().execute()
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        return@withContext Resource.Success(body)
                    } else {
                        return@withContext Resource.Error(response.message().toString())
                    }
                } else {
                    var message = ""
                    // The when has a single branch, so any status code other than 403 keeps
                    // message empty.
                    when (response.code()) {
                        403 -> {
                            message = "403 Forbidden Error"
                        }
                    }
                    return@withContext Resource.Error(message)
                }
            }
        } catch (e: Exception) {
            // This return leaves the whole function; it is reached only when the request or the
            // client setup throws.
            return Resource.Error(e.message.orEmpty())
        }
    }

    /**
     * Follows the same flow as getAyurvedaApi against the drugsInfo call, with the same result and
     * error mapping.
     */
    suspend fun getDrugInfoApi(context: Context): Resource<EntityResModel> {
        return try {
            withContext(Dispatchers.IO) {
                val response = NetworkRestClient.getMedClient(context).drugsInfo().execute()
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        return@withContext Resource.Success(body)
                    } else {
                        return@withContext Resource.Error(response.message().toString())
                    }
                } else {
                    var message = ""
                    when (response.code()) {
                        403 -> {
                            message = "403 Forbidden Error"
                        }
                    }
                    return@withContext Resource.Error(message)
                }
            }
        } catch (e: Exception) {
            return Resource.Error(e.message.orEmpty())
        }
    }

    /**
     * Follows the same flow as getAyurvedaApi against the herbalMeds call.
     */
    suspend fun getHerbalMedsApi(context: Context): Resource<EntityResModel> {
        return try {
            withContext(Dispatchers.IO) {
                val response = NetworkRestClient.getMedClient(context).herbalMeds().execute()
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        return@withContext Resource.Success(body)
                    } else {
                        return@withContext Resource.Error(response.message().toString())
                    }
                } else {
                    var message = ""
                    when (response.code()) {
                        403 -> {
                            message = "403 Forbidden Error"
                        }
                    }
                    return@withContext Resource.Error(message)
                }
            }
        } catch (e: Exception) {
            return Resource.Error(e.message.orEmpty())
        }
    }

    /**
     * Follows the same flow as getAyurvedaApi against the homeoMeds call.
     */
    suspend fun getHomeoMedsApi(context: Context): Resource<EntityResModel> {
        return try {
            withContext(Dispatchers.IO) {
                val response = NetworkRestClient.getMedClient(context).homeoMeds().execute()
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        return@withContext Resource.Success(body)
                    } else {
                        return@withContext Resource.Error(response.message().toString())
                    }
                } else {
                    var message = ""
                    when (response.code()) {
                        403 -> {
                            message = "403 Forbidden Error"
                        }
                    }
                    return@withContext Resource.Error(message)
                }
            }
        } catch (e: Exception) {
            return Resource.Error(e.message.orEmpty())
        }
    }

	/**
	 * This overload takes context last. Its JSON uses the key username where the other
	 * sendFeedbackApi uses user_name, so the two send different bodies for the same input.
	 */
	suspend fun sendFeedbackApi(
		appID: String,
		email: String,
		userName: String,
		message: String,
		context: Context
	) : Resource<FeedbackResModel> {
		return try {
			withContext(Dispatchers.IO) {
				// apply fills the object in place and returns it, so jObj holds all four
				// properties before it is serialised.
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
						// Unlike the other methods, this passes message() straight through without
						// a toString() call; the resulting Error carries the same status text.
						Resource.Error(response.message())
					}
				} else {
					var err = ""
					// HTTP_FORBIDDEN is 403, so this check matches the literal 403 checks in the
					// other methods.
					if (response.code() == HttpURLConnection.HTTP_FORBIDDEN)
						err  = "403 Forbidden Error"
					Resource.Error(err)
				}
			}
		} catch (e: Exception) {
			// An exception with no message becomes Error with an empty message.
			Resource.Error(e.message.orEmpty())
		}
	}

    /**
     * The other four lists are fetched by their ApiFetcher functions, with the same result handling.
     */
    suspend fun getMedicalTestApi(context: Context): Resource<EntityResModel> =
        medicalTestApiFetcher(context)

    /**
     * Returns the result of medicalTermsApiFetcher for this context unchanged.
     */
    suspend fun getMedicalTermsApi(context: Context): Resource<EntityResModel> =
        medicalTermsApiFetcher(context)

    /**
     * Returns the result of nihLabApiFetcher for this context unchanged.
     */
    suspend fun getNIHLabApi(context: Context): Resource<EntityResModel> = nihLabApiFetcher(context)

    /**
     * Returns the result of pharmacyTermsApiFetcher for this context unchanged.
     */
    suspend fun getPharmacyTermsApi(context: Context): Resource<EntityResModel> =
        pharmacyTermsApiFetcher(context)
}
