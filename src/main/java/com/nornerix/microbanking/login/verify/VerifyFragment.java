/*
 * A dialog that collects the SMS code and reports to an optional listener. The listener can learn
 * of the code, a request to resend it, or the dialog closing. Both buttons dismiss the dialog
 * before calling the listener, and that dismissal also produces the closing callback.
 */
package com.nornerix.microbanking.login.verify;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.nornerix.microbanking.R;

/**
 * Asks for the OTP the bank has sent by SMS; the listener gets the code, a request for a new one,
 * or the dialog's dismissal.
 */
public class VerifyFragment extends DialogFragment {

    public interface OTPListener {
        void onOTPReceived(String otp);

        void onResendCode();

        void onDismmiss();
    }

    /**
     * This is a plain field, not an argument, so it is null after the fragment is recreated. Every
     * callback is skipped while it is null.
     */
    private OTPListener otpListener;

    /**
     * This takes no arguments and returns a new instance on every call.
     */
    public static VerifyFragment getInstance() {
        return new VerifyFragment();
    }

    /**
     * Call this before showing the dialog. Events that happen while no listener is set are lost.
     */
    public void onOTPListenerCallback(OTPListener otpListener) {
        this.otpListener = otpListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verify, container, false);
        EditText otpET = view.findViewById(R.id.otpET);
        view.findViewById(R.id.verifyBtn).setOnClickListener(v -> {
            String otp = otpET.getText().toString().trim();
            // An empty or all-space entry only shows an error and keeps the dialog open.
            if (otp.isEmpty()) {
                otpET.setError(getString(R.string.please_enter_otp));
                return;
            }
            // The code is trimmed and passed on only after the dialog is dismissed.
            dismiss();
            if (otpListener != null) {
                otpListener.onOTPReceived(otp);
            }
        });
        view.findViewById(R.id.resendTV).setOnClickListener(v -> {
            // Resend also closes the dialog, so a new code needs a new dialog.
            dismiss();
            if (otpListener != null) {
                otpListener.onResendCode();
            }
        });
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (otpListener != null) {
            otpListener.onDismmiss();
        }
    }
}
