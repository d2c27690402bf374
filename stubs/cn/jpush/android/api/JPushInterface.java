// Stand-in for JPush JPushInterface: keeps the alias and the stopped state locally; no push service is reached.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static String sAlias;
    private static boolean sStopped;

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debugMode) {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        sAlias = alias;
        // Reports code 0 synchronously; the real SDK reports asynchronously after a server round
        // trip.
        if (callback != null) callback.gotResult(0, alias, null);
    }

    public static void deleteAlias(Context context, int sequence) {
        sAlias = null;
    }

    public static void stopPush(Context context) {
        sStopped = true;
    }

    public static boolean isPushStopped(Context context) {
        return sStopped;
    }

    public static void resumePush(Context context) {
        sStopped = false;
    }
}
