package com.dalrotra.mediinfo.networkApi

import android.content.Context
import com.dalrotra.mediinfo.R
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the ApiService for the two back ends; their base URLs are the string resources
 * common_base_url and med_base_url.
 */
object NetworkRestClient {

    val JSON: MediaType = "application/json; charset=utf-8".toMediaType()

    fun getCommonClient(context: Context): ApiService =
        create(context.getString(R.string.common_base_url))

    fun getMedClient(context: Context): ApiService =
        create(context.getString(R.string.med_base_url))

    /**
     * Retrofit needs each base URL to end in "/" or build throws. Every call builds a new
     * instance.
     */
    private fun create(baseUrl: String): ApiService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
}
