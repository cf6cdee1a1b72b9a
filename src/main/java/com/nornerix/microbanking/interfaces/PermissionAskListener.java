package com.nornerix.microbanking.interfaces;

/**
 * One callback for each state a permission check can report.
 */
public interface PermissionAskListener {
    void onNeedPermission();

    void onPermissionPreviouslyDenied();

    void onPermissionPreviouslyDeniedWithNeverAskAgain();

    void onPermissionGranted();
}
