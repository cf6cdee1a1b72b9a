/*
 * ArrayAdapter for a spinner of accounts that uses the platform's plain spinner layouts. It
 * replaces the default toString label with each account's main code, both in the closed spinner
 * and in its drop-down list.
 */
package com.nornerix.microbanking.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornerix.microbanking.model.AccountDetail;

import java.util.List;

/**
 * Accounts in a spinner, each shown by its main code.
 */
public class AccountSpinnerAdapter extends ArrayAdapter<AccountDetail> {

    public AccountSpinnerAdapter(Context context, List<AccountDetail> accounts) {
        super(context, android.R.layout.simple_spinner_item, accounts);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return withMainCode(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return withMainCode(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * The cast holds because both platform layouts used here have a TextView as their root. The
     * text ArrayAdapter already set from toString is overwritten with the main code of the account
     * at that position.
     */
    private View withMainCode(View view, int position) {
        ((TextView) view).setText(getItem(position).getMainCode());
        return view;
    }
}
