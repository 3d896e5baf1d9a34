/*
 * Runnable example that posts a CULTO and an EVENTO notification, each on its own freshly created
 * channel. It then prints the id, channel, title and message of every active notification. Because
 * the two types have different ids, both posts stay visible side by side.
 */
package com.jalrevio.core.utils

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import com.jalrevio.core.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The README's example. */
@RunWith(RobolectricTestRunner::class)
class ShowNotificationExample {

    @Test
    fun showTwoNotifications() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(NotificationManager::class.java)!!
        for ((type, title) in listOf(NotificationTypes.CULTO to "Culto de domingo", NotificationTypes.EVENTO to "Retiro")) {
            // The channel must exist under getChannelFromType's id before posting; the title
            // doubles as the channel's display name.
            manager.createNotificationChannel(NotificationChannel(getChannelFromType(type), title, NotificationManager.IMPORTANCE_HIGH))
            showNotification(context, "Hoje às 19h", title, Intent(context, Activity::class.java), type)
        }
        for (posted in manager.activeNotifications) {
            // Only the expanded view is inflated here, since it holds the same title and message
            // views as the collapsed one.
            val view = posted.notification.bigContentView.apply(context, FrameLayout(context))
            val (title, message) = listOf(R.id.tvNotificationTitle, R.id.tvNotificationMessage).map { view.findViewById<TextView>(it)!!.text }
            println("id=${posted.id} channel=${posted.notification.channelId} title=$title message=$message")
        }
    }
}
