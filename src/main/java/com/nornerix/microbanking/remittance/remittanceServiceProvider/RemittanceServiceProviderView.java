/*
 * Shows a three-column grid of remittance services for sending or receiving money, and opens the
 * matching send or receive screen when a tile is tapped. onCreate builds a presenter, asks it for
 * the provider list, and reads the "from" extra that picks the direction and the toolbar title.
 * The presenter answers through the contract callbacks. onRemittanceServiceProvidersListFetched
 * filters the first provider's services by direction and pushes them into the adapter. It keeps
 * serviceDetailArrayList as that same list, so a tapped position indexes it directly. A separate
 * pin field opens the receive screen by reference number.
 */
package com.nornerix.microbanking.remittance.remittanceServiceProvider;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.databinding.ActivityRemittanceServiceProviderViewBinding;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.remittance.receivemoney.ui.ReceiveRemitMoneyActivity;
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.view.ImeRemitReceiveActivity;
import com.nornerix.microbanking.remittance.remittanceServiceProvider.adapter.RemittanceServiceProviderAdapter;
import com.nornerix.microbanking.remittance.remittanceServiceProvider.model.RemittanceDetail;
import com.nornerix.microbanking.remittance.remittanceServiceProvider.model.RemittanceServiceDetail;
import com.nornerix.microbanking.remittance.remittanceServiceProvider.mvp.RemittanceServiceProvidersContract;
import com.nornerix.microbanking.remittance.remittanceServiceProvider.mvp.RemittanceServiceProvidersPresenter;
import com.nornerix.microbanking.remittance.send_money.SendRemitMoneyActivity;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class RemittanceServiceProviderView extends BaseActivity implements RemittanceServiceProvidersContract.View {
    private RemittanceServiceProvidersContract.Presenter presenter;
    private CustomProgressDialogFragment progressDialog;
    /**
     * Set in onCreate before any other method touches views.
     */
    ActivityRemittanceServiceProviderViewBinding binding;
    /**
     * Direction filter, "send" until the "from" extra replaces it; it is compared, ignoring case,
     * with each service's getRemittanceSendOrReceive.
     */
    String from = "send";
    /**
     * Reassigned to the very list that is passed to the adapter, so a clicked position picks the
     * same item in both.
     */
    List<RemittanceServiceDetail> serviceDetailArrayList = new ArrayList<>();
    /**
     * Starts on the empty list above, so the grid shows nothing until the fetch callback supplies
     * data.
     */
    RemittanceServiceProviderAdapter adapter = new RemittanceServiceProviderAdapter(serviceDetailArrayList);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityRemittanceServiceProviderViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Utility.setBackgroundColor(binding.rootView);

        // The application object is cast to MoboScanApplication to reach its DaoSession, which the
        // presenter receives.
        DaoSession daoSession = ((MoboScanApplication) getApplicationContext()
                .getApplicationContext()).getDaoSession();

        TmkSharedPreferences sharedPreferences = new TmkSharedPreferences(this);
        // The constructed object is not kept here, and only setPresenter assigns the presenter
        // field, so the call below needs setPresenter to have run by then.
        new RemittanceServiceProvidersPresenter(this, daoSession, sharedPreferences);

        // The fetch is requested before "from" is read below; the fetched callback filters with
        // whatever value "from" holds when it runs.
        presenter.getRemittanceServiceProvidersList();
        configureRemittanceServiceProviderList();
        TextView tvToolbarTitle = binding.toolbar.findViewById(R.id.titleName);
        // Without extras the default "send" stays, no title is set here and the unified pin
        // section stays visible; with extras that section is hidden.
        if (getIntent().getExtras() != null) {
            // A missing "from" key yields null; the title then falls to receive, and later no
            // service matches, since equalsIgnoreCase with null returns false.
            from = getIntent().getExtras().getString("from");
            if (from != null && from.equalsIgnoreCase("send")) {
                tvToolbarTitle.setText(R.string.remittance_send);
            } else {
                tvToolbarTitle.setText(R.string.remittance_receive);
            }
            binding.unifiedRemitLayout.setVisibility(View.GONE);
        }

        initClickListeners();
    }

    private void initClickListeners() {
        binding.getDetailsBtn.setOnClickListener(v -> {
            // Any non-empty text passes, spaces only included, and it is sent unchanged.
            if (binding.pinNumberET.getText().length() > 0) {
                // The pin is looked up as the reference number, in every provider's remittances.
                startActivity(new Intent(RemittanceServiceProviderView.this, ReceiveRemitMoneyActivity.class)
                        .putExtra(ReceiveRemitMoneyActivity.key_reference_number, binding.pinNumberET.getText().toString()));
            } else {
                Toast.makeText(RemittanceServiceProviderView.this, "Please enter Unified Remittance Pin Number", Toast.LENGTH_SHORT).show();
            }
        });

        ImageView backBtn = binding.toolbar.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(v -> finish());
    }

    private void configureRemittanceServiceProviderList() {
        binding.serviceProviderRV.setLayoutManager(new GridLayoutManager(this, 3));
        binding.serviceProviderRV.setAdapter(adapter);

        // The click handler reads the extra from serviceDetailArrayList at the tapped position;
        // after a fetch that is the adapter's own list, so it matches the tapped item.
        adapter.setItemClickListener((position, item) -> {
            if (item instanceof RemittanceServiceDetail) {
                // An empty list here means nothing to open, even if the adapter still shows older
                // rows.
                if (serviceDetailArrayList != null && !serviceDetailArrayList.isEmpty()) {
                    // Direction comes from the tapped item, not from the "from" field.
                    if (((RemittanceServiceDetail) item).getRemittanceSendOrReceive().equalsIgnoreCase("send")) {
                        Intent intent = new Intent(this, SendRemitMoneyActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable(SendRemitMoneyActivity.key_remittanceServiceDetails, Parcels.wrap(serviceDetailArrayList.get(position)));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        // A null identifier would make this String switch throw
                        // NullPointerException; any value other than ime_remittance opens the
                        // generic receive screen.
                        switch (((RemittanceServiceDetail) item).getUniqueIdentifier()) {
                            case "ime_remittance":
                                Intent imeIntent = new Intent(this, ImeRemitReceiveActivity.class);
                                Bundle imeBundle = new Bundle();
                                // The IME screen gets the detail under ReceiveRemitMoneyActivity's
                                // key, the same key the default branch uses.
                                imeBundle.putParcelable(ReceiveRemitMoneyActivity.key_receive_remittanceServiceDetails, Parcels.wrap(serviceDetailArrayList.get(position)));
                                imeIntent.putExtras(imeBundle);
                                startActivity(imeIntent);
                                break;

                            default:
                                Intent receiveIntent = new Intent(this, ReceiveRemitMoneyActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable(ReceiveRemitMoneyActivity.key_receive_remittanceServiceDetails, Parcels.wrap(serviceDetailArrayList.get(position)));
                                receiveIntent.putExtras(bundle);
                                startActivity(receiveIntent);
                        }
                    }
                }
            }
        });
    }

    /**
     * The three contract methods below do nothing; onCreate sets up the toolbar and views itself.
     */
    @Override
    public void initToolbar() {
        return;
    }

    @Override
    public void initViews() {
        return;
    }

    @Override
    public void clearFields() {
        return;
    }

    @Override
    public void setPresenter(RemittanceServiceProvidersContract.Presenter presenter) {
        this.presenter = presenter;

    }

    /**
     * Both arguments are ignored; if showing the dialog throws, the exception is printed and the
     * screen carries on without a dialog.
     */
    @Override
    public void showProgress(String progressTitle, String progressMessage) {
        try {
            progressDialog = Utility.showCustomDialog(RemittanceServiceProviderView.this);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void hideProgress() {
        // The check covers a hide that arrives before any show, or after a show that failed;
        // dismissAllowingStateLoss avoids an exception once state is saved.
        if (progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showErrorMsg(String title, String errorMsg) {
        try {
            Utility.showDialog(getSupportFragmentManager(), title, errorMsg, Constant.DialogType.failed, () -> null);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void showSuccessSms(String message) {

    }


    @Override
    public void accessTokenFailed(boolean forceReLogin) {
        // Nothing is shown when forceReLogin is false; otherwise the re-login callback opens the
        // lock screen tagged with this class's simple name.
        if (forceReLogin) {
            Utility.showReLoginView(this, () -> {
                showLockScreen(getClass().getSimpleName());
                return null;
            });
        }

    }

    @Override
    public void onRemittanceServiceProvidersListFetched(List<RemittanceDetail> serviceProvidersList) {
        // A null or empty list leaves the screen as it was, and only the first RemittanceDetail's
        // services are read.
        if (serviceProvidersList != null && !serviceProvidersList.isEmpty()) {
            List<RemittanceServiceDetail> services = serviceProvidersList.get(0).getServices();
            if (services != null && !services.isEmpty()) {
                List<RemittanceServiceDetail> remittanceServiceDetails = new ArrayList<>();
                for (RemittanceServiceDetail item : services) {
                    // For example, a "from" of "Receive" keeps an item reporting "receive".
                    if (item.getRemittanceSendOrReceive().equalsIgnoreCase(from)) {
                        remittanceServiceDetails.add(item);
                    }
                }
                // An empty filtered result shows the no-data layout and leaves the adapter's
                // previous list in place.
                if (!remittanceServiceDetails.isEmpty()) {
                    binding.noDataFoundLayout.setVisibility(View.GONE);
                    binding.dataLayout.setVisibility(View.VISIBLE);
                    adapter.updateRemittanceList(remittanceServiceDetails);
                } else {
                    binding.noDataFoundLayout.setVisibility(View.VISIBLE);
                    binding.dataLayout.setVisibility(View.GONE);
                }
                // Assigned even when empty; the empty-list check in the click handler then ignores
                // taps on any older rows still shown.
                this.serviceDetailArrayList = remittanceServiceDetails;
            } else {
                binding.noDataFoundLayout.setVisibility(View.VISIBLE);
                binding.dataLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRemittanceServiceProvidersListFailed(String error) {
        try {
            // Display errors are printed, and the dialog's callback does nothing.
            Utility.showDialog(getSupportFragmentManager(), getString(R.string.failed), error, Constant.DialogType.failed, () -> null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
