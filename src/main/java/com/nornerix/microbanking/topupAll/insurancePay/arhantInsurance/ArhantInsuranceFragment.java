/*
 * Runs an insurance premium payment in two phases on one screen: an inquiry that takes a policy
 * number and date of birth, then a payment of the amount returned. The presenter is created in
 * onCreate, and the view then routes everything through it. The proceed button first asks the
 * presenter to fetch policy details. onInsuranceDataFetch switches the layout, stores session_id
 * and amount, and sets isPackagesReceived. A second press starts PIN authentication,
 * onActivityResult sends the payment, and onPaymentSuccess shows the receipt. The account to debit
 * comes from an activity-scoped AccountDetailSVM.
 */
package com.nornerix.microbanking.topupAll.insurancePay.arhantInsurance;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.accountDetail.AccountDetailSVM;
import com.nornerix.microbanking.accountDetail.AccountDetailView;
import com.nornerix.microbanking.authPayment.PaymentAuthenticationActivity;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.databinding.FragmentArhantInsuranceBinding;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.response.ResponsesFragment;
import com.nornerix.microbanking.response.pojo.CommonResponseDetails;
import com.nornerix.microbanking.topupAll.insurancePay.InsurancePayResponse;
import com.nornerix.microbanking.topupAll.insurancePay.arhantInsurance.mvp.InsuranceContract;
import com.nornerix.microbanking.topupAll.insurancePay.arhantInsurance.mvp.InsurancePresenter;
import com.nornerix.microbanking.topupAll.insurancePay.arhantInsurance.pojo.InsuranceModelResponse;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.parceler.Parcels;

public class ArhantInsuranceFragment extends Fragment implements InsuranceContract.View {
    /**
     * Bundle key under which newInstance stores the wrapped ServiceDetail and onCreateView reads
     * it back.
     */
    private static final String SERVICE_DETAIL = "service_detail";
    /**
     * Holds the last date picked for date of birth; the picker dialog opens on it and updateLabel
     * formats it, so it starts at the current date.
     */
    final Calendar calendar = Calendar.getInstance();
    FragmentArhantInsuranceBinding binding;
    ServiceDetail serviceDetail;
    private InsuranceContract.Presenter presenter;
    private CustomProgressDialogFragment progressDialog;
    private String session_id;
    private HashMap<String, String> hashResponse;
    private String amount;
    private AccountDetail selectedAccount;
    /**
     * Phase flag: false means inquiry, and it becomes true only when onInsuranceDataFetch receives
     * a non-null response; the proceed button and isValid branch on it.
     */
    private boolean isPackagesReceived = false;

