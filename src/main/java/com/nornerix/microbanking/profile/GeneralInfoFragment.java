/*
 * Shows the customer's name, mobile number, address and email in a collapsible section, and offers
 * logout behind a confirmation dialog. onCreateView builds the presenter, binds the views,
 * attaches the listeners and requests customer details, and onResume requests them again.
 * onAccountDetailsFetchSuccess caches the Details in a field and fills the texts. The section's
 * tap handler toggles visibility and, when opening, refills the texts from that cached copy. The
 * view lookups in initView must run before initListener and before any fetch result arrives.
 */
package com.nornerix.microbanking.profile;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.navigation.contactus.pojo.BankDetails;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.profile.model.ProfileImageUploadResponse;
import com.nornerix.microbanking.profile.mvp.AccountDetailsInteract;
import com.nornerix.microbanking.profile.mvp.AccountDetailsPresenterImpl;
import com.nornerix.microbanking.utility.Utility;

public class GeneralInfoFragment extends Fragment implements AccountDetailsInteract.View {


    ImageView lessExpandableBtn, moreExpandableBtn;
    TextView userName, address, userMobileNumber, userEmil;
    LinearLayout detailsRootLayout, expandableLayout3;
    LinearLayout emailViewLayout, logoutLayout;
    AccountDetailsInteract.Presenter presenter;
    TmkSharedPreferences tmkSharedPreferences;
    /**
     * Name of the private preferences file that receives the logout timestamp.
     */
    public static final String mypreference = "mypref";
    /**
     * Null until the first fetch succeeds, so a tap before then only toggles visibility and leaves
     * the texts as laid out.
     */
    Details details;

