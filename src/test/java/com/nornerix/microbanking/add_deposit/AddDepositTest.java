/*
 * Robolectric tests that drive the add-deposit flow from a logged-in home screen: the account
 * cards, the amount and remarks form with its charge, the options sheet, the bank-selection tabs,
 * and the in-app web page whose loaded URL is checked. The helpers chain together: openAddDeposit
 * logs in and follows the primary card's deposit tap, continueToOptions fills the form and waits
 * for the options sheet, and webView builds the web activity from a recorded intent. Each step
 * waits on the previous step's asynchronous result through waitUntil or await instead of assuming
 * it has already happened. The static connectIPS flag is shared by every test and is reset after
 * each one.
 */
package com.nornerix.microbanking.add_deposit;

import static com.nornerix.microbanking.payment.PaymentFlowTest.await;
import static com.nornerix.microbanking.payment.PaymentFlowTest.find;
import static com.nornerix.microbanking.payment.PaymentFlowTest.rowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.microbanking.BankTest;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.accountDetail.AccountDetailSVM;
import com.nornerix.microbanking.add_deposit.adapter.BankAdapter;
import com.nornerix.microbanking.adapter.ViewPagerAdapter;
import com.nornerix.microbanking.loadFunda.webview.InAppWebviewActivity;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.main.home.ShareAccountDetailFragment;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.Constant;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

public class AddDepositTest extends BankTest {

    /**
     * Path prefix of the payment page; the tests append the amount, URL-encoded remarks, account
     * number and bank code to NetworkUtil.BASE_URL and compare the whole string.
     */
    private static final String PAYMENT = "api/load_from_bank/payment?amount=";

    /**
     * Constant.HAS_LOAD_FROM_CONNECTIPS is static and outlives a test; one test sets it false, so
     * restoring it here keeps later tests seeing both deposit options.
     */
    @After
    public void restoreFlag() {
        Constant.HAS_LOAD_FROM_CONNECTIPS = true;
    }

