/*
 * Stand-in for cn.jpush.android.api.JPushInterface of the JPush Android SDK (push service), which
 * no registry here serves. It is a stand-in: nothing is pushed. It keeps, in the app's own
 * SharedPreferences file "jpush_stand_in", the registration id made once per install and the
 * alias last set. getAlias(Context) is its only addition, for the tests.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush_stand_in";
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        String registrationId = getRegistrationID(context);
        if (debugMode) {
            Log.d(TAG, "init, registration id " + registrationId);
        }
    }

    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String registrationId = sp.getString("registration_id", "");
        if (registrationId.length() == 0) {
            // Made here on first call; the JPush SDK gets the id from its server and returns empty
            // before registration.
            registrationId = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("registration_id", registrationId).commit();
        }
        return registrationId;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("alias", alias)
                .putInt("alias_sequence", sequence)
                .commit();
        if (debugMode) {
            Log.d(TAG, "setAlias " + sequence + ": " + alias);
        }
    }

    /**
     * The alias kept by setAlias, "" when none was set. Not in the JPush SDK; for the tests.
     */
    public static String getAlias(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("alias", "");
    }
}
