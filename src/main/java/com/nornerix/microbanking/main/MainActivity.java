/*
 * Builds the home screen and routes every path away from it. onCreate fills two parallel lists,
 * one label and one target per menu entry, and openMenuItem reads them back by grid position.
 * Fragment targets go through showFragment onto the back stack, and a back-stack listener hides
 * the home layout while anything is stacked. All network work passes through enqueue, which gives
 * each call its own progress dialog and turns failures into an error dialog or a re-login prompt.
 * One receiver is registered twice in onCreate and released twice in onDestroy, and it keeps the
 * notice count and reacts to toolbar events.
 */
package com.nornerix.microbanking.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.BusPayment.busView.AvailableBusListActivity;
import com.nornerix.microbanking.BusPayment.busView.pojo.BusBookingParams;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.airlinesPaymebt.availabilityCheck.AirlinesFromCityListActivity;
import com.nornerix.microbanking.airlinesPaymebt.availabilityCheck.AirlinesToCityListActivity;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.more.EmiCalculatorvView.EmiCalculatorActivity;
import com.nornerix.microbanking.more.adapter.MoreItemsAdapter;
import com.nornerix.microbanking.more.interestRateView.InterestRateActivity;
import com.nornerix.microbanking.more.model.MoreItemsModel;
import com.nornerix.microbanking.helpAndSupport.HelpAndSupportActivity;
import com.nornerix.microbanking.helpAndSupport.SupportTypeListActivity;
import com.nornerix.microbanking.helpAndSupport.fragments.addTicket.pojoClass.SupportType;
import com.nornerix.microbanking.transactionAnalytics.TransactionAnalyticsFragment;
import com.nornerix.microbanking.navigation.mapView.MbankLocationMapFragment;
import com.nornerix.microbanking.notification.NotificationCountSVM;
import com.nornerix.microbanking.notification.noticeAndNotification.NewNotificationFragment;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.network.errorResponses.ErrorResponse;
import com.nornerix.microbanking.support.network.errorResponses.OauthError;
import com.nornerix.microbanking.underMaintenance.UnderMaintenanceActivity;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Utility;
import com.nornerix.microbanking.utility.ext.DatePickerFragment;
import androidx.lifecycle.ViewModelProvider;
import com.nornerix.microbanking.bankingTab.account_details.AccountDetailsListFragment;
import com.nornerix.microbanking.main.home.ShareAccountDetailFragment;
import com.nornerix.microbanking.main.home.model.ProfileSelectionSVM;
import com.nornerix.microbanking.profile.AccountListDetailsFragment;
import com.nornerix.microbanking.profile.BankContactUsFragment;
import com.nornerix.microbanking.profile.ProfileNdBankDetailActivity;
import com.nornerix.microbanking.payments.PaymentsActivity;
import com.nornerix.microbanking.topupAll.khanePani.SelectMonthActivity;
import com.nornerix.microbanking.topupAll.mobiletopup.DialogContactDescription;
import com.nornerix.microbanking.qr.qrpayment.QrScannerActivity;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.Gson;
import com.nornerix.microbanking.adapter.ViewPagerAdapter;
import com.nornerix.microbanking.becomeMerchant.BecomeMerchantActivity;
import com.nornerix.microbanking.main.home.homeAccountList.NewAccountListClass;
import com.nornerix.microbanking.main.home.homeAccountList.UserAccountFragment;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.AccountDetail;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.remittance.remittanceServiceProvider.RemittanceServiceProviderView;
import com.nornerix.microbanking.bankingTab.smart_loan.SmartLoanActivity;
import com.nornerix.microbanking.bankingTab.smart_loan.SmartSapatiFragment;
import com.nornerix.microbanking.bankingTab.statement.FullStatement.FullStatementActivity;
import com.nornerix.microbanking.main.home.IbankViewActivity;
import com.nornerix.microbanking.main.home.graph.GraphActivity;
import com.nornerix.microbanking.main.home.graph.GraphAndTransactionFragment;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.main.home.event.EventViewFragment;
import com.nornerix.microbanking.main.home.event.response.EventResponse;
import com.nornerix.microbanking.sms_mode.SMSModeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;
import java.util.function.Supplier;

