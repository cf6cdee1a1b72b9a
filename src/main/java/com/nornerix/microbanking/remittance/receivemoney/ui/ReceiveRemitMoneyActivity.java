/*
 * Lets a user enter a remittance reference number and sender name, then asks a presenter to fetch
 * that remittance's details. Intent extras may prefill the reference number and may carry a
 * RemittanceServiceDetail. That detail sets the title, supplies the service identifier and is
 * passed on to ReceiveMoneyDetailsActivity. The proceed button calls presenter.isValid and then
 * getDetails. The presenter answers through onReceiveMoneyFetched, onReceiveMoneyFailed,
 * showErrorMsg or accessTokenFailed. The presenter field is set only in setPresenter, so that call
 * must happen before the button is tapped.
 */
package com.nornerix.microbanking.remittance.receivemoney.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.databinding.ActivityReceiveMoneyBinding;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.remittance.receivemoney.details.ui.ReceiveMoneyDetailsActivity;
import com.nornerix.microbanking.remittance.receivemoney.model.ReceiveRemitDetailParams;
import com.nornerix.microbanking.remittance.receivemoney.mvp.ReceieiveMoneyPresenter;
import com.nornerix.microbanking.remittance.receivemoney.mvp.ReceiveMoneyContract;
import com.nornerix.microbanking.remittance.remittanceServiceProvider.model.RemittanceServiceDetail;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Utility;

import java.util.HashMap;

import org.parceler.Parcels;

public class ReceiveRemitMoneyActivity extends BaseActivity implements ReceiveMoneyContract.View {

    /**
     * This key is used both to read the incoming service detail and to write it into the intent
     * for the details screen.
     */
    public static String key_receive_remittanceServiceDetails = "remittanceServiceDetails";
    public static String key_reference_number = "referenceNumber";
    ActivityReceiveMoneyBinding binding;
    DaoSession daoSession;
    TmkSharedPreferences preferences;
    ReceiveMoneyContract.Presenter presenter;
    private CustomProgressDialogFragment progressDialog;

    /**
     * Stays null when the screen is opened without a service. The title then keeps its layout
     * value and the lookup is sent with a null identifier.
     */
    private RemittanceServiceDetail remittanceServiceDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_receive_money);
        Utility.setBackgroundColor(binding.parentLayoutColor);
        // The cast assumes the application object is a MoboScanApplication, which owns the shared
        // DAO session.
        daoSession = ((MoboScanApplication) getApplicationContext().getApplicationContext()).getDaoSession();
        preferences = new TmkSharedPreferences(this);
        // The new presenter is not stored here; the field is filled only through setPresenter.
        new ReceieiveMoneyPresenter(this, daoSession, preferences, this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The unified pin box passes no service, only the reference number.
            binding.etReferenceNumber.setText(bundle.getString(key_reference_number));
            if (bundle.getParcelable(key_receive_remittanceServiceDetails) != null) {
                remittanceServiceDetail = Parcels.unwrap(bundle.getParcelable(key_receive_remittanceServiceDetails));
                // A service with a null name falls back to the generic receive-money title.
                binding.titleName.setText(remittanceServiceDetail.getService() == null ? getString(R.string.receive_money) : remittanceServiceDetail.getService());

            }
        }
        initClickListeners();
    }

    private void initClickListeners() {
        binding.backBtn.setOnClickListener(view -> finish());
        binding.asProceedBtn.setOnClickListener(view -> {
            if (presenter.isValid()) {
                // Without a service the lookup goes without its identifier.
                String serviceIdentifier = remittanceServiceDetail == null ? null : remittanceServiceDetail.getUniqueIdentifier();
                // The reference number is read twice, once for the params and once for getDetails.
                // The sub-partner ID is always sent empty.
                ReceiveRemitDetailParams detailParams = new ReceiveRemitDetailParams(preferences.getMpin(),
                        serviceIdentifier,
                        binding.etReferenceNumber.getText().toString(), ""
                );
                presenter.getDetails(serviceIdentifier, binding.etReferenceNumber.getText().toString(),
                        binding.etSenderName.getText().toString(),
                        preferences.getMpin(), detailParams);
            }

        });

        // Each field is paired with the layout that isValid marks for it: sender name with
        // tilAmount, and reference number with tilReceiverName.
        addTextChangedListener(binding.tilAmount, binding.etSenderName);
        addTextChangedListener(binding.tilReceiverName, binding.etReferenceNumber);
    }

    /**
     * JUST TO REMOVE ERROR MESSAGES
     */
    private void addTextChangedListener(final TextInputLayout textInputLayout, EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides that layout's error until the next validation shows it again.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @Override
    public void setPresenter(ReceiveMoneyContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void showProgress(String title, String msz) {
        try {
            // If showing the dialog throws, the exception is only printed and progressDialog keeps
            // its previous value.
            progressDialog = Utility.showCustomDialog(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgress() {
        // The null check covers hideProgress running before any successful showProgress.
        // dismissAllowingStateLoss still dismisses after the activity's state has been saved.
        if (progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showErrorMsg(String title, String msz) {
        try {
            Utility.showDialog(getSupportFragmentManager(), title, msz, Constant.DialogType.failed, () -> null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void accessTokenFailed(boolean status) {
        // Only true prompts a re-login; false does nothing.
        if (status) {
            Utility.showReLoginView(this, () -> {
                // Confirming the re-login prompt opens the lock screen, tagged with this class's
                // simple name.
                showLockScreen(getClass().getSimpleName());

                return null;
            });
        }
    }

    @Override
    public boolean isValid() {
        // Both checks always run, so every empty field shows its error at once. For example, with
        // both fields empty, tilReceiverName and tilAmount both show errors and the result is
        // false.
        boolean isValid = true;
        if (TextUtils.isEmpty(binding.etReferenceNumber.getText())) {
            binding.tilReceiverName.setError(getString(R.string.reference_number_required));
            isValid = false;
        }
        if (TextUtils.isEmpty(binding.etSenderName.getText())) {
            binding.tilAmount.setError(getString(R.string.sender_name_required));
            isValid = false;
        }
        return isValid;
    }

    @Override
    public void showSuccessSms(String msg) {

    }

    @Override
    public void onReceiveMoneyFetched(HashMap<String, Object> details) {

        Intent intent = new Intent(this, ReceiveMoneyDetailsActivity.class);
        // The details map goes over as a JSON string under "receiveRemitDetails". The service
        // detail goes under the same key this screen reads, which may wrap null.
        intent.putExtra("receiveRemitDetails", new Gson().toJson(details));
        Bundle bundle = new Bundle();
        bundle.putParcelable(key_receive_remittanceServiceDetails, Parcels.wrap(remittanceServiceDetail));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onReceiveMoneyFailed(String msz) {
        try {
            // Unlike showErrorMsg, the title here is always the fixed failed string.
            Utility.showDialog(getSupportFragmentManager(), getString(R.string.failed), msz, Constant.DialogType.failed, () -> null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearFields() {

    }
}
