/*
 * requestPermission first filters the array down to the permissions not yet granted, and if none
 * remain it calls onSuccess at once. Otherwise it attaches a headless PermissionFragment, hands it
 * the listener, and asks through that fragment, so the answer comes to the fragment's
 * onRequestPermissionsResult rather than the Activity's. That callback folds the result array into
 * one yes or no, removes the fragment, and calls onSuccess or onFailed.
 */
package com.nornerix.microbanking.utility;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and tells the listener whether all were granted.
 */
public class RequestPermissionHandler {

    public interface RequestPermissionListener {
        void onSuccess();

        void onFailed();
    }

    public void requestPermission(Activity activity, String[] permissions, int requestCode, RequestPermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onSuccess();
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.listener = listener;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        fragment.requestPermissions(missing.toArray(new String[0]), requestCode);
    }

    /** Receives the answer to the request, then removes itself. */
    public static class PermissionFragment extends Fragment {
        RequestPermissionListener listener;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // granted starts false for an empty array, which the platform sends when a request is
            // interrupted, so an interrupted request counts as failed. A single denied result also
            // makes the whole answer false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (listener != null) {
                if (granted) {
                    listener.onSuccess();
                } else {
                    listener.onFailed();
                }
            }
        }
    }
}