import kotlin.Unit;
import org.parceler.Parcels;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home: the home fragments, and a menu of the screens nothing else opens. A fragment entry
 * takes the place of the home, an activity entry is started, and a runnable entry opens its screen
 * its own way (first fetching what it is handed, or for a result).
 */
public class MainActivity extends BaseActivity {

    /**
     * These are the menu labels in grid order. Index i here and in menuTargets describe the same
     * entry, so the two lists grow only together through addMenuItem.
     */
    private final List<MoreItemsModel> menuItems = new ArrayList<>();
    /**
     * Each target is a Class, which is started as an activity, a Runnable, or a
     * Supplier<Fragment>. openMenuItem tells them apart by type, and anything that is neither a
     * Class nor a Runnable is cast to Supplier.
     */
    private final List<Object> menuTargets = new ArrayList<>();
    /**
     * This layout is visible only while the fragment back stack is empty.
     */
    private View homeLayout;
    /**
     * This comes from this activity's ViewModelProvider, so the count survives a configuration
     * change.
     */
    private NotificationCountSVM notificationCount;

    /** A pushed notice raises the notice count; the Smart Sapati toolbar opens the notices or the menu. */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with this action raise the count. Any other intent that reaches the
            // receiver is told apart by its event extra.
            if ("notificationBroadcast".equals(intent.getAction())) {
                // The value is null until something sets it, so the first notice gives 1. With 3
                // already counted, the next notice gives 4.
                Integer count = notificationCount.notification.getValue();
                notificationCount.setNotificationCount(count == null ? 1 : count + 1);
            } else if ("notification".equals(intent.getStringExtra("event"))) {
                openNotifications();
            } else if ("menu".equals(intent.getStringExtra("event"))) {
                // Passing null with INCLUSIVE empties the whole back stack, and the back-stack
                // listener then shows the home layout again.
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
    };

