/*
 * Shows the looked-up life insurance policy and lets the user pay it from a chosen account.
 * onCreate reads the lookup result, policy number and service from the launching intent, lists the
 * returned label-value pairs, and adds the account picker fragment, whose selection arrives
 * through a shared view model. Pressing pay opens PIN authentication, and an authenticated result
 * sends the payment through the presenter. The presenter's callbacks end in a receipt dialog, an
 * error dialog or the session-expired lock screen.
 */
package com.nornerix.microbanking.topupAll.insurancePay.lifeInasurance;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.accountDetail.AccountDetailSVM;
import com.nornerix.microbanking.accountDetail.AccountDetailView;
import com.nornerix.microbanking.authPayment.PaymentAuthenticationActivity;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.databinding.ActivityInsuranceDetailsBinding;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.response.ResponsesFragment;
import com.nornerix.microbanking.response.pojo.CommonResponseDetails;
import com.nornerix.microbanking.topupAll.insurancePay.InsurancePayResponse;
import com.nornerix.microbanking.topupAll.insurancePay.lifeInasurance.mvp.LifeInsuranceContract;
import com.nornerix.microbanking.topupAll.insurancePay.lifeInasurance.mvp.LifeInsurancePresenter;
import com.nornerix.microbanking.topupAll.insurancePay.lifeInasurance.pojo.LifeInsuranceResponse;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Utility;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class InsuranceDetailsActivity extends BaseActivity implements LifeInsuranceContract.View {
    private LifeInsuranceResponse lifeInsuranceResponse;
    private LifeInsuranceContract.Presenter presenter;
    private CustomProgressDialogFragment progressDialog;
    private AccountDetail selectedAccount;
    private ActivityInsuranceDetailsBinding binding;
    private String policyNo;
    private ServiceDetail serviceDetail;
    /**
     * Starts empty so a missing lookup result still leaves a non-null map to send; onCreate
     * replaces it with the response's own map.
     */
    private HashMap<String, String> hashResponse = new HashMap<>();
    /**
     * Default amount when the lookup's hash response has no amount key, or when reading the intent
     * fails.
     */
    private String amount = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityInsuranceDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getIntent() != null && getIntent().getExtras() != null) {
            // Any failure while reading the extras, such as a null lookup result or details, is
            // caught and printed; fields not yet assigned keep their defaults, so the screen still
            // opens.
            try {
                lifeInsuranceResponse =
                        (LifeInsuranceResponse) getIntent().getSerializableExtra("insurance_type");
                policyNo = getIntent().getStringExtra("policyNo");
                serviceDetail = getIntent().getParcelableExtra("serviceName");
                // The amount is read before hashResponse is reassigned: for a map holding
                // amount=1500 the payment sends "1500", and without that key it sends "0".
                if (lifeInsuranceResponse.getDetails().getHashResponse().containsKey("amount")) {
                    amount = lifeInsuranceResponse.getDetails().getHashResponse().get("amount");
                }
                hashResponse = lifeInsuranceResponse.getDetails().getHashResponse();
                Toast.makeText(this, "amount: " + amount, Toast.LENGTH_SHORT).show();


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        DaoSession daoSession = ((MoboScanApplication) getApplicationContext()).getDaoSession();
        TmkSharedPreferences preferences = new TmkSharedPreferences(this);
        // the presenter registers itself through setPresenter
        new LifeInsurancePresenter(this, daoSession, preferences, this);

        listener();
        // Each view step below checks its own source for null, because the try block above may
        // have left any of these fields unset.
        if (serviceDetail != null) {
            binding.titleName.setText(serviceDetail.getService());
        }
        if (lifeInsuranceResponse != null && lifeInsuranceResponse.getDetails() != null
                && lifeInsuranceResponse.getDetails().getParams() != null) {
            LifeInsuranceAdapter lifeInsuranceAdapter =
                    new LifeInsuranceAdapter(lifeInsuranceResponse.getDetails().getParams());
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            binding.insuranceDetailsRV.setLayoutManager(layoutManager);
            binding.insuranceDetailsRV.setAdapter(lifeInsuranceAdapter);
        }
        // selectedAccount follows the latest account the view model publishes and stays null until
        // the first one arrives.
        configureAccountSVM();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.accountDetailLayout, AccountDetailView.newInstance(), "")
                .commit();
    }

    private void configureAccountSVM() {
        AccountDetailSVM accountDetailSVM = new ViewModelProvider(this).get(AccountDetailSVM.class);
        accountDetailSVM.selectedAccount.observe(this, accountDetail -> selectedAccount = accountDetail);
    }

    private void listener() {
        binding.backBtn.setOnClickListener(v -> finish());
        binding.btnCancel.setOnClickListener(v -> finish());
        binding.paymentBtn.setOnClickListener(v -> {
            Intent intent = new Intent(this, PaymentAuthenticationActivity.class);
            // The request code 10001 is matched in onActivityResult to recognise the
            // authentication reply.
            startActivityForResult(intent, 10001);
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an authentication reply that carries data and reports success starts the payment; a
        // cancelled or failed check does nothing.
        if (requestCode == 10001 && data != null) {
            boolean isAuthenticated = data.getBooleanExtra(Constant.isAuthenticated, false);
            if (isAuthenticated) {
                String mpin = data.getStringExtra(Constant.MPIN);
                // Sends the account last observed from the view model, which may still be null if
                // none was published, together with the amount and map taken from the lookup.
                presenter.getInsurancePayment(policyNo, serviceDetail, selectedAccount, amount, mpin
                        , hashResponse);
            }
        }
    }

    @Override
    public void onInsuranceDataFetch(LifeInsuranceResponse insuranceResponse) {

    }

    @Override
    public void clearFields() {

    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public void onPaymentSuccess(InsurancePayResponse insurancePayResponse) {
        // A null response shows nothing; otherwise serviceDetail must be set, since its name, icon
        // and id are read to build the receipt.
        if (insurancePayResponse != null) {
            CommonResponseDetails commonResponseDetails = new CommonResponseDetails();
            // LinkedHashMap keeps insertion order, so the receipt lists amount, policy number,
            // transaction id and service name in that order.
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put(getString(R.string.amount_rs), amount);
            map.put(getString(R.string.policy_number), policyNo);
            map.put(getString(R.string.transaction_id), insurancePayResponse.getTransactionIdentifier());
            map.put(getString(R.string.service_name), serviceDetail.getService());

            commonResponseDetails.setTransactionIdentifier(insurancePayResponse.getTransactionIdentifier());
            // The icon address appends mbank/serviceIcon/ and the service's icon name to the base
            // URL; an icon named life.png gives BASE_URL followed by mbank/serviceIcon/life.png.
            commonResponseDetails.setServiceIcon(Uri.parse(NetworkUtil.BASE_URL + "mbank/serviceIcon/" + serviceDetail.getIcon()));
            commonResponseDetails.setMessage(insurancePayResponse.getMessage());
            commonResponseDetails.setStatus(insurancePayResponse.getStatus());
            commonResponseDetails.setDetailMap(map);
            commonResponseDetails.setAssociatedId(serviceDetail.getId());
            commonResponseDetails.setServiceInfoType("SERVICE");
            ResponsesFragment responsesFragment = ResponsesFragment.getInstance(commonResponseDetails);
            responsesFragment.show(getSupportFragmentManager(), "RESPONSE");
        }
    }

    @Override
    public void setPresenter(LifeInsuranceContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String msg) {
        // Each call replaces the stored dialog, so hideProgress dismisses only the most recent
        // one.
        progressDialog = Utility.showCustomDialog(this);
    }

    @Override
    public void hideProgress() {
        // Any exception from dismiss is caught and printed rather than passed up to the callback
        // that called this.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showErrorMsg(String errorTitle, String errorMsg) {
        Utility.showInfoDialog(this, errorTitle, errorMsg);
    }

    @Override
    public void showSuccessSms(String successMsg) {

    }

    @Override
    public void accessTokenFailed(boolean isAccessTokenExpired) {
        // A false flag changes nothing. True marks the token expired in preferences and shows the
        // session-expired dialog; once that is dismissed, it opens the lock screen tagged with
        // this activity's simple class name.
        if (isAccessTokenExpired) {
            TmkSharedPreferences preferences = new TmkSharedPreferences(this);
            preferences.setTokenExpired(true);
            String title = getString(R.string.sessionExpired);
            String msg = getString(R.string.sessionExpired_msg);
            Utility.showInfoDialog(this, title, msg)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            try {
                                dialog.dismiss();
                                InsuranceDetailsActivity.this
                                        .showLockScreen(InsuranceDetailsActivity.this.getClass().getSimpleName());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }
}
