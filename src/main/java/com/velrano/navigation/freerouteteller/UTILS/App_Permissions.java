package com.velrano.navigation.freerouteteller.UTILS;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

/**
 * Runtime permission checks and the rationale shown while a permission is denied.
 */
public class App_Permissions {

    private App_Permissions() {
    }

    public static boolean anyPermissionDenied(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the rationale until it is dismissed; its action asks for the permissions, and the
     * answer arrives in the activity's onRequestPermissionsResult under requestCode.
     */
    public static void displayConditionalPermissionDenialSnackbar(final Activity activity, int messageResId, final String[] permissions, final int requestCode) {
        Snackbar.make(activity.findViewById(android.R.id.content), messageResId, Snackbar.LENGTH_INDEFINITE)
                .setAction("Allow", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityCompat.requestPermissions(activity, permissions, requestCode);
                    }
                })
                .show();
    }
}
