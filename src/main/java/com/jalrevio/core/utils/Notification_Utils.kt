/*
 * Posts one notification built from a title, message, target Intent and NotificationTypes value.
 * The text fills both a collapsed and an expanded custom RemoteViews layout, and a PendingIntent
 * opens the given Intent when the user taps. The type picks both the channel string and the
 * notification id. On Android 8 and later, the channel string must match a channel already
 * registered on the device, or the system drops the notification.
 */
package com.jalrevio.core.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.jalrevio.core.R

fun showNotification(context: Context, message: String?, title: String?, intent: Intent, type: NotificationTypes){

    // A null title or message becomes an empty string in the custom views. The setContentTitle and
    // setContentText calls below still get the raw nulls.
    var customNotificationLayoutCollapsed = createNotificationLayout(title ?: "",message ?: "",R.layout.notification_simple_collapsed_layout,context)
    var customNotificationLayoutExpanded = createNotificationLayout(title ?: "",message ?: "",R.layout.notification_simple_expanded_layout,context)

    // Request code 0 and FLAG_UPDATE_CURRENT mean that intents matching by filterEquals share one
    // PendingIntent. A later call then replaces the extras that earlier taps deliver.
    var pendingIntent: PendingIntent = setPendingIntent(context,intent)

    val notification = NotificationCompat.Builder(context, getChannelFromType(type))
        .setStyle(NotificationCompat.DecoratedCustomViewStyle())
        .setSmallIcon(R.drawable.ic_notificacao)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setCustomBigContentView(customNotificationLayoutExpanded)
        .setCustomContentView(customNotificationLayoutCollapsed)
        .setContentIntent(pendingIntent)
        .setContentText(message)
        .setContentTitle(title)
        .setAutoCancel(true)

    val notificationManager = NotificationManagerCompat.from(context)
    // The id is fixed per type, so two EVENTO posts both use id 2 and the second replaces the
    // first one still shown.
    notificationManager.notify(getNotificationIdFromType(type), notification.build())
}

fun getChannelFromType(type: NotificationTypes): String {
    return when (type){
        NotificationTypes.ORACAO -> "SampleChurch_oracao"
        NotificationTypes.EVENTO -> "SampleChurch_evento"
        NotificationTypes.CULTO -> "SampleChurch_culto"
        NotificationTypes.NOTICIA -> "SampleChurch_noticia"
        NotificationTypes.PLANO_DE_ORACAO -> "SampleChurch_plano_de_oracao"
        NotificationTypes.EBD -> "SampleChurch_ebd"
        NotificationTypes.DEVOCIONAL -> "SampleChurch_devocional"
        NotificationTypes.COMUM -> "SampleChurch_notificacao"
    }
}
/**
 * Each type maps to a distinct id, so notifications of different types never overwrite each other.
 */
fun getNotificationIdFromType(type: NotificationTypes): Int{
    return when (type){
        NotificationTypes.ORACAO -> 4
        NotificationTypes.EVENTO -> 2
        NotificationTypes.CULTO -> 1
        NotificationTypes.NOTICIA -> 3
        NotificationTypes.PLANO_DE_ORACAO -> 5
        NotificationTypes.EBD -> 7
        NotificationTypes.DEVOCIONAL -> 8
        NotificationTypes.COMUM -> 0
    }
}

/**
 * API 31 and later demands an explicit mutability flag, so the mutable flag is used there and the
 * immutable flag on API 23 to 30. Below API 23 neither flag exists.
 */
private fun setPendingIntent(context: Context, intent: Intent): PendingIntent {

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    } else {
        PendingIntent.getActivity(
            context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}

/**
 * The layout must contain views with these three ids, or applying the RemoteViews fails when the
 * notification is drawn.
 */
private fun createNotificationLayout(title: String, message: String, layout : Int, context: Context): RemoteViews {
    val customNotificationLayout = RemoteViews(context.packageName, layout)
    customNotificationLayout.setTextViewText(R.id.tvNotificationTitle, title)
    customNotificationLayout.setTextViewText(R.id.tvNotificationMessage, message)
    customNotificationLayout.setImageViewResource(R.id.ivNotificationImage, R.mipmap.ic_launcher)

    return customNotificationLayout
}
