/*
 * Keeps its inputs in the fragment arguments and builds the view from them in onViewCreated. Two
 * special entries are pulled out of a copy of the row map, the remaining rows go to
 * ConfirmDataAdapter, and Glide loads the icon. Cancel only dismisses; Proceed dismisses and then
 * calls the listener set through setOnProceedListener.
 */
package com.nornerix.microbanking.ConfirmDialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.network.NetworkUtil;

import java.util.LinkedHashMap;

/**
 * Shows a payment's details before it is made: the rows, the service icon (a path under the base
 * URL) and the "message" entry, in green or red as its "colorCode" entry says. Proceed hands on to
 * the listener.
 */
public class ConfirmDataDialog extends DialogFragment {

    public interface ProceedListener {
        void onProceedClicked();
    }

    private ProceedListener proceedListener;

    /**
     * An empty constructor is needed so the framework can recreate the fragment; the data then
     * comes back from the arguments Bundle.
     */
    public ConfirmDataDialog() {
    }

    /**
     * The map is stored as a Serializable and the icon path as a string, under fixed keys that
     * onViewCreated reads back.
     */
    public ConfirmDataDialog(LinkedHashMap<String, String> data, String iconPath) {
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        args.putString("iconPath", iconPath);
        setArguments(args);
    }

    public void setOnProceedListener(ProceedListener proceedListener) {
        this.proceedListener = proceedListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_confirm_data, container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Copies the map so that removing message and colorCode changes only this copy, not the
        // map held in the arguments. A missing "data" entry fails here.
        LinkedHashMap<String, String> rows = new LinkedHashMap<>((LinkedHashMap<String, String>) requireArguments().getSerializable("data"));
        // The message key is the text of the message string resource, so callers must use that
        // same text as the key; whatever is removed here is not shown as a row.
        String message = rows.remove(getString(R.string.message));
        String colorCode = rows.remove("colorCode");

        RecyclerView confirmDataRV = view.findViewById(R.id.confirmDataRV);
        confirmDataRV.setLayoutManager(new LinearLayoutManager(requireContext()));
        confirmDataRV.setAdapter(new ConfirmDataAdapter(rows, requireContext()));

        TextView messageTV = view.findViewById(R.id.confirmMessageTV);
        // A null message hides the text view; setText(null) then leaves it empty.
        messageTV.setVisibility(message == null ? View.GONE : View.VISIBLE);
        messageTV.setText(message);
        // Colour changes only when colorCode is present: "green" in any case, e.g. "GREEN", gives
        // green; any other value, e.g. "amber", gives red; null keeps the layout's colour.
        if (colorCode != null) {
            messageTV.setTextColor(ContextCompat.getColor(requireContext(), "green".equalsIgnoreCase(colorCode) ? R.color.colorGreen : R.color.colorRed));
        }

        ImageView iconIV = view.findViewById(R.id.confirmIconIV);
        String iconPath = requireArguments().getString("iconPath");
        // A null or empty path hides the icon. Otherwise the path is appended to BASE_URL with no
        // separator added, and a placeholder shows until the image loads.
        if (TextUtils.isEmpty(iconPath)) {
            iconIV.setVisibility(View.GONE);
        } else {
            Glide.with(this).load(NetworkUtil.BASE_URL + iconPath).placeholder(R.drawable.placeholder).into(iconIV);
        }

        view.findViewById(R.id.confirmCancelBtn).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.confirmProceedBtn).setOnClickListener(v -> {
            // Dismissal comes first, then the listener; with no listener set, Proceed acts like
            // Cancel.
            dismiss();
            if (proceedListener != null) {
                proceedListener.onProceedClicked();
            }
        });
    }
}
