/*
 * Asks, in one system dialog, for whichever of the camera and external-storage permissions the
 * activity does not yet hold.
 */
package com.dalratro.auction.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    /**
     * The activity's onRequestPermissionsResult gets this code back and uses it to tell this
     * request apart.
     */
    private static final int REQUEST_CODE = 100;

    /**
     * Asks at once for the camera and storage permissions the photo upload needs, leaving out the
     * ones already granted.
     */
    public static void requestAllRuntimePermission(Activity activity) {
        String[] permissions = {Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Each permission is checked on its own, so a permission refused earlier is asked for
            // again on the next call.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When all three are already held, no request is made and no result callback arrives.
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }
}
