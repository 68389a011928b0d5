/*
 * Reads the installed app's versionName from the package manager, and returns an empty string when
 * the package lookup fails.
 */
package com.dalratro.auction.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtils {

    /**
     * The app's versionName, "" if it cannot be read.
     */
    public static String getVersion(Context context) {
        try {
            // Flags 0 asks for the basic PackageInfo, which already carries versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
