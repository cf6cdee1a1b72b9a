/*
 * Shows the frequently asked questions as a plain alert dialog with a title, one message text and
 * an OK button.
 */
package com.nornerix.microbanking.login.faq;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.nornerix.microbanking.R;

/**
 * The frequently asked questions, shown as a dialog.
 */
public class FAQFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.faq)
                .setMessage(R.string.faq_answers)
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
