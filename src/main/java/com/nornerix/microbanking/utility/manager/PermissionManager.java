/*
 * Runs the runtime-permission flow for an activity. checkPermission sorts a permission into one of
 * four cases: granted, denied once with a rationale expected, never asked, or denied with never
 * ask again. It reports that case to a PermissionAskListener. The two requestPermission overloads
 * supply listeners that request the permission, show a rationale or point the user to app
 * settings, with or without a consent dialog first. A per-permission first-time flag kept by
 * SessionManager tells the never-asked case apart from never-ask-again, because the platform
 * reports neither one with a rationale.
 */
package com.nornerix.microbanking.utility.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.interfaces.PermissionAskListener;
import com.nornerix.microbanking.utility.manager.actionPermissionDialog.ActionPermissionDailog;

import java.util.concurrent.Callable;

public class PermissionManager {

    /**
     * Stores the per-permission first-time flags in shared preferences and is built from the
     * constructor's context.
     */
    private SessionManager sessionManager;
    private Context context;

    public PermissionManager(Context context) {
        this.context = context;
        sessionManager = new SessionManager(context);
    }

    /**
     * Runtime permissions exist only from API 23. Below that, manifest permissions are granted at
     * install, so nothing is ever asked.
     */
    boolean shouldAskPermission() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
    }

    /**
     * Returns true only on API 23 or later when the permission is not yet granted. Older devices
     * therefore always fall through to the granted branch of checkPermission.
     */
    boolean shouldAskPermission(Context context, String permission) {
        if (shouldAskPermission()) {
            int permissionResult = ActivityCompat.checkSelfPermission(context, permission);
            if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * The context must be an Activity, because it is cast for the rationale check; any other
     * context throws ClassCastException once the permission is missing on API 23 or later.
     */
    public void checkPermission(Context context, String permission, PermissionAskListener permissionAskListener) {
        /* If permission is not granted
         * */
        if (shouldAskPermission(context, permission)) {
            /* If permission denied previously
             * */
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                permissionAskListener.onPermissionPreviouslyDenied();
            } else {
                /* Permission denied or first time requested
                 * */
                if (sessionManager.isFirstTimeAskingPermission(permission)) {
                    // The flag is cleared before the listener runs, so later calls that find the
                    // permission still missing and no rationale go to the never-ask-again branch.
                    // Example: the first call stores false and requests the permission; if the
                    // user then denies with never ask again, the system reports no rationale and
                    // the stored false routes the call there.
                    sessionManager.firstTimeAskingPermission(permission, false);
                    permissionAskListener.onNeedPermission();
                } else {
                    /* Handle the feature without permission or ask user to manually allow permission
                     * */
                    permissionAskListener.onPermissionPreviouslyDeniedWithNeverAskAgain();
                }
            }
        } else {
            // Also reached on devices below API 23, where shouldAskPermission always returns
            // false.
            permissionAskListener.onPermissionGranted();
        }

    }

    /**
     * Sets the stored flag back to true, so the next check treats the permission as never asked
     * and requests it again instead of sending the user to settings.
     */
    public void removePermissionCheck(String permission) {
        sessionManager.firstTimeAskingPermission(permission, true);
    }

    /**
     * Consent-dialog variant. Each case where the permission is not granted first builds an
     * ActionPermissionDailog with a title and description. Only that dialog's button leads to the
     * system request, the rationale or the settings prompt. No fragment is passed, so results come
     * back to the activity under requestCode.
     */
    public void requestPermission(final Activity activity, final String permission, final int consentImg, final String permissionTitle, final String consentDescription, final String rationaleMsg, final String warningMsg, final int requestCode, final Callable<Void> callback) {
        checkPermission(activity, permission, new PermissionAskListener() {
            @Override
            public void onNeedPermission() {
                ActionPermissionDailog actionPermissionDailog = new ActionPermissionDailog();
                actionPermissionDailog.setActionPermissionDetails(consentImg, permissionTitle, consentDescription, activity);
                actionPermissionDailog.setOnClickBtnListener(new ActionPermissionDailog.ClickOnBtn() {
                    @Override
                    public void clickListener() {
                        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
                    }

                    @Override
                    public void closeBtnClickListener() {
                        // Closing the consent dialog restores the first-time flag that
                        // checkPermission cleared just before. The next attempt then shows this
                        // dialog again instead of routing to settings.
                        removePermissionCheck(permission);
                    }
                });
            }

            @Override
            public void onPermissionPreviouslyDenied() {
                ActionPermissionDailog actionPermissionDailog = new ActionPermissionDailog();
                // The previously-denied and never-ask-again cases use a fixed consent image rather
                // than consentImg.
                actionPermissionDailog.setActionPermissionDetails(R.drawable.img_contact_consent, permissionTitle, consentDescription, activity);
                actionPermissionDailog.setOnClickBtnListener(new ActionPermissionDailog.ClickOnBtn() {
                    @Override
                    public void clickListener() {
                        // The fragment is null here, so a retry from showRationale requests the
                        // permission through the activity.
                        showRationale(activity, null, permission, requestCode, activity.getString(R.string.permissionDenied), rationaleMsg);
                    }

                    @Override
                    public void closeBtnClickListener() {
                    }
                });
            }

            @Override
            public void onPermissionPreviouslyDeniedWithNeverAskAgain() {
                ActionPermissionDailog actionPermissionDailog = new ActionPermissionDailog();
                actionPermissionDailog.setActionPermissionDetails(R.drawable.img_contact_consent, permissionTitle, consentDescription, activity);
                actionPermissionDailog.setOnClickBtnListener(new ActionPermissionDailog.ClickOnBtn() {
                    @Override
                    public void clickListener() {
                        dialogForSettings(activity, activity.getString(R.string.permissionDenied), warningMsg);
                    }

                    @Override
                    public void closeBtnClickListener() {
                    }
                });
            }

            @Override
            public void onPermissionGranted() {
                try {
                    // Exceptions from the caller's action are printed and not rethrown.
                    callback.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Direct variant with no consent dialog. When a fragment is given, the request goes through it
     * so that the fragment's onRequestPermissionsResult receives the result; otherwise the request
     * goes through the activity.
     */
    public void requestPermission(final Activity activity, final Fragment fragment, final String permission, final String rationaleMsg, final String warningMsg, final int requestCode, final Callable<Void> callback) {
        checkPermission(activity, permission, new PermissionAskListener() {
            /*
             * Permission asked for the first time: request it directly
             * */
            @Override
            public void onNeedPermission() {
                if (fragment != null) {
                    fragment.requestPermissions(new String[]{permission}, requestCode);
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
                }
            }

            /*
             * If permission is denied having last time and request for permission again with a reason
             * */
            @Override
            public void onPermissionPreviouslyDenied() {
                //show a dialog explaining permission and then request permission
                showRationale(activity, fragment, permission, requestCode, activity.getString(R.string.permissionDenied), rationaleMsg);
            }

            /*
             * If permission is already denied with select never ask again its calling like this,
             * you can show alert dailog allow permission to navigate settings activity
             * */
            @Override
            public void onPermissionPreviouslyDeniedWithNeverAskAgain() {
                dialogForSettings(activity, activity.getString(R.string.permissionDenied), warningMsg);
            }

            @Override
            public void onPermissionGranted() {
                try {
                    callback.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The dialog cannot be cancelled, so the user must choose. Deny only dismisses it, while retry
     * requests the permission again, making the same fragment-or-activity choice as
     * onNeedPermission.
     */
    private void showRationale(final Activity context, final Fragment fragment, final String permission, final int requestCode, String title, String rationaleMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        builder.setTitle(title);
        builder.setMessage(rationaleMsg)
                .setCancelable(false)
                .setNegativeButton(context.getString(R.string.deny), (dialog, which) -> dialog.dismiss())
                .setPositiveButton(context.getString(R.string.retry), (dialog, which) -> {
                    if (fragment != null) {
                        fragment.requestPermissions(new String[]{permission}, requestCode);
                    } else {
                        ActivityCompat.requestPermissions(context, new String[]{permission}, requestCode);
                    }
                    dialog.dismiss();
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Used once the system will no longer show its own prompt. The positive button opens this
     * app's details page in system settings, where the user can grant the permission by hand; no
     * result comes back through this class.
     */
    private void dialogForSettings(final Activity context, String title, String warningMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        builder.setTitle(title);
        builder.setMessage(warningMsg)
                .setCancelable(false)
                .setNegativeButton(context.getString(R.string.notnow), (dialog, which) -> dialog.dismiss())
                .setPositiveButton(context.getString(R.string.settings), (dialog, which) -> {
                    goToSettings(context);
                    dialog.dismiss();
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void goToSettings(Activity context) {
        Intent myAppSettings = new Intent();
        myAppSettings.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI picks this app's own details screen, the form that
        // ACTION_APPLICATION_DETAILS_SETTINGS expects.
        myAppSettings.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(myAppSettings);
    }

}
