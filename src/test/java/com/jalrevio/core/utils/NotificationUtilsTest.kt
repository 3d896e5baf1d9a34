/*
 * Robolectric tests for showNotification and the per-type channel and id helpers. Each check goes
 * through show, which registers the type's channel, posts the notification, and then fetches it
 * back from the NotificationManager by the type's id. The texts helper inflates the custom views
 * into real views, so the tests can read what the user would see. The manager is shared by every
 * post in a test, so later posts can replace earlier ones that have the same id.
 */
package com.jalrevio.core.utils

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import com.jalrevio.core.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationUtilsTest {

    private val context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(NotificationManager::class.java)!!
    private val intent = Intent(context, Activity::class.java)

    /**
     * The channel is created before posting, under the id that getChannelFromType gives. The
     * intent is copied and tagged with the message as extra "m", so a test can tell which post's
     * PendingIntent is still active. single throws if zero or several notifications carry the
     * type's id.
     */
    private fun show(message: String?, title: String?, type: NotificationTypes): Notification {
        manager.createNotificationChannel(NotificationChannel(getChannelFromType(type), type.name, NotificationManager.IMPORTANCE_HIGH))
        showNotification(context, message, title, Intent(intent).putExtra("m", message), type)
        return manager.activeNotifications.single { it.id == getNotificationIdFromType(type) }.notification
    }

    /**
     * Inflates both the collapsed and the expanded RemoteViews into a throwaway FrameLayout and
     * reads "title|message" from each, for example "Culto|Hoje às 19h ~ Culto|Hoje às 19h".
     */
    private fun texts(notification: Notification) = listOf(notification.contentView, notification.bigContentView).joinToString(" ~ ") {
        val view = it.apply(context, FrameLayout(context))
        "${view.findViewById<TextView>(R.id.tvNotificationTitle)!!.text}|${view.findViewById<TextView>(R.id.tvNotificationMessage)!!.text}"
    }

    @Test
    fun showNotificationPostsTheTypeWithItsViewsAndEmptyTextForNull() {
        val notification = show("Hoje às 19h", "Culto", NotificationTypes.CULTO)

        assertEquals("SampleChurch_culto", notification.channelId)
        assertEquals(R.drawable.ic_notificacao, notification.smallIcon.resId)
        assertEquals(intent.component, shadowOf(notification.contentIntent).savedIntent.component)
        assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags and Notification.FLAG_AUTO_CANCEL)
        assertEquals("Culto", notification.extras.getCharSequence(Notification.EXTRA_TITLE))
        assertEquals("Hoje às 19h", notification.extras.getCharSequence(Notification.EXTRA_TEXT))
        assertEquals("Culto|Hoje às 19h ~ Culto|Hoje às 19h", texts(notification))
        // A null message and a null title come out as empty text in both views, not as the word
        // "null".
        assertEquals("| ~ |", texts(show(null, null, NotificationTypes.COMUM)))
    }

    @Test
    fun aNotificationReplacesOnlyThePreviousOneOfItsType() {
        show("primeira", "Oração", NotificationTypes.ORACAO)
        // The second ORACAO post reuses id 4, so the surviving notification carries the second
        // intent's "m" extra.
        assertEquals("segunda", shadowOf(show("segunda", "Oração", NotificationTypes.ORACAO).contentIntent).savedIntent.getStringExtra("m"))
        show("retiro", "Evento", NotificationTypes.EVENTO)

        // Only two entries remain: ORACAO at id 4, now holding its second text, and EVENTO at id
        // 2, which sat beside it untouched.
        assertEquals(mapOf(4 to "segunda", 2 to "retiro"),
            manager.activeNotifications.associate { it.id to it.notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString() })
    }

    @Test
    fun eachTypeHasItsChannelAndADistinctId() {
        val all = NotificationTypes.values()
        // The order follows the enum's declaration order, and COMUM maps to channel suffix
        // "notificacao" with id 0.
        val expected = "oracao 4, evento 2, culto 1, noticia 3, plano_de_oracao 5, ebd 7, devocional 8, notificacao 0".split(", ")
        assertEquals(expected.map { "SampleChurch_$it" }, all.map { "${getChannelFromType(it)} ${getNotificationIdFromType(it)}" })
    }
}
