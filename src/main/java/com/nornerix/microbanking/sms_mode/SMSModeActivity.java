/*
 * Runs a reduced banking screen with a profile card for the primary account, three fixed account
 * actions and a row of service categories. User details are read as JSON from TmkSharedPreferences
 * and parsed with Gson into Details. The userDetails field is shared by the card, the
 * account-picker dialog and updatePrimaryAccount, which writes the chosen primary account back to
 * storage. A stored visibility flag decides whether the card shows real figures or fixed X masks,
 * and tapping the card flips it. Categories are requested from the presenter in onResume, filtered
 * in recentCategoryFetchedSuccess and shown by CatogoryAdapter, whose clicks open the matching
 * service screen.
 */
package com.nornerix.microbanking.sms_mode;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.bankingTab.balanceInquiry.BalanceInquiryActivity;
import com.nornerix.microbanking.bankingTab.cheque.ChequeRequestActivity;
import com.nornerix.microbanking.bankingTab.statement.ministatement.MiniStatementActivity;
import com.nornerix.microbanking.databinding.ActivitySmsmodeBinding;
import com.nornerix.microbanking.databinding.SmsModeAccounttypeSampleLayoutBinding;
import com.nornerix.microbanking.login.LoginActivity;
import com.nornerix.microbanking.main.home.HomeContract;
import com.nornerix.microbanking.main.home.HomePresenter;
import com.nornerix.microbanking.main.home.event.response.EventResponse;
import com.nornerix.microbanking.main.home.graph.model.GraphResponseDetail;
import com.nornerix.microbanking.main.home.model.BankingService;
import com.nornerix.microbanking.main.home.serviceList.ServiceListActivity;
import com.nornerix.microbanking.model.BannerDetail;
import com.nornerix.microbanking.model.Category;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.FooterBannerDetail;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.navigation.contactus.pojo.BankDetails;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.AccountDetail;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.sms_mode.adapter.MyAccountAdapter;
import com.nornerix.microbanking.sms_mode.model.MyAccountModel;
import com.nornerix.microbanking.topupAll.TopUpActivity;
import com.nornerix.microbanking.topupAll.mobiletopup.MobleTopUpActivity;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.WordUtils;
import org.parceler.Parcels;

public class SMSModeActivity extends AppCompatActivity implements HomeContract.View {

    /**
     * Log tag for the category selection and filtering messages.
     */
    private static final String TAG = "SMSModeActivity";
    /**
     * Inflated in onCreate before anything else touches views; the inner
     * AccountNumberDialogueAdapter also writes to it from its row clicks.
     */
    ActivitySmsmodeBinding binding;
    /**
     * getHideRefresh stops the refresh spinner only while this is true.
     */
    boolean isSwipeRefresh = false;
    /**
     * Created once with the activity, so the repeated setCategoryItems calls reattach the same
     * instance and keep whatever list updateData last gave it.
     */
    CatogoryAdapter catogoryAdapter = new CatogoryAdapter();
    TmkSharedPreferences sharedPreferences;
    DaoSession daoSession;
    /**
     * Null until stored JSON is parsed; replaced by updatePrimaryAccount, then read by
     * getShowAccountDetails and by the account dialog when it is opened.
     */
    Details userDetails;
    /**
     * Assigned only in setPresenter; onResume dereferences it, so it must be set before the first
     * resume.
     */
    private HomeContract.Presenter presenter;
    /**
     * Built lazily by the first showProgress call and reused afterwards.
     */
    private CustomProgressDialogFragment progressDialog;
    /**
     * Kept as a field so a row click in AccountNumberDialogueAdapter can dismiss the dialog that
     * contains it.
     */
    Dialog dialogListAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySmsmodeBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        sharedPreferences = new TmkSharedPreferences(this);
        // Reset to false each time this screen is created; the top up branch of the category click
        // resets it again.
        sharedPreferences.setAccountsFirstCall(false);
        daoSession = ((MoboScanApplication) getApplication()).getDaoSession();
        // The presenter instance is not kept here; this class only receives one through
        // setPresenter.
        new HomePresenter(this, daoSession, sharedPreferences);
        // Attaches the adapter and click handler before any category data exists, so the row
        // starts empty.
        setCategoryItems();


