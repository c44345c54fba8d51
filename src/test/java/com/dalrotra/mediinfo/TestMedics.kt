package com.dalrotra.mediinfo

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.dalrotra.mediinfo.ads.AppOpenManager
import com.dalrotra.mediinfo.room.MedDatabase
import com.google.firebase.FirebaseApp

/**
 * The host's part that Robolectric leaves out: each test starts as a new process would, and the
 * manifest's content providers are installed before Medics.onCreate, as Android does. The device
 * gets an ANDROID_ID, as every real device has one.
 */
class TestMedics : Medics() {

    override fun onCreate() {
        // This runs first, so no provider or Medics.onCreate sees the previous test's singletons.
        freshProcess()
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "robolectric0001")
        val providers = packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers
        // providers is null when the manifest declares none. attachInfo also calls the provider's
        // onCreate.
        providers?.forEach { info ->
            (Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider)
                .attachInfo(this, info)
        }
        super.onCreate()
    }

    /** Static state that outlives a test in Robolectric's shared class loader, reset. */
    private fun freshProcess() {
        FirebaseApp.clearInstancesForTest()
        // Clearing the static instance makes MedDatabase build a new database for this
        // Application.
        MedDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        AppOpenManager.onShowAdCompleteListener = null
        Medics.notificationDontAllow = false
        val owner = ProcessLifecycleOwner.get()
        // These are the values of a process with no activity started yet. The new registry drops
        // observers added by earlier tests.
        for ((name, value) in listOf(
            "mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true,
            "mRegistry" to LifecycleRegistry(owner)
        )) {
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }
                .set(owner, value)
        }
    }
}