    /** The support-type list hands back the ticket form with the chosen type, wrapped by Parceler. */
    private final ActivityResultLauncher<Intent> supportTypeLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // Any other outcome, such as leaving the list with Back, starts nothing.
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    SupportType supportType = Parcels.unwrap(result.getData().getParcelableExtra("supportType"));
                    // The returned Intent itself is started, so it decides which screen opens. Its
                    // supportType key now holds the unwrapped object in place of the wrapper.
                    startActivity(result.getData().putExtra("supportType", supportType));
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        homeLayout = findViewById(R.id.homeLayout);
        // This runs on every back-stack change. A count of 0 shows the home, and 1 or more hides
        // it behind the stacked fragment.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> homeLayout.setVisibility(
                getSupportFragmentManager().getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE));
        notificationCount = new ViewModelProvider(this).get(NotificationCountSVM.class);
        // RECEIVER_NOT_EXPORTED lets only this app's own broadcasts reach the receiver.
        ContextCompat.registerReceiver(this, receiver, new IntentFilter("notificationBroadcast"), ContextCompat.RECEIVER_NOT_EXPORTED);
        // The same receiver is registered a second time through LocalBroadcastManager for
        // in-process intents. onDestroy undoes both registrations.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("2023"));

        // The menu: one entry per screen or fragment that nothing else opens.
        addMenuItem(R.string.help_and_support, R.drawable.ic_help_and_support, HelpAndSupportActivity.class);
        // The list is launched for a result so that supportTypeLauncher can open whatever it hands
        // back.
        addMenuItem(R.string.nature_of_problem, R.drawable.ic_support_types, (Runnable) () ->
                supportTypeLauncher.launch(new Intent(this, SupportTypeListActivity.class)));
        addMenuItem(R.string.notifications, R.drawable.ic_menu_notifications, (Runnable) this::openNotifications);
        // A Supplier target builds a new fragment on every tap instead of reusing one instance.
        addMenuItem(R.string.branch_location, R.drawable.ic_menu_branch_location, (Supplier<Fragment>) MbankLocationMapFragment::newInstance);
        addMenuItem(R.string.emi_calculator, R.drawable.ic_menu_emi_calculator, EmiCalculatorActivity.class);
        addMenuItem(R.string.interest_calculator, R.drawable.ic_menu_interest_calculator, InterestRateActivity.class);
        addMenuItem(R.string.under_maintenance, R.drawable.ic_menu_under_maintenance, UnderMaintenanceActivity.class);
        addMenuItem(R.string.bus_sewa, R.drawable.ic_menu_bus, (Runnable) this::openBusList);
        // The two airline entries share openAirlinesSectors and differ only in the picker screen
        // and the extra key the sectors go under.
        addMenuItem(R.string.select_from_city, R.drawable.ic_menu_airlines, (Runnable) () -> openAirlinesSectors(AirlinesFromCityListActivity.class, "airlinesSelectFromCity"));
        addMenuItem(R.string.select_to_city, R.drawable.ic_menu_airlines, (Runnable) () -> openAirlinesSectors(AirlinesToCityListActivity.class, "airlinesSelectToCity"));
        addMenuItem(R.string.account_information, R.drawable.ic_menu_account_information, ProfileNdBankDetailActivity.class);
        addMenuItem(R.string.account_list, R.drawable.ic_menu_account_list, (Supplier<Fragment>) AccountListDetailsFragment::new);
        addMenuItem(R.string.contact_us, R.drawable.ic_menu_contact_us, (Supplier<Fragment>) BankContactUsFragment::new);
        addMenuItem(R.string.my_accounts, R.drawable.ic_menu_account_cards, (Supplier<Fragment>) AccountDetailsListFragment::new);
        addMenuItem(R.string.payments, R.drawable.ic_menu_payments, PaymentsActivity.class);
        addMenuItem(R.string.select_month, R.drawable.ic_menu_select_month, SelectMonthActivity.class);
        addMenuItem(R.string.contact_description_title, R.drawable.ic_menu_contact_description, DialogContactDescription.class);
        addMenuItem(R.string.qr_scanner, R.drawable.ic_menu_qr_scanner, QrScannerActivity.class);
        addMenuItem(R.string.become_a_merchant, R.drawable.ic_menu_become_merchant, BecomeMerchantActivity.class);
        addMenuItem(R.string.remittance, R.drawable.ic_menu_remittance, RemittanceServiceProviderView.class);
        // This opens the same screen as the remittance entry above, told apart by the from extra
        // set to receive.
        addMenuItem(R.string.remittance_receive, R.drawable.ic_menu_remittance, (Runnable) () ->
                startActivity(new Intent(this, RemittanceServiceProviderView.class).putExtra("from", "receive")));
        addMenuItem(R.string.smart_sapati, R.drawable.ic_menu_smart_sapati, (Supplier<Fragment>) SmartSapatiFragment::getInstance);
        addMenuItem(R.string.smart_loan, R.drawable.ic_menu_smart_loan, SmartLoanActivity.class);
        addMenuItem(R.string.full_statement, R.drawable.ic_menu_full_statement, FullStatementActivity.class);
        // primaryAccount is read at tap time, so the graph uses the user details last stored in
        // preferences.
        addMenuItem(R.string.graph_history, R.drawable.ic_menu_graph, (Runnable) () ->
                startActivity(new Intent(this, GraphActivity.class).putExtra("accountDetails", Parcels.wrap(primaryAccount()))));
        // The address is the API base URL with ibank appended.
        addMenuItem(R.string.ibank, R.drawable.ic_menu_ibank, (Runnable) () ->
                startActivity(new Intent(this, IbankViewActivity.class).putExtra("iBankUrl", NetworkUtil.BASE_URL + "ibank")));
        addMenuItem(R.string.sms_mode, R.drawable.ic_menu_sms_mode, SMSModeActivity.class);

        MoreItemsAdapter adapter = new MoreItemsAdapter(menuItems, this);
        // The adapter reports the tapped position, which openMenuItem looks up in menuTargets.
        adapter.setItemClickListener(this::openMenuItem);
        RecyclerView menuRV = findViewById(R.id.menuRV);
        // The grid shows three entries per row.
        menuRV.setLayoutManager(new GridLayoutManager(this, 3));
        menuRV.setAdapter(adapter);
        // On recreation the fragment manager restores the fragments it held, so fragments are
        // added only on first creation to avoid duplicates.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.transactionAnalyticsContainer, new TransactionAnalyticsFragment())
                    .commit();
        }

        // The primary account's balance over the last 30 days.
        if (savedInstanceState == null && primaryAccount() != null) {
            // When no stored account is flagged primary, no graph is added.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.graphContainer, GraphAndTransactionFragment.newInstance(primaryAccount(), Constant.GraphViewType.Graph, false))
                    .commit();
        }

        // The bank's running events, one banner each.
        if (savedInstanceState == null) {
            // Each event gets its own commit into the same container, so the banners follow the
            // order of the list in the reply.
            enqueue(networkService().getEvents(token()), response -> {
                for (EventResponse.Detail event : response.getDetails()) {
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.eventContainer, EventViewFragment.newInstance(event))
                            .commit();
                }
            });
        }

        // A tapped account (ProfileSelectionSVM) opens the sheet that shares its details.
        new ViewModelProvider(this).get(ProfileSelectionSVM.class).selectedAccount.observe(this, account -> {
            ShareAccountDetailFragment sheet = ShareAccountDetailFragment.newInstance(account);
            // Choosing any option in the sheet only closes it.
            sheet.setOnDialogSelectionListener(sheet::dismiss);
            sheet.show(getSupportFragmentManager(), ShareAccountDetailFragment.class.getSimpleName());
        });

        // The customer's accounts as cards, one page each, with the balances the server holds now.
        enqueue(networkService().getCustomerDetails(token()), response -> {
            // Unlike the fragments above, this runs on every creation, rotation included. It
            // overwrites the user details saved at login, which later primaryAccount calls then
            // read.
            Details details = response.getDetails();
            new TmkSharedPreferences(this).setUserDetails(new Gson().toJson(details));
            ViewPagerAdapter accountCards = new ViewPagerAdapter(getSupportFragmentManager());
            // A null details object or null account list leaves the adapter empty, so the pager
            // shows no cards.
            if (details != null && details.getAccountDetail() != null) {
                for (AccountDetail account : details.getAccountDetail()) {
                    // Each card is titled with the account's main code.
                    accountCards.addFragment(UserAccountFragment.newInstance(new NewAccountListClass(account)), account.getMainCode());
                }
            }
            ((ViewPager) findViewById(R.id.userAccountPager)).setAdapter(accountCards);
        });

        // A tapped push notice opens the notifications.
        if (savedInstanceState == null && getIntent().getBooleanExtra("HAS_NOTIFICATION", false)) {
            openNotifications();
        }
    }

    @Override
    protected void onDestroy() {
        // This undoes the ContextCompat registration. The next line undoes the local one.
        unregisterReceiver(receiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * This keeps both lists in step, so a label and its target always share the same index.
     */
    private void addMenuItem(int title, int icon, Object target) {
        menuItems.add(new MoreItemsModel(getString(title), icon));
        menuTargets.add(target);
    }

    /** The primary account of the customer details stored at login, or null. */
    private AccountDetail primaryAccount() {
        // Parses the stored JSON on every call. A null result or a null account list falls through
        // to null, and with several accounts flagged the first one wins.
        Details details = new Gson().fromJson(new TmkSharedPreferences(this).getUserDetails(), Details.class);
        if (details != null && details.getAccountDetail() != null) {
            for (AccountDetail account : details.getAccountDetail()) {
                if ("true".equalsIgnoreCase(account.getPrimary())) return account;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private void openMenuItem(int position) {
        // The position comes from the adapter and indexes the parallel list of targets.
        Object target = menuTargets.get(position);
        if (target instanceof Class) {
            // Class targets are started with no extras.
            startActivity(new Intent(this, (Class<?>) target));
        } else if (target instanceof Runnable) {
            ((Runnable) target).run();
        } else {
            // This cast assumes every remaining target is a Supplier<Fragment>, which is why the
            // method suppresses the unchecked warning.
            showFragment(((Supplier<Fragment>) target).get());
        }
    }

    private void showFragment(Fragment fragment) {
        // replace swaps out whatever is in the container, and addToBackStack lets Back return to
        // the home.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /** The notifications in place of the home; the notice count starts again from 0. */
    private void openNotifications() {
        // The count resets before the fragment is shown, whether the screen was opened from the
        // menu, a toolbar event or a tapped notice.
        notificationCount.setNotificationCount(0);
        showFragment(new NewNotificationFragment());
    }

    /** Bus tickets: the travel date (today or later), then the buses running that day. */
    private void openBusList() {
        DatePickerFragment datePicker = DatePickerFragment.newInstance(-1);
        // Nothing is fetched until a date is chosen in the picker.
        datePicker.setCallBack((year, month, dayOfMonth) -> {
            // month arrives zero-based, hence the + 1. The format zero-pads, so month index 0 and
            // day 7 end as -01-07 after the year. Locale.ENGLISH keeps the digits ASCII in any
            // device language.
            String date = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
            enqueue(networkService().getBusList(token(), date), response -> {
                Bundle bundle = new Bundle();
                // Both the bus list and the chosen date travel as Parceler wrappers, so the list
                // screen has to unwrap them.
                bundle.putParcelable(AvailableBusListActivity.BUS_DETAILS, Parcels.wrap(response.getDetails()));
                bundle.putParcelable("busBookingParams", Parcels.wrap(new BusBookingParams(date)));
                startActivity(new Intent(this, AvailableBusListActivity.class).putExtras(bundle));
            });
        });
        datePicker.show(getSupportFragmentManager(), DatePickerFragment.class.getSimpleName());
    }

    /** An airline city picker, given the sectors the airlines fly. */
    private void openAirlinesSectors(Class<?> picker, String sectorsKey) {
        // The same call serves both pickers. Only the screen that opens and the extra key the
        // sectors go under differ.
        enqueue(networkService().getAirlinesSectors(token()), response ->
                startActivity(new Intent(this, picker).putExtra(sectorsKey, response.getDetails())));
    }

    private NetworkService networkService() {
        // A new service proxy is built on every call from the shared Retrofit instance.
        return NetworkUtil.getInstance().getRetrofit().create(NetworkService.class);
    }

    private String token() {
        // This expects the token row stored at login. With no row stored, get(0) throws
        // IndexOutOfBoundsException.
        return Utility.getToken(((MoboScanApplication) getApplication()).getDaoSession().getTokenResponseDao().loadAll().get(0));
    }

    private <T> void enqueue(Call<T> call, Consumer<T> onSuccess) {
        // Each call gets its own progress dialog, and both callbacks dismiss it first so it never
        // outlives the call.
        CustomProgressDialogFragment progressDialog = Utility.showCustomDialog(this);
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                progressDialog.dismissAllowingStateLoss();
                if (response.isSuccessful()) {
                    // The success callback runs only for a successful HTTP status and receives the
                    // body as it came.
                    onSuccess.accept(response.body());
                    return;
                }
                Object error = Utility.getErrorObjectFromResponse(response, NetworkUtil.getInstance().getRetrofit());
                if (error instanceof OauthError) {
                    // An OAuth error opens the re-login prompt, whose action shows the lock screen
                    // for this activity. The Kotlin callback has to return Unit.INSTANCE.
                    Utility.showReLoginView(MainActivity.this, () -> {
                        showLockScreen(MainActivity.class.getSimpleName());
                        return Unit.INSTANCE;
                    });
                } else {
                    // Any other error shows its own message when it parses as an ErrorResponse,
                    // and the generic message otherwise.
                    Utility.showErrorDialog(MainActivity.this, getString(R.string.error),
                            error instanceof ErrorResponse ? ((ErrorResponse) error).getMessage() : Utility.getErrorMessage());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                progressDialog.dismissAllowingStateLoss();
                // Network failures and exceptions raised while processing the call get the generic
                // message.
                Utility.showErrorDialog(MainActivity.this, getString(R.string.error), Utility.getErrorMessage());
            }
        });
    }
}
