/*
 * Shows a payment result full screen. getInstance wraps the details with Parceler into the
 * arguments, onCreate sets the full-screen dialog style, and onViewCreated unwraps them and places
 * a RemittanceResponseFragment into the container, which does the actual display.
 */
package com.nornerix.microbanking.response;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.remittance.send_money.successactivity.RemittanceResponseFragment;
import com.nornerix.microbanking.response.pojo.CommonResponseDetails;

import org.parceler.Parcels;

/**
 * The receipt of a payment as a full-screen dialog: it shows RemittanceResponseFragment for the
 * details.
 */
public class ResponsesFragment extends DialogFragment {

    /**
     * Argument key under which the wrapped details travel from getInstance to onViewCreated.
     */
    private static final String DATA = "data";

    public static ResponsesFragment getInstance(CommonResponseDetails data) {
        ResponsesFragment fragment = new ResponsesFragment();
        Bundle args = new Bundle();
        args.putParcelable(DATA, Parcels.wrap(data));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, which is why it sits in onCreate and not
        // later in the lifecycle.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_responses, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only a fresh start adds the child; after recreation the child fragment manager already
        // holds the restored one, and replacing it would rebuild it from the arguments.
        if (savedInstanceState == null) {
            CommonResponseDetails details = Parcels.unwrap(requireArguments().getParcelable(DATA));
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.responseContainer, RemittanceResponseFragment.getInstance(details))
                    .commit();
        }
    }
}