    public GeneralInfoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_general_info, container, false);
        DaoSession daoSession = ((MoboScanApplication) requireContext().getApplicationContext()).getDaoSession();
        tmkSharedPreferences = new TmkSharedPreferences(requireContext());
        // Made in onCreateView rather than onCreate, so every recreation of the view builds a
        // fresh presenter that reports to the new views.
        presenter = new AccountDetailsPresenterImpl(daoSession, tmkSharedPreferences, this);
        initView(view);
        initListener();
        // With the onResume call below, the first display requests customer details twice, and
        // each answer reopens the section.
        presenter.getCustomerDetails();


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.getCustomerDetails();
    }

    private void initListener() {

        expandableLayout3.setOnClickListener(view -> {
            // The section's own visibility holds the current expanded state, and each tap flips it
            // and stores it in the flag. An open section is collapsed and false is stored.
            if (detailsRootLayout.getVisibility() == View.VISIBLE) {
                detailsRootLayout.setVisibility(View.GONE);
                moreExpandableBtn.setVisibility(View.VISIBLE);
                lessExpandableBtn.setVisibility(View.GONE);
                tmkSharedPreferences.setExpandableLayoutHideShowView(false);
            } else {
                detailsRootLayout.setVisibility(View.VISIBLE);
                moreExpandableBtn.setVisibility(View.GONE);
                lessExpandableBtn.setVisibility(View.VISIBLE);
                tmkSharedPreferences.setExpandableLayoutHideShowView(true);

                // The texts set on reopening lack the ": " prefix that
                // onAccountDetailsFetchSuccess adds. A name shown as ": Name" after a fetch
                // therefore reads "Name" after a collapse and reopen.
                if (details != null) {
                    detailsRootLayout.setVisibility(View.VISIBLE);
                    moreExpandableBtn.setVisibility(View.GONE);
                    lessExpandableBtn.setVisibility(View.VISIBLE);
                    userName.setText(details.getFullName());
                    userMobileNumber.setText(details.getMobileNumber());
                    address.setText(details.getAddressOne());

                    // A null or empty email hides the whole email row, while a text of only spaces
                    // still shows it.
                    if (details.getEmail() != null && !details.getEmail().isEmpty() && !details.getEmail().equalsIgnoreCase("")) {
                        emailViewLayout.setVisibility(View.VISIBLE);
                        userEmil.setText(details.getEmail());
                    } else {
                        emailViewLayout.setVisibility(View.GONE);
                    }
                }
            }


        });

        // Logout never runs straight from the tap; it waits for the dialog's Yes button.
        logoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutWarnning();
            }
        });


    }

    private void showLogoutWarnning() {


        // setCancelable(false) stops back presses and outside taps from closing the dialog, so
        // only Yes or Cancel ends it.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme);
        builder.setMessage(getString(R.string.are_you_sure_you_want_to_quit))
                .setCancelable(false)
                .setPositiveButton(R.string.yes, (dialog, id) -> {
                    // Stores the logout time, then wipes the stored session and opens LoginActivity
                    // in a new task, so back cannot return to the logged-in screens.
                    String dateNtime = Utility.getDate();
                    // This is a plain SharedPreferences file, separate from the
                    // TmkSharedPreferences wrapper; apply queues the write and returns at once,
                    // before logOutUser runs.
                    SharedPreferences sharedPreferences = requireActivity().getSharedPreferences(mypreference, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("dateNtime", dateNtime);
                    editor.apply();
                    Utility.logOutUser(requireContext());
                })
                .setNegativeButton(
                        R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Cancel only closes the dialog and stores nothing.
                                dialog.dismiss();
                            }
                        });

        builder.create().show();

    }

    /**
     * Every view used by the listeners and callbacks is bound here, and initListener depends on
     * these fields being set first.
     */
    private void initView(View view) {
        moreExpandableBtn = view.findViewById(R.id.moreExpandableIV);
        lessExpandableBtn = view.findViewById(R.id.lessExpandableIV);
        userName = view.findViewById(R.id.userNameTV);
        address = view.findViewById(R.id.addressTV);
        userMobileNumber = view.findViewById(R.id.userMobileNumber);
        userEmil = view.findViewById(R.id.userEmailTV);
        emailViewLayout = view.findViewById(R.id.emailLayoutGroup);
        expandableLayout3 = view.findViewById(R.id.expandableLayout3);
        detailsRootLayout = view.findViewById(R.id.detailsRootLayout);

        logoutLayout=view.findViewById(R.id.logoutLayout);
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

    /**
     * These empty callbacks ignore upload results, progress, messages, bank details and token
     * failures, so a failed fetch leaves the section as it was.
     */
    @Override
    public void onProfileImageUploadSuccess(ProfileImageUploadResponse responseBody) {

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void showProgress(String title, String message) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String title, String msg) {

    }

    @Override
    public void showSuccessSms(String msg) {

    }

    @Override
    public void onAccountDetailsFetchSuccess(Details details) {
        // The field is stored even when null. That clears the earlier cached copy, so a later
        // reopen keeps the old texts on screen but does not refresh them.
        this.details = details;

        // Every fetch result opens the section, whatever the stored flag says. The next tap reads
        // the section's visibility, so it collapses it.
        detailsRootLayout.setVisibility(View.VISIBLE);
        // The arrows follow the section: the more arrow shows while it is collapsed, the less
        // arrow while it is open.
        moreExpandableBtn.setVisibility(View.GONE);
        lessExpandableBtn.setVisibility(View.VISIBLE);

        if (details != null) {
            // String concatenation turns a null field into text, so a missing name shows as ":
            // null".
            userName.setText(": " + details.getFullName());
            userMobileNumber.setText(": " + details.getMobileNumber());
            address.setText(": " + details.getAddressOne());

            if (details.getEmail() != null && !details.getEmail().isEmpty() && !details.getEmail().equalsIgnoreCase("")) {
                emailViewLayout.setVisibility(View.VISIBLE);
                userEmil.setText(details.getEmail());
            } else {
                emailViewLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void setUpBankDetails(BankDetails bankDetails) {

    }

    @Override
    public void accessTokenFailed(boolean statusCode) {

    }
}
