/*
 * Hosts the account picker fragment and, when the send button is pressed, builds and sends a
 * "MINI" request SMS for the picked account. The picker's choice reaches this activity through
 * AccountDetailSVM's selectedAccount LiveData. SmsHelper's callback reports the outcome: an info
 * dialog once the SMS is sent, or an error dialog with the helper's message.
 */
package com.nornerix.microbanking.bankingTab.statement.ministatement;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.accountDetail.AccountDetailSVM;
import com.nornerix.microbanking.accountDetail.AccountDetailView;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.sms.SmsHelper;
import com.nornerix.microbanking.utility.Utility;

/**
 * SMS mode's mini statement: for the chosen account, sends the "MINI" request of SMS banking.
 */
public class MiniStatementActivity extends BaseActivity {

    /**
     * The LiveData observer updates this field; it is null until the first account is emitted.
     */
    private AccountDetail selectedAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_request);
        ((TextView) findViewById(R.id.titleName)).setText(R.string.mini_statement);
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
        getSupportFragmentManager().beginTransaction().replace(R.id.accountDetailLayout, AccountDetailView.newInstance()).commit();
        // ViewModelProvider(this) scopes the view model to this activity, and observing with this
        // activity ends the observation along with its lifecycle.
        new ViewModelProvider(this).get(AccountDetailSVM.class).selectedAccount.observe(this, account -> selectedAccount = account);
        findViewById(R.id.sendRequestBtn).setOnClickListener(v -> {
            // The DaoSession and SmsHelper are fetched again on each click, and the same session
            // is handed to composeAccountRequestSms.
            DaoSession daoSession = ((MoboScanApplication) getApplication()).getDaoSession();
            SmsHelper smsHelper = new SmsHelper(daoSession, this);
            smsHelper.sendSMS(smsHelper.composeAccountRequestSms(daoSession, "MINI", selectedAccount.getAccountNumber()), new SmsHelper.SmsCallback() {
                @Override
                public void onSmsSent(String message) {
                    Utility.showInfoDialog(MiniStatementActivity.this, getString(R.string.request_sent), getString(R.string.sms_request_sent_msg));
                }

                @Override
                public void onSmsFailed(String message) {
                    Utility.showErrorDialog(MiniStatementActivity.this, getString(R.string.error), message);
                }
            });
        });
    }
}
