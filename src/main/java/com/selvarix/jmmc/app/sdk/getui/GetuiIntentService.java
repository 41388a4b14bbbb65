/*
 * Handles callbacks from the GTIntentService push base class; most of them do nothing. A
 * transmitted message's payload is read as a JSON object and shown as a local notification. A
 * non-empty client id is saved in the private "getui" preferences under "clientId". Each
 * notification opens TabMainActivity in a fresh task with the extra "to_where" set to 2. Every
 * notification uses the same ConstantsKey.NOTIFY_ID, so a new one replaces the one already shown.
 */
package com.selvarix.jmmc.app.sdk.getui;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.common.ConstantsKey;
import com.selvarix.jmmc.ui.tab.TabMainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class GetuiIntentService extends GTIntentService {
	private SharedPreferences mPreferences;
	private SharedPreferences.Editor mEditor;
	@Override
	public void onReceiveServicePid(Context context, int pid) {

	}

	@Override
	public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
		byte[] payload = msg.getPayload();
		// The bytes are decoded with the platform default charset.
		String message = new String(payload);
		Log.i("onReceiveMessageData", message);
		// A payload that is not a valid JSON object lands in the catch block, so no notification
		// is shown.
		try {
			JSONObject jsonObject = new JSONObject(message);
			String title = jsonObject.optString("title");
			String content = jsonObject.optString("content");
			Log.i("onReceiveMessageData", title+","+content);
			showNotification(context, jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onReceiveClientId(Context context, String clientId) {
		Log.i("GTIntentService", "onReceiveClientId -> clientId = " + clientId);
		if(!TextUtils.isEmpty(clientId)){
			// commit writes synchronously. Only the latest id is kept, because each call
			// overwrites "clientId".
			mPreferences = getSharedPreferences("getui", Context.MODE_PRIVATE);
			mEditor = mPreferences.edit();
			mEditor.putString("clientId", clientId);
			mEditor.commit();
		}
	}

	@Override
	public void onReceiveOnlineState(Context context, boolean online) {

	}

	@Override
	public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {

	}

	@Override
	public void onNotificationMessageArrived(Context context,
											 GTNotificationMessage msg) {
	}

	@Override
	public void onNotificationMessageClicked(Context context,
											 GTNotificationMessage msg) {
	}

	/**
	 * 显示通知
	 * */
	private void showNotification(Context context, JSONObject jsonObject){
		String title = jsonObject.optString("title");
		String content = jsonObject.optString("content");
		// optString returns an empty string for a missing key, so a payload lacking either title
		// or content shows nothing.
		if(TextUtils.isEmpty(title) || TextUtils.isEmpty(content)){
			return;
		}
		Drawable drawable= ContextCompat.getDrawable(context, R.drawable.push_small);
		// The large icon reuses the small icon's drawable resource as a bitmap.
		BitmapDrawable bd= (BitmapDrawable) drawable;
		Bitmap bitmap = bd.getBitmap();

		android.support.v4.app.NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
		builder.setContentTitle(title);//设置通知栏标题
		builder.setContentText(content); //设置通知栏显示内容
		builder.setSmallIcon(R.drawable.push_small);//设置通知小ICON
		builder.setLargeIcon(bitmap);
		// Every default: sound, vibration and lights.
		builder.setDefaults(NotificationCompat.DEFAULT_ALL);
		// Tapping the notification dismisses it as well as opening the activity.
		builder.setAutoCancel(true);
		Intent notifyIntent = new Intent( context, TabMainActivity.class);
		// CLEAR_TASK together with NEW_TASK finishes any existing activities in the task, so
		// TabMainActivity starts as its new root.
		notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
				Intent.FLAG_ACTIVITY_CLEAR_TOP |
				Intent.FLAG_ACTIVITY_CLEAR_TASK);
		notifyIntent.putExtra("to_where",2);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
		// each time.
		PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(resultPendingIntent);
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(ConstantsKey.NOTIFY_ID, builder.build());
	}

}
