/*
 * Drives the Smart Sapati loan screens end to end under Robolectric against the in-process server
 * state. The flows open from a menu fragment on the home screen, and a request goes through its
 * steps in a fixed order: tick the terms, enter an amount, proceed, enter the OTP the server sent
 * last, enter the MPIN, then read the answer dialog. Balances and loan rows are read from the
 * server state under its monitor, both to check the money moved and to set up low balances before
 * login. The asserted figures fit a starting savings balance of 25000: a 5000 loan brings it to
 * 30000, and paying dues of 6425 leaves 18575.
 */
package com.nornerix.microbanking.smartSapati;

import static com.nornerix.microbanking.payment.PaymentFlowTest.await;
import static com.nornerix.microbanking.payment.PaymentFlowTest.authenticate;
import static com.nornerix.microbanking.payment.PaymentFlowTest.find;
import static com.nornerix.microbanking.payment.PaymentFlowTest.openMenu;
import static com.nornerix.microbanking.payment.PaymentFlowTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.nornerix.microbanking.BankTest;
import com.nornerix.microbanking.ConfirmDialog.ConfirmDataDialog;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.bankingTab.smart_loan.PaySmartSapatiActivity;
import com.nornerix.microbanking.bankingTab.smart_loan.RequestSmartSapatiActivity;
import com.nornerix.microbanking.bankingTab.smart_loan.SmartLoanActivity;
import com.nornerix.microbanking.bankingTab.smart_loan.SmartSapatiFragment;
import com.nornerix.microbanking.login.verify.VerifyFragment;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.payment.PaymentFlowTest;
import com.nornerix.microbanking.model.smartSapati.SapatiEligibilityResponse;
import com.nornerix.microbanking.utility.ResponseFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class SmartSapatiTest extends BankTest {

    /** From the start: the home, the Smart Sapati entry of its menu. */
    static View openHub(MainActivity home) {
        openMenu(home, R.string.smart_sapati);
        // The hub is a fragment rather than an activity, so its view is taken from the home
        // screen's fragment manager once it is attached.
        return await(home.getSupportFragmentManager(), SmartSapatiFragment.class).getView();
    }

    static RequestSmartSapatiActivity openApplication() {
        MainActivity home = login(MOBILE, MPIN);
        assertTrue(openHub(home).findViewById(R.id.requestSmartSapatiLayout).performClick());
        // Unlike the remittance helpers, this awaitStarted overload takes the expected activity
        // class.
        return Robolectric.buildActivity(RequestSmartSapatiActivity.class, PaymentFlowTest.awaitStarted(home, RequestSmartSapatiActivity.class)).setup().get();
    }

    /** Enters the OTP the server sent last. */
    static void enterOtp(FragmentActivity screen) {
        VerifyFragment verify = await(screen.getSupportFragmentManager(), VerifyFragment.class);
        String otp;
        synchronized (server.state()) {
            // OTPs are looked up for customer id 1, the logged-in customer, and the newest one is
            // the last in the list.
            List<JsonObject> otps = server.state().where("otps", "customerId", 1);
            // Throws IndexOutOfBoundsException when no OTP was sent, which fails a test that
            // reached the OTP step too early.
            otp = otps.get(otps.size() - 1).get("code").getAsString();
        }
        ((TextView) verify.getView().findViewById(R.id.otpET)).setText(otp);
        assertTrue(verify.getView().findViewById(R.id.verifyBtn).performClick());
    }

    /** The message of the answer dialog once it is shown. */
    static AlertDialog answer(FragmentActivity screen) {
        // Both the fragment and its dialog are waited for, because the dialog exists only after
        // the fragment has created it.
        waitUntil(() -> find(screen.getSupportFragmentManager(), ResponseFragment.class) != null
                && find(screen.getSupportFragmentManager(), ResponseFragment.class).getDialog() != null);
        return (AlertDialog) find(screen.getSupportFragmentManager(), ResponseFragment.class).getDialog();
    }

    static String balance(String accountNumber) {
        synchronized (server.state()) {
            // setScale(2) with no rounding mode throws ArithmeticException when the balance has
            // more than two decimal places, so a stray fraction fails the test. toPlainString
            // keeps large values out of exponent form.
            return server.state().accountByNumber(accountNumber).get("balance").getAsBigDecimal().setScale(2).toPlainString();
        }
    }

    @Test
    public void theHubOpensTheRequestAndPayScreens() {
        MainActivity home = login(MOBILE, MPIN);
        View hub = openHub(home);
        assertEquals("Ekikrit Smart Sapati", ((TextView) hub.findViewById(R.id.bankTitleName)).getText().toString());

        assertTrue(hub.findViewById(R.id.paySmartSapatiLayout).performClick());
        // Only checks that the pay screen is started; it is not built.
        PaymentFlowTest.awaitStarted(home, PaySmartSapatiActivity.class);
        assertTrue(hub.findViewById(R.id.requestSmartSapatiLayout).performClick());
        Intent request = PaymentFlowTest.awaitStarted(home, RequestSmartSapatiActivity.class);
        SapatiEligibilityResponse eligibility = (SapatiEligibilityResponse) request.getSerializableExtra("sapatiObject");
        // The request intent carries the eligibility response as a Serializable under
        // "sapatiObject", and its loan limit of 16500 is the bound the application checks against.
        assertEquals(16500.0, eligibility.getDetails().getLoanLimit(), 0);
    }

    @Test
    public void withTooLittleSavingsTheHubShowsTheServersReason() {
        synchronized (server.state()) {
            // Both savings balances are lowered before login, so the eligibility check the hub
            // runs sees the reduced amounts.
            server.state().accountByNumber("00100000001001").addProperty("balance", 1000);
            server.state().accountByNumber("00100000001002").addProperty("balance", 500);
        }
        MainActivity home = login(MOBILE, MPIN);
        assertTrue(openHub(home).findViewById(R.id.requestSmartSapatiLayout).performClick());
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.unable_to_request_sapati), dialog.getTitleView().getText().toString());
        // The reason text is the server's own, shown in a MaterialDialog instead of opening the
        // request screen.
        assertEquals("Your savings are too low for Smart Sapati: the least loan is NPR 1000.00.", dialog.getContentView().getText().toString());
        assertNull(started(home));
    }

    @Test
    public void applyingWithTheOtpAndMpinCreditsTheLoanAndReturnsHome() {
        RequestSmartSapatiActivity apply = openApplication();
        WebView terms = apply.findViewById(R.id.webview);
        // The terms go in as HTML, not as URL-encoded data, where "12% i" would be a broken escape.
        waitUntil(() -> shadowOf(terms).getLastLoadDataWithBaseURL() != null);
        // The terms are read back from loadDataWithBaseURL.
        assertTrue(shadowOf(terms).getLastLoadDataWithBaseURL().data.startsWith("<h3>Smart Sapati</h3>"));
        assertTrue(shadowOf(terms).getLastLoadDataWithBaseURL().data.contains("<li>12% interest a year"));
        // The limit shows one decimal place here, unlike the two-decimal amounts elsewhere.
        assertEquals("NPR 16500.0", text(apply, R.id.sapatiLimitTV));
        assertEquals("12.0%", text(apply, R.id.interestRateTV));

        ((CheckBox) apply.findViewById(R.id.checkbox)).setChecked(true);
        // 5000 is within the 16500 limit, so the request goes on to the OTP and MPIN steps.
        type(apply, R.id.amountET, "5000");
        click(apply, R.id.btnProceed);
        enterOtp(apply);
        authenticate(apply, MPIN);
        AlertDialog done = answer(apply);
        assertEquals("NPR 5000.00 has been credited to 001SA0000101. Your loan account is 001SS0000202.",
                ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        // Confirming the answer starts the home screen and finishes the application.
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PaymentFlowTest.awaitStarted(apply, MainActivity.class);
        assertTrue(apply.isFinishing());

        // The savings account rises by the loan, from 25000 to 30000, and the loan account goes
        // 5000 negative.
        assertEquals("30000.00", balance("00100000001001"));
        assertEquals("-5000.00", balance("00100000000202"));
        synchronized (server.state()) {
            JsonObject loan = server.state().find("loans", "accountNumber", "00100000000202");
            assertEquals("49.32", loan.get("dueInterest").getAsBigDecimal().toPlainString());
            // The first ledger row of the savings account is the loan credit.
            assertEquals("CREDIT", server.state().where("transactions", "accountNumber", "00100000001001").get(0).get("type").getAsString());
        }
    }

    @Test
    public void aDroppedTermsRequestStillClosesTheProgress() {
        MainActivity home = login(MOBILE, MPIN);
        assertTrue(openHub(home).findViewById(R.id.requestSmartSapatiLayout).performClick());
        Intent request = PaymentFlowTest.awaitStarted(home, RequestSmartSapatiActivity.class);
        // Going offline after the request intent is captured makes only the terms load fail, not
        // the eligibility check that produced the intent.
        goOffline();
        Robolectric.buildActivity(RequestSmartSapatiActivity.class, request).setup();
        // Taken right after setup, the latest dialog is the progress dialog the screen opened for
        // the terms load.
        Dialog progress = ShadowDialog.getLatestDialog();
        // Passes only if the failure path also dismisses the progress dialog.
        waitUntil(() -> !progress.isShowing());
    }

    @Test
    public void untickedTermsAnEmptyAmountAndOneOverTheLimitEachGetTheCodesMessage() {
        RequestSmartSapatiActivity apply = openApplication();
        // The checks run in order: terms first, then an empty amount, then the limit; each click
        // is stopped by the first check that fails.
        click(apply, R.id.btnProceed);
        assertEquals(apply.getString(R.string.before_you_proceed_you_need_to_accept_terms_and_condition), ShadowToast.getTextOfLatestToast());
        ((CheckBox) apply.findViewById(R.id.checkbox)).setChecked(true);
        click(apply, R.id.btnProceed);
        assertEquals(apply.getString(R.string.amount_field_is_empty), ShadowToast.getTextOfLatestToast());
        // 16501 is one over the 16500 limit.
        type(apply, R.id.amountET, "16501");
        click(apply, R.id.btnProceed);
        assertEquals(apply.getString(R.string.amount_is_greater_than_sapati_limit), ShadowToast.getTextOfLatestToast());
        assertNull(find(apply.getSupportFragmentManager(), VerifyFragment.class));
        synchronized (server.state()) {
            // No OTP was stored, so a failed check stops the flow before any OTP is requested.
            assertTrue(server.state().list("otps").isEmpty());
        }
    }

    @Test
    public void payingALoanFetchesItsDuesAndTransfersThemToAReceipt() {
        MainActivity home = login(MOBILE, MPIN);
        assertTrue(openHub(home).findViewById(R.id.paySmartSapatiLayout).performClick());
        PaySmartSapatiActivity pay = Robolectric.buildActivity(PaySmartSapatiActivity.class, PaymentFlowTest.awaitStarted(home, PaySmartSapatiActivity.class)).setup().get();
        // The amount field is filled with the total due once the dues load: 5000 principal plus
        // 1375 interest plus 50 fine gives 6425.
        waitUntil(() -> text(pay, R.id.amountET).equals("6425"));
        assertEquals("001LN0000103", ((TextView) ((Spinner) pay.findViewById(R.id.spinnerAccount)).getSelectedView()).getText().toString());
        assertEquals("NPR 5000.00", text(pay, R.id.principalTV));
        assertEquals("NPR 1375.00", text(pay, R.id.interestAmountTV));
        assertEquals("NPR 50.00", text(pay, R.id.fineTV));
        assertEquals("NPR 6425", text(pay, R.id.totalTV));
        // The paying account loads separately from the dues, so its own wait is needed before
        // proceeding.
        waitUntil(() -> text(pay, R.id.accountNumberTV).equals("001SA0000101"));

        click(pay, R.id.btnProceed);
        ConfirmDataDialog confirm = await(pay.getSupportFragmentManager(), ConfirmDataDialog.class);
        // A confirm dialog comes between proceeding and the OTP step.
        assertTrue(confirm.getView().findViewById(R.id.confirmProceedBtn).performClick());
        enterOtp(pay);
        authenticate(pay, MPIN);
        AlertDialog receipt = answer(pay);
        assertTrue(((TextView) receipt.findViewById(android.R.id.message)).getText().toString().startsWith("Fund transferred successfully."));
        // 25000 minus the 6425 paid leaves 18575.
        assertEquals("18575.00", balance("00100000001001"));
        assertEquals("-143575.00", balance("00100000001003"));
    }

    @Test
    public void theSmartLoanScreenOpensFromTheMenu() {
        MainActivity home = login(MOBILE, MPIN);
        openMenu(home, R.string.smart_loan);
        SmartLoanActivity screen = Robolectric.buildActivity(SmartLoanActivity.class, PaymentFlowTest.awaitStarted(home, SmartLoanActivity.class)).setup().get();
        // The screen's layout has a TextView as the first child of the content view, and that text
        // is the title read here.
        assertEquals(screen.getString(R.string.smart_loan), ((TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
    }
}
