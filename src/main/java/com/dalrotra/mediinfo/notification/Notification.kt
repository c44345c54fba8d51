/*
 * Builds notifications in two ways: sendNotification posts one that opens SplashScreenActivity
 * when tapped, while serviceNotification only builds one and returns it for the caller to post.
 * Both pad the text with a leading space and a space before extraData. For example, "Hi" with an
 * empty extraData becomes " Hi ". On Android O and later, each call registers its channel before
 * use. Re-registering an existing channel id does not reset the importance the user chose.
 */
package com.dalrotra.mediinfo.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.dalrotra.mediinfo.R
import com.dalrotra.mediinfo.view.activity.SplashScreenActivity

object Notification {

    fun sendNotification(context: Context, messageBody: String, title: String, extraData: String) {
        // For example, "Dose due" with extraData "now" becomes " Dose due now".
        var strMessage = " $messageBody $extraData"

        val intent = Intent(context, SplashScreenActivity::class.java)
        // If the splash screen is already in the task, CLEAR_TOP removes the activities above it
        // instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("isFromNotification", true)

        // From API 31 a PendingIntent must state its mutability, so IMMUTABLE is added there.
        // Request code 0 with UPDATE_CURRENT reuses one PendingIntent and replaces its extras on
        // every call.
        val pendingIntent = if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.getActivity(context, 0 /* Request code */, intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getActivity(context, 0 /* Request code */, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT)
        }

        // The app name string serves as both the channel id and its visible name.
        val channelId = context.getString(R.string.app_name)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(title)
                .setContentText(strMessage)
                .setAutoCancel(true)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    NotificationChannel(channelId, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }

        // The fixed id 0 makes each new notification replace the previous one instead of adding
        // another.
        notificationManager.notify(0, notificationBuilder.build())
    }

    fun serviceNotification(context: Context, messageBody: String, title: String, extraData: String):android.app.Notification{
        val strMessage = " $messageBody $extraData"

        // This uses a channel separate from the one sendNotification uses, created below at low
        // importance.
        val channelId = "Foreground Service"
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.mipmap.ic_launcher_round)
            .setContentTitle(title)
            .setContentText(strMessage)
            .setAutoCancel(true)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            .setSound(defaultSoundUri)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId, context.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_LOW
            )
            notificationManager.createNotificationChannel(channel)
        }

        // The notification is built but not posted, so it is shown only when the caller hands it
        // to the system.
        return notificationBuilder.build()
    }

}
