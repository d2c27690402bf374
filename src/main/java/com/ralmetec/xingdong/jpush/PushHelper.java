/*
 * Wraps JPush calls that set, delete, stop and resume the device's push alias, all against the
 * application instance. register resumes a stopped push service before setting the alias. The
 * shared callback reports the result, and on code 6002 it queues a retry message, which the static
 * Handler turns into another setAlias call 60 seconds later. A success clears every queued retry.
 */
package com.ralmetec.xingdong.jpush;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.ralmetec.core_base.utils.QLog;
import com.ralmetec.xingdong.MyApplication;

import java.util.Set;

public class PushHelper {

    private static final String TAG = "PushHelper";

    /**
     * The message's what value for a delayed alias retry.
     */
    private static final int MSG_SET_ALIAS = 1001;

    private static boolean isFirstSet = true;

    /**
     * Code 0 clears pending retries, 6002 schedules a retry with the same alias, and any other
     * code is only logged, with no retry.
     */
    private static TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    QLog.e(TAG, "Set tag and alias success");
                    cancelHandler();
                    break;
                case 6002:
                    QLog.e(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    // 1000 * 60 = 60000 ms; the alias travels in msg.obj for the handler to reuse.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    QLog.e(TAG, "Failed with errorCode = " + code);
            }
        }
    };

    /**
     * The no-argument Handler binds to the looper of whichever thread first initializes this
     * class, so that thread must have one.
     */
    private static final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    QLog.e(TAG, "Set alias in handler.");
                    // The retry reuses mAliasCallback, so each further timeout schedules another
                    // retry.
                    JPushInterface.setAlias(MyApplication.Companion.instance(), (String) msg.obj, mAliasCallback);
                    break;

                default:
            }
        }
    };

    // 注册推送
    public static void register(String jPushAlias) {
        if (isJPushStop()) {
            resumePush();
        }
        JPushInterface.setAlias(MyApplication.Companion.instance(), jPushAlias, mAliasCallback);
    }

    // 注销推送
    public static void unregister() {
        // The int passed here is the JPush sequence value and is the same on every call.
        JPushInterface.deleteAlias(MyApplication.Companion.instance(), 10086);
    }

    // 停止推送
    public static void stopPush() {
        JPushInterface.stopPush(MyApplication.Companion.instance());
    }

    // 极光推送是否停止了
    public static boolean isJPushStop() {
        return JPushInterface.isPushStopped(MyApplication.Companion.instance());
    }

    // 恢复推送
    public static void resumePush() {
        JPushInterface.resumePush(MyApplication.Companion.instance());
    }

    public static void cancel() {
        unregister();
    }

    public static void cancelHandler() {
        if (mHandler != null) {
            // A null token removes every pending message and callback, including all queued alias
            // retries.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

}
