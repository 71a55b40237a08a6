/*
 * Robolectric tests of WebViewAppFirebaseMessagingService. deliver builds a RemoteMessage from
 * key-value pairs and passes it to onMessageReceived; the shadow NotificationManager then exposes
 * what was posted, and tap reads the intent behind a notification's content intent. The tests
 * check title, text, channel and a tap that opens StartPage with the url, the app-name title and
 * url-less tap when those keys are absent, and that a message without the gcm.n keys posts
 * nothing.
 */
package comp.ArabicPeopleLearnEnglishVocabulary.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import comp.ArabicPeopleLearnEnglishVocabulary.R;

/** The push host hands the service a message as it delivers it. */
@RunWith(RobolectricTestRunner.class)
public class WebViewAppFirebaseMessagingServiceTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own service and
     * notification shadow.
     */
    private final WebViewAppFirebaseMessagingService service = Robolectric.setupService(WebViewAppFirebaseMessagingService.class);
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));

    /** Delivers a bundle built from key, value pairs; returns notification 0, or null when none is shown. */
    private Notification deliver(String... keysAndValues) {
        Bundle bundle = new Bundle();
        // Pairs are read two at a time; an odd count would throw on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        service.onMessageReceived(new RemoteMessage(bundle));
        // Looks up notification id 0, so the service is expected to post under id 0; null when
        // nothing was posted.
        return notifications.getNotification(0);
    }

    private static Intent tap(Notification notification) {
        // The saved intent is the one the PendingIntent was made from, which is what a tap would
        // send.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void notificationShowsTheMessageAndItsTapOpensStartPageWithTheUrl() {
        Notification shown = deliver("gcm.n.e", "1", "gcm.n.title", "New words", "gcm.n.body", "Ten today",
                "gcm.n.sound", "default", "url", "https://example.org/words");

        // Exactly one notification for one message.
        assertEquals(1, notifications.size());
        assertEquals("New words", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ten today", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(service.getString(R.string.fcm_default_notification_channel_id), shown.getChannelId());
        assertEquals(StartPage.class.getName(), tap(shown).getComponent().getClassName());
        assertEquals("https://example.org/words", tap(shown).getStringExtra("url"));
    }

    @Test
    public void missingTitleAndUrlFallBackAndDataOnlyShowsNothing() {
        // Only a data key and no gcm.n keys, so nothing is posted and deliver returns null.
        assertEquals(null, deliver("url", "https://example.org/words"));

        // The first delivery posted nothing, so notification 0 fetched here is this one.
        Notification shown = deliver("gcm.n.e", "1", "gcm.n.body", "Ten today");
        // With no title key the app name is used instead.
        assertEquals(service.getString(R.string.app_name), shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(StartPage.class.getName(), tap(shown).getComponent().getClassName());
        // With no url key the tap intent carries no url extra, so StartPage leaves its WebView
        // unloaded.
        assertFalse(tap(shown).hasExtra("url"));
    }
}
