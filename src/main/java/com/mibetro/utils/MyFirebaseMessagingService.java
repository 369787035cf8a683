/*
 * Handles incoming Firebase messages. It copies each message's data map into a Bundle. If the
 * stored "foreground_notification" flag is set, it first broadcasts that Bundle inside the app. In
 * either case it then posts a notification. The notification opens the customer or the service
 * provider main screen, depending on the role in the data.
 */
package com.mibetro.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mibetro.R;
import com.mibetro.activity.mainActivity.CustomerMainActivity;
import com.mibetro.activity.mainActivity.ServiceProviderMainActivity;

import java.util.Iterator;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Set again on every onMessageReceived, before isForegroundEnabled reads it.
     */
    private PreferenceStore prefs;

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
    }

    /**
     * prefs is created in onMessageReceived, so this must only be called after a message has arrived.
     */
    private boolean isForegroundEnabled() {
        return (prefs.getBoolean("foreground_notification"));
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Map<String, String> data = remoteMessage.getData();
        prefs = new PreferenceStore(MyFirebaseMessagingService.this);
        Bundle intentExtras = new Bundle();
        // Every data value is a String and is stored with putString, which is why showNotification
        // can cast the values it reads back to String.
        Iterator<Map.Entry<String, String>> it = data.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> pair = it.next();
            intentExtras.putString(pair.getKey(), pair.getValue());
        }
        // Both branches post the notification; the flag only decides whether the in-app broadcast
        // is sent first.
        if (isForegroundEnabled()) {
            broadcastMessage(MyFirebaseMessagingService.this, intentExtras);
            showNotification(MyFirebaseMessagingService.this, intentExtras);
        }
        else {
            showNotification(MyFirebaseMessagingService.this, intentExtras);
        }
    }

    public void broadcastMessage(Context context, Bundle data) {
        // The Bundle travels under the "detail" extra with this action, so any receiver must be
        // registered for this action string.
        Intent intent = new Intent("com.mibetro.DISPLAY_MESSAGE");
        intent.putExtra("detail", data);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
        // The intent is sent to this app's own package only and through LocalBroadcastManager.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public void showNotification(Context context, Bundle data) {
        String message = (String) data.get("message");
        String onService = (String) data.get("has_service");
        String roleId = (String) data.get("role_id");
        String type = (String) data.get("action");
        String title = (String) data.get("title");

        int messageId = 0;

        // For "send-message" actions the title is replaced by the sender's name from "from_name".
        if (type != null && type.equalsIgnoreCase("send-message")) {
            title = (String) data.get("from_name");
        }

        try {
            // An "id" that is missing or not a number leaves messageId at 0. For example, "42"
            // gives 42 and "abc" gives 0.
            if (data.containsKey("id")) {
                messageId = Integer.parseInt(data.getString("id"));
            }
        } catch (NumberFormatException e) {
            messageId = 0;
        }

        Bitmap image = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_header);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "default");

        // Pending intent that opens the main screen matching the user's role
        Intent homeIntent;
        // Only a role_id of "2" (any case) opens the customer screen. Any other value, null
        // included, opens the service provider screen.
        if (roleId != null && roleId.equalsIgnoreCase(String.valueOf(2))) {
            homeIntent = new Intent(context, CustomerMainActivity.class);
        }
        else {
            homeIntent = new Intent(context, ServiceProviderMainActivity.class);
            // hasService is true only for a has_service value of "true", ignoring case. Null or
            // any other text gives false.
            if ("true".equalsIgnoreCase(onService)) {
                homeIntent.putExtra("hasService", true);
            }
            else {
                homeIntent.putExtra("hasService", false);
            }
        }

        homeIntent.setAction(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        homeIntent.putExtra("detail", data);
        // messageId is both the PendingIntent request code and the notification id. With
        // FLAG_UPDATE_CURRENT, a later message with the same id updates the earlier intent's
        // extras and replaces its notification.
        PendingIntent homePendingIntent = PendingIntent.getActivity(getApplicationContext(), messageId, homeIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        notificationBuilder.setSmallIcon(R.mipmap.ic_not_white);
        notificationBuilder.setLargeIcon(image);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(message);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle());
        notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        notificationBuilder.setVibrate(new long[] { 0L, 100L, 200L, 300L } );
        notificationBuilder.setWhen(System.currentTimeMillis());
        notificationBuilder.setContentIntent(homePendingIntent);

        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = null;
        if (pm != null) {
            // A screen-bright wake lock with ACQUIRE_CAUSES_WAKEUP turns the screen on when the
            // notification arrives.
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "Servez:fcm_wake_tag");
        }
        if (wakeLock != null) {
            // The timeout releases the lock by itself after 1000 ms, so nothing has to release it
            // later.
            wakeLock.acquire(1000);
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O on, a notification needs a channel. The "default" channel created here
        // matches the id given to the builder, and it is created before notify runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("default", getString(R.string.notification_channel_default), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setLightColor(Color.GREEN);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            channel.setShowBadge(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        if (notificationManager != null) {
            notificationManager.notify(messageId, notificationBuilder.build());
        }
    }
}
