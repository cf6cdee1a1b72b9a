/*
 * Shows a form that takes a policy number and a date of birth for one insurance service, validates
 * it, asks the presenter to look the policy up, and on success opens InsuranceDetailsActivity with
 * the result. newInstance wraps the ServiceDetail into the fragment arguments, and onCreate
 * unwraps it and builds a LifeInsurancePresenter, whose constructor hands itself back through
 * setPresenter before any click can reach it. The presenter then calls back into this view to
 * validate fields, show and hide progress, report errors, deliver the fetched policy or handle an
 * expired session. The date picker writes into a shared Calendar field, so reopening it starts at
 * the last chosen date.
 */
package com.nornerix.microbanking.topupAll.insurancePay.lifeInasurance;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.databinding.FragmentLifeInsuranceBinding;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.topupAll.insurancePay.InsurancePayResponse;
import com.nornerix.microbanking.topupAll.insurancePay.lifeInasurance.mvp.LifeInsuranceContract;
import com.nornerix.microbanking.topupAll.insurancePay.lifeInasurance.mvp.LifeInsurancePresenter;
import com.nornerix.microbanking.topupAll.insurancePay.lifeInasurance.pojo.LifeInsuranceResponse;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.parceler.Parcels;

public class LifeInsuranceFragment extends Fragment implements LifeInsuranceContract.View {
    private final String TAG = "LifeInsuranceFragment";
    /**
     * Argument key written by newInstance and read by onCreate; both must use the same key.
     */
    private static final String SERVICE_DETAIL = "service_detail";
    /**
     * Stays null when there are no arguments or unwrapping fails; the header setup in
     * onViewCreated then only logs the error.
     */
    ServiceDetail serviceDetail;
    private FragmentLifeInsuranceBinding binding;
    /**
     * Holds the last picked date; it starts at the current date, so the first picker opens on
     * today.
     */
    final Calendar calendar = Calendar.getInstance();
    LifeInsuranceContract.Presenter presenter;
    private CustomProgressDialogFragment progressDialog;
    /**
     * Captured when proceed is pressed so that onInsuranceDataFetch forwards the number the lookup
     * was made with, even if the field is edited while the request runs.
     */
    private String policyNumber;


