/*
 * Drives the bill-payment screens end to end under Robolectric against the BankServer that the
 * tests start. Each test logs in, opens the payments hub, taps a service and fills in its form,
 * then checks both the screen and the server's stored rows and balances. The helpers chain
 * together: openService reaches a TopUpActivity, and screen and the view helpers act on its
 * fragment. waitForAccount holds back paying until the source account is shown, and receipt reads
 * the result fragment nested two levels down. Server state is read only while holding its monitor,
 * and rows are copied out before asserting.
 */
package com.nornerix.microbanking.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.nornerix.microbanking.BankTest;
import com.nornerix.microbanking.ConfirmDialog.ConfirmDataDialog;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.payments.PaymentsActivity;
import com.nornerix.microbanking.remittance.send_money.successactivity.RemittanceResponseFragment;
import com.nornerix.microbanking.response.ResponsesFragment;
import com.nornerix.microbanking.topupAll.TopUpActivity;
import com.nornerix.microbanking.topupAll.dishHomeTopUp.DishHomeFragment;
import com.nornerix.microbanking.topupAll.insurancePay.arhantInsurance.ArhantInsuranceFragment;
import com.nornerix.microbanking.topupAll.insurancePay.lifeInasurance.InsuranceDetailsActivity;
import com.nornerix.microbanking.topupAll.insurancePay.lifeInasurance.LifeInsuranceFragment;
import com.nornerix.microbanking.topupAll.khanePani.SelectMonthActivity;
import com.nornerix.microbanking.topupAll.mobiletopup.DialogContactDescription;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bankserver.BankServer;

public class ServicePaymentsTest extends BankTest {

    /** From the start: home, the payments hub; taps the service at the position and opens its screen. */
    static TopUpActivity openService(int position, String name) {
        MainActivity home = login(MOBILE, MPIN);
        PaymentFlowTest.openMenu(home, R.string.payments);
        // awaitStarted gives back the Intent the home screen launched, so building the hub from it
        // hands the hub the same extras the app passed.
        PaymentsActivity hub = Robolectric.buildActivity(PaymentsActivity.class, PaymentFlowTest.awaitStarted(home, PaymentsActivity.class)).setup().get();
        // The hub's service list is the first child of frameLayout. The tests rely on the stored
        // order: TV at 0, life insurance at 1, non-life insurance at 2 and landline at 3. The name
        // check fails early if that order changes.
        ListView services = (ListView) ((ViewGroup) hub.findViewById(R.id.frameLayout)).getChildAt(0);
        assertEquals(name, services.getItemAtPosition(position));
        // With a null view, performItemClick still runs the list's item-click listener, using the
        // position as both position and id.
        services.performItemClick(null, position, position);
        // The service screen is built from whatever Intent the hub started, so the caller gets a
        // set-up TopUpActivity even when it finishes at once, as the landline entry does.
        return Robolectric.buildActivity(TopUpActivity.class, PaymentFlowTest.awaitStarted(hub, TopUpActivity.class)).setup().get();
    }

