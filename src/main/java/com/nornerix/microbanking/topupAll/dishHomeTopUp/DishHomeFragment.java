/*
 * Runs a top-up flow for one service, taking a customer ID and paying for a package that the user
 * picks. The proceed button asks the presenter to fetch customer details, and dhDetailFetchSuccess
 * swaps the entry form for a details panel and a package spinner. Choosing a package sets
 * packageName, amount and packageId. Pay shows a confirm dialog and then opens
 * PaymentAuthenticationActivity. When that activity returns authenticated, onActivityResult sends
 * the session id, package id and MPIN to the presenter for payment. The paying account comes from
 * the activity-scoped AccountDetailSVM, and the presenter attaches itself through setPresenter
 * during onCreate, before any listener can use it.
 */
package com.nornerix.microbanking.topupAll.dishHomeTopUp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.nornerix.microbanking.ConfirmDialog.ConfirmDataDialog;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.accountDetail.AccountDetailSVM;
import com.nornerix.microbanking.accountDetail.AccountDetailView;
import com.nornerix.microbanking.authPayment.PaymentAuthenticationActivity;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.response.ResponsesFragment;
import com.nornerix.microbanking.response.pojo.CommonResponseDetails;
import com.nornerix.microbanking.topupAll.dishHomeTopUp.mvp.DishHomeContract;
import com.nornerix.microbanking.topupAll.dishHomeTopUp.mvp.DishHomePresenter;
import com.nornerix.microbanking.topupAll.dishHomeTopUp.pojo.DishHomeItemModel;
import com.nornerix.microbanking.topupAll.dishHomeTopUp.pojo.PackageListModel;
import com.nornerix.microbanking.topupAll.wlink.WLinkPayResponse;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.parceler.Parcels;

/**
 * Acts as the view side of DishHomeContract, so the presenter drives it through callbacks such as
 * showProgress, dhDetailFetchSuccess and showSuccessWlinkPayment.
 */
public class DishHomeFragment extends Fragment implements DishHomeContract.View {

    private CustomProgressDialogFragment progressDialog;
    /**
     * Holds the extra payment parameters and is rebuilt on every authentication result.
     */
    private HashMap<String, String> hashResponse;
    private DishHomeContract.Presenter presenter;
    private TmkSharedPreferences preferences;
    private DaoSession daoSession;


    /**
     * Unwrapped from the arguments. If unwrapping fails it stays null, and onCreateView then fails
     * when it sets the title outside the try block.
     */
    ServiceDetail serviceDetail;
    /**
     * Updated by the shared view model's observer and null until the model emits, yet the pay
     * button reads its main code.
     */
    AccountDetail selectedAccount;
    /**
     * amount, packageName and packageId are set together by the spinner listener. A null
     * packageName means no package is selected, which blocks payment.
     */
    String amount;
    /**
     * This value comes from the detail fetch and is sent back as "session_id" at payment time.
     */
    String sessionId;
    String packageName;
    String packageId;
    Uri uri;
    DishHomeItemModel dishHomeModel;
    /**
     * A LinkedHashMap keeps insertion order, so the confirm dialog lists account, customer ID,
     * package and amount in that order.
     */
    LinkedHashMap<String, String> datas;

    ImageView txnLogoIV;

    TextView tvcategoryname;
    EditText customerIdEV;
    AppCompatButton proceedBtn;
    TextView errorTV;
    LinearLayout topView;
    LinearLayout detailsView;
    TextView expiryDateTV;
    TextView yearlyPriceTV;
    TextView customerClassTV;
    TextView quantityTV;
    TextView customerStatusTV;
    TextView zoneTV;
    TextView districtTV;
    TextView customerID;
    TextView customerTypeTV;
    TextView packageNameTV;
    Spinner packageListSP;
    AppCompatButton payProcessBtn;
    AppCompatButton cancelButton;
    private LinearLayout totalAmountView;
    TextView amountTV;

