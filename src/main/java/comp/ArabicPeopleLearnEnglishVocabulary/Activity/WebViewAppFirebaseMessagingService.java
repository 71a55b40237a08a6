/*
 * Receives Firebase Cloud Messaging callbacks and turns each message that carries a notification
 * payload into a system notification whose tap opens StartPage, optionally with a url taken from
 * the data payload. onMessageReceived extracts the fields and fills in defaults, sendNotification
 * makes sure the channel exists and posts, createNotification builds the notification and
 * createPendingIntent chooses the StartPage intent.
 */
package comp.ArabicPeopleLearnEnglishVocabulary.Activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import comp.ArabicPeopleLearnEnglishVocabulary.R;

public class WebViewAppFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Only the arrival is logged; the token itself is neither logged nor stored.
        Log.d("token = ", "new token received");
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        // Data-only messages have no notification part and produce nothing here.
        if (message.getNotification() != null){
            String title = message.getNotification().getTitle() != null ? message.getNotification().getTitle() : getString(R.string.app_name);
            String pushMessage = message.getNotification().getBody() != null ? message.getNotification().getBody() : "";
            String sound = message.getNotification().getSound();
            String url = null;
            // Only a url key in the data map is used; without it the tap opens StartPage with no
            // url.
            if (message.getData() != null && message.getData().get("url") != null){
                url = message.getData().get("url");
            }
            sendNotification(title, pushMessage, sound, url);
        }
    }

    private void sendNotification(String title, String pushMessage, String sound, String url){
        String channelId = getString(R.string.fcm_default_notification_channel_id);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null){
            // Channels exist only from Android O (API 26); creating one whose id already exists
            // leaves it unchanged, so this can run for every message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                String channelTitle = getString(R.string.fcm_default_notification_channel_title);
                NotificationChannel channel = new NotificationChannel(channelId, channelTitle, NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }
            // The fixed id 0 makes each new notification replace the one already shown instead of
            // adding another.
            notificationManager.notify(0, createNotification(title, pushMessage, sound, url, channelId));
        }
    }

    private Notification createNotification(String title, String pushMessage, String sound, String url, String channelId){
        int color = ContextCompat.getColor(this, R.color.global_color_accent);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(pushMessage)
                .setColor(color)
                .setAutoCancel(true)
                .setContentIntent(createPendingIntent(url));
        // Any non-null sound value selects the device's default notification sound; the named
        // sound itself is not used.
        if (sound != null)
            notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        return notificationBuilder.build();
    }

    private PendingIntent createPendingIntent(String url) {
        Intent intent;
        if (url == null) {
            intent = StartPage.newIntent(this);
        } else {
            intent = StartPage.newIntent(this, url);

        }
        // FLAG_ONE_SHOT allows this pending intent to be sent only once.
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
    }
}
