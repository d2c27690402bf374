/*
 * Receives JPush broadcasts and branches on the intent action, logging each intent's extras first.
 * Custom messages that carry a non-empty extra string are parsed from JSON into a PushMessageBean
 * and posted on the default EventBus. Notification arrival passes the extra, title and alert text
 * to a handler. A notification tap hands the extra to a handler one second later. Any exception
 * raised while handling is caught and logged, so none escapes onReceive.
 */
package com.ralmetec.xingdong.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.ralmetec.core_base.utils.QLog;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPUSH";

    /**
     * The action string picks the branch, and an unknown action is only logged; a null extras
     * bundle makes printBundle throw, which the catch below turns into a log line.
     */
    @Override
    public void onReceive(final Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            Log.e(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            // Called before the action check, so it runs for every action, including unhandled
            // ones.
            processCustomMessage(context, bundle);
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                Log.e(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.e(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                String msgExtra = bundle.getString("cn.jpush.android.EXTRA");
                // An absent or empty extra ends handling here, so parseMessage never gets an empty
                // string from this branch.
                if (TextUtils.isEmpty(msgExtra)) {
                    return;
                }
                parseMessage(msgExtra);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.e(TAG, "[MyReceiver] 接收到推送下来的通知");
                // Bundle.getInt returns 0 when the key is missing, so a missing ID logs as 0.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.e(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                String msgExtra = bundle.getString("cn.jpush.android.EXTRA");
                String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                Log.e(TAG, " title : " + title);
                String message = bundle.getString("cn.jpush.android.ALERT");
                Log.e(TAG, "message : " + message);
                // Title and alert are logged even when the extra is empty; only the handler call
                // is skipped.
                if (TextUtils.isEmpty(msgExtra)) {
                    return;
                }
                parseMessage(msgExtra, title, message);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.e(TAG, "[MyReceiver] 用户点击打开了通知");
                // Reads the extra and calls clickMessage one second after the tap; the runnable
                // captures bundle and context from this call.
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String msgExtra = bundle.getString("cn.jpush.android.EXTRA");
                        clickMessage(context, msgExtra);
                    }
                }, 1000);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.e(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the intent lacks the connection extra.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.e(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.e(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Builds a dump with one "\nkey:…, value:…" line per bundle key. The notification ID and the
     * connection flag are read with their typed getters. The JSON extra is expanded into one line
     * per top-level field.
     */
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty extra adds nothing to the dump and only logs a note.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.e(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // For an extra of {"a":1,"b":"x"} this appends "key:cn.jpush.android.EXTRA,
                    // value: [a - 1]" and "[b - x]". Invalid JSON fails in this constructor, so
                    // that key adds no lines.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }
            } else {
                // Any other key is read with the untyped getter, and string concatenation prints a
                // null value as "null".
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    //自定义消息
    private void processCustomMessage(Context context, Bundle bundle) {

    }

    //自定义消息
    private void parseMessage(String messageExtra) {
        if (TextUtils.isEmpty(messageExtra)) return;
        QLog.e("push", messageExtra);
        PushMessageBean pushMessage = null;
        try {
            // fastjson maps the JSON fields onto PushMessageBean; a parse failure is printed and
            // nothing is posted.
            pushMessage = JSON.parseObject(messageExtra,
                    PushMessageBean.class);
            // EventBus delivers the bean to subscribers registered for its type.
            EventBus.getDefault().post(pushMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //通知消息
    private void parseMessage(String messageExtra, String title, String message) {

    }

    //通知点击
    private void clickMessage(Context context, String messageExtra) {

    }

}
