/*
 * Exposes four server calls to screens by running each one as a coroutine in the view model's own
 * scope and handing back a LiveData to observe. Each method makes a fresh MutableLiveData, posts
 * Loading, awaits the ApiRepo singleton's result and then posts that result. The LiveData is
 * returned before the call finishes, and all the coroutines share one job, so clearing the view
 * model cancels any request still running.
 */
package com.dalrotra.mediinfo.viewModels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalrotra.mediinfo.core.Resource
import com.dalrotra.mediinfo.repository.ApiRepo
import com.dalrotra.mediinfo.view.model.AboutUsResModel
import com.dalrotra.mediinfo.view.model.DeviceInfoModel
import com.dalrotra.mediinfo.view.model.FeedbackResModel
import com.dalrotra.mediinfo.view.model.VersionCheckResModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CommonViewModel : ViewModel(), CoroutineScope {
    private val job: CompletableJob = Job()
    /**
     * Joining the shared job with the main dispatcher makes every launched block start on the main
     * thread and be cancelled along with the job.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onCleared() {
        super.onCleared()
        // Cancelling here stops requests that are still pending once the owner is gone, so nothing
        // more is posted afterwards.
        job.cancel()
    }

    fun addDeviceInfo(
        context: Context,
        appId: String,
        strOs: String,
        modelName: String,
        osVersion: String,
        pushToken: String,
        appVersion: String,
        app_version_code: String
    ): MutableLiveData<Resource<DeviceInfoModel>> {
        // Each call builds its own LiveData, so observers of an earlier call never receive the
        // results of later calls.
        val data = MutableLiveData<Resource<DeviceInfoModel>>()
        launch(coroutineContext) {
            // postValue only applies values on a later main-thread pass, so if the result arrives
            // quickly it can replace Loading and observers may see only the result.
            data.postValue(Resource.Loading())
            val response = ApiRepo.getInstance().addDeviceInfoApi(
                context,
                appId,
                strOs,
                modelName,
                osVersion,
                pushToken,
                appVersion,
                app_version_code
            )
            data.postValue(response)
        }
        // Returned at once, before the coroutine has posted anything.
        return data
    }

    fun getAboutUsApi(context: Context, appId: String): MutableLiveData<Resource<AboutUsResModel>> {
        val data = MutableLiveData<Resource<AboutUsResModel>>()
        launch(coroutineContext) {
            data.postValue(Resource.Loading())
            val response = ApiRepo.getInstance().getAboutUsApi(context, appId)
            data.postValue(response)
        }
        return data
    }

    fun sendFeedbackApi(
        context: Context,
        appId: String,
        email: String,
        userName: String,
        message: String
    ): MutableLiveData<Resource<FeedbackResModel>> {
        val data = MutableLiveData<Resource<FeedbackResModel>>()
        launch(coroutineContext) {
            data.postValue(Resource.Loading())
            val response = ApiRepo.getInstance().sendFeedbackApi(context, appId, email, userName, message)
            data.postValue(response)
        }
        return data
    }

    fun checkVersion(
        context: Context,
        appId: String
    ): MutableLiveData<Resource<VersionCheckResModel>> {
        val data = MutableLiveData<Resource<VersionCheckResModel>>()
        launch(coroutineContext) {
            data.postValue(Resource.Loading())
            val response = ApiRepo.getInstance().checkVersionApi(context, appId)
            data.postValue(response)
        }
        return data
    }
}
