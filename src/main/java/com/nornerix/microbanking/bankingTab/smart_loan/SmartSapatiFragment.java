/*
 * Serves as the Smart Sapati home screen with two entry points. The request entry asks the
 * presenter to check eligibility. If eligible, it opens RequestSmartSapatiActivity with the
 * response under "sapatiObject"; otherwise it shows the error text. The pay entry opens
 * PaySmartSapatiActivity directly. The toolbar's menu and notification icons send a local
 * broadcast that both use the same action and differ only in the "event" extra. The badge count
 * comes from an activity-scoped NotificationCountSVM, and only the eligibility and error callbacks
 * of the View interface do any work.
 */
package com.nornerix.microbanking.bankingTab.smart_loan;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.bankingTab.smart_loan.mvp.SmartSapatiInterface;
import com.nornerix.microbanking.bankingTab.smart_loan.mvp.SmartSapatiPresenter;
import com.nornerix.microbanking.databinding.FragmentSmartLoanBinding;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.FundTransferResponse;
import com.nornerix.microbanking.model.SmartSapatiDueResponse;
import com.nornerix.microbanking.model.smartSapati.PreviousSapatiResponse;
import com.nornerix.microbanking.model.smartSapati.SapatiEligibilityResponse;
import com.nornerix.microbanking.model.smartSapati.SapatiInfoResponse;
import com.nornerix.microbanking.model.smartSapati.SmartSapatiApplyResponse;
import com.nornerix.microbanking.notification.NotificationCountSVM;
import com.nornerix.microbanking.utility.Utility;
import com.nornerix.microbanking.validation.ValidationDetail;
import com.nornerix.microbanking.validation.otpValidation.pojo.ReqOtpResponse;

import java.util.ArrayList;

public class SmartSapatiFragment extends Fragment implements SmartSapatiInterface.View {
    FragmentSmartLoanBinding binding;
    SmartSapatiInterface.Presenter presenter;
    DaoSession daoSession;
    TextView notificationCountText;
    /**
     * Holds the latest count from the view model. It starts at 0, so the badge stays hidden until
     * a positive count arrives.
     */
    private int notificationItemCount;

    public SmartSapatiFragment() {
    }

    public static SmartSapatiFragment getInstance() {
        return new SmartSapatiFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_smart_loan, container, false);
        // The badge is found inside the included toolbar view and is updated only by
        // checkNotificationItemCount.
        notificationCountText = binding.toolbarView.findViewById(R.id.textViewNotificationCount);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners can be set before the presenter exists because each click lambda reads the
        // presenter field only when it runs.
        initClickListeners();
        configureNotificationCountSVM();

        daoSession = ((MoboScanApplication) requireContext().getApplicationContext()).getDaoSession();
        presenter = new SmartSapatiPresenter(this, daoSession);

        // Only the first word of the app name is used. "Alpha Bank Ltd" gives "Alpha" followed by
        // a space and the smart_sapati string, and a name with no spaces is used whole.
        String bankNameSplit[] = getString(R.string.app_name).split(" ");
        binding.bankTitleName.setText(bankNameSplit[0] + " " + getString(R.string.smart_sapati));
        // Shows the count stored so far; the observer refreshes the badge as new counts arrive.
        checkNotificationItemCount();

    }

    private void checkNotificationItemCount() {
        // A positive count is shown as text. Zero or a negative count clears the badge and hides
        // it.
        if (notificationItemCount > 0) {
            notificationCountText.setText("" + notificationItemCount);
            notificationCountText.setVisibility(View.VISIBLE);
        } else {
            notificationCountText.setText("");
            notificationCountText.setVisibility(View.GONE);
        }
    }

    private void initClickListeners() {
        binding.requestSmartSapatiLayout.setOnClickListener(v -> {
            // The answer arrives in onCheckEligibilityFetched, which decides which screen or
            // dialog to show.
            presenter.checkEligibility();
        });
        binding.paySmartSapatiLayout.setOnClickListener(v -> {
            startActivity(new Intent(requireContext(), PaySmartSapatiActivity.class));

        });
        binding.toolbarView.findViewById(R.id.menuIV).setOnClickListener(v -> {
            // Both toolbar icons use this same action, so a receiver can tell them apart only by
            // the "event" extra ("menu" or "notification").
            Intent menuCallBack = new Intent("2023");
            menuCallBack.putExtra("event", "menu");
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(menuCallBack);
        });
        binding.toolbarView.findViewById(R.id.notificationIV).setOnClickListener(v -> {
            Intent menuCallBack = new Intent("2023");
            menuCallBack.putExtra("event", "notification");
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(menuCallBack);
        });
    }

    private void configureNotificationCountSVM() {
        // Scoped to the activity, so the count is shared with other screens of the same activity.
        // It is observed with the fragment view's lifecycle, so the observer goes with the view.
        NotificationCountSVM notificationCountSVM = new ViewModelProvider(requireActivity()).get(NotificationCountSVM.class);
        notificationCountSVM.notification.observe(getViewLifecycleOwner(), notifications -> {
            // The field is stored first so that checkNotificationItemCount can read it when the
            // view is rebuilt.
            notificationItemCount = notifications;
            checkNotificationItemCount();
        });

    }

    /**
     * Ignored, because the presenter is always created in onViewCreated.
     */
    @Override
    public void setPresenter(SmartSapatiInterface.Presenter presenter) {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void showProgress(String title, String message) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String title, String msg) {
        // Errors are shown in a plain dialog from Utility, with the title and message passed
        // straight through.
        Utility.showErrorDialog(requireContext(), title, msg);

    }

    @Override
    public void accessTokenFailed(boolean isExpired) {

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void showSuccessMsg(FundTransferResponse res) {

    }

    @Override
    public void showSuccessSms(String msg) {

    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetails) {

    }

    @Override
    public void setAccountValidation(ValidationDetail validationDetail) {

    }

    @Override
    public void onSapatiInfoFetched(SapatiInfoResponse sapatiInfoResponse) {

    }

    @Override
    public void onCheckEligibilityFetched(SapatiEligibilityResponse sapatiEligibilityResponse) {
        // Eligible users get the whole response passed as a serializable extra, and
        // RequestSmartSapatiActivity reads its limit and rate from it.
        if (sapatiEligibilityResponse.getDetails().getElegible()) {
            Intent intent = new Intent(requireContext(), RequestSmartSapatiActivity.class);
            intent.putExtra("sapatiObject", sapatiEligibilityResponse);
            startActivity(intent);
        } else {
            // The "" concatenation turns a null error text into the word "null" rather than
            // throwing.
            Utility.showInfoDialog(getContext(), getString(R.string.unable_to_request_sapati), "" + sapatiEligibilityResponse.getDetails().getErr()).setOnDismissListener(dialog -> {
                try {
                    // Dismissing from inside the dismiss listener is wrapped so that any exception
                    // is only printed.
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    @Override
    public void onCheckPreviousLoanFetched(PreviousSapatiResponse previousSapatiResponse) {

    }

    @Override
    public void onGetPreviousLoanFailed(String msg) {

    }

    @Override
    public void onSmartSapatiDueFetched(SmartSapatiDueResponse smartSapatiDueResponse) {

    }

    @Override
    public void onSmartSapatiApplied(SmartSapatiApplyResponse smartSapatiApplyResponse) {

    }

    @Override
    public void showVerificationAndContinue(ReqOtpResponse reqOtpResponse) {

    }
}
