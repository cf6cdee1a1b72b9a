/*
 * Tests the account screens reached after login. These include the account selector on the loan
 * payment screen, the account information tabs, general info with logout, the deposit, loan and
 * share tabs, the account list with its expand toggle, the contact-us actions, the share sheet and
 * the account cards. Each test logs in against the reset server, opens a screen from the home menu
 * or builds it directly, and waits on the main looper until server data is bound before reading
 * views. Some tests change static Constant flags or edit the server's bank details before login,
 * and the @After method restores the flags.
 */
package com.nornerix.microbanking.accounts;

import static com.nornerix.microbanking.payment.PaymentFlowTest.await;
import static com.nornerix.microbanking.payment.PaymentFlowTest.find;
import static com.nornerix.microbanking.payment.PaymentFlowTest.openLoanPayment;
import static com.nornerix.microbanking.payment.PaymentFlowTest.openMenu;
import static com.nornerix.microbanking.payment.PaymentFlowTest.rowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.google.gson.Gson;
import com.nornerix.microbanking.BankTest;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.accountDetail.AccountDetailSVM;
import com.nornerix.microbanking.bankingTab.account_details.AccountDetailsListFragment;
import com.nornerix.microbanking.bankingTab.loanDuePaymeent.LoanDuePaymentActivity;
import com.nornerix.microbanking.login.LoginActivity;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.main.home.ShareAccountDetailFragment;
import com.nornerix.microbanking.main.home.model.ProfileSelectionSVM;
import com.nornerix.microbanking.market.bottomDialog.BottomDialogFragment;
import com.nornerix.microbanking.payment.PaymentFlowTest;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.AccountListDetailsFragment;
import com.nornerix.microbanking.profile.BankContactUsFragment;
import com.nornerix.microbanking.profile.GeneralInfoFragment;
import com.nornerix.microbanking.profile.ProfileNdBankDetailActivity;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.ShareLoanNdDepositeContainer;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.deposite.DepositFragment;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.loan.LoanInfoFragment;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.share.ShareInfoFragment;
import com.nornerix.microbanking.utility.Constant;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class AccountsTest extends BankTest {

    /**
     * Constant flags are static and outlive a test, so the two flags a test may change are set
     * back to true after each one.
     */
    @After
    public void restoreFlags() {
        Constant.HAS_CUSTOMER_INFO = true;
        Constant.SHOW_INTEREST_RATE = true;
    }

    /**
     * Logs in, taps the account information entry and builds that screen from the intent it
     * started.
     */
    private static ProfileNdBankDetailActivity openAccountInformation() {
        MainActivity home = login(MOBILE, MPIN);
        openMenu(home, R.string.account_information);
        return Robolectric.buildActivity(ProfileNdBankDetailActivity.class, awaitStarted(home)).setup().get();
    }

    /**
     * These menu entries show a fragment on the home instead of starting an activity, so the
     * fragment is awaited in the home's fragment manager.
     */
    private static <T extends Fragment> T openFromMenu(MainActivity home, int title, Class<T> type) {
        openMenu(home, title);
        return await(home.getSupportFragmentManager(), type);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a button of the latest AlertDialog; waitUntil with an always-true condition idles the
     * main looper once, so the click's effects run.
     */
    private static void clickDialogButton(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.getButton(which).performClick());
        waitUntil(() -> true);
    }

    /** The text an ACTION_SEND chooser would share. */
    private static String sharedText(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, and that inner intent
        // carries the text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void accountSelectorShowsNonLoanAccountsPrimaryFirstWithTheEyeToggle() {
        LoanDuePaymentActivity pay = openLoanPayment();
        AccountDetailSVM svm = new ViewModelProvider(pay).get(AccountDetailSVM.class);
        // The view model selects an account asynchronously, so the test waits for the selection
        // before reading views.
        waitUntil(() -> svm.selectedAccount.getValue() != null);
        // The primary account is the one selected first.
        assertEquals("001SA0000101", svm.selectedAccount.getValue().getMainCode());
        assertEquals("001SA0000101", PaymentFlowTest.text(pay, R.id.accountNumberTV));
        assertEquals("NPR.25000.00", PaymentFlowTest.text(pay, R.id.balanceTV));
        // The account type row is shown for the primary account and hidden for the second one, as
        // the end of this test checks.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.accountTypeLayout).getVisibility());
        Spinner spinner = pay.findViewById(R.id.accountSpinner);
        // The spinner has two entries even though login caches three accounts (see StartTest), so
        // one stored account is left out of the selector.
        assertEquals(2, spinner.getCount());
        assertEquals("001SA0000102", spinner.getItemAtPosition(1));

        // The eye button masks the number and balance with fixed X patterns and stores the mask in
        // preferences; a second tap clears it.
        click(pay, R.id.accountHideShoWBtn);
        assertEquals("XXXX XXXX XXXX XXXX", PaymentFlowTest.text(pay, R.id.accountNumberTV));
        assertEquals("XXXX.XX", PaymentFlowTest.text(pay, R.id.balanceTV));
        assertTrue(new TmkSharedPreferences(pay).isMaskAccountDetail());
        click(pay, R.id.accountHideShoWBtn);
        assertFalse(new TmkSharedPreferences(pay).isMaskAccountDetail());

        // Picking the second entry updates the view model, and the balance shown changes with it.
        spinner.setSelection(1);
        waitUntil(() -> "001SA0000102".equals(svm.selectedAccount.getValue().getMainCode()));
        assertEquals("NPR.8000.00", PaymentFlowTest.text(pay, R.id.balanceTV));
        assertEquals(View.GONE, pay.findViewById(R.id.accountTypeLayout).getVisibility());
    }

    @Test
    public void accountSelectorFetchesTheAccountsWhenNoneAreStored() {
        login(MOBILE, MPIN);
        // Clearing the cached accounts after login makes the selector fetch them from the server.
        MoboScanApplication.get().getDaoSession().getAccountDetailDao().deleteAll();
        LoanDuePaymentActivity pay = Robolectric.buildActivity(LoanDuePaymentActivity.class).setup().get();
        AccountDetailSVM svm = new ViewModelProvider(pay).get(AccountDetailSVM.class);
        // The first selection and the count match the cached case, so the fetched list is filtered
        // the same way.
        waitUntil(() -> svm.selectedAccount.getValue() != null);
        assertEquals("001SA0000101", svm.selectedAccount.getValue().getMainCode());
        assertEquals(2, ((Spinner) pay.findViewById(R.id.accountSpinner)).getCount());
    }

    @Test
    public void accountInformationShowsTheProfileAndAccountDetailsTabs() {
        ProfileNdBankDetailActivity info = openAccountInformation();
        assertEquals(info.getString(R.string.account_information), PaymentFlowTest.text(info, R.id.titleName));
        ViewPager pager = info.findViewById(R.id.viewPager);
        // The pager's adapter may be set only after a looper turn, so the test waits for it.
        waitUntil(() -> pager.getAdapter() != null);
        // Two pages, profile and account details, are built while HAS_CUSTOMER_INFO is true.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Profile", pager.getAdapter().getPageTitle(0));
        assertEquals(info.getString(R.string.account_details), pager.getAdapter().getPageTitle(1));
        GeneralInfoFragment profile = await(info.getSupportFragmentManager(), GeneralInfoFragment.class);
        // The profile labels put a colon and a space before each value.
        waitUntil(() -> text(profile.getView(), R.id.userNameTV).equals(": Sita Sharma"));
        // The container for the second page is already attached.
        assertNotNull(find(info.getSupportFragmentManager(), ShareLoanNdDepositeContainer.class));
        click(info, R.id.backBtn);
        // The back button finishes the activity.
        assertTrue(info.isFinishing());

        // With this flag off only the profile page is built; the @After method sets the flag back.
        Constant.HAS_CUSTOMER_INFO = false;
        // Built directly with no intent, since the menu path is already covered above.
        ProfileNdBankDetailActivity profileOnly = Robolectric.buildActivity(ProfileNdBankDetailActivity.class).setup().get();
        ViewPager onlyPager = profileOnly.findViewById(R.id.viewPager);
        waitUntil(() -> onlyPager.getAdapter() != null);
        assertEquals(1, onlyPager.getAdapter().getCount());
    }

    @Test
    public void generalInfoShowsTheCustomerCollapsesAndLogsOut() {
        ProfileNdBankDetailActivity info = openAccountInformation();
        GeneralInfoFragment profile = await(info.getSupportFragmentManager(), GeneralInfoFragment.class);
        View view = profile.getView();
        waitUntil(() -> text(view, R.id.userNameTV).equals(": Sita Sharma"));
        // Each labelled value shows with the same colon prefix, while the email shows bare and its
        // row is visible.
        assertEquals(": 9800000001", text(view, R.id.userMobileNumber));
        assertEquals(": Ward 4, Kathmandu", text(view, R.id.addressTV));
        assertEquals("sita.sharma@example.com", text(view, R.id.userEmailTV));
        assertEquals(View.VISIBLE, view.findViewById(R.id.emailLayoutGroup).getVisibility());

        TmkSharedPreferences prefs = new TmkSharedPreferences(info);
        // Tapping the header collapses the details, shows the expand icon and stores false in
        // preferences; a second tap stores true again.
        assertTrue(view.findViewById(R.id.expandableLayout3).performClick());
        assertEquals(View.GONE, view.findViewById(R.id.detailsRootLayout).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.moreExpandableIV).getVisibility());
        assertFalse(prefs.getExpandableLayoutHideShowView());
        assertTrue(view.findViewById(R.id.expandableLayout3).performClick());
        assertTrue(prefs.getExpandableLayoutHideShowView());

        // Logout asks for confirmation first, so nothing starts until the dialog's positive button
        // is pressed.
        assertTrue(view.findViewById(R.id.logoutLayout).performClick());
        assertNull(started(info));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        Intent login = started(info);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Login is started with FLAG_ACTIVITY_CLEAR_TASK, which drops the old task.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Logout deletes the stored tokens and records a dateNtime entry in the fragment's
        // preference file.
        assertTrue(MoboScanApplication.get().getDaoSession().getTokenResponseDao().loadAll().isEmpty());
        assertNotNull(info.getSharedPreferences(GeneralInfoFragment.mypreference, Context.MODE_PRIVATE).getString("dateNtime", null));
    }

    @Test
    public void depositLoanAndShareTabsShowTheServersRecords() {
        ProfileNdBankDetailActivity info = openAccountInformation();
        ShareLoanNdDepositeContainer container = await(info.getSupportFragmentManager(), ShareLoanNdDepositeContainer.class);
        ((TabLayout) info.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Selecting the second tab attaches the container, and its inner pager is filled later, so
        // the test waits for it.
        waitUntil(() -> ((ViewPager) container.getView().findViewById(R.id.viewPager)).getAdapter() != null);
        ViewPager tabs = container.getView().findViewById(R.id.viewPager);
        // Deposit is the first inner tab and share is the third; the loan tab's fragment is read
        // below.
        assertEquals(info.getString(R.string.saving_deposit), tabs.getAdapter().getPageTitle(0));
        assertEquals(info.getString(R.string.share), tabs.getAdapter().getPageTitle(2));

        DepositFragment deposits = await(container.getChildFragmentManager(), DepositFragment.class);
        RecyclerView depositRV = deposits.getView().findViewById(R.id.depositAmountRV);
        // Only some deposit rows get a deposit button: the first row shows one and the second
        // hides it.
        assertEquals(View.GONE, rowOf(depositRV, 1).findViewById(R.id.depositBtn).getVisibility());
        View recurring = rowOf(depositRV, 0);
        assertEquals("00100000001501", text(recurring, R.id.accountNumberTV));
        // Balances in these tabs have a currency prefix and thousands separators.
        assertEquals("NPR 12,000.00", text(recurring, R.id.balanceTV));
        assertEquals(View.VISIBLE, recurring.findViewById(R.id.depositBtn).getVisibility());

        LoanInfoFragment loans = await(container.getChildFragmentManager(), LoanInfoFragment.class);
        View loan = rowOf(loans.getView().findViewById(R.id.loanInfoRV), 0);
        assertEquals("Home Loan", text(loan, R.id.productTV));
        assertEquals("NPR 150,000.00", text(loan, R.id.balanceTV));
        assertEquals("NPR 5,000.00", text(loan, R.id.dueInstallmentTV));
        // The interest rate shows with two decimals and a percent sign.
        assertEquals("11.00%", text(loan, R.id.interestRateTV));

        ShareInfoFragment shares = await(container.getChildFragmentManager(), ShareInfoFragment.class);
        RecyclerView shareRV = shares.getView().findViewById(R.id.shareInfoRV);
        View holder = rowOf(shareRV, 0);
        assertEquals("SH-000127", text(holder, R.id.valueTV));
        // The first share row holds an identifier and the third row holds an amount.
        assertEquals("NPR 15,000.00", text(rowOf(shareRV, 2), R.id.valueTV));
    }

    @Test
    public void accountListShowsTheRowsSharesAndKeepsTheExpandToggle() {
        MainActivity home = login(MOBILE, MPIN);
        AccountListDetailsFragment list = openFromMenu(home, R.string.account_list, AccountListDetailsFragment.class);
        RecyclerView rv = list.getView().findViewById(R.id.accountListRV);
        // The second row is labelled secondary and the first is labelled primary.
        assertEquals("Secondary Account", text(rowOf(rv, 1), R.id.accountTypeTV));
        View row = rowOf(rv, 0);
        assertEquals("Primary Account", text(row, R.id.accountTypeTV));
        assertEquals("00100000001001", text(row, R.id.accountNumberTV));
        // The account list prints the balance without thousands separators, unlike the deposit and
        // loan tabs.
        assertEquals("NPR 25000.00", text(row, R.id.availableBalanceTV));
        assertEquals("Head Office-001", text(row, R.id.branchNameTV));
        assertEquals("6.50%", text(row, R.id.interestRateTV));

        // The invoice icon asks for confirmation and then shares a text summary through a chooser.
        assertTrue(row.findViewById(R.id.donwloadInvoiceTV).performClick());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        String shared = sharedText(started(home));
        // The shared summary names the account by its main code, not by the number shown in the
        // row.
        assertTrue(shared, shared.contains("Account Number: 001SA0000101"));
        assertTrue(shared, shared.contains("Account Holder's Name: Sita Sharma"));

        TmkSharedPreferences prefs = new TmkSharedPreferences(home);
        // Expanding the first row shows its details and stores true in preferences.
        assertTrue(row.findViewById(R.id.expandableLayout).performClick());
        assertEquals(View.VISIBLE, row.findViewById(R.id.detailsRootLayout).getVisibility());
        assertTrue(prefs.getExpandableLayoutHideShowView());
        View second = rowOf(rv, 1);
        // Rows expand independently: opening the second row also shows its details.
        assertTrue(second.findViewById(R.id.expandableLayout).performClick());
        assertEquals(View.VISIBLE, second.findViewById(R.id.detailsRootLayout).getVisibility());
        // Collapsing the first row hides its details and stores false, so the preference follows
        // the row toggled last.
        assertTrue(row.findViewById(R.id.expandableLayout).performClick());
        assertEquals(View.GONE, row.findViewById(R.id.detailsRootLayout).getVisibility());
        assertFalse(prefs.getExpandableLayoutHideShowView());
    }

    @Test
    public void accountListHidesTheInterestRateWhenTheBankSaysSo() {
        synchronized (server.state()) {
            // The server's bank details are set to hide interest rates.
            server.state().data.getAsJsonObject("bankDetails").addProperty("showInterestRate", false);
        }
        MainActivity home = login(MOBILE, MPIN);
        // The first open fetches the bank details, which clear Constant.SHOW_INTEREST_RATE; the
        // list is opened again once the flag is false, so its rows read the new value.
        openFromMenu(home, R.string.account_list, AccountListDetailsFragment.class);
        waitUntil(() -> !Constant.SHOW_INTEREST_RATE);
        AccountListDetailsFragment list = openFromMenu(home, R.string.account_list, AccountListDetailsFragment.class);
        View row = rowOf(list.getView().findViewById(R.id.accountListRV), 0);
        // With the flag off the rate view is GONE.
        assertEquals(View.GONE, row.findViewById(R.id.interestRateView).getVisibility());
    }

    @Test
    public void contactUsDialsPicksANumberMailsAndOpensTheWeb() {
        MainActivity home = login(MOBILE, MPIN);
        BankContactUsFragment contact = openFromMenu(home, R.string.contact_us, BankContactUsFragment.class);
        View view = contact.getView();
        // The contact data arrives after the screen is shown, so the contact text is waited for.
        waitUntil(() -> !text(view, R.id.bankContactTV).isEmpty());
        assertEquals("New Road, Kathmandu", text(view, R.id.locationTV));

        // With two contact numbers a bottom sheet lists them, and tapping position 1 dials the
        // second number.
        assertTrue(view.findViewById(R.id.phoneCallLayout).performClick());
        BottomDialogFragment pick = await(contact.getChildFragmentManager(), BottomDialogFragment.class);
        ListView numbers = pick.getView().findViewById(R.id.bottomDialogLV);
        assertEquals(2, numbers.getCount());
        numbers.performItemClick(null, 1, 1);
        Intent dial = started(home);
        // ACTION_DIAL opens the dialer with the number filled in, without placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01-4422222", dial.getData().toString());

        assertTrue(view.findViewById(R.id.gmailLayout).performClick());
        // Email opens with ACTION_SENDTO and a mailto URI, while the address and web rows open
        // with ACTION_VIEW.
        Intent mail = started(home);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:info@ekikrit-bank.example", mail.getData().toString());
        assertTrue(view.findViewById(R.id.addressLayout).performClick());
        assertEquals(Intent.ACTION_VIEW, started(home).getAction());
        assertTrue(view.findViewById(R.id.webLayout).performClick());
        Intent web = started(home);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.ekikrit-bank.example/", web.getData().toString());
    }

    @Test
    public void contactUsDialsASingleNumberAtOnceAndHidesAnEmptyWeb() {
        synchronized (server.state()) {
            // This test seeds a single contact number and an empty web address.
            server.state().data.getAsJsonObject("bankDetails").addProperty("contactNumber", "01-4411111");
            server.state().data.getAsJsonObject("bankDetails").addProperty("web", "");
        }
        MainActivity home = login(MOBILE, MPIN);
        BankContactUsFragment contact = openFromMenu(home, R.string.contact_us, BankContactUsFragment.class);
        View view = contact.getView();
        waitUntil(() -> !text(view, R.id.bankContactTV).isEmpty());
        // An empty web address makes the web row INVISIBLE, so its space is kept.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.webLayout).getVisibility());
        // A single number is dialled at once, with no bottom sheet.
        assertTrue(view.findViewById(R.id.phoneCallLayout).performClick());
        assertEquals("tel:01-4411111", started(home).getData().toString());
        assertNull(find(contact.getChildFragmentManager(), BottomDialogFragment.class));
    }

    @Test
    public void aTappedAccountOpensTheShareSheet() {
        MainActivity home = login(MOBILE, MPIN);
        // Reads the stored user details to get the first account to pass to the view model.
        Details details = new Gson().fromJson(new TmkSharedPreferences(home).getUserDetails(), Details.class);
        // Calls onProfileClick on the home's view model with that account, which makes the home
        // show the share sheet.
        new ViewModelProvider(home).get(ProfileSelectionSVM.class).onProfileClick(details.getAccountDetail().get(0));
        ShareAccountDetailFragment sheet = await(home.getSupportFragmentManager(), ShareAccountDetailFragment.class);
        View view = sheet.getView();
        assertEquals("Sita Sharma", text(view, R.id.accountHolderNameTV));
        assertEquals("00100000001001", text(view, R.id.accountNumberTV));
        assertEquals("Head Office-001", text(view, R.id.branchNameTV));
        assertEquals(MOBILE, text(view, R.id.mobileNumberTV));
        // The share button sends the account number through a chooser.
        assertTrue(view.findViewById(R.id.shareDetailsBtn).performClick());
        String shared = sharedText(started(home));
        assertTrue(shared, shared.contains("Account number: 00100000001001"));
        assertTrue(view.findViewById(R.id.cancelBtn).performClick());
        // Cancel dismisses the sheet, and removal happens after a looper turn, so the test waits
        // for it.
        waitUntil(() -> find(home.getSupportFragmentManager(), ShareAccountDetailFragment.class) == null);
    }

    @Test
    public void accountCardsShowTheAccountsAndShareTheirSummary() {
        MainActivity home = login(MOBILE, MPIN);
        AccountDetailsListFragment cards = openFromMenu(home, R.string.my_accounts, AccountDetailsListFragment.class);
        RecyclerView rv = cards.getView().findViewById(R.id.accountDetailsRV);
        // The card shows the main code as its number and the balance without separators.
        View card = rowOf(rv, 0);
        assertEquals("001SA0000101", text(card, R.id.tvAccountNumber1));
        assertEquals("NPR 25000.00", text(card, R.id.tvBalance));
        assertEquals(home.getString(R.string.primary_account), text(card, R.id.tvAccountType));
        assertEquals("6.50%", text(card, R.id.tvIntrestRate));
        // The download icon shows a summary dialog first, with the branch written as its name
        // followed by its code in brackets; confirming shares the same summary.
        assertTrue(card.findViewById(R.id.ivDownloadInvoice).performClick());
        Dialog summary = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) summary.findViewById(android.R.id.message)).getText().toString().contains("Branch: Head Office(001)"));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(sharedText(started(home)).contains("Account Number: 001SA0000101"));
    }
}