    /**
     * DatePicker months are zero-based, so monthOfYear + 1 gives the calendar month before
     * padding, e.g. index 2 becomes "03".
     */
    private final DatePickerDialog.OnDateSetListener onDateSetFromListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            StringBuilder format = getFormattedDate(dayOfMonth, monthOfYear + 1, year);
            binding.etDob.setText(format);
        }
    };

    /**
     * Parcels.wrap turns the ServiceDetail into a Parcelable so it survives in the arguments
     * Bundle across fragment recreation.
     */
    public static ArhantInsuranceFragment newInstance(ServiceDetail serviceDetail) {
        ArhantInsuranceFragment fragment = new ArhantInsuranceFragment();
        Bundle args = new Bundle();
        args.putParcelable(SERVICE_DETAIL, Parcels.wrap(serviceDetail));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the application object is a MoboScanApplication; any other Application class
        // would throw a ClassCastException here.
        DaoSession daoSession = ((MoboScanApplication) requireContext().getApplicationContext()).getDaoSession();
        TmkSharedPreferences tmkSharedPreferences = new TmkSharedPreferences(requireContext());
        // The presenter registers itself with this view through setPresenter
        new InsurancePresenter(this, daoSession, tmkSharedPreferences, getContext());
    }

    /**
     * Locale.US keeps the digits ASCII whatever the device locale, and clearing the error removes
     * the message isValid set for an empty date.
     */
    private void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        binding.etDob.setText(sdf.format(calendar.getTime()));
        binding.tilDob.setError(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_arhant_insurance, container, false);
        View view = binding.getRoot();
        Bundle bd = getArguments();
        if (bd != null) {
            try {
                // Any exception here is only logged, leaving serviceDetail null and the title
                // unset.
                serviceDetail = Parcels.unwrap(getArguments().getParcelable(SERVICE_DETAIL));
                if (serviceDetail != null) {
                    binding.ivTitle.setText(String.format(getString(R.string.hello_1_s), serviceDetail.getService()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // If serviceDetail is null, getIcon throws before the null check is reached, and the
            // catch below skips the icon load.
            Uri uri = Uri.parse(NetworkUtil.BASE_URL + "mbank/serviceIcon/" + serviceDetail.getIcon());
            if (serviceDetail != null && uri != null) {
                Glide.with(requireContext())
                        .load(uri)
                        .placeholder(R.drawable.mbank_logo)
                        .error(R.drawable.mbank_logo)
                        .fitCenter()
                        .into(binding.ivImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shows the inquiry inputs and the bottom bar while no details have been fetched.
        if (!isPackagesReceived) {
            binding.inqueryPart.setVisibility(View.VISIBLE);
            binding.layoutBottom.setVisibility(View.VISIBLE);
        }
        configureAccountSVM();
        this.getChildFragmentManager().beginTransaction()
                .replace(R.id.accountDetailLayout, AccountDetailView.newInstance(), "")
                .commit();
        listener();
        return view;
    }

    private void configureAccountSVM() {
        // Scoping the ViewModel to the activity lets every holder of AccountDetailSVM in the same
        // activity share one selectedAccount value.
        AccountDetailSVM accountDetailSVM = new ViewModelProvider(requireActivity()).get(AccountDetailSVM.class);
        // selectedAccount stays null until the LiveData emits, and the observer stops with the
        // fragment's view lifecycle.
        accountDetailSVM.selectedAccount.observe(getViewLifecycleOwner(), (AccountDetail ad) -> selectedAccount = ad);
    }

    private void listener() {
        // Calendar months are zero-based like the picker's, so monthOfYear is stored without
        // adding one.
        DatePickerDialog.OnDateSetListener date = (DatePicker view, int year, int monthOfYear, int dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        };
        binding.datePicker.setOnClickListener(view -> new DatePickerDialog(requireActivity(),
                R.style.newDatePickerDialogTheme, date, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show());
        // One button serves both phases: before details arrive it sends the inquiry, and
        // afterwards it opens PIN authentication with request code 10001, which onActivityResult
        // matches.
        binding.btnproceed.setOnClickListener(view -> {
            if (presenter.isValid()) {
                if (!isPackagesReceived) {
                    presenter.getInsuranceDetailFetch(binding.etPolicyNumber.getText().toString(), binding.etDob.getText().toString(), serviceDetail.getUniqueIdentifier());
                } else {
                    startActivityForResult(new Intent(getContext(), PaymentAuthenticationActivity.class), 10001);
                }
            }
        });
        binding.etPolicyNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears the empty-field error as soon as the user types.
                binding.tilPolicyNo.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Cancel finishes the whole host activity, not just this fragment.
        binding.btnCancel.setOnClickListener((view) -> requireActivity().finish());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request 10001 with isAuthenticated true; a cancelled or empty result leaves
        // the screen unchanged.
        if (requestCode == 10001) {
            if (data != null && data.getBooleanExtra(Constant.isAuthenticated, false)) {
                String mpin = data.getStringExtra(Constant.MPIN);
                // Carries the session id and amount from the inquiry response; if the inquiry
                // never succeeded, both values are null.
                hashResponse = new HashMap<>();
                hashResponse.put("session_id", session_id);
                hashResponse.put("amount", amount);
                presenter.getInsurancePayment(binding.etPolicyNumber.getText().toString(), serviceDetail, selectedAccount, amount, mpin, hashResponse);
            }
        }
    }

    @Override
    public void onInsuranceDataFetch(InsuranceModelResponse insuranceModelResponse) {
        // A null response keeps the inquiry phase, but the title update below still runs.
        if (insuranceModelResponse != null) {
            isPackagesReceived = true;
            binding.inqueryPart.setVisibility(View.GONE);
            binding.detailsPart.setVisibility(View.VISIBLE);
            binding.btnproceed.setVisibility(View.VISIBLE);
            binding.btnproceed.setText(getString(R.string.pay));
            binding.btnCancel.setVisibility(View.VISIBLE);

            // Each field is read through getDetails().getHashResponse(), so a null at any level
            // throws here.
            binding.tvpolicynum1.setText(insuranceModelResponse.getDetails().getHashResponse().getProperties().getPolicyNo());
            binding.customerName.setText(insuranceModelResponse.getDetails().getHashResponse().getProperties().getCustomerName());
            binding.addressTV.setText(insuranceModelResponse.getDetails().getHashResponse().getProperties().getAddress());
            binding.lateFeeTV.setText(insuranceModelResponse.getDetails().getHashResponse().getProperties().getLateFee());
            binding.totalBalance.setText(insuranceModelResponse.getDetails().getHashResponse().getAmount());
            binding.productNameTV.setText(insuranceModelResponse.getDetails().getHashResponse().getProperties().getProductName());
            binding.premiumTV.setText(insuranceModelResponse.getDetails().getHashResponse().getProperties().getPremium());
            // Kept for the payment request and the receipt's amount row.
            session_id = insuranceModelResponse.getDetails().getHashResponse().getSessionId();
            amount = insuranceModelResponse.getDetails().getHashResponse().getAmount();
        }
        if (serviceDetail.getService() != null) {
            binding.ivTitle1.setText(String.format(getString(R.string.hello_1_s), serviceDetail.getService()));
        }
    }

    @Override
    public boolean isValid() {
        // The checks run only in the inquiry phase, so after details arrive this always returns
        // true. Both fields are checked independently, so both errors can show at once.
        boolean isValid = true;
        if (!isPackagesReceived) {
            if (TextUtils.isEmpty(binding.etPolicyNumber.getText().toString())) {
                isValid = false;
                if (serviceDetail.getLabelName() != null && !TextUtils.isEmpty(serviceDetail.getLabelName())) {
                    // The service's own label replaces the default wording, e.g. label "Policy No"
                    // gives "Policy No" followed by the must_not_be_empty text.
                    binding.tilPolicyNo.setError(serviceDetail.getLabelName() + getString(R.string.must_not_be_empty));
                } else {
                    binding.tilPolicyNo.setError(getString(R.string.policy_number_must_not_be_empty));
                }
            }
            if (TextUtils.isEmpty(binding.etDob.getText().toString())) {
                isValid = false;
                binding.tilDob.setError(getString(R.string.date_of_birth_must_not_be_empty));
            }
        }
        return isValid;
    }

    @Override
    public void onPaymentSuccess(InsurancePayResponse insurancePayResponse) {
        if (insurancePayResponse != null) {
            CommonResponseDetails responseDetail = new CommonResponseDetails();
            // LinkedHashMap keeps insertion order, so the receipt rows appear as amount, policy
            // number, transaction id, then service name.
            LinkedHashMap<String, String> trxDetailList = new LinkedHashMap<>();
            trxDetailList.put(getString(R.string.amount_rs), amount);
            trxDetailList.put(getString(R.string.policy_number), binding.etPolicyNumber.getText().toString());
            trxDetailList.put(getString(R.string.transaction_id), insurancePayResponse.getTransactionIdentifier());
            trxDetailList.put(getString(R.string.service_name), serviceDetail.getService());
            responseDetail.setTransactionIdentifier(insurancePayResponse.getTransactionIdentifier());
            // Builds the same icon URL as the header image so the receipt shows the service icon.
            responseDetail.setServiceIcon(Uri.parse(NetworkUtil.BASE_URL + "mbank/serviceIcon/" + serviceDetail.getIcon()));
            responseDetail.setMessage(insurancePayResponse.getMessage());
            responseDetail.setStatus(insurancePayResponse.getStatus());
            responseDetail.setDetailMap(trxDetailList);
            responseDetail.setAssociatedId(serviceDetail.getId());
            responseDetail.setServiceInfoType("SERVICE");
            ResponsesFragment.getInstance(responseDetail).show(getChildFragmentManager(), "RESPONSE");
        }

    }

    @Override
    public void setPresenter(InsuranceContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String msg) {
        // The title and message are not used; a second call replaces the stored dialog reference,
        // so hideProgress dismisses only the latest one.
        progressDialog = Utility.showCustomDialog((AppCompatActivity) getActivity());
    }

    @Override
    public void hideProgress() {
        // Exceptions from dismissing are logged and swallowed.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showErrorMsg(String title, String msg) {
        Utility.showInfoDialog(getActivity(), title, msg);
    }

    @Override
    public void clearFields() {

    }

    @Override
    public void showSuccessSms(String msg) {

    }

    @Override
    public void accessTokenFailed(boolean isTokenExpired) {
        // Only an expired token is handled: it records the expiry in preferences and, when the
        // info dialog is dismissed, asks the host BaseActivity to show the lock screen tagged with
        // this class's simple name.
        if (isTokenExpired) {
            TmkSharedPreferences tmkSharedPreferences = new TmkSharedPreferences(getContext());
            tmkSharedPreferences.setTokenExpired(true);
            Utility.showInfoDialog(getContext(), getString(R.string.sessionExpired), getString(R.string.sessionExpired_msg))
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            try {
                                dialog.dismiss();
                                ((BaseActivity) getActivity()).showLockScreen(ArhantInsuranceFragment.this.getClass().getSimpleName());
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
    /**
     * Zero-pads month and day to two digits in yyyy-MM-dd order, matching updateLabel; e.g. month
     * 3, day 5 gives "-03-05" after the year, and the year is appended unpadded.
     */
    private StringBuilder getFormattedDate(int dayOfMonth, int month, int year) {
        return new StringBuilder()
                .append(year)
                .append("-")
                .append(month > 9 ? month : "0" + month).append("-")
                .append(dayOfMonth > 9 ? dayOfMonth : "0" + dayOfMonth);
    }
}
