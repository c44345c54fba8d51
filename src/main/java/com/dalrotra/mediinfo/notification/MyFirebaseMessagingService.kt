package com.dalrotra.mediinfo.notification

import android.util.Log

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dalrotra.mediinfo.Medics
import com.dalrotra.mediinfo.R
import com.dalrotra.mediinfo.manager.MedPrefManager

import org.json.JSONException
import org.json.JSONObject

/**
 * Service to handle FCM messages
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.e(TAG, "From: " + remoteMessage.from)

        //Check if message contains a data payload.
        if (!remoteMessage.data.isEmpty()) {
            Log.e(TAG, "Message data payload: " + remoteMessage.data)
            try {
                // JSONObject is built from the data map; if building or handling throws, it is
                // logged here so the notification payload below is still processed.
                handleDataMessage(JSONObject(remoteMessage.data))
            }
            catch (e:Exception){
                Log.e(TAG, "Exception: " + e.message)
            }
        }
        //Check if message contains a notification payload.
        if (remoteMessage.notification != null) {
            Log.e(TAG, "Message Notification Body: " + remoteMessage.notification!!.body)
            // A notification with no body shows nothing.
            remoteMessage.notification!!.body?.let {
                Notification.sendNotification(this, it, getString(R.string.app_name), "")
            }
        }
    }

    /**
     * Called when a new FCM registration token is generated.
     */
     override fun onNewToken(token: String) {
        Log.e(TAG, "Refreshed token: " + token)
        sendRegistrationToServer(token)
    }

    /**
     * Stores the token in the app preferences.
     *
     * @param token The new token.
     */
    private fun sendRegistrationToServer(token: String?) {
        Log.e(TAG, "sendRegistrationTokenToServer($token)")
        if (token != null)
            // A null token is ignored, so an earlier saved "pushToken" is kept rather than
            // cleared.
            MedPrefManager.getInstance(applicationContext).saveStringPref("pushToken", token)
    }

    private fun handleDataMessage(json: JSONObject) {
        Log.e(TAG, "push json: $json")

        try {
            var data:JSONObject = json
            var title = ""
            var type = ""
            var message = ""
            var timestamp = ""
            var imageUrl = ""
            var thumbnailUrl = ""
            var link = ""

            // When the payload nests its fields under "data", that string value is parsed as an
            // object; if it is not an object, JSONObject throws and is logged below.
            if(data.has("data")){
                data = JSONObject(data.getString("data"))
            }

            // Each missing key falls back to an empty string, so later checks only need
            // isNotEmpty().
            title = if(data.has("title")) data.getString("title") else ""
            type = if(data.has("type")) data.getString("type") else ""
            message = if(data.has("message")) data.getString("message") else ""
            timestamp = if(data.has("timestamp")) data.getString("timestamp") else ""
            imageUrl = if(data.has("image")) data.getString("image") else ""
            thumbnailUrl = if(data.has("thumbnail")) data.getString("thumbnail") else ""
            link = if(data.has("link")) data.getString("link") else ""

                Medics.logCustomEvent(applicationContext, "noti_click", "notification")
                // "type" is only overwritten when present, so an earlier saved value survives
                // messages without one.
                if (type.isNotEmpty())
                    MedPrefManager.getInstance(applicationContext).saveStringPref("type", type)

                // No notification is shown without a message; a title alone is not enough.
                if (message.isNotEmpty())
                    Notification.sendNotification(this, message, title, "")
        } catch (e: JSONException) {
            Log.e(TAG, "Json Exception: " + e.message)
        } catch (e: Exception) {
            Log.e(TAG, "Exception: " + e.message)
        }

    }

    companion object {
        private val TAG = "MyFirebaseMsgService"
    }
}
