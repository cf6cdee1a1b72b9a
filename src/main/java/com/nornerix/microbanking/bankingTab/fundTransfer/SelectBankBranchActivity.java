/*
 * Shows the branches handed in as JSON as a plain list of names and returns the tapped branch,
 * serialized back to JSON, with RESULT_OK. The back button only finishes, so the caller gets the
 * default cancelled result and no extra.
 */
package com.nornerix.microbanking.bankingTab.fundTransfer;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.model.BranchDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a branch from the list given as JSON under "branchName"; the chosen one goes back as JSON
 * under "branchDetails".
 */
public class SelectBankBranchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bank_branch);
        ((TextView) findViewById(R.id.titleName)).setText(R.string.select_branch);
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
        Gson gson = new Gson();
        // Gson returns null for a missing extra, so the list falls back to empty and the screen
        // shows no rows instead of failing.
        List<BranchDetail> branches = gson.fromJson(getIntent().getStringExtra("branchName"), new TypeToken<List<BranchDetail>>() {
        }.getType());
        if (branches == null) {
            branches = new ArrayList<>();
        }
        // Names are added in the same order as the branches, so one position indexes both: the
        // third row on screen is finalBranches.get(2).
        List<String> names = new ArrayList<>();
        for (BranchDetail branch : branches) {
            names.add(branch.getName());
        }
        ListView branchLV = findViewById(R.id.branchLV);
        branchLV.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // The lambda needs an effectively final reference, and branches is not one after the null
        // fallback.
        List<BranchDetail> finalBranches = branches;
        branchLV.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("branchDetails", gson.toJson(finalBranches.get(position))));
            finish();
        });
    }
}