    // fragment factory method
    public static DishHomeFragment newInstance(ServiceDetail serviceDetail) {
        DishHomeFragment dishHomeFragment = new DishHomeFragment();
        Bundle args = new Bundle();
        // The "service" key must match the one read in onCreate.
        args.putParcelable("service", Parcels.wrap(serviceDetail));
        dishHomeFragment.setArguments(args);
        return dishHomeFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            try {
                // A failure here is only logged, which leaves serviceDetail null.
                serviceDetail = Parcels.unwrap(getArguments().getParcelable("service"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        preferences = new TmkSharedPreferences(getContext());
        // the presenter registers itself through setPresenter
        new DishHomePresenter(this, daoSession, preferences, requireContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dish_home, container, false);
        intiView(v);
        configureAccountSVM();
        // Using replace instead of add means a recreated view puts a single AccountDetailView into
        // the container rather than stacking copies.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.accountDetailLayout, AccountDetailView.newInstance(), "")
                .commit();
        try {
            // The icon URL is BASE_URL + "mbank/serviceIcon/" + icon, so an icon of "dh.png" loads
            // BASE_URL/mbank/serviceIcon/dh.png.
            uri = Uri.parse(NetworkUtil.BASE_URL + "mbank/serviceIcon/" + serviceDetail.getIcon());
            if (uri != null) {
                // The placeholder and error image are both the bank logo, so a slow or failed load
                // still shows that logo.
                Glide.with(requireContext())
                        .load(uri)
                        .placeholder(R.drawable.mbank_logo)
                        .error(R.drawable.mbank_logo)
                        .fitCenter()
                        .into(txnLogoIV);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvcategoryname.setText(serviceDetail.getService());
        // labelName is also used as the confirm-dialog key and in the empty-field error, so all
        // three show the same wording.
        customerIdEV.setHint(serviceDetail.labelName);


        listener();
        return v;
    }

    private void listener() {
        proceedBtn.setOnClickListener(v -> {
            // The fetch uses the service's unique identifier together with the customer ID as
            // typed.
            if (presenter.validate()) {
                presenter.getDishHomeDetailFetch(serviceDetail.getUniqueIdentifier(), customerIdEV.getText().toString());
            }
        });
        // Cancelling closes the whole host activity, not only this fragment.
        cancelButton.setOnClickListener(view -> requireActivity().finish());
        payProcessBtn.setOnClickListener(view -> {
            // packageName is null both before any fetch and after the spinner goes back to its
            // prompt, and either case leads to the toast.
            if (packageName != null) {
                if (presenter.validate()) {
                    datas = new LinkedHashMap<>();
                    // This needs an account from the shared model, because getMainCode is called
                    // on selectedAccount directly.
                    datas.put(getString(R.string.account_number), selectedAccount.getMainCode());


                    datas.put(serviceDetail.labelName, customerIdEV.getText().toString());
                    datas.put(getString(R.string.package_name), packageName);
                    datas.put(getString(R.string.amount), amount);
                    // The dialog gets the icon path relative to the server, without BASE_URL.
                    ConfirmDataDialog confirmDataDialog = new ConfirmDataDialog(datas, "mbank/serviceIcon/" + serviceDetail.getIcon());
                    confirmDataDialog.show(getChildFragmentManager(), "");
                    confirmDataDialog.setOnProceedListener(new ConfirmDataDialog.ProceedListener() {
                        @Override
                        public void onProceedClicked() {
                            // Request code 10001 is the value onActivityResult checks to recognise
                            // this authentication.
                            startActivityForResult(new Intent(getContext(), PaymentAuthenticationActivity.class), 10001);

                        }
                    });
                }
            } else {
                Toast.makeText(requireActivity(), "Please select package", Toast.LENGTH_SHORT).show();
            }

        });

    }

    private void configureAccountSVM() {
        // The model is the activity's; the observer goes with this fragment's view.
        new ViewModelProvider(requireActivity()).get(AccountDetailSVM.class).selectedAccount.observe(getViewLifecycleOwner(), selectedAccount -> {
            this.selectedAccount = selectedAccount;
        });
    }

    private void intiView(View v) {
        tvcategoryname = v.findViewById(R.id.tvcategoryname);
        txnLogoIV = v.findViewById(R.id.txnLogoIV);
        customerIdEV = v.findViewById(R.id.customerIdEV);
        proceedBtn = v.findViewById(R.id.proceedBtn);
        errorTV = v.findViewById(R.id.errorTV);
        topView = v.findViewById(R.id.topViewId);
        detailsView = v.findViewById(R.id.detailsView);
        expiryDateTV = v.findViewById(R.id.expiryDateTV);
        yearlyPriceTV = v.findViewById(R.id.yearlyPriceTV);
        customerClassTV = v.findViewById(R.id.customerClassTV);
        quantityTV = v.findViewById(R.id.quantityTV);
        customerStatusTV = v.findViewById(R.id.customerStatusTV);
        zoneTV = v.findViewById(R.id.zoneTV);
        districtTV = v.findViewById(R.id.districtTV);
        customerID = v.findViewById(R.id.customerID);
        customerTypeTV = v.findViewById(R.id.customerTypeTV);
        packageNameTV = v.findViewById(R.id.packageNameTV);
        packageListSP = v.findViewById(R.id.packageListSP);
        payProcessBtn = v.findViewById(R.id.payProcessBtn);
        cancelButton = v.findViewById(R.id.cancelButton);
        totalAmountView = v.findViewById(R.id.totalAmountView);
        amountTV = v.findViewById(R.id.amountTV);
        customerIdEV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing hides the error, but clearing the field does not show it again until
                // validate runs.
                if (s.length() > 0) {
                    errorTV.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }


    @Override
    public void showProgress(String title, String msg) {
        // The title and message are ignored. The dialog is kept so that hideProgress can dismiss
        // it.
        progressDialog = Utility.showCustomDialog((AppCompatActivity) getActivity());
    }

    @Override
    public void hideProgress() {
        try {
            if (progressDialog != null) {
                // An exception while dismissing is only logged.
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPresenter(DishHomeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showErrorMsg(String title, String msg) {
        Utility.showInfoDialog(getActivity(), title, msg);
    }

    @Override
    public void showSuccessSms(String msg) {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void dhDetailFetchSuccess(DishHomeItemModel dishHomeModel) {
        // A null model is ignored, so the entry form stays visible.
        if (dishHomeModel != null) {
            this.dishHomeModel = dishHomeModel;
            // The entry form is hidden and the details panel shown, so only one of them is visible
            // after a fetch.
            topView.setVisibility(View.GONE);
            detailsView.setVisibility(View.VISIBLE);
            expiryDateTV.setText(dishHomeModel.getDetails().getHashMapResponse().getExpiryDate());
            yearlyPriceTV.setText(String.valueOf(dishHomeModel.getDetails().getHashMapResponse().getYearlyPrice()));
            customerClassTV.setText(dishHomeModel.getDetails().getHashMapResponse().getCustomerClass());
            quantityTV.setText(String.valueOf(dishHomeModel.getDetails().getHashMapResponse().getQuantity()));
            customerStatusTV.setText(dishHomeModel.getDetails().getHashMapResponse().getCustomerStatus());
            zoneTV.setText(dishHomeModel.getDetails().getHashMapResponse().getZone());
            districtTV.setText(dishHomeModel.getDetails().getHashMapResponse().getDistrict());
            customerID.setText(String.valueOf(dishHomeModel.getDetails().getHashMapResponse().getCustomerId()));
            customerTypeTV.setText(dishHomeModel.getDetails().getHashMapResponse().getCustomerType());
            packageNameTV.setText(dishHomeModel.getDetails().getHashMapResponse().getPackage());
            // The session id is kept for onActivityResult, which puts it in the payment
            // parameters.
            sessionId = dishHomeModel.getDetails().getHashMapResponse().getSessionId();

            List<PackageListModel> packageListModels = new ArrayList<>();
            List<String> spinnerArray = new ArrayList<String>();
            packageListModels.addAll(dishHomeModel.getDetails().getHashMapResponse().getPackages());

            for (int i = 0; i < packageListModels.size(); i++) {
                // Each label reads like "Pay for Gold & Get Bonus Rs. 100[ Rs.1500]" for
                // description Gold, bonus 100 and price 1500.
                spinnerArray.add("Pay for " + packageListModels.get(i).getDescription() + " & Get Bonus Rs. " + packageListModels.get(i).getBonus() + "[ Rs." + packageListModels.get(i).getPrice() + "]");
            }

            // first entry is the "Select package" prompt
            String[] spinnerItems = new String[spinnerArray.size() + 1];
            spinnerItems[0] = "Select package";
            for (String label : spinnerArray) {
                // Each label is stored at its indexOf position plus one, which moves the labels
                // past the prompt at slot 0.
                spinnerItems[spinnerArray.indexOf(label) + 1] = label;
            }
            // The adapter uses the application context and the platform's simple list layouts.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(requireActivity().getApplicationContext(), android.R.layout.simple_list_item_1, spinnerItems);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            packageListSP.setAdapter(adapter);

            packageListSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                    if (adapterView.getId() == R.id.packageListSP) {
                        if (pos > 0) {
                            // packageName is the full spinner label, not the bare description, and
                            // that label is what the confirm dialog shows.
                            packageName = adapterView.getItemAtPosition(pos).toString();
                            // Spinner position pos maps to package pos-1 because of the prompt, so
                            // pos 1 reads the first package's price and idx.
                            amount = packageListModels.get(pos-1).getPrice().toString();
                            packageId = packageListModels.get(pos-1).getIdx().toString();
                            totalAmountView.setVisibility(View.VISIBLE);
                            amountTV.setText(amount);
                        } else if (pos == 0) {
                            // Going back to the prompt hides the total and drops the package, so
                            // paying asks for one again.
                            totalAmountView.setVisibility(View.GONE);
                            packageName = null;
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10001 with result data is handled. A result with no data does nothing.
        if (requestCode == 10001 && data != null) {
            boolean isAuthenticated = false;
            // A missing extra counts as not authenticated.
            isAuthenticated = data.getBooleanExtra(Constant.isAuthenticated, false);

            hashResponse = new HashMap<>();
            // These keys carry the fetched session and the chosen package id into the payment
            // call.
            hashResponse.put("session_id", sessionId);
            hashResponse.put("idx", packageId);
            if (isAuthenticated) {
                String mPin = data.getStringExtra(Constant.MPIN);
                // The form is validated again before paying, and the MPIN from authentication is
                // passed straight to the presenter.
                if (presenter.validate())
                    presenter.wlinkPayment(serviceDetail, selectedAccount, customerIdEV.getText().toString(), amount, mPin, hashResponse);
            }
        }
    }

    @Override
    public void accessTokenFailed(boolean isExpireToken) {

    }


    @Override
    public boolean validate() {
        boolean valid = true;
        // Only an empty customer ID fails validation, and the error text shows that field's label.
        if (customerIdEV.getText().toString().isEmpty()) {
            valid = false;
            errorTV.setVisibility(View.VISIBLE);
            errorTV.setText(serviceDetail.labelName + " must not be empty");

        }


        return valid;
    }

    @Override
    public void showSuccessWlinkPayment(WLinkPayResponse data) {
        // Builds the receipt data, with rows in insertion order: transaction id, service, customer
        // ID, then amount.
        CommonResponseDetails commonResponseDetails = new CommonResponseDetails();
        LinkedHashMap<String, String> detailMap = new LinkedHashMap<>();
        detailMap.put(getString(R.string.transaction_id), data.getTransactionIdentifier());
        detailMap.put(getString(R.string.service_name), serviceDetail.getService());
        detailMap.put(getString(R.string.service_to), customerIdEV.getText().toString());
        detailMap.put(getString(R.string.amount_rs), amount);
        commonResponseDetails.setTransactionIdentifier(data.getTransactionIdentifier());
        // The receipt icon uses the same URL built for the header logo in onCreateView.
        commonResponseDetails.setServiceIcon(Uri.parse(NetworkUtil.BASE_URL + "mbank/serviceIcon/" + serviceDetail.getIcon()));
        commonResponseDetails.setAssociatedId(serviceDetail.getId());
        commonResponseDetails.setMessage(data.getMessage());
        commonResponseDetails.setDetailMap(detailMap);
        // The receipt is shown as a child dialog tagged "RESPONSE".
        ResponsesFragment.getInstance(commonResponseDetails).show(getChildFragmentManager(), "RESPONSE");
    }
}
