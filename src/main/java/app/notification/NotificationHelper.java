/*
 * Posts one notification that reopens the given intent when tapped. showNotification wraps the
 * intent in a PendingIntent keyed by the current time and picks a random channel id. It fills a
 * NotificationCompat builder with the title, message, launcher icons, default sound and
 * auto-cancel. On Android O and later it registers a matching channel before notifying.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.synerio.app.synerio.R;

import java.util.Random;

public class NotificationHelper {


    public void showNotification(Context context,
                                 Intent intent,
                                 String title,
                                 String message) {

        // Casting the millisecond clock to int keeps only its low 32 bits. This gives a request
        // code that usually differs between calls, so each PendingIntent stays distinct. When
        // codes do match, FLAG_UPDATE_CURRENT refreshes the existing intent's extras.
        int notificationId = (int) System.currentTimeMillis();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Random random = new Random();
        // The random value in 0..999 serves as both the channel id string and the notification id.
        // Two calls that draw the same number replace each other's notification.
        int channelId = random.nextInt(1000);


        NotificationCompat.Builder summertnotificationbuilder = new NotificationCompat.Builder(context, String.valueOf(channelId));
        summertnotificationbuilder.setSmallIcon(R.mipmap.ic_launcher);
        NotificationCompat.BigTextStyle bigpictureStyle = new NotificationCompat.BigTextStyle();
        bigpictureStyle.setBigContentTitle(title);
        summertnotificationbuilder.setStyle(bigpictureStyle);
        summertnotificationbuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        summertnotificationbuilder.setContentText(message);
        summertnotificationbuilder.setContentTitle(title);
        summertnotificationbuilder.setPriority(Notification.PRIORITY_MAX);
        summertnotificationbuilder.setAutoCancel(true);
        summertnotificationbuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        summertnotificationbuilder.setContentIntent(pendingIntent);


        NotificationManager mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Below that, the builder's priority decides how the
        // notification shows. From 26 on, the channel's importance, lights and vibration apply
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(String.valueOf(channelId),
                    String.valueOf(channelId), importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            summertnotificationbuilder.setChannelId(String.valueOf(channelId));
            if (mNotifyManager != null) {
                mNotifyManager.createNotificationChannel(notificationChannel);
            }
        }
        if (mNotifyManager != null) {
            mNotifyManager.notify(channelId, summertnotificationbuilder.build());
        }
    }
}
