/*
 * Shows the bank's phone, email, address and website, and turns taps on them into dial, email and
 * browser intents. onCreate builds a SuggestionBoxPresenter from the preferences wrapper, the DAO
 * session and the activity. onCreateView binds the views, attaches the click handlers and requests
 * bank details for the app's client id. setUpBankDetails writes the answer into the text views,
 * and the handlers read those same text views back at tap time. A tap before the answer arrives
 * therefore acts on the layout's initial text.
 */
package com.nornerix.microbanking.profile;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.market.bottomDialog.BottomDialogFragment;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.navigation.contactus.pojo.BankDetails;
import com.nornerix.microbanking.navigation.coopDetails.pojo.CoopDetailsResponse;
import com.nornerix.microbanking.navigation.suggestionbox.mvp.SuggestionBoxContract;
import com.nornerix.microbanking.navigation.suggestionbox.mvp.SuggestionBoxPresenter;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.Constant;

import java.util.ArrayList;
import java.util.List;

public class BankContactUsFragment extends Fragment implements SuggestionBoxContract.View {

    /**
     * These text views also serve as the data store, because the click handlers take the phone
     * number, email and web address from their current text.
     */
    TextView bankContactTV, bankGmailTV, webUrlTV,locationTV;
    SuggestionBoxContract.Presenter presenter;
    DaoSession daoSession;
    TmkSharedPreferences tmkSharedPreferences;
    /**
     * webLayout and webLinkLayout are bound to the same view id, so they name one view.
     */
    LinearLayout phoneCallLayout, gmailLayout, webLayout, addressLayout,webLinkLayout;

    public BankContactUsFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tmkSharedPreferences = new TmkSharedPreferences(requireContext());
        daoSession = ((MoboScanApplication) (requireActivity().getApplication())).getDaoSession();
        presenter = new SuggestionBoxPresenter(this, tmkSharedPreferences, daoSession, requireActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bank_contact_us, container, false);
        initView(view);
        initListener();
        presenter.getBankDetails(Constant.CLIENT_ID);

        return view;
    }

    private void initListener() {
        phoneCallLayout.setOnClickListener(view -> {
            // The bar is escaped because split takes a regex, and a bare | is alternation that
            // matches the empty string.
            String separator = "\\|";

            // Separators are tried in the order bar, comma, space, and the first that yields more
            // than one piece supplies the list. For example "111|222,333" gives the two entries
            // "111" and "222,333", while "111, 222" falls through to the comma and gives "111" and
            // " 222" with its leading space. String.split drops trailing empty pieces, so "111|"
            // counts as one piece and, with no comma or space in it, is dialled as written.
            if (bankContactTV.getText().toString().split(separator).length != 1) {
                String contactTV = bankContactTV.getText().toString();
                String[] contact = contactTV.split("\\|");
                List<String> list = new ArrayList<>();
                for (String s : contact) {
                    list.add(s);
                }
                // The picker lists every piece, and the chosen item's heading is the number handed
                // to the dialer.
                BottomDialogFragment fragment = BottomDialogFragment.getStringInstance(getString(R.string.select_phone_number), list);
                fragment.show(getChildFragmentManager(), "");
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                fragment.setOnItemSelectedListener(data -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", data.getHeading(), null))));

            } else if (bankContactTV.getText().toString().split(",").length != 1) {
                String contactTV = bankContactTV.getText().toString();
                String[] contact = contactTV.split(",");
                List<String> list = new ArrayList<>();
                for (String s : contact) {
                    list.add(s);
                }
                BottomDialogFragment fragment = BottomDialogFragment.getStringInstance(getString(R.string.select_phone_number), list);
                fragment.show(getChildFragmentManager(), "");
                fragment.setOnItemSelectedListener(data -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", data.getHeading(), null))));

            }else if (bankContactTV.getText().toString().split(" ").length != 1) {
                String contactTV = bankContactTV.getText().toString();
                String[] contact = contactTV.split(" ");
                List<String> list = new ArrayList<>();
                for (String s : contact) {
                    list.add(s);
                }
                BottomDialogFragment fragment = BottomDialogFragment.getStringInstance(getString(R.string.select_phone_number), list);
                fragment.show(getChildFragmentManager(), "");
                fragment.setOnItemSelectedListener(data -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", data.getHeading(), null))));

            } else {
                // A single number, or an empty text, goes straight to the dialer without a picker.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", bankContactTV.getText().toString(), null)));

            }
        });

        gmailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a mailto URI targets email apps; if none is installed, the
                // ActivityNotFoundException is swallowed and the tap does nothing.
                String url = "mailto:" + bankGmailTV.getText().toString();
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ignored) {

                }
            }
        });

        addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row opens a fixed page named in the code, and the address text in
                // locationTV is not used.
                Uri uri = Uri.parse("http://www.examplebank.example/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        webLinkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri uri;
                try {
                    // Uri.parse does not validate its input, so the fallback page is used only if
                    // parsing throws; a text that no app can open is caught below and reported
                    // with a toast.
                    uri = Uri.parse(webUrlTV.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    uri = Uri.parse("https://www.facebook.com/examplebank");
                }

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), "Invalid url", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initView(View view) {
        bankContactTV = view.findViewById(R.id.bankContactTV);
        bankGmailTV = view.findViewById(R.id.bankGmailTV);
        locationTV = view.findViewById(R.id.locationTV);
        webUrlTV = view.findViewById(R.id.webUrlTV);
        webLayout = view.findViewById(R.id.webLayout);
        phoneCallLayout = view.findViewById(R.id.phoneCallLayout);
        gmailLayout = view.findViewById(R.id.gmailLayout);
        addressLayout = view.findViewById(R.id.addressLayout);
        webLinkLayout = view.findViewById(R.id.webLayout);
    }

    @Override
    public void setPresenter(SuggestionBoxContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * This and the other empty callbacks ignore the presenter's progress, messages, token failures
     * and co-op details, and isValid always reports false.
     */
    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public boolean isValid() {
        return false;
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
    public void setUpBankDetails(BankDetails bankDetails) {
        if (bankDetails != null) {
            // Missing values become empty text, which the phone handler then dials as an empty
            // number.
            bankContactTV.setText(bankDetails.getContactNumber() != null ? bankDetails.getContactNumber() : "");
            bankGmailTV.setText(bankDetails.getEmail() != null ? bankDetails.getEmail() : "");
            locationTV.setText(bankDetails.getAddress() != null ? bankDetails.getAddress() : "");
            // INVISIBLE rather than GONE hides the web row but keeps its space in the layout; a
            // null bankDetails leaves every view as it was.
            if (bankDetails.getWeb() != null && !bankDetails.getWeb().equals("")) {
                webLayout.setVisibility(View.VISIBLE);
                webUrlTV.setText(bankDetails.getWeb());
            } else {
                webLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void accessTokenFailed(boolean statusCode) {

    }

    @Override
    public void getCoopDetialsSuccess(CoopDetailsResponse coopDetailsResponse) {

    }
}
