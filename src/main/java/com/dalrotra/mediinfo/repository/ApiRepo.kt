package com.dalrotra.mediinfo.repository

import android.content.Context

import com.dalrotra.mediinfo.core.Resource
import com.dalrotra.mediinfo.networkApi.NetworkRestClient
import com.dalrotra.mediinfo.view.model.EntityResModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Wraps four endpoints of the shared med client. Each call hands the caller a Resource: Success
 * with the parsed body, or Error with text.
 */
class ApiRepo {

    suspend fun getAyurvedaApi(context: Context): Resource<EntityResModel> {
        return try {
            // execute() blocks until the response arrives, so it runs on the IO dispatcher and
            // callers on the main thread are not held up.
            withContext(Dispatchers.IO) {
                val response = NetworkRestClient.getMedClient(context).ayurveda().execute()
                // isSuccessful covers 2xx codes only. Everything else takes the else branch below.
                if (response.isSuccessful) {
                    val body = response.body()
                    // A 2xx reply with no body (for example 204) is still reported as Error,
                    // carrying the HTTP reason phrase.
                    if (body != null) {
                        return@withContext Resource.Success(body)
                    } else {
                        return@withContext Resource.Error(response.message().toString())
                    }
                } else {
                    var message = ""
                    // Only 403 gets its own text. Any other non-2xx code, such as 404 or 500,
                    // yields Error with an empty message.
                    when (response.code()) {
                        403 -> {
                            message = "403 Forbidden Error"
                        }
                    }
                    return@withContext Resource.Error(message)
                }
            }
        } catch (e: Exception) {
            // Exceptions from the call land here and become an Error holding the exception's
            // message, for example connection failures or a body that can't be parsed.
            return Resource.Error(e.message!!)
        }
    }

    /**
     * Same flow as getAyurvedaApi; only the drugsInfo endpoint differs.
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
            return Resource.Error(e.message!!)
        }
    }

    /**
     * Same flow as getAyurvedaApi; only the herbalMeds endpoint differs.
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
            return Resource.Error(e.message!!)
        }
    }

    /**
     * Same flow as getAyurvedaApi; only the homeoMeds endpoint differs.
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
            return Resource.Error(e.message!!)
        }
    }
}
