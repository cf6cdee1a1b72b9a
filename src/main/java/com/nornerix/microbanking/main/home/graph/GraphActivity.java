/*
 * Shows the graph history for one account. It unwraps the Parceler-wrapped AccountDetail from the
 * "accountDetails" extra and hosts a GraphAndTransactionFragment in Graph_And_List mode, with the
 * limit flag set to false. It also sets the title and a back button that finishes the activity.
 * Without the extra the container stays empty, while the title and back button still work.
 */
package com.nornerix.microbanking.main.home.graph;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.profile.model.AccountDetail;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;

import org.parceler.Parcels;

public class GraphActivity extends AppCompatActivity {

    AccountDetail accountDetail;
    LinearLayout rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph);
        rootView = findViewById(R.id.rootView);
        Utility.setBackgroundColor(rootView);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle data = intent.getExtras();
            if (data != null) {
                accountDetail = Parcels.unwrap(data.getParcelable("accountDetails"));
                if (accountDetail != null) {
                    // commitNow attaches the fragment synchronously, so it is in place before
                    // onCreate goes on to set up the toolbar views.
                    getSupportFragmentManager().beginTransaction().replace(R.id.container,GraphAndTransactionFragment.newInstance(accountDetail, Constant.GraphViewType.Graph_And_List,false)).commitNow();
                }
            }
        }
        ImageView backBtn = findViewById(R.id.backBtn);
        TextView titleName = findViewById(R.id.titleName);
        titleName.setText(R.string.graph_history);
        backBtn.setOnClickListener(view -> finish());
    }

    /**
     * Returns the first account whose primary flag equals "true", ignoring case. It returns null
     * when the list is null or empty or no account matches. An exception during the scan, such as
     * a null flag, is printed and also yields null.
     */
    private AccountDetail getPrimaryAccount(Details details) {
        AccountDetail primaryAccount = null;
        ArrayList<AccountDetail> accountDetailArrayList = details.getAccountDetail();
        if (accountDetailArrayList != null && details.getAccountDetail().size() > 0) {
            try {
                for (AccountDetail accountDetail : details.getAccountDetail()) {
                    if (accountDetail.getPrimary().equalsIgnoreCase("true")) {
                        primaryAccount = accountDetail;
                        return primaryAccount;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return primaryAccount;
    }
}
