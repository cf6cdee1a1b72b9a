/*
 * Hosts the profile screen as tabs over a ViewPager. onCreate inflates the view binding, builds
 * the presenter, wires the back button and title, tints the header and requests customer details.
 * When the details arrive, onAccountDetailsFetchSuccess builds the tab list and attaches it to the
 * pager and the tab strip. The presenter's progress calls drive a single progress dialog, and a
 * token failure leads through a re-login prompt to the lock screen.
 */
package com.nornerix.microbanking.profile;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.databinding.ActivityProfileNdBankDetailBinding;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.navigation.contactus.pojo.BankDetails;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.profile.model.ProfileImageUploadResponse;
import com.nornerix.microbanking.profile.mvp.AccountDetailsInteract;
import com.nornerix.microbanking.profile.mvp.AccountDetailsPresenterImpl;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.CustomerDetailAdapter;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.ShareLoanNdDepositeContainer;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class ProfileNdBankDetailActivity extends BaseActivity implements AccountDetailsInteract.View {

    /**
     * These are parallel lists, where the title at index i labels the fragment at index i. Each
     * fetch success appends to both without clearing them.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> pagerTitle = new ArrayList<>();
    CustomerDetailAdapter customerDetailAdapter;
    private ActivityProfileNdBankDetailBinding binding;
    AccountDetailsInteract.Presenter presenter;
    TmkSharedPreferences tmkSharedPreferences;

    CustomProgressDialogFragment customProgressDialogFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileNdBankDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        DaoSession daoSession = ((MoboScanApplication) getApplication()
                .getApplicationContext())
                .getDaoSession();
        tmkSharedPreferences = new TmkSharedPreferences(getApplicationContext());

        // The presenter registers itself through setPresenter
        new AccountDetailsPresenterImpl(daoSession, tmkSharedPreferences, this);
        binding.backBtn.setOnClickListener(view -> finish());

        binding.titleName.setText(R.string.account_information);

        setBackgroundColor();
        // presenter is non-null here only because the construction above has already handed it
        // back.
        presenter.getCustomerDetails();
    }

    @Override
    public void setPresenter(AccountDetailsInteract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void onProfileImageUploadSuccess(ProfileImageUploadResponse responseBody) {

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void showProgress(String title, String message) {
        // The dialog is created only while the field is null, so repeated calls do not stack
        // dialogs.
        if (customProgressDialogFragment == null) {
            customProgressDialogFragment = Utility.showCustomDialog(this);
        }
    }

    @Override
    public void hideProgress() {
        if (customProgressDialogFragment != null) {
            // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss
            // throws after the activity has saved its state.
            customProgressDialogFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showErrorMsg(String title, String msg) {

    }

    @Override
    public void showSuccessSms(String msg) {

    }

    @Override
    public void accessTokenFailed(boolean statusCode) {
        // Only a true flag prompts re-login; false is ignored.
        if (statusCode) {
            Utility.showReLoginView(ProfileNdBankDetailActivity.this, () -> {
                showLockScreen();
                return null;
            });
        }
    }

    private void showLockScreen() {
        // Passes this activity's simple class name to BaseActivity's showLockScreen overload.
        String parentViewName = this.getClass().getSimpleName();
        showLockScreen(parentViewName);
    }

    @Override
    public void onAccountDetailsFetchSuccess(Details details) {
        // The profile tab is always first, and the account tab is added only when details are
        // non-null and Constant.HAS_CUSTOMER_INFO is set. A null result therefore yields one tab.
        fragments.add(new GeneralInfoFragment());
        pagerTitle.add("Profile");

        if (details != null) {
            if(Constant.HAS_CUSTOMER_INFO){
                fragments.add(ShareLoanNdDepositeContainer.newInstance(details));
                pagerTitle.add(getString(R.string.account_details));
            }
        }

        customerDetailAdapter = new CustomerDetailAdapter(getSupportFragmentManager(), fragments, pagerTitle);
        binding.viewPager.setAdapter(customerDetailAdapter);
        // A limit of 5 exceeds the two tabs one call can add, so neither page is destroyed when
        // the user swipes between them.
        binding.viewPager.setOffscreenPageLimit(5);
        // setupWithViewPager builds the tabs from the adapter's pages, so the tab labels come from
        // the adapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

    }

    @Override
    public void setUpBankDetails(BankDetails bankDetails) {

    }

    private void setBackgroundColor() {
        binding.layoutColor.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // An alpha of 20 out of 255 leaves the primary colour at about 8% opacity, giving a faint
        // tint.
        binding.layoutColor.getBackground().setAlpha(20);
    }
}
