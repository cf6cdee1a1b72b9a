/*
 * A dialog that collects a reminder's title, date and time and passes them as strings to the
 * registered listener. Tapping the date or time text opens a platform picker. The picked value is
 * written back into that text view, and that is also where the submit handler reads it. Submit
 * checks the title, then the date, then the time, and dismisses and notifies only when all three
 * are filled. Cancel only notifies.
 */
package com.nornerix.microbanking.reminder;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.nornerix.microbanking.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Asks for a reminder's title, date (yyyy-MM-dd) and time (HH:mm) and hands them to the listener.
 */
public class SetReminderFragmentNew extends DialogFragment {

    public interface onSetReminderListener {
        void onSubmitClick(String title, String date, String time);

        void onCancelClick();
    }

    /**
     * Optional; when it is null, the buttons still validate and submit still dismisses, but no one
     * is told.
     */
    private onSetReminderListener listener;

    public static SetReminderFragmentNew newInstance() {
        return new SetReminderFragmentNew();
    }

    public void setonSetReminderListener(onSetReminderListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_set_reminder, container, false);
        EditText titleET = view.findViewById(R.id.reminderTitleET);
        TextView dateTV = view.findViewById(R.id.reminderDateTV);
        TextView timeTV = view.findViewById(R.id.reminderTimeTV);
        // Captured once when the view is built, so every later opening of either picker starts
        // from this moment rather than from the time of the tap.
        Calendar now = Calendar.getInstance();
        dateTV.setOnClickListener(v -> {
            // DatePickerDialog counts months from 0, hence month + 1: month index 0 with day 5 is
            // written as -01-05 after the four-digit year.
            DatePickerDialog picker = new DatePickerDialog(requireContext(), R.style.AlertDialogTheme,
                    (datePicker, year, month, day) -> dateTV.setText(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day)),
                    now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            // Blocks days before the creation day; the time picker sets no bound.
            picker.getDatePicker().setMinDate(now.getTimeInMillis());
            picker.show();
        });
        // Uses 24-hour mode with zero padding: five past nine in the evening is written 21:05.
        timeTV.setOnClickListener(v -> new TimePickerDialog(requireContext(), R.style.AlertDialogTheme,
                (timePicker, hour, minute) -> timeTV.setText(String.format(Locale.ENGLISH, "%02d:%02d", hour, minute)),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show());
        // Does not dismiss; closing the dialog is left to the listener.
        view.findViewById(R.id.reminderCancelBtn).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancelClick();
            }
        });
        view.findViewById(R.id.reminderSubmitBtn).setOnClickListener(v -> {
            // Trimmed, so a title of only spaces counts as empty.
            String title = titleET.getText().toString().trim();
            // The checks stop at the first empty field and mark only that one with an error.
            if (title.isEmpty()) {
                titleET.setError(getString(R.string.please_enter_title));
            } else if (dateTV.getText().length() == 0) {
                dateTV.setError(getString(R.string.please_select_date));
            } else if (timeTV.getText().length() == 0) {
                timeTV.setError(getString(R.string.please_select_time));
            } else {
                // Dismissed before the listener is notified, so the listener runs while the dialog
                // is already closing.
                dismiss();
                if (listener != null) {
                    listener.onSubmitClick(title, dateTV.getText().toString(), timeTV.getText().toString());
                }
            }
        });
        return view;
    }
}