        // The stored value is JSON text; without it userDetails stays null and the card keeps its
        // layout defaults.
        if (sharedPreferences.getUserDetails() != null) {
            userDetails = new Gson().fromJson(sharedPreferences.getUserDetails(), Details.class);

            Log.e("SMSModelActivity", "userDetails" + userDetails);
        }

        if (userDetails != null) {
            // Fills the card from the primary account; the visibility block further down may mask
            // it again.
            getShowAccountDetails();
        }

        setBannerImage();
        getRefreshNetwork();
        // The click switch below maps positions 0, 1 and 2 to these entries in this order, so
        // adding or reordering items here needs a matching change there.
        List<MyAccountModel> dashboardAdapterModels = new ArrayList<>();
        dashboardAdapterModels.add(new MyAccountModel(R.drawable.ic_statement, getString(R.string.balance_inquiry)));
        dashboardAdapterModels.add(new MyAccountModel(R.drawable.fullstatement_icon, getString(R.string.mini_statement)));
        dashboardAdapterModels.add(new MyAccountModel(R.drawable.cheque, getString(R.string.cheque_request)));
        MyAccountAdapter dashboardAdapter = new MyAccountAdapter(this, dashboardAdapterModels);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                false);
        binding.myAccountRV.setLayoutManager(linearLayoutManager);
        binding.myAccountRV.setAdapter(dashboardAdapter);

        dashboardAdapter.setOnMyAccountClickListener(new MyAccountAdapter.MyAccountCallBack() {
            @Override
            public void myAccountOnClick(int position) {
                // Any other position opens nothing.
                switch (position) {
                    case 0:
                        startActivity(new Intent(SMSModeActivity.this, BalanceInquiryActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(SMSModeActivity.this, MiniStatementActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(SMSModeActivity.this, ChequeRequestActivity.class));
                        break;
                }
            }
        });
        if (sharedPreferences.getUserDetails() != null) {
            // Parsed again on its own; only the image path is read from this copy.
            Details details = new Gson().fromJson(sharedPreferences.getUserDetails(), Details.class);
            Log.e("ADA", "image Url : " + details.getImageUrl());

            // The image path is appended to the API base URL, drawn as a circle, and the avatar
            // drawable appears if loading fails.
            Glide.with(this)
                    .load(NetworkUtil.BASE_URL + details.getImageUrl())
                    .circleCrop()
                    .error(R.drawable.avater)
                    .into(binding.ivUser);

        }

        binding.lvUserDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A true flag means the figures are currently shown, so this tap masks them; a
                // false flag unmasks them. Both stored flags are set to the same new value.
                if (sharedPreferences.getIshideShowUserView()) {
                    binding.profileVisibilityOff.setVisibility(View.VISIBLE);
                    binding.profileVisibilityOn.setVisibility(View.GONE);
                    getHideDetails();
                    sharedPreferences.setIshideShowUserView(false);
                    sharedPreferences.setAreAccountsVisible(false);
                } else {
                    binding.profileVisibilityOff.setVisibility(View.GONE);
                    binding.profileVisibilityOn.setVisibility(View.VISIBLE);
                    getShowAccountDetails();
                    sharedPreferences.setIshideShowUserView(true);
                    sharedPreferences.setAreAccountsVisible(true);
                }
            }
        });

        // This runs after the getShowAccountDetails call above, so when the stored flag is false the freshly shown
        // values are immediately overwritten by the masked placeholders; keep this block after any
        // call that fills the account views.
        if (sharedPreferences.getIshideShowUserView()) {
            binding.profileVisibilityOff.setVisibility(View.GONE);
            binding.profileVisibilityOn.setVisibility(View.VISIBLE);
            getShowAccountDetails();
        } else {
            binding.profileVisibilityOff.setVisibility(View.VISIBLE);
            binding.profileVisibilityOn.setVisibility(View.GONE);
            getHideDetails();
        }

        // The listener is attached only when user details are stored, because the click reads
        // userDetails, which is filled under the same condition above.
        if (sharedPreferences.getUserDetails() != null) {
            binding.changeAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new dialog is built on every tap; the previous one is only replaced in the
                    // field.
                    dialogListAccount = new Dialog(SMSModeActivity.this);
                    dialogListAccount.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // A transparent window background lets only the layout's own shape show around
                    // the list.
                    dialogListAccount.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogListAccount.getWindow().setGravity(Gravity.CENTER);
                    dialogListAccount.setCancelable(true);
                    dialogListAccount.setContentView(R.layout.fragment_account_number_dialogue);
                    RecyclerView recyclerViewAcc = dialogListAccount.findViewById(R.id.recycler_view_account_number);
                    recyclerViewAcc.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    // Reads userDetails at tap time, so after updatePrimaryAccount replaced it,
                    // the next opening lists the fresh copy.
                    AccountNumberDialogueAdapter accountNumberDialogueAdapter = new AccountNumberDialogueAdapter(userDetails.getAccountDetail());
                    recyclerViewAcc.setAdapter(accountNumberDialogueAdapter);
                    dialogListAccount.show();
                    // Applied after show(), making the dialog as wide as the screen while its
                    // height follows the list.
                    dialogListAccount.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                }
            });
        }
    }

    /**
     * Called from onCreate and onResume; each call replaces the previous listener with an
     * identical one.
     */
    private    void getRefreshNetwork() {

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped right away in both branches; a connected refresh opens
                // LoginActivity instead of reloading this screen.
                if (Utility.isNetworkConnected()) {
                    binding.swipeRefresh.setRefreshing(false);
                    startActivity(new Intent(SMSModeActivity.this, LoginActivity.class));
                } else {
                    binding.swipeRefresh.setRefreshing(false);
                    Toast toast = Toast.makeText(SMSModeActivity.this, R.string.connect_network,
                            Toast.LENGTH_SHORT);
                    toast.show();

                }
            }
        });




    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers refresh handling, stops a pending spinner, reattaches the category row and
        // asks the presenter for categories; recentCategoryFetchedSuccess is the callback here
        // that fills the row.
        getRefreshNetwork();
        getHideRefresh();
        setCategoryItems();
        presenter.getCatagoryWithServices();
    }

    private void setCategoryItems() {
        // A new layout manager is needed on every call, because one manager cannot be shared by
        // two RecyclerViews and the old one is simply replaced.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                false);
        binding.quickServicesRV.setLayoutManager(linearLayoutManager);
        binding.quickServicesRV.setAdapter(catogoryAdapter);

        catogoryAdapter.setOnCatagorySelectionListener(category -> {
            // Names are lowercased before matching, so "Top Up" and "TOP UP" both hit the first
            // branch. Because recentCategoryFetchedSuccess keeps only top up, TV and landline, TV
            // and landline categories fall to the default branch.
            switch (category.getName().toLowerCase()) {
                case "top up":
                case "mobile -top up":
                case "mobile top-up":
                case "category":
                    Log.e(TAG, "serviceNames :" + new Gson().toJson(category));
                    Log.e(TAG, "serviceNames :" + new Gson().toJson(category.getMId()));
                    sharedPreferences.setAccountsFirstCall(false);
                    Log.e(TAG, "top up data: " + new Gson().toJson(category.getServiceDetailArrayList()));
                    // The category's services travel as JSON and its id as a rounded whole number,
                    // e.g. an id of 7.0 is sent as 7.
                    startActivity(new Intent(this, MobleTopUpActivity.class)
                            .putExtra("data", new Gson().toJson(category.getServiceDetailArrayList()))
                            .putExtra("categoryId", Math.round(category.getMId())));
                    break;

                default:
                    // A category with no services does nothing on click.
                    if (category.getServiceDetailArrayList().size() != 0) {
                        if (category.getServiceDetailArrayList().size() > 1) {
                            // With more than one service, the SMS mode flag is set before the list
                            // screen opens, and the services go over as JSON along with the
                            // category name as title.
                            sharedPreferences.setSMSModeActive(true);
                            startActivity(new Intent(this, ServiceListActivity.class)
                                    .putExtra("services", new Gson().toJson(category.getServiceDetailArrayList()))
                                    .putExtra("title", category.getName()));
                        } else {
                            // With exactly one service, that single service is wrapped with
                            // Parceler under the "service" key and opened directly in
                            // TopUpActivity.
                            Intent intent = new Intent(this, TopUpActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("service", Parcels.wrap(category.getServiceDetailArrayList().get(0)));
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                    break;
            }
        });
    }

    /**
     * Overwrites five card views with fixed masks; the holder name in tvusername is left as it is.
     */
    private void getHideDetails() {

        binding.profileBalance.setText("XXXXXX.XX");
        binding.profileActualBalance.setText("XXXXXX.XX");
        binding.accruedInterestTV.setText("XXXX.XX");
        binding.changeAccount.setText("XXXXXX.XX");
        binding.profileAccount.setText("XXXXXXXXXXXXX");
    }

    /**
     * Loads a bundled drawable, not a network image.
     */
    private void setBannerImage() {
        Glide.with(this).load(R.drawable.bank_banner).into(binding.bankBannerIV);
    }


    /**
     * The contract's view setup callbacks below are left empty here; views are set up in onCreate
     * instead.
     */
    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void setUpBanner(List<BannerDetail> bannerDetails) {

    }

    @Override
    public void setUpHtBanner(List<FooterBannerDetail> htBanners) {
    }

    @Override
    public void setUpBankDetails(BankDetails bankDetails) {

    }

    @Override
    public void setUpServices(ArrayList<ServiceDetail> servicesAllDetailList) {

    }

    @Override
    public void setUpRecentServices(ArrayList<ServiceDetail> servicesAllDetailList) {

    }

    @Override
    public void setupGraph(GraphResponseDetail response) {

    }

    @Override
    public void setUpAccount(Details details) {
    }

    @Override
    public void setUpUserDetails(String name, String userCode) {

    }

    @Override
    public void setUpUserAccount(String useraccount) {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        // The only place the presenter field is assigned.
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String msg) {
        // The first call only creates the dialog through Utility; later calls show the kept
        // fragment with an empty tag. The title and msg arguments are not used.
        if (progressDialog == null) {
            progressDialog = Utility.showCustomDialog(this);

        } else {
            progressDialog.show(getSupportFragmentManager(), "");

        }
    }

    @Override
    public void hideProgress() {
        try {
            // Dismisses only a visible dialog; an exception thrown by dismiss is printed rather
            // than passed to the caller.
            if (progressDialog != null && progressDialog.isVisible()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showErrorMsg(String title, String msg) {

    }

    @Override
    public void accessTokenFailed(boolean isFailed) {

    }

    @Override
    public void showSuccessSms(String smsStatus) {

    }

    @Override
    public void onBankingServiceFetched(ArrayList<BankingService> bankingServiceDetails) {

    }

    @Override
    public void onCategoryFetchedFailed(String msg) {

    }

    @Override
    public void recentCategoryFetchedSuccess(ArrayList<Category> mCatagoryList) {
        // SMS mode only offers the top up, TV and landline categories
        ArrayList<Category> mfilteredList = new ArrayList<>();
        for (Category category :
                mCatagoryList) {
            // The comparison ignores case, so "Top Up", "tv" and "Landline" pass, while a name
            // such as "Mobile Top-Up" is dropped.
            if (category.getName().equalsIgnoreCase("top up") || category.getName().equalsIgnoreCase("TV") || category.getName().equalsIgnoreCase("LANDLINE"))
                mfilteredList.add(category);
        }
        Log.e(TAG, "filtered list :" + new Gson().toJson(mfilteredList));
        // Replaces the adapter's whole list, so an empty filtered result clears the row.
        catogoryAdapter.updateData(mfilteredList);
    }

    @Override
    public void onEventFetched(EventResponse eventResponse) {

    }

    @Override
    public void onEventFailed(String msg) {

    }

    /**
     * Marks the account whose number matches case-insensitively as primary ("true") and every
     * other account as "false"; if none matches, all become "false". The stored JSON and the
     * userDetails field are both updated.
     */
    private void updatePrimaryAccount(String accountNumber) {
        // Starts from the stored JSON rather than userDetails, so the stored copy is the one
        // edited; userDetails then points to that new object.
        Details details = new Gson().fromJson(sharedPreferences.getUserDetails(), Details.class);
        for (AccountDetail accountDetail :
                details.getAccountDetail()) {
            if (accountDetail.getAccountNumber().equalsIgnoreCase(accountNumber))
                accountDetail.setPrimary("true");
            else
                accountDetail.setPrimary("false");
        }
        // Persisting before assigning the field keeps storage and memory holding the same primary
        // flags.
        sharedPreferences.setUserDetails(new Gson().toJson(details));
        userDetails = details;
    }

    public void getShowAccountDetails() {
        // The primary account is written to the views. An empty list leaves the views unchanged.
        if (userDetails != null && userDetails.getAccountDetail().size() > 0) {
            for (
                    AccountDetail accountDetail : userDetails.getAccountDetail()) {
                // Accounts whose flag is not "true" in any case are skipped, including a null
                // flag. If several are primary, each overwrites the views in turn, so the last one
                // in the list is shown.
                if (!"true".equalsIgnoreCase(accountDetail.getPrimary())) continue;

                // A missing holder name is shown as a single space.
                binding.tvusername.setText(accountDetail.getAccountHolderName() != null ? accountDetail.getAccountHolderName() : " ");
                // The card shows the account number here, while a pick in the account dialog shows
                // the main code in the same view.
                binding.profileAccount.setText(accountDetail.getAccountNumber());
                // Each amount is prefixed by the currency string and a space, e.g. a balance of
                // 1500.00 is shown after that string.
                binding.profileBalance.setText(getString(R.string.currencyTypes) + " " + accountDetail.getAvailableBalance());
                binding.profileActualBalance.setText(getString(R.string.currencyTypes) + " " + accountDetail.getActualBalance());
                binding.accruedInterestTV.setText(getString(R.string.currencyTypes) + " " + accountDetail.getAccruedInterest());
                // The account type is shown without the " A/C" suffix that a dialog pick adds.
                binding.changeAccount.setText(accountDetail.getAccountType());
            }
        }
    }

    public void getHideRefresh() {

        // Only acts while the flag is true; otherwise a running spinner is left alone.
        if (isSwipeRefresh) {
            binding.swipeRefresh.setRefreshing(false);

        }

    }

    @Override
    public void onStatementCallBack(com.nornerix.microbanking.bankingTab.statement.FullStatement.DAO.Details details) {

    }


    @Override
    public void onStatementFetchedFaild(String msg) {

    }


    /**
     * Static, so it holds no reference to the activity; it owns its own list, filled only through
     * updateData. The selection listener must be set before any row is tapped.
     */
    public static class CatogoryAdapter extends RecyclerView.Adapter<CatogoryAdapter.MyViewHolder> {

        ArrayList<Category> categoryList = new ArrayList<>();
        OnCatagorySelectionListener listener;

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated without attaching to the parent; RecyclerView adds the row itself.
            return new MyViewHolder(SmsModeAccounttypeSampleLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

            try {
                // The tint is applied before Glide loads the image; a failure here is printed and
                // binding goes on.
                Utility.changeDrawableColor(holder.itemView.getContext(), holder.binding.myAccountIcon, R.color.colorPrimary);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // capitalizeFully turns "top up" into "Top Up" and "LANDLINE" into "Landline".
            holder.binding.myAccountTitle.setText(WordUtils.capitalizeFully(categoryList.get(position).getName()));
            holder.binding.myAccountTitle.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorAccent));
            try {
                // The category's image path is appended to the API base URL, with a placeholder
                // while loading and the bank logo on failure.
                Glide.with(holder.itemView.getContext()).load(NetworkUtil.BASE_URL + categoryList.get(position).getImageUrl()).fitCenter().error(R.drawable.mbank_logo).placeholder(R.drawable.placeholder).into(holder.binding.myAccountIcon);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The click reads the item at the position captured at bind time and hands that
            // Category to the listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCatagorySelected(categoryList.get(position));
                }
            });

        }


        @Override
        public int getItemCount() {
            return categoryList.size();
        }

        public void updateData(ArrayList<Category> mfilteredList) {
            // A null argument leaves the list empty; either way every row is redrawn.
            categoryList.clear();
            if (mfilteredList != null)
                categoryList.addAll(mfilteredList);
            notifyDataSetChanged();
        }

        public void setOnCatagorySelectionListener(OnCatagorySelectionListener listener) {
            this.listener = listener;
        }


        /**
         * Implemented by setCategoryItems, which decides which screen each category opens.
         */
        public static interface OnCatagorySelectionListener {
            void onCatagorySelected(Category category);
        }


        /**
         * Keeps the row binding so onBindViewHolder can reach the icon and title without lookups.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            SmsModeAccounttypeSampleLayoutBinding binding;

            public MyViewHolder(SmsModeAccounttypeSampleLayoutBinding itemView) {
                super(itemView.getRoot());
                this.binding = itemView;
            }


        }

    }

    /**
     * An inner class so its row clicks can write to the activity's card views, read its
     * preferences, call updatePrimaryAccount and dismiss dialogListAccount. It keeps the list
     * reference it is given.
     */
    public class AccountNumberDialogueAdapter extends RecyclerView.Adapter<AccountNumberDialogueAdapter.MyViewHolder> {

        ArrayList<AccountDetail> accountDetails;

        public AccountNumberDialogueAdapter(ArrayList<AccountDetail> accountDetails) {
            this.accountDetails = accountDetails;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView name, acc;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                // The acc view shows the account's main code, and name shows its holder.
                acc = itemView.findViewById(R.id.acc_number);
                name = itemView.findViewById(R.id.acc_holder);
            }
        }


        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_account_number_dialogue, parent, false);

            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull AccountNumberDialogueAdapter.MyViewHolder holder, int position) {
            holder.name.setText(accountDetails.get(position).getAccountHolderName());

            holder.acc.setText(accountDetails.get(position).getMainCode());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Missing balances show as "0.00" after the currency string; accrued interest
                    // is appended with no fallback.
                    binding.profileBalance.setText(getString(R.string.currencyTypes) + " " + (accountDetails.get(position).getAvailableBalance() != null ? accountDetails.get(position).getAvailableBalance() : "0.00"));
                    binding.profileActualBalance.setText(getString(R.string.currencyTypes) + " " + (accountDetails.get(position).getActualBalance() != null ? accountDetails.get(position).getActualBalance() : "0.00"));
                    binding.accruedInterestTV.setText(getString(R.string.currencyTypes) + " " + accountDetails.get(position).getAccruedInterest());
                    // Adds a suffix, e.g. a type of "Saving" shows as "Saving A/C".
                    binding.changeAccount.setText(accountDetails.get(position).getAccountType() + " A/C");
                    binding.profileAccount.setText(accountDetails.get(position).getMainCode());
                    // The primary flag is matched by account number, even though the card shows
                    // the main code.
                    updatePrimaryAccount(accountDetails.get(position).getAccountNumber());
                    // Hidden details stay masked, as the hidden icon says.
                    if (!sharedPreferences.getIshideShowUserView()) getHideDetails();
                    // Dismissed last, after the card and storage reflect the choice.
                    dialogListAccount.dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Row count follows the list passed to the constructor.
            return accountDetails.size();
        }
    }
}