    /**
     * ServiceDetail travels as a Parceler-wrapped Parcelable, so onCreate must unwrap it with
     * Parcels.unwrap under the same key.
     */
    public static LifeInsuranceFragment newInstance(ServiceDetail serviceDetail) {
        LifeInsuranceFragment fragment = new LifeInsuranceFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(SERVICE_DETAIL, Parcels.wrap(serviceDetail));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                serviceDetail = Parcels.unwrap(bundle.getParcelable(SERVICE_DETAIL));
            } catch (Exception e) {
                Log.e(TAG, "error: " + e.getMessage());
            }
        }

        DaoSession daoSession = ((MoboScanApplication) requireContext().getApplicationContext()).getDaoSession();
        TmkSharedPreferences preferences = new TmkSharedPreferences(requireContext());
        // The new presenter is not stored here; its constructor registers itself through
        // setPresenter, and the model it builds reads the stored token from this DaoSession.
        new LifeInsurancePresenter(this, daoSession, preferences, requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding is kept in a field because the listeners, isValid and updateLabel all reach the
        // views through it.
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_life_insurance, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The service name fills the hello_1_s format string; the service's label name becomes
            // the policy field hint and, in isValid, the prefix of its error.
            binding.ivTitle.setText(String.format(getString(R.string.hello_1_s), serviceDetail.getService()));
            binding.etPolicyNumber.setHint(serviceDetail.labelName);
            // The icon address is the base URL, a fixed path and the service's icon file name;
            // Glide shows the bank logo while loading and on failure.
            Uri imageUri = Uri.parse(NetworkUtil.BASE_URL + "mbank/serviceIcon/" + serviceDetail.getIcon());
            if (imageUri != null) {
                Glide.with(requireContext())
                        .load(imageUri)
                        .placeholder(R.drawable.mbank_logo)
                        .error(R.drawable.mbank_logo)
                        .fitCenter()
                        .into(binding.ivImage);
            }

        } catch (Exception e) {
            Log.e(TAG, "error: " + e.getMessage());
        }
        // Called outside the try block so the buttons are wired even when the header setup throws.
        listeners();
    }

    private void listeners() {
        // Copies the picked date into the shared calendar and then refreshes the text field;
        // monthOfYear is zero-based like Calendar.MONTH, so no adjustment is needed.
        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        };

        binding.datePicker.setOnClickListener(view -> {
            // The dialog opens on the calendar's current year, month and day.
            new DatePickerDialog(requireActivity(), R.style.newDatePickerDialogTheme, date, calendar
                    .get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        });

        binding.btnproceed.setOnClickListener(view -> {
            // Validation runs through the presenter, which delegates back to isValid here; only
            // when both fields are filled is the lookup started, with the service's unique
            // identifier as the third argument.
            if (presenter.isValid()) {
                policyNumber = binding.etPolicyNumber.getText().toString();
                presenter.getInsuranceDetailFetch(binding.etPolicyNumber.getText().toString(), binding.etDob.getText().toString(), serviceDetail.getUniqueIdentifier());
            }
        });
        binding.btnCancel.setOnClickListener(view -> {
            // Cancel finishes the hosting activity, not just this fragment.
            requireActivity().finish();
        });
    }


    private void updateLabel() {
        String myFormat = "yyyy-MM-dd";

        // Produces four-digit year, two-digit month and two-digit day joined by dashes; Locale.US
        // keeps the digits the same whatever the device locale is.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        binding.etDob.setText(sdf.format(calendar.getTime()));
    }

    private StringBuilder getFormattedDate(int dayOfMonth, int month, int year) {

        return new StringBuilder()
                .append(year).append("-")
                .append(month > 9 ? month : ("0").concat(String.valueOf(month))).append("-")
                .append(dayOfMonth > 9 ? dayOfMonth : ("0").concat(String.valueOf(dayOfMonth)));
    }

    private final DatePickerDialog.OnDateSetListener onDateSetFromListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            final StringBuilder date = getFormattedDate(dayOfMonth, ++month, year);
            binding.etDob.setText(date);
        }

    };


    @Override
    public void onInsuranceDataFetch(LifeInsuranceResponse lifeInsuranceResponse) {
        // A null response opens nothing; otherwise the response goes in as a Serializable under
        // "insurance_type", next to the service detail and the policy number captured at proceed
        // time.
        if (lifeInsuranceResponse != null) {
            Intent intent = new Intent(requireActivity(), InsuranceDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("insurance_type", lifeInsuranceResponse);
            intent.putExtra("serviceName", serviceDetail);
            intent.putExtra("policyNo", policyNumber);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public boolean isValid() {
        // Both fields are checked without returning early, so every empty-field error shows at
        // once; errors of an earlier check are cleared first.
        boolean valid = true;
        binding.tilPolicyNo.setError(null);
        binding.tilDob.setError(null);
        if (TextUtils.isEmpty(binding.etPolicyNumber.getText().toString())) {
            // With a label name set, the error is that label followed by the must_not_be_empty
            // text; otherwise a fixed policy-number message is used.
            if (serviceDetail.getLabelName() != null && !TextUtils.isEmpty(serviceDetail.getLabelName())) {
                binding.tilPolicyNo.setError(serviceDetail.getLabelName()+"" +getString(R.string.must_not_be_empty));
            } else {
                binding.tilPolicyNo.setError(getString(R.string.policy_number_must_not_be_empty));

            }
            valid = false;
        }
        if (TextUtils.isEmpty(binding.etDob.getText().toString())) {

            // Set independently of the policy check, so both errors can appear together.
            binding.tilDob.setError(getString(R.string.date_of_birth_must_not_be_empty));
            valid = false;
        }
        return valid;
    }

    @Override
    public void setPresenter(LifeInsuranceContract.Presenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String message) {
        // Title and message are ignored; the dialog reference is kept so that hideProgress can
        // dismiss it.
        progressDialog = Utility.showCustomDialog((AppCompatActivity) getActivity());
    }

    @Override
    public void hideProgress() {
        try {
            // The null check covers hideProgress arriving before any showProgress; exceptions from
            // dismissing are printed rather than thrown.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showErrorMsg(String title, String message) {
        Utility.showInfoDialog(getActivity(), title, message);
    }

    @Override
    public void showSuccessSms(String message) {

    }

    @Override
    public void onPaymentSuccess(InsurancePayResponse insurancePayResponse) {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void accessTokenFailed(boolean isTokenExpired) {
        // Acts only when the token is reported expired: the flag is saved in preferences, a
        // session-expired dialog is shown, and dismissing it asks the hosting BaseActivity to show
        // the lock screen, passing this fragment's simple class name.
        if (isTokenExpired) {
            TmkSharedPreferences preferences = new TmkSharedPreferences(getContext());
            preferences.setTokenExpired(true);

            Utility.showInfoDialog(getContext(), getString(R.string.sessionExpired), getString(R.string.sessionExpired_msg))
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    try {
                        dialog.dismiss();
                        // The cast assumes the host is a BaseActivity; a failed cast or a detached
                        // fragment is caught and printed.
                        BaseActivity baseActivity = (BaseActivity) getActivity();
                        baseActivity.showLockScreen(LifeInsuranceFragment.this.getClass().getSimpleName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
