package com.nornerix.microbanking.utility.ext;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.nornerix.microbanking.R;

import java.util.Calendar;

/**
 * The chosen date reaches the caller only through the callback set by setCallBack. That field is
 * not kept in the arguments, so after the fragment is recreated it is null and a selection is
 * dropped until it is set again.
 */
public class DatePickerFragment extends DialogFragment
        implements DatePickerDialog.OnDateSetListener {

    private DateSelectionCallback callback;

    public DatePickerFragment() {
    }

    //pass start date if there is one other wise it always start from current date
    public static DatePickerFragment newInstance(long startDateInMillis) {
        //Set bundle for arguments
        Bundle args = new Bundle();
        // Passing -1 means no start date, and the minimum date then becomes the current time.
        args.putLong("startDateInMillis", startDateInMillis);

        DatePickerFragment fragment = new DatePickerFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        //set the date to today initially
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0). The callback later receives the same
        // zero-based month.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireActivity(), R.style.newDatePickerDialogTheme, this, year, month, day);

        // Arguments are absent only when the no-arg constructor is used directly. In that case no
        // minimum date is set and past dates stay selectable.
        if (getArguments() != null) {
            long startDateInMillis = getArguments().getLong("startDateInMillis", -1);
            //set calendar instance to time here
            if (startDateInMillis != -1) {
                //given start date
                datePickerDialog.getDatePicker().setMinDate(startDateInMillis);
            } else {
                //not given pass current time instance
                datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
            }
        }

        return datePickerDialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Pass the date chosen by the user to the callback
        if (callback != null) {
            callback.onDateSet(year, month, day);
        }
    }

    public void setCallBack(DateSelectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    public interface DateSelectionCallback {
        /**
         * month runs from 0 to 11, as given by DatePicker.
         */
        void onDateSet(int year, int month, int dayOfMonth);
    }
}
