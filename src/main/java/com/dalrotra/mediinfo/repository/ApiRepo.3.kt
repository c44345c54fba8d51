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

class ApiRepo {
    private val TAG: String? = ApiRepo::class.simpleName

    companion object {
        /**
         * The getter builds the single ApiRepo on first read, so every later read returns that
         * same object.
         */
        private var instance: ApiRepo? = null
            get() {
                if (field == null) {
                    field = ApiRepo()
                }
                return field
            }

        /**
         * Always returns the shared instance, because the getter above fills the field before
         * returning it.
         */
        fun getInstance(): ApiRepo {
            return instance!!
        }
    }

    /**
     * Sends the device and app details to the server and wraps the outcome in a Resource. This
     * method never throws an HTTP failure; it returns Error for a non-2xx status or an empty body.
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
            // Retrofit's execute() blocks the calling thread until the HTTP exchange ends, so each
            // call runs on the IO dispatcher and not on the caller's thread.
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
                // isSuccessful covers only status codes 200 through 299. Any other code goes to
                // the else branch and is never parsed into a model.
                if (response.isSuccessful) {
                    val responseModel: DeviceInfoModel? = response.body()
                    // A 2xx response can still have no body (a 204, for example), so a null body
                    // is returned as an error and not as an empty Success.
                    if (responseModel != null) {
                        Resource.Success(responseModel)
                    } else {
                        // This is the HTTP reason phrase, such as "OK". It can be empty, and then
                        // the Error carries an empty string.
                        Resource.Error(response.message().toString())
                    }
                } else {
                    // Only a 403 gets a readable text. Every other non-2xx code, such as 404 or
                    // 500, produces an Error with an empty message, so callers cannot tell those
                    // codes apart by text.
                    var strErrorMessage: String = ""
                    if (response.code() == 403) {
                        strErrorMessage = "403 Forbidden Error"
                    }
                    Resource.Error(strErrorMessage)
                }
            }
        } catch (e: Exception) {
            Resource.Error(e.message!!)
        }
    }

    /**
     * Fetches the About Us content for one app id. Success, empty-body and non-2xx handling match
     * addDeviceInfoApi.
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
                Resource.Error(e.message!!)
            }
        }

    /**
     * Posts feedback as a JSON object built here, not as separate fields. The server sees the keys
     * app_id, email, user_name and message.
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
                // JsonObject.toString() escapes quotes and control characters in the user's text,
                // so a message such as He said "hi" still produces valid JSON.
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
            Resource.Error(e.message!!)
        }
    }

    /**
     * Sends only the app id, wrapped in a JSON object as {"app_id": ...}, so it matches the body
     * format that sendFeedbackApi uses.
     */
    suspend fun checkVersionApi(context: Context, appId: String): Resource<VersionCheckResModel> =
        coroutineScope {
            try {
                withContext(Dispatchers.IO) {
                    // A new client is taken from NetworkRestClient on every call. No client is
                    // held between requests.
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
                Resource.Error(exp.message!!)
            }
        }

    /**
     * The endpoints from here down take no parameters and all map to EntityResModel. Each one
     * differs only in the interface method it calls, and each handles results the same way as the
     * methods above.
     */
    suspend fun getMedicalTestApi(context: Context): Resource<EntityResModel> = coroutineScope {
        try {
            withContext(Dispatchers.IO) {
                val response = NetworkRestClient.getCommonClient(context).getMedicalTest().execute()
                if (response.isSuccessful) {
                    val responseModel: EntityResModel? = response.body()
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
            Resource.Error(e.message!!)
        }
    }

    /**
     * Same result handling as getMedicalTestApi, for the drug info list.
     */
    suspend fun getDrugInfoApi(context: Context): Resource<EntityResModel> = coroutineScope {
        try {
            withContext(Dispatchers.IO) {
                val response = NetworkRestClient.getCommonClient(context).getDrugInfo().execute()
                if (response.isSuccessful) {
                    val responseModel: EntityResModel? = response.body()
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
            Resource.Error(e.message!!)
        }
    }

    /**
     * Same result handling as getMedicalTestApi, for medical terms.
     */
    suspend fun getMedicalTermsApi(context: Context): Resource<EntityResModel> = coroutineScope {
        try {
            withContext(Dispatchers.IO) {
                val response = NetworkRestClient.getCommonClient(context).getMedicalTerms().execute()
                if (response.isSuccessful) {
                    val responseModel: EntityResModel? = response.body()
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
            Resource.Error(e.message!!)
        }
    }

    /**
     * Same result handling as getMedicalTestApi, for the NIH lab list.
     */
    suspend fun getNIHLabApi(context: Context): Resource<EntityResModel> = coroutineScope {
        try {
            withContext(Dispatchers.IO) {
                val response = NetworkRestClient.getCommonClient(context).getNIHLab().execute()
                if (response.isSuccessful) {
                    val responseModel: EntityResModel? = response.body()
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
            Resource.Error(e.message!!)
        }
    }

    /**
     * Same result handling as getMedicalTestApi, for pharmacy terms.
     */
    suspend fun getPharmacyTermsApi(context: Context): Resource<EntityResModel> = coroutineScope {
        try {
            withContext(Dispatchers.IO) {
                val response = NetworkRestClient.getCommonClient(context).getPharmacyTerms().execute()
                if (response.isSuccessful) {
                    val responseModel: EntityResModel? = response.body()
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
            Resource.Error(e.message!!)
        }
    }

    /**
     * Same result handling as getMedicalTestApi, for homeopathic medicines.
     */
    suspend fun getHomeoMedsApi(context: Context): Resource<EntityResModel> = coroutineScope {
        try {
            withContext(Dispatchers.IO) {
                val response = NetworkRestClient.getCommonClient(context).getHomeoMeds().execute()
                if (response.isSuccessful) {
                    val responseModel: EntityResModel? = response.body()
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
            Resource.Error(e.message!!)
        }
    }

    /**
     * Same result handling as getMedicalTestApi, for herbal medicines.
     */
    suspend fun getHerbalMedsApi(context: Context): Resource<EntityResModel> = coroutineScope {
        try {
            withContext(Dispatchers.IO) {
                val response = NetworkRestClient.getCommonClient(context).getHerbalMeds().execute()
                if (response.isSuccessful) {
                    val responseModel: EntityResModel? = response.body()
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
            Resource.Error(e.message!!)
        }
    }

    /**
     * Same result handling as getMedicalTestApi, for Ayurveda entries.
     */
    suspend fun getAyurvedaApi(context: Context): Resource<EntityResModel> = coroutineScope {
        try {
            withContext(Dispatchers.IO) {
                val response = NetworkRestClient.getCommonClient(context).getAyurveda().execute()
                if (response.isSuccessful) {
                    val responseModel: EntityResModel? = response.body()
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
            Resource.Error(e.message!!)
        }
    }


}