    /** The home's account card on that page, once shown. */
    public static View card(MainActivity home, int page) {
        ViewPager pager = home.findViewById(R.id.userAccountPager);
        // Either the adapter or the page fragment's view can still be null just after login, so
        // the wait covers both before the view is read.
        waitUntil(() -> pager.getAdapter() != null && ((ViewPagerAdapter) pager.getAdapter()).getItem(page).getView() != null);
        return ((ViewPagerAdapter) pager.getAdapter()).getItem(page).getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole window's decor view, so an id anywhere in the activity's window is found.
     */
    private static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** From the start: the home's primary account card opens add deposit, with its account selected. */
    private static AddDepositActivity openAddDeposit() {
        MainActivity home = login(MOBILE, MPIN);
        // performClick returns true only when a click listener ran, so this also proves the
        // deposit entry is wired on the primary card.
        assertTrue(card(home, 0).findViewById(R.id.addDepositLayout).performClick());
        // Under Robolectric the tap only records the intent; the activity is then built by hand
        // from that same intent so it gets the same extras.
        Intent intent = awaitStarted(home);
        assertEquals(AddDepositActivity.class.getName(), intent.getComponent().getClassName());
        AddDepositActivity deposit = Robolectric.buildActivity(AddDepositActivity.class, intent).setup().get();
        AccountDetailSVM accounts = new ViewModelProvider(deposit).get(AccountDetailSVM.class);
        // Later form steps and the payment URL's accountNo depend on an account being selected, so
        // the test waits until the activity-scoped view model has one.
        waitUntil(() -> accounts.selectedAccount.getValue() != null);
        return deposit;
    }

    /** Fills the form, continues and returns the options sheet's rows. */
    private static RecyclerView continueToOptions(AddDepositActivity deposit, String amount, String remarks) {
        type(deposit, R.id.etAmount, amount);
        type(deposit, R.id.etRemarks, remarks);
        // Continue opens the sheet only after validation passes; await then blocks until the
        // AddDepositOptionsView fragment is added, and its rows are returned.
        click(deposit, R.id.continueBtn);
        AddDepositOptionsView sheet = await(deposit.getSupportFragmentManager(), AddDepositOptionsView.class);
        return sheet.getView().findViewById(R.id.optionRecyclerView);
    }

    private static InAppWebviewActivity webView(Intent intent) {
        // Checking the target class first makes a wrong destination fail here instead of as a
        // missing view later.
        assertEquals(InAppWebviewActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(InAppWebviewActivity.class, intent).setup().get();
    }

    @Test
    public void homeAccountCardShowsTheAccountMasksItAndSharesItWhenTapped() {
        MainActivity home = login(MOBILE, MPIN);
        View primary = card(home, 0);
        // These values come from the test server's data for the primary account.
        assertEquals("NPR 25000.00", text(primary, R.id.tvActualBalanceBottom));
        assertEquals("001SA0000101", text(primary, R.id.tvAccountNumber));
        assertEquals("NPR 112.40", text(primary, R.id.interestAmountTV));
        assertEquals("Saving Account Account", text(primary, R.id.accountNumberTV));
        assertEquals(View.VISIBLE, primary.findViewById(R.id.addDepositLayout).getVisibility());

        // The eye icon toggles masking and stores the choice in TmkSharedPreferences; the second
        // tap below turns it off again and the balance returns.
        assertTrue(primary.findViewById(R.id.visibleAccountIV).performClick());
        assertTrue(new TmkSharedPreferences(home).isMaskAccountDetail());
        assertEquals("XXXX.XX", text(primary, R.id.tvActualBalanceBottom));
        assertEquals("XXXXXXXXXX", text(primary, R.id.tvAccountNumber));
        assertTrue(primary.findViewById(R.id.visibleAccountIV).performClick());
        assertEquals("NPR 25000.00", text(primary, R.id.tvActualBalanceBottom));

        // The second card is a non-primary account, so it has neither the mask toggle nor the
        // deposit entry.
        View other = card(home, 1);
        assertEquals("001SA0000102", text(other, R.id.tvAccountNumber));
        assertEquals(View.GONE, other.findViewById(R.id.visibleAccountIV).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.addDepositLayout).getVisibility());

        // Tapping the card itself opens the share sheet, which shows the account number in the
        // longer form that the payment URL's accountNo also uses.
        assertTrue(other.performClick());
        ShareAccountDetailFragment share = await(home.getSupportFragmentManager(), ShareAccountDetailFragment.class);
        assertEquals("00100000001002", text(share.getView(), R.id.accountNumberTV));
    }

    @Test
    public void addDepositShowsTheChargeAndValidatesBeforeTheOptions() {
        AddDepositActivity deposit = openAddDeposit();
        // An empty submit sets both field errors and never opens the sheet; find returns null
        // instead of waiting.
        click(deposit, R.id.continueBtn);
        assertEquals(deposit.getString(R.string.amount_is_empty), ((TextInputLayout) deposit.findViewById(R.id.tilAmount)).getError());
        assertEquals(deposit.getString(R.string.please_enter_remarks), ((TextInputLayout) deposit.findViewById(R.id.tilRemarks)).getError());
        assertNull(find(deposit.getSupportFragmentManager(), AddDepositOptionsView.class));

        type(deposit, R.id.etAmount, "1000");
        // The charge label updates asynchronously as the amount changes: 1000 gives NPR 10.0 and
        // 10000 gives NPR 25.0, and a valid amount clears the earlier error.
        waitUntil(() -> text(deposit, R.id.chargeTV).equals("Charge: NPR 10.0"));
        assertEquals(View.VISIBLE, deposit.findViewById(R.id.chargeTV).getVisibility());
        assertNull(((TextInputLayout) deposit.findViewById(R.id.tilAmount)).getError());
        type(deposit, R.id.etAmount, "10000");
        waitUntil(() -> text(deposit, R.id.chargeTV).equals("Charge: NPR 25.0"));
        type(deposit, R.id.etAmount, "");
        // Clearing the amount hides the charge at once, with no wait.
        assertEquals(View.GONE, deposit.findViewById(R.id.chargeTV).getVisibility());

        RecyclerView options = continueToOptions(deposit, "500", "rent");
        // With the flag true the sheet lists bank then connectIPS in that order, and the row
        // indices in the other tests rely on it.
        assertEquals(2, options.getAdapter().getItemCount());
        assertEquals(deposit.getString(R.string.bank), text(rowOf(options, 0), R.id.titleTV));
        assertEquals(deposit.getString(R.string.connect_ips), text(rowOf(options, 1), R.id.titleTV));
    }

    @Test
    public void depositOptionsSheetHandsTheChosenOptionOnOnce() {
        AddDepositActivity deposit = openAddDeposit();
        // Row 1 is connectIPS, which goes straight to the web page without bank selection.
        assertTrue(rowOf(continueToOptions(deposit, "1500", "rent & food"), 1).performClick());
        InAppWebviewActivity page = webView(awaitStarted(deposit));
        // Remarks are encoded with %20 for spaces and %26 for the ampersand, so "rent & food"
        // becomes rent%20%26%20food and cannot split the query; this option's bankCode is fixed.
        String url = NetworkUtil.BASE_URL + PAYMENT + "1500&remarks=rent%20%26%20food&accountNo=00100000001001&bankCode=SCT";
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(deposit.getString(R.string.add_deposit), text(page, R.id.titleName));
        // After handing on the choice the sheet dismisses itself and no further activity is
        // started, which is the "once" in the test's name.
        waitUntil(() -> find(deposit.getSupportFragmentManager(), AddDepositOptionsView.class) == null);
        assertNull(started(deposit));

        // With the flag false only the bank row is left, and tapping it opens bank selection with
        // the amount as a String extra.
        Constant.HAS_LOAD_FROM_CONNECTIPS = false;
        RecyclerView onlyBank = continueToOptions(deposit, "1500", "rent");
        assertEquals(1, onlyBank.getAdapter().getItemCount());
        assertTrue(rowOf(onlyBank, 0).performClick());
        Intent banks = awaitStarted(deposit);
        assertEquals(AddDepositBankSelectionView.class.getName(), banks.getComponent().getClassName());
        assertEquals("1500", banks.getStringExtra("amount"));
        assertNull(started(deposit));
    }

    @Test
    public void bankSelectionListsTheServersBanksPerTabAndOpensTheirPaymentPage() {
        AddDepositActivity deposit = openAddDeposit();
        assertTrue(rowOf(continueToOptions(deposit, "2000", "school fee"), 0).performClick());
        AddDepositBankSelectionView selection = Robolectric.buildActivity(AddDepositBankSelectionView.class, awaitStarted(deposit)).setup().get();
        // Tab 0 is mobile banking and tab 1 is internet banking.
        ViewPagerAdapter tabs = (ViewPagerAdapter) ((ViewPager) selection.findViewById(R.id.viewpager)).getAdapter();
        assertEquals(deposit.getString(R.string.mobile_banking), tabs.getPageTitle(0));
        assertEquals(deposit.getString(R.string.internet_banking), tabs.getPageTitle(1));

        View mobile = tabView(tabs, 0);
        RecyclerView mobileBanks = mobile.findViewById(R.id.bankRecyclerView);
        // Rows arrive from the server asynchronously, so the count of three is awaited.
        waitUntil(() -> mobileBanks.getAdapter().getItemCount() == 3);
        assertEquals("Everest Commercial Bank", text(rowOf(mobileBanks, 1), R.id.bankNameTV));
        ((EditText) mobile.findViewById(R.id.searchBankET)).setText("LUMBINI");
        // Filtering publishes its results later, so each search change is awaited; both search
        // texts match exactly one bank.
        waitUntil(() -> mobileBanks.getAdapter().getItemCount() == 1);
        ((EditText) mobile.findViewById(R.id.searchBankET)).setText("EVER");
        waitUntil(() -> mobileBanks.getAdapter().getItemCount() == 1);
        assertEquals("Everest Commercial Bank", text(rowOf(mobileBanks, 0), R.id.bankNameTV));
        ((EditText) mobile.findViewById(R.id.searchBankET)).setText("");
        // Clearing the search restores all three rows without a wait.
        assertEquals(3, mobileBanks.getAdapter().getItemCount());
        BankAdapter filtered = (BankAdapter) mobileBanks.getAdapter();
        // Driving the adapter's Filter directly shows filtering works apart from the text field.
        filtered.getFilter().filter("EVER");
        waitUntil(() -> filtered.getItemCount() == 1);
        filtered.getFilter().filter("");
        waitUntil(() -> filtered.getItemCount() == 3);
        assertTrue(rowOf(mobileBanks, 0).performClick());
        String base = NetworkUtil.BASE_URL + PAYMENT + "2000&remarks=school%20fee&accountNo=00100000001001&bankCode=";
        // A mobile-banking bank's URL adds payment_type=mobilecheckout after its bank code and is
        // passed on as the webUrl extra instead of being loaded here.
        assertEquals(base + "HMLB&payment_type=mobilecheckout", awaitStarted(selection).getStringExtra("webUrl"));

        RecyclerView internetBanks = tabView(tabs, 1).findViewById(R.id.bankRecyclerView);
        waitUntil(() -> internetBanks.getAdapter().getItemCount() == 3);
        assertEquals("Sagarmatha Bank", text(rowOf(internetBanks, 1), R.id.bankNameTV));
        assertTrue(rowOf(internetBanks, 1).performClick());
        InAppWebviewActivity page = webView(awaitStarted(selection));
        // An internet-banking bank loads its page directly with only the bank code and no
        // payment_type.
        assertEquals(base + "SGMB", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    private static View tabView(ViewPagerAdapter tabs, int position) {
        // Tab fragments inflate their views later, so this waits for the view just as card does.
        Fragment tab = tabs.getItem(position);
        waitUntil(() -> tab.getView() != null);
        return tab.getView();
    }
}
