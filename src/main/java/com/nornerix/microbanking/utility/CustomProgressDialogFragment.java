/*
 * Builds an AlertDialog whose only view is a default, indeterminate ProgressBar.
 */
package com.nornerix.microbanking.utility;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * The busy indicator shown while a request runs.
 */
public class CustomProgressDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setCancelable(false) on the fragment blocks dismissal by Back and by outside taps, so
        // whoever shows it must dismiss it when the request ends.
        setCancelable(false);
        return new AlertDialog.Builder(requireContext())
                .setView(new ProgressBar(requireContext()))
                .create();
    }
}
