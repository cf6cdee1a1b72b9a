/*
 * getInstance puts the title and message into the fragment arguments, and onCreateDialog reads
 * them back from there, so the text survives the fragment being re-created. The OK action is a
 * plain field set through setOnOkClicked and is not saved with the arguments. After re-creation it
 * is null, and OK then only closes the dialog.
 */
package com.nornerix.microbanking.utility;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.nornerix.microbanking.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A title-and-message dialog; OK runs the caller's action, if any.
 */
public class ResponseFragment extends DialogFragment {

    private Function0<Unit> onOkClicked;

    public static ResponseFragment getInstance(String title, String msg) {
        ResponseFragment fragment = new ResponseFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("msg", msg);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnOkClicked(Function0<Unit> onOkClicked) {
        this.onOkClicked = onOkClicked;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString("title"))
                .setMessage(requireArguments().getString("msg"))
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // The null check lets callers show the dialog without giving an action.
                    if (onOkClicked != null) {
                        onOkClicked.invoke();
                    }
                })
                .create();
    }
}
