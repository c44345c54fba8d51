/*
 * Exposes eight medical-reference fetches to the UI. Each returns a fresh LiveData that a
 * coroutine fills with a loading state and then with the result from the ApiRepo singleton. All
 * coroutines share one Job on the main dispatcher, so clearing the view model cancels any still
 * running; nothing is cached between calls.
 */
package com.dalrotra.mediinfo.viewModels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalrotra.mediinfo.core.Resource
import com.dalrotra.mediinfo.repository.ApiRepo
import com.dalrotra.mediinfo.view.model.EntityResModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Implements CoroutineScope itself rather than using viewModelScope, so its lifetime rests on the
 * job field below.
 */
class MedViewModel : ViewModel(), CoroutineScope {

    /**
     * Parent of every coroutine launched here; once cancelled, later launches in this scope start
     * already cancelled.
     */
    private val job = Job()

    /**
     * Rebuilt on each read but always from the same job, so all launches share one parent.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onCleared() {
        super.onCleared()
        job.cancel()    }

    /**
     * Each call makes a new LiveData and a new request; a second call does not update the object
     * returned by the first.
     */
    fun getMedicalTest(context: Context): MutableLiveData<Resource<EntityResModel>> {
        val medTestData= MutableLiveData<Resource<EntityResModel>>()

        launch(coroutineContext) {
            // postValue hands values to the main thread, so if the result is posted before the
            // loading value is dispatched, observers may see only the result.
            medTestData.postValue(Resource.Loading())
            // Whatever Resource the repo returns is posted unchanged.
            medTestData.postValue(ApiRepo.getInstance().getMedicalTestApi(context))
        }
        // Returned at once, before the coroutine has posted anything.
        return medTestData
    }

    fun getAyurvedaApi(context: Context): MutableLiveData<Resource<EntityResModel>> {
        val ayurvedaData= MutableLiveData<Resource<EntityResModel>>()

        launch(coroutineContext) {
            ayurvedaData.postValue(Resource.Loading())
            ayurvedaData.postValue(ApiRepo.getInstance().getAyurvedaApi(context))
        }
        return ayurvedaData
    }

    fun getHerbalMedsApi(context: Context): MutableLiveData<Resource<EntityResModel>> {
        val herbalMedsData= MutableLiveData<Resource<EntityResModel>>()

        launch(coroutineContext) {
            herbalMedsData.postValue(Resource.Loading())
            herbalMedsData.postValue(ApiRepo.getInstance().getHerbalMedsApi(context))
        }
        return herbalMedsData
    }

    fun getHomeoMedsApi(context: Context): MutableLiveData<Resource<EntityResModel>> {
        val homeoMedsData= MutableLiveData<Resource<EntityResModel>>()

        launch(coroutineContext) {
            homeoMedsData.postValue(Resource.Loading())
            homeoMedsData.postValue(ApiRepo.getInstance().getHomeoMedsApi(context))
        }
        return homeoMedsData
    }

    fun getDrugInfoApi(context: Context): MutableLiveData<Resource<EntityResModel>> {
        val drugInfoData= MutableLiveData<Resource<EntityResModel>>()

        launch(coroutineContext) {
            drugInfoData.postValue(Resource.Loading())
            drugInfoData.postValue(ApiRepo.getInstance().getDrugInfoApi(context))
        }
        return drugInfoData
    }

    fun getMedicalTermsApi(context: Context): MutableLiveData<Resource<EntityResModel>> {
        val medicalTermsData= MutableLiveData<Resource<EntityResModel>>()

        launch(coroutineContext) {
            medicalTermsData.postValue(Resource.Loading())
            medicalTermsData.postValue(ApiRepo.getInstance().getMedicalTermsApi(context))
        }
        return medicalTermsData
    }

    fun getPharmacyTermsApi(context: Context): MutableLiveData<Resource<EntityResModel>> {
        val pharmacyTermsData= MutableLiveData<Resource<EntityResModel>>()

        launch(coroutineContext) {
            pharmacyTermsData.postValue(Resource.Loading())
            pharmacyTermsData.postValue(ApiRepo.getInstance().getPharmacyTermsApi(context))
        }
        return pharmacyTermsData
    }

    /**
     * Same loading-then-result pattern as above, against the repo's NIH lab call.
     */
    fun getNIHLabApi(context: Context): MutableLiveData<Resource<EntityResModel>> {
        val nihLabData= MutableLiveData<Resource<EntityResModel>>()

        launch(coroutineContext) {
            nihLabData.postValue(Resource.Loading())
            nihLabData.postValue(ApiRepo.getInstance().getNIHLabApi(context))
        }
        return nihLabData
    }
}
