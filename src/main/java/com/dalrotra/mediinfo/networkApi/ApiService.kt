/*
 * Declares the Retrofit endpoints the app calls, each as an unexecuted Call that the caller must
 * execute or enqueue, with the response body converted into the named model class. Paths are
 * relative, so they resolve against the base URL of whichever Retrofit instance creates this
 * interface. Form-encoded methods send named fields, two POST methods take a caller-built
 * RequestBody, and eight GET list endpoints share one response model.
 */
package com.dalrotra.mediinfo.networkApi

import com.dalrotra.mediinfo.view.model.AboutUsResModel
import com.dalrotra.mediinfo.view.model.DeviceInfoModel
import com.dalrotra.mediinfo.view.model.EntityResModel
import com.dalrotra.mediinfo.view.model.FeedbackResModel
import com.dalrotra.mediinfo.view.model.VersionCheckResModel

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface ApiService {
    /**
     * Every field is a non-null Kotlin String, so callers must send an empty string for a value
     * they lack.
     */
    @FormUrlEncoded
    @POST("device_info")
    fun addDeviceInfo(@Field("app_id") id: String,
                      @Field("os") strOs: String,
                      @Field("model_name") strModelName: String,
                      @Field("os_version") strOsVersion: String,
                      @Field("push_token") strPushToken: String,
                      @Field("app_version") app_version: String,
                      @Field("app_version_code") app_version_code: String): Call<DeviceInfoModel>

    @FormUrlEncoded
    @POST("GetAboutUs")
    fun getAboutUs(@Field("app_id") id: String): Call<AboutUsResModel>

    /**
     * The body is sent exactly as built, so the caller chooses its media type and content.
     */
    @POST("versionCheckAPI")
    fun checkVersion(@Body data:RequestBody): Call<VersionCheckResModel>

    /**
     * The list endpoints below take no parameters and all parse into EntityResModel, so one
     * response handler can serve any category.
     */
    @GET("DrugsInfo/List")
    fun drugsInfo(): Call<EntityResModel>

    @GET("HerbalMeds/List")
    fun herbalMeds(): Call<EntityResModel>

    @GET("HomeoMeds/List")
    fun homeoMeds(): Call<EntityResModel>

    @GET("Ayurveda/List")
    fun ayurveda(): Call<EntityResModel>

    @GET("MedicalTests/List")
    fun medicalTest(): Call<EntityResModel>

    @GET("MedicalTerms/List")
    fun medicalTerms(): Call<EntityResModel>

    @GET("PharmacyTerms/List")
    fun pharmacyTerms(): Call<EntityResModel>

    @GET("NIHLabTestsInfo/List")
    fun nIHLabTestsInfo(): Call<EntityResModel>

    @POST("SendFeedback")
    fun sendFeedback(@Body data:RequestBody): Call<FeedbackResModel>
}