    static <T extends Fragment> View screen(FragmentActivity activity, Class<T> type) {
        // Waits until a fragment of the given class is attached, then returns its root view, which
        // callers use as the form that all later lookups search.
        return PaymentFlowTest.await(activity.getSupportFragmentManager(), type).getView();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void click(View view, int id) {
        // performClick returns false when no click listener is set, so asserting it makes a test
        // fail at once rather than waiting on a dialog that never appears.
        assertTrue(view.findViewById(id).performClick());
    }

    static void waitForAccount(Activity activity) {
        // The account card fills in asynchronously. Tests call this before pressing pay so that
        // the primary account's display number is on screen, matching the balances they assert
        // afterwards.
        waitUntil(() -> activity.findViewById(R.id.accountNumberTV) != null
                && "001SA0000101".equals(PaymentFlowTest.text(activity, R.id.accountNumberTV)));
    }

    static void pickDate(View view, int year, int month, int day) {
        click(view, R.id.datePicker);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, so pickDate(form, 1985, 3, 13) sets April and the
        // field then shows 1985-04-13.
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the positive button queued, so the field holds the
        // new date before the next step reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The receipt shown in the fragment manager: its message. */
    static String receipt(Fragment host) {
        // The message sits two levels deep: a ResponsesFragment in the host's child manager,
        // holding a RemittanceResponseFragment whose tvContent has the text. Each level is awaited
        // because each may be committed after the one before it.
        ResponsesFragment receipt = PaymentFlowTest.await(host.getChildFragmentManager(), ResponsesFragment.class);
        return text(PaymentFlowTest.await(receipt.getChildFragmentManager(), RemittanceResponseFragment.class).getView(), R.id.tvContent);
    }

    /** Runs the step with the device offline; it shows the error a missing connection gives. */
    static void offline(Activity activity, Runnable step) {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The current network is saved first so it can be put back; a null active network is how
        // the shadow ConnectivityManager reports no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        step.run();
        // The network is restored straight after the step, so only the step itself runs offline
        // and the steps that follow are online again.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Dismissing the dialog afterwards keeps a stale no-connection message from satisfying a
        // later dialogContent wait.
        waitUntil(() -> PaymentFlowTest.materialDialog() != null && PaymentFlowTest.materialDialog().isShowing()
                && "No internet connection.".equals(PaymentFlowTest.dialogContent()));
        PaymentFlowTest.materialDialog().dismiss();
    }

    static JsonObject row(String list, String field, Object value) {
        // The row is found and deep-copied while holding the state's monitor, so later changes the
        // server makes cannot alter what the test asserts on.
        synchronized (server.state()) {
            return server.state().find(list, field, value).deepCopy();
        }
    }

    @Test
    public void thePaymentsHubListsTheStoredServicesAndOpensTheirScreens() {
        TopUpActivity tv = openService(0, "Dish Home (TV)");
        assertEquals("Dish Home", PaymentFlowTest.text(tv, R.id.titleName));
        screen(tv, DishHomeFragment.class);

        // Position 3 is listed but cannot be paid: its screen finishes itself at once and shows a
        // toast explaining why.
        TopUpActivity landline = openService(3, "Landline (Telephone)");
        assertTrue(landline.isFinishing());
        assertEquals("Landline cannot be paid here yet.", ShadowToast.getTextOfLatestToast());

        // Turning the device recreates the hub from its saved state: one list of services.
        PaymentsActivity turned = Robolectric.buildActivity(PaymentsActivity.class).setup().recreate().get();
        assertEquals(1, ((ViewGroup) turned.findViewById(R.id.frameLayout)).getChildCount());
    }

    @Test
    public void aTvTopUpLooksTheCustomerUpAndPaysThePackage() {
        TopUpActivity activity = openService(0, "Dish Home (TV)");
        DishHomeFragment fragment = PaymentFlowTest.await(activity.getSupportFragmentManager(), DishHomeFragment.class);
        View form = fragment.getView();
        // An empty customer ID is refused on the form itself, with the message in errorTV.
        click(form, R.id.proceedBtn);
        assertEquals("Customer ID must not be empty", text(form, R.id.errorTV));

        // An unknown ID is refused by the server in a dialog, and the form stays usable for the
        // next try.
        type(activity, R.id.customerIdEV, "7654321");
        click(form, R.id.proceedBtn);
        waitUntil(() -> "No customer with this ID.".equals(PaymentFlowTest.dialogContent()));

        type(activity, R.id.customerIdEV, "1234567");
        click(form, R.id.proceedBtn);
        // A known ID reveals detailsView with the customer's status, the expiry date and a package
        // spinner of three entries.
        waitUntil(() -> form.findViewById(R.id.detailsView).getVisibility() == View.VISIBLE);
        assertEquals("Active", text(form, R.id.customerStatusTV));
        assertEquals("2026-01-31", text(form, R.id.expiryDateTV));
        Spinner packages = form.findViewById(R.id.packageListSP);
        assertEquals(3, packages.getCount());
        assertEquals("Pay for Family HD 3 months & Get Bonus Rs. 100.0[ Rs.1500.0]", packages.getItemAtPosition(2));
        // Paying before choosing a package gives a toast. Selecting position 2 then fills amountTV
        // with that package's price, 1500.0, as its label shows.
        click(form, R.id.payProcessBtn);
        assertEquals("Please select package", ShadowToast.getTextOfLatestToast());
        packages.setSelection(2);
        waitUntil(() -> "1500.0".equals(text(form, R.id.amountTV)));

        waitForAccount(activity);
        click(form, R.id.payProcessBtn);
        // Confirmation is a dialog fragment in the TV fragment's child manager, with the customer
        // ID in row 1 and the amount in row 3. Proceeding from it leads to the MPIN prompt.
        ConfirmDataDialog confirm = PaymentFlowTest.await(fragment.getChildFragmentManager(), ConfirmDataDialog.class);
        RecyclerView rows = confirm.getView().findViewById(R.id.confirmDataRV);
        assertEquals("1234567", text(PaymentFlowTest.rowOf(rows, 1), R.id.valueTV));
        assertEquals("1500.0", text(PaymentFlowTest.rowOf(rows, 3), R.id.valueTV));
        click(confirm.getView(), R.id.confirmProceedBtn);
        PaymentFlowTest.authenticate(activity, MPIN);

        String message = receipt(fragment);
        assertTrue(message, message.startsWith("Top-up of NPR 1500.00 for customer 1234567 done."));
        // 23500.00 is the primary ledger account's balance after the 1500.00 debit.
        assertEquals("23500.00", PaymentFlowTest.balance("00100000001001"));
        JsonObject customer = row("tvCustomers", "customer_id", 1234567);
        assertEquals("Family HD 3 months", customer.get("package").getAsString());
        // The three-month package moves the customer's expiry to three months after today and
        // records the new package name.
        assertEquals(java.time.LocalDate.now().plusMonths(3).toString(), customer.get("expiry_date").getAsString());
        synchronized (server.state()) {
            // The first transaction row for the account is the debit this top-up wrote, with
            // remarks naming the service and the customer ID.
            JsonObject debit = server.state().where("transactions", "accountNumber", "00100000001001").get(0);
            assertEquals("DEBIT", debit.get("type").getAsString());
            assertEquals("DISH_HOME top-up 1234567", debit.get("remarks").getAsString());
        }
    }

    @Test
    public void aLifePolicyIsLookedUpByNumberAndDateOfBirth() {
        TopUpActivity activity = openService(1, "Life Insurance (Insurance)");
        View form = screen(activity, LifeInsuranceFragment.class);
        assertEquals("Pay Life Insurance", text(form, R.id.ivTitle));
        click(form, R.id.btnproceed);
        // One press checks both fields together, showing errors on the policy-number layout and
        // the date-of-birth layout.
        assertEquals("Policy Number must not be empty", ((TextInputLayout) form.findViewById(R.id.tilPolicyNo)).getError().toString());
        assertEquals(activity.getString(R.string.date_of_birth_must_not_be_empty), ((TextInputLayout) form.findViewById(R.id.tilDob)).getError().toString());

        type(activity, R.id.etPolicyNumber, "LI-100234");
        pickDate(form, 1985, 3, 13);
        assertEquals("1985-04-13", text(form, R.id.etDob));
        // The first lookup runs offline and gets the no-connection dialog. Pressing again online
        // reaches the server, which refuses the 13th because it is not the stored birth date.
        offline(activity, () -> click(form, R.id.btnproceed));
        click(form, R.id.btnproceed);
        waitUntil(() -> "No policy with this number and date of birth.".equals(PaymentFlowTest.dialogContent()));

        // Changing the day to the 12th matches the policy, and the lookup starts the details
        // screen with the policy number in the policyNo extra.
        pickDate(form, 1985, 3, 12);
        click(form, R.id.btnproceed);
        Intent details = PaymentFlowTest.awaitStarted(activity, InsuranceDetailsActivity.class);
        assertEquals("LI-100234", details.getStringExtra("policyNo"));

        // The bank cannot be reached.
        int port = server.port();
        server.stop();
        try {
            click(form, R.id.btnproceed);
            waitUntil(() -> "Something wrong".equals(PaymentFlowTest.dialogContent()));
        } finally {
            server = BankServer.start(port);
        }
    }

    /** From the start: the life policy looked up, its details screen. */
    static InsuranceDetailsActivity openLifePolicy() {
        TopUpActivity activity = openService(1, "Life Insurance (Insurance)");
        View form = screen(activity, LifeInsuranceFragment.class);
        type(activity, R.id.etPolicyNumber, "LI-100234");
        // Day 12 is the birth date that matches this policy, as the lookup test shows.
        pickDate(form, 1985, 3, 12);
        click(form, R.id.btnproceed);
        return Robolectric.buildActivity(InsuranceDetailsActivity.class,
                PaymentFlowTest.awaitStarted(activity, InsuranceDetailsActivity.class)).setup().get();
    }

    @Test
    public void aLifePremiumIsPaidFromTheChosenAccount() {
        InsuranceDetailsActivity details = openLifePolicy();
        assertEquals("Life Insurance", PaymentFlowTest.text(details, R.id.titleName));
        RecyclerView rows = details.findViewById(R.id.insuranceDetailsRV);
        // The details list has seven rows: row 1 holds the plan name and row 6 the amount due,
        // 12750.00.
        assertEquals(7, rows.getAdapter().getItemCount());
        assertEquals("Endowment Plus 20", text(PaymentFlowTest.rowOf(rows, 1), R.id.valueTV));
        assertEquals("12750.00", text(PaymentFlowTest.rowOf(rows, 6), R.id.valueTV));

        waitForAccount(details);
        PaymentFlowTest.click(details, R.id.paymentBtn);
        // The first payment try loses the network during the MPIN step, so nothing is paid and the
        // no-connection dialog is cleared.
        offline(details, () -> PaymentFlowTest.authenticate(details, MPIN));
        ((Spinner) details.findViewById(R.id.accountSpinner)).setSelection(1);
        // The second account holds too little for 12750.00, so the server refuses the payment with
        // insufficient balance; that account still holds 8000.00 at the end.
        waitUntil(() -> "001SA0000102".equals(PaymentFlowTest.text(details, R.id.accountNumberTV)));
        PaymentFlowTest.click(details, R.id.paymentBtn);
        PaymentFlowTest.authenticate(details, MPIN);
        waitUntil(() -> "Insufficient balance.".equals(PaymentFlowTest.dialogContent()));

        ((Spinner) details.findViewById(R.id.accountSpinner)).setSelection(0);
        // Back on the first account the premium is paid: 00100000001001 drops to 12250.00, the
        // policy's due date moves forward and its late fee is reset to zero.
        waitUntil(() -> "001SA0000101".equals(PaymentFlowTest.text(details, R.id.accountNumberTV)));
        PaymentFlowTest.click(details, R.id.paymentBtn);
        PaymentFlowTest.authenticate(details, MPIN);
        ResponsesFragment receipt = PaymentFlowTest.await(details.getSupportFragmentManager(), ResponsesFragment.class);
        View response = PaymentFlowTest.await(receipt.getChildFragmentManager(), RemittanceResponseFragment.class).getView();
        assertTrue(text(response, R.id.tvContent).startsWith("Premium of NPR 12750.00 paid for policy LI-100234."));
        assertEquals("12250.00", PaymentFlowTest.balance("00100000001001"));
        assertEquals("8000.00", PaymentFlowTest.balance("00100000001002"));
        JsonObject policy = row("lifePolicies", "policyNo", "LI-100234");
        assertEquals("2027-01-15", policy.get("dueDate").getAsString());
        assertEquals(0, policy.get("lateFee").getAsBigDecimal().signum());

        // Paying again with the same looked-up details is refused as expired and leaves the
        // balance at 12250.00, so one lookup pays only once.
        PaymentFlowTest.click(details, R.id.paymentBtn);
        PaymentFlowTest.authenticate(details, MPIN);
        waitUntil(() -> "The details have expired; look them up again.".equals(PaymentFlowTest.dialogContent()));
        assertEquals("12250.00", PaymentFlowTest.balance("00100000001001"));
    }

    @Test
    public void aNonLifePolicyIsInquiredThenPaidWithTheSameButton() {
        TopUpActivity activity = openService(2, "Non-Life Insurance (Insurance)");
        ArhantInsuranceFragment fragment = PaymentFlowTest.await(activity.getSupportFragmentManager(), ArhantInsuranceFragment.class);
        View form = fragment.getView();
        type(activity, R.id.etPolicyNumber, "NL-55012");
        // The proceed button first acts as the inquiry button, and a missing date of birth is
        // reported on tilDob.
        click(form, R.id.btnproceed);
        assertEquals(activity.getString(R.string.date_of_birth_must_not_be_empty), ((TextInputLayout) form.findViewById(R.id.tilDob)).getError().toString());
        pickDate(form, 1985, 3, 12);
        // An offline inquiry gets the no-connection dialog. The online inquiry hides inqueryPart,
        // shows detailsPart with the product and the 4350.00 due, and relabels the same button
        // with the pay string.
        offline(activity, () -> click(form, R.id.btnproceed));
        click(form, R.id.btnproceed);
        waitUntil(() -> form.findViewById(R.id.detailsPart).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, form.findViewById(R.id.inqueryPart).getVisibility());
        assertEquals("Motorcycle Comprehensive", text(form, R.id.productNameTV));
        assertEquals("4350.00", text(form, R.id.totalBalance));
        assertEquals(activity.getString(R.string.pay), text(form, R.id.btnproceed));

        waitForAccount(activity);
        // The button now pays. The first try drops the network during the MPIN step and the second
        // goes through, taking 4350.00 from the account, which ends at 20650.00, and moving the
        // policy's due date on.
        click(form, R.id.btnproceed);
        offline(activity, () -> PaymentFlowTest.authenticate(activity, MPIN));
        click(form, R.id.btnproceed);
        PaymentFlowTest.authenticate(activity, MPIN);
        assertTrue(receipt(fragment).startsWith("Premium of NPR 4350.00 paid for policy NL-55012."));
        assertEquals("20650.00", PaymentFlowTest.balance("00100000001001"));
        assertEquals("2027-02-01", row("nonLifePolicies", "policyNo", "NL-55012").get("dueDate").getAsString());
    }

    @Test
    public void theMonthPickerReturnsTheChosenMonthAndTheContactDescriptionShows() {
        MainActivity home = login(MOBILE, MPIN);
        PaymentFlowTest.openMenu(home, R.string.select_month);
        SelectMonthActivity months = Robolectric.buildActivity(SelectMonthActivity.class, PaymentFlowTest.awaitStarted(home, SelectMonthActivity.class)).setup().get();
        // The month list has twelve rows. Tapping row 3 sets RESULT_OK with that month's name in
        // the selectedMonth extra and finishes the picker.
        RecyclerView list = months.findViewById(R.id.rvSelectOffice);
        assertEquals(12, list.getAdapter().getItemCount());
        assertTrue(PaymentFlowTest.rowOf(list, 3).performClick());
        assertEquals(Activity.RESULT_OK, shadowOf(months).getResultCode());
        assertEquals("Shrawan", shadowOf(months).getResultIntent().getStringExtra("selectedMonth"));
        assertTrue(months.isFinishing());

        // The contact description activity's whole content view is one TextView holding the
        // contact_description string.
        PaymentFlowTest.openMenu(home, R.string.contact_description_title);
        DialogContactDescription contact = Robolectric.buildActivity(DialogContactDescription.class,
                PaymentFlowTest.awaitStarted(home, DialogContactDescription.class)).setup().get();
        assertEquals(contact.getString(R.string.contact_description), ((TextView) shadowOf(contact).getContentView()).getText().toString());
    }
}
