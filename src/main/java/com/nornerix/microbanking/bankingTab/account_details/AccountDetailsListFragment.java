/*
 * Shows the customer's accounts in a RecyclerView, reading them once from the customer details
 * stored as JSON in TmkSharedPreferences. The list is filled while the view is created and is not
 * refreshed afterwards.
 */
package com.nornerix.microbanking.bankingTab.account_details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.Details;

/**
 * The customer's accounts as cards, from the stored customer details.
 */
public class AccountDetailsListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root has to be a RecyclerView for this cast, and that view is returned as
        // the fragment's whole view.
        RecyclerView accountDetailsRV = (RecyclerView) inflater.inflate(R.layout.fragment_account_details_list, container, false);
        AccountDetailsAndListAdapter adapter = new AccountDetailsAndListAdapter(requireContext());
        accountDetailsRV.setLayoutManager(new LinearLayoutManager(requireContext()));
        accountDetailsRV.setAdapter(adapter);
        // Gson gives null for a null or empty string, so with no stored details, or details
        // without accounts, the adapter is never given data.
        Details details = new Gson().fromJson(new TmkSharedPreferences(requireContext()).getUserDetails(), Details.class);
        if (details != null && details.getAccountDetail() != null) {
            adapter.updateData(details.getAccountDetail());
        }
        return accountDetailsRV;
    }
}
