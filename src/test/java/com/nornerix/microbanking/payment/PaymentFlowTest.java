package com.nornerix.microbanking.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.nornerix.microbanking.BankTest;
import com.nornerix.microbanking.ConfirmDialog.ConfirmDataDialog;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.authPayment.PaymentAuthenticationActivity;
import com.nornerix.microbanking.bankingTab.fundTransfer.SelectBankBranchActivity;
import com.nornerix.microbanking.bankingTab.loanDuePaymeent.LoanDuePaymentActivity;
import com.nornerix.microbanking.download.PdfViewerActivity;
import com.nornerix.microbanking.login.verify.VerifyFragment;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.profile.ProfileNdBankDetailActivity;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.ShareLoanNdDepositeContainer;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.deposite.DepositFragment;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.loan.LoanInfoFragment;
import com.nornerix.microbanking.reminder.SetReminderFragmentNew;
import com.nornerix.microbanking.remittance.send_money.successactivity.RemittanceResponseFragment;
import com.nornerix.microbanking.response.ResponsesFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.List;

public class PaymentFlowTest extends BankTest {

    public static void openMenu(MainActivity home, int title) {
        RecyclerView menu = home.findViewById(R.id.menuRV);
        waitUntil(() -> menu.getChildCount() > 0);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View item = menu.getChildAt(i);
            if (((TextView) item.findViewById(R.id.titleName)).getText().toString().equals(home.getString(title))) {
                assertTrue(item.performClick());
                return;
            }
        }
        throw new AssertionError("no menu entry " + home.getString(title));
    }

    public static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    public static <T extends Fragment> T await(FragmentManager fm, Class<T> type) {
        waitUntil(() -> find(fm, type) != null && find(fm, type).getView() != null);
        return find(fm, type);
    }

    public static View rowOf(RecyclerView rv, int position) {
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        rv.scrollToPosition(position);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** From the start: home, account information, account details tab, the loan tab; pays the first loan's dues. */
    public static LoanDuePaymentActivity openLoanPayment() {
        MainActivity home = login(MOBILE, MPIN);
        openMenu(home, R.string.account_information);
        ProfileNdBankDetailActivity info = Robolectric.buildActivity(ProfileNdBankDetailActivity.class, awaitStarted(home)).setup().get();
        ShareLoanNdDepositeContainer container = await(info.getSupportFragmentManager(), ShareLoanNdDepositeContainer.class);
        ((TabLayout) info.findViewById(R.id.tabLayout)).getTabAt(1).select();
        LoanInfoFragment loans = await(container.getChildFragmentManager(), LoanInfoFragment.class);
        ((TabLayout) container.getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        View row = rowOf(loans.getView().findViewById(R.id.loanInfoRV), 0);
        assertTrue(row.findViewById(R.id.dueLoanPaymentAmount).performClick());
        return Robolectric.buildActivity(LoanDuePaymentActivity.class, awaitStarted(info)).setup().get();
    }

    /** From the start: home, account information, account details tab; pays into the recurring deposit. */
    public static LoanDuePaymentActivity openDepositPayment() {
        MainActivity home = login(MOBILE, MPIN);
        openMenu(home, R.string.account_information);
        ProfileNdBankDetailActivity info = Robolectric.buildActivity(ProfileNdBankDetailActivity.class, awaitStarted(home)).setup().get();
        ShareLoanNdDepositeContainer container = await(info.getSupportFragmentManager(), ShareLoanNdDepositeContainer.class);
        ((TabLayout) info.findViewById(R.id.tabLayout)).getTabAt(1).select();
        DepositFragment deposits = await(container.getChildFragmentManager(), DepositFragment.class);
        View row = rowOf(deposits.getView().findViewById(R.id.depositAmountRV), 0);
        assertTrue(row.findViewById(R.id.depositBtn).performClick());
        LoanDuePaymentActivity pay = Robolectric.buildActivity(LoanDuePaymentActivity.class, awaitStarted(info)).setup().get();
        waitUntil(() -> text(pay, R.id.accountNumberTV).equals("001SA0000101"));
        return pay;
    }

    /** Picks a branch in the branch picker the form opens; returns the branch the form then shows. */
    static String pickBranch(LoanDuePaymentActivity pay, int position) {
        click(pay, R.id.selectBranchLayout);
        Intent pick = awaitStartedForResult(pay, SelectBankBranchActivity.class);
        SelectBankBranchActivity branches = Robolectric.buildActivity(SelectBankBranchActivity.class, pick).setup().get();
        ListView list = branches.findViewById(R.id.branchLV);
        assertEquals(3, list.getCount());
        list.performItemClick(null, position, position);
        shadowOf(pay).receiveResult(pick, shadowOf(branches).getResultCode(), shadowOf(branches).getResultIntent());
        return text(pay, R.id.selectBranchTV);
    }

    /** Proceeds in the confirm dialog and returns it. */
    static ConfirmDataDialog confirm(FragmentActivity pay) {
        ConfirmDataDialog confirm = await(pay.getSupportFragmentManager(), ConfirmDataDialog.class);
        assertTrue(confirm.getView().findViewById(R.id.confirmProceedBtn).performClick());
        return confirm;
    }

    static String lastOtp() {
        synchronized (server.state()) {
            List<JsonObject> otps = server.state().where("otps", "customerId", 1);
            return otps.get(otps.size() - 1).get("code").getAsString();
        }
    }

    /** Enters the OTP the server sent, or, when not right, another code. */
    static void enterOtp(FragmentActivity pay, boolean right) {
        VerifyFragment verify = await(pay.getSupportFragmentManager(), VerifyFragment.class);
        String otp = lastOtp();
        ((TextView) verify.getView().findViewById(R.id.otpET)).setText(right ? otp : otp.equals("000000") ? "111111" : "000000");
        assertTrue(verify.getView().findViewById(R.id.verifyBtn).performClick());
    }

    static String balance(String accountNumber) {
        synchronized (server.state()) {
            JsonObject a = server.state().accountByNumber(accountNumber);
            if (a == null) a = server.state().find("deposits", "accountNumber", accountNumber);
            return a.get("balance").getAsBigDecimal().setScale(2).toPlainString();
        }
    }

    static View receipt(FragmentActivity pay) {
        ResponsesFragment receipt = await(pay.getSupportFragmentManager(), ResponsesFragment.class);
        return await(receipt.getChildFragmentManager(), RemittanceResponseFragment.class).getView();
    }

    /** The material dialog shown last, or null. */
    static MaterialDialog materialDialog() {
        MaterialDialog last = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof MaterialDialog) last = (MaterialDialog) dialog;
        }
        return last;
    }

    public static String dialogContent() {
        return materialDialog() == null ? "" : materialDialog().getContentView().getText().toString();
    }

    @Test
    public void payADueLoan() {
        LoanDuePaymentActivity pay = openLoanPayment();
        assertEquals("Sita Sharma", text(pay, R.id.etAccountHolderName));
        assertEquals("00100000001003", text(pay, R.id.etAccountNumber));
        assertEquals("6400.0", text(pay, R.id.etAmount));
        assertEquals("Head Office", text(pay, R.id.selectBranchTV));
        RecyclerView breakdown = pay.findViewById(R.id.transactionAmountDetailView);
        assertEquals("NPR 5,000.00", ((TextView) rowOf(breakdown, 0).findViewById(R.id.valueTV)).getText().toString());
        assertEquals("NPR 25.00", ((TextView) rowOf(breakdown, 3).findViewById(R.id.valueTV)).getText().toString());
        assertEquals("NPR 6400.0", ((TextView) pay.findViewById(R.id.totalAmountLayout).findViewById(R.id.valueTV)).getText().toString());

        assertEquals("Lakeside Branch", pickBranch(pay, 1));
        assertEquals("Head Office", pickBranch(pay, 0));
        type(pay, R.id.etRemarks, "May instalment");
        waitUntil(() -> text(pay, R.id.accountNumberTV).equals("001SA0000101"));
        click(pay, R.id.fundTransferButton);
        View dialog = confirm(pay).getView();
        TextView message = dialog.findViewById(R.id.confirmMessageTV);
        assertTrue(message.getText().toString().endsWith(". Do you want to continue?"));
        assertEquals(pay.getColor(R.color.colorGreen), message.getCurrentTextColor());
        assertEquals("001SA0000101", ((TextView) rowOf(dialog.findViewById(R.id.confirmDataRV), 1).findViewById(R.id.valueTV)).getText().toString());
        assertEquals(6, ((RecyclerView) dialog.findViewById(R.id.confirmDataRV)).getAdapter().getItemCount());
        enterOtp(pay, true);
        authenticate(pay, MPIN);

        View receipt = receipt(pay);
        String done = ((TextView) receipt.findViewById(R.id.tvContent)).getText().toString();
        assertTrue(done, done.startsWith("Fund transferred successfully."));
        assertEquals("00100000001003", ((TextView) rowOf(receipt.findViewById(R.id.rvDetails), 2).findViewById(R.id.valueTV)).getText().toString());
        assertEquals("18600.00", balance("00100000001001"));
        assertEquals("-143600.00", balance("00100000001003"));
        synchronized (server.state()) {
            JsonObject row = server.state().where("transactions", "accountNumber", "00100000001003").get(0);
            assertEquals("CREDIT", row.get("type").getAsString());
            assertEquals("May instalment", row.get("remarks").getAsString());
            assertEquals(LocalDate.now().toString(), row.get("date").getAsString());
            assertEquals(0, row.get("balance").getAsBigDecimal().compareTo(new BigDecimal("-143600")));
            assertEquals(0, server.state().find("loans", "accountNumber", "00100000001003").get("dueInstallment").getAsBigDecimal().signum());
        }
    }

    @Test
    public void payARecurringDeposit() {
        LoanDuePaymentActivity pay = openDepositPayment();
        assertEquals("00100000001501", text(pay, R.id.etAccountNumber));
        assertEquals("", text(pay, R.id.etAmount));
        assertEquals(View.GONE, pay.findViewById(R.id.transactionAmountDetailRoot).getVisibility());
        type(pay, R.id.etAmount, "1000");
        type(pay, R.id.etRemarks, "Monthly saving");
        click(pay, R.id.fundTransferButton);
        confirm(pay);
        authenticate(pay, MPIN);
        receipt(pay);
        assertEquals("13000.00", balance("00100000001501"));
        assertEquals("24000.00", balance("00100000001001"));
    }

    @Test
    public void anEmptyAmountAWrongMpinAndAnOtpMismatchEndInTheCodesMessages() {
        LoanDuePaymentActivity pay = openDepositPayment();
        type(pay, R.id.etRemarks, "Monthly saving");
        click(pay, R.id.fundTransferButton);
        assertEquals(pay.getString(R.string.please_enter_amount),
                ((TextInputLayout) pay.findViewById(R.id.tilAmount)).getError().toString());
        assertNull(find(pay.getSupportFragmentManager(), ConfirmDataDialog.class));

        type(pay, R.id.etAmount, "1000");
        pickBranch(pay, 1);
        click(pay, R.id.fundTransferButton);
        waitUntil(() -> "No such account in the selected branch.".equals(dialogContent()));
        assertNull(find(pay.getSupportFragmentManager(), ConfirmDataDialog.class));

        pickBranch(pay, 0);
        click(pay, R.id.fundTransferButton);
        confirm(pay);
        authenticate(pay, "9999");
        waitUntil(() -> "Invalid MPIN.".equals(dialogContent()));

        type(pay, R.id.etAmount, "6000");
        click(pay, R.id.fundTransferButton);
        waitUntil(() -> find(pay.getSupportFragmentManager(), ConfirmDataDialog.class) != null);
        confirm(pay);
        enterOtp(pay, false);
        authenticate(pay, MPIN);
        waitUntil(() -> "Invalid OTP.".equals(dialogContent()));
        assertEquals("12000.00", balance("00100000001501"));
        assertEquals("25000.00", balance("00100000001001"));
        assertNull(find(pay.getSupportFragmentManager(), ResponsesFragment.class));
    }

    @Test
    public void theReceiptSavesThePaymentSetsAReminderDownloadsThePdfAndReturnsHome() {
        LoanDuePaymentActivity pay = openDepositPayment();
        type(pay, R.id.etAmount, "1000");
        type(pay, R.id.etRemarks, "Monthly saving");
        click(pay, R.id.fundTransferButton);
        confirm(pay);
        authenticate(pay, MPIN);
        View receipt = receipt(pay);
        ResponsesFragment dialog = find(pay.getSupportFragmentManager(), ResponsesFragment.class);
        RemittanceResponseFragment response = find(dialog.getChildFragmentManager(), RemittanceResponseFragment.class);

        shadowOf(pay.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(receipt.findViewById(R.id.layoutPdf).performClick());
        Intent viewer = awaitStarted(pay, PdfViewerActivity.class);
        assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
        String pdf = readFile(viewer.getStringExtra(PdfViewerActivity.filePath));
        assertTrue(pdf.startsWith("%PDF-1.4"));
        assertTrue(pdf, pdf.contains("CREDIT  00100000001501  NPR 1000.00"));

        ((CompoundButton) receipt.findViewById(R.id.savePaymentSwitch)).setChecked(true);
        assertEquals(View.VISIBLE, receipt.findViewById(R.id.savePayment).getVisibility());
        assertEquals(pay.getString(R.string.save_payment_and_done), ((TextView) receipt.findViewById(R.id.btnDone)).getText().toString());
        assertTrue(receipt.findViewById(R.id.btnDone).performClick());
        assertEquals(pay.getString(R.string.save_payment_title_required), ((EditText) receipt.findViewById(R.id.savePaymentName)).getError().toString());
        ((EditText) receipt.findViewById(R.id.savePaymentName)).setText("Recurring saving");
        assertTrue(receipt.findViewById(R.id.btnDone).performClick());
        waitUntil(() -> materialDialog() != null);
        assertEquals("Payment saved.", dialogContent());

        assertTrue(receipt.findViewById(R.id.lvSetReminder).performClick());
        SetReminderFragmentNew reminder = await(response.getChildFragmentManager(), SetReminderFragmentNew.class);
        View form = reminder.getView();
        ((EditText) form.findViewById(R.id.reminderTitleET)).setText("Saving day");
        assertTrue(form.findViewById(R.id.reminderDateTV).performClick());
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(LocalDate.now().getYear() + 1, 0, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> ((TextView) form.findViewById(R.id.reminderDateTV)).length() > 0);
        assertTrue(form.findViewById(R.id.reminderTimeTV).performClick());
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> ((TextView) form.findViewById(R.id.reminderTimeTV)).length() > 0);
        assertTrue(form.findViewById(R.id.reminderSubmitBtn).performClick());
        waitUntil(() -> "Payment saved with a reminder.".equals(dialogContent()));
        synchronized (server.state()) {
            List<JsonObject> saved = server.state().where("savedPayments", "customerId", 1);
            assertEquals(2, saved.size());
            assertEquals("Recurring saving", saved.get(0).getAsJsonObject("data").get("saveName").getAsString());
            assertEquals((LocalDate.now().getYear() + 1) + "-01-15T09:30:00-0545", saved.get(1).get("reminderDateTime").getAsString());
        }

        ((CompoundButton) receipt.findViewById(R.id.savePaymentSwitch)).setChecked(false);
        assertTrue(receipt.findViewById(R.id.btnDone).performClick());
        awaitStarted(pay, MainActivity.class);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void withoutNetworkTheTransferGoesAsAnSmsRequest() {
        LoanDuePaymentActivity pay = openDepositPayment();
        type(pay, R.id.etAmount, "1000");
        type(pay, R.id.etRemarks, "Monthly saving");
        click(pay, R.id.fundTransferButton);
        confirm(pay);
        ConnectivityManager connectivity = (ConnectivityManager) pay.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        authenticate(pay, MPIN);
        waitUntil(() -> materialDialog() != null);
        assertEquals(dialogContent(), pay.getString(R.string.fund_transfer_request_sent),
                materialDialog().getTitleView().getText().toString());
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals(pay.getString(R.string.sms_banking_number), sms.getDestinationAddress());
        assertEquals("YOUR_CLIENT_ID FT 1234 00100100000001501 1000 Sita Sharma Monthly saving", sms.getText());
        assertEquals("12000.00", balance("00100000001501"));
    }

    static String readFile(String path) {
        try {
            return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static void authenticate(FragmentActivity pay, String mpin) {
        Intent request = awaitStartedForResult(pay, PaymentAuthenticationActivity.class);
        PaymentAuthenticationActivity auth = Robolectric.buildActivity(PaymentAuthenticationActivity.class, request).setup().get();
        type(auth, R.id.mpinET, mpin);
        click(auth, R.id.authenticateBtn);
        assertTrue(auth.isFinishing());
        shadowOf(pay).receiveResult(request, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
    }

    /** Waits for the activity to start the screen, passing over the other starts. */
    public static Intent awaitStarted(Activity activity, Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent next;
            while (found[0] == null && (next = started(activity)) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits for the activity to start the screen for a result, passing over the other starts. */
    public static Intent awaitStartedForResult(Activity activity, Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            ShadowActivity.IntentForResult next;
            while (found[0] == null && (next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
                if (next.intent.getComponent() != null && next.intent.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next.intent;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
