package com.nornerix.microbanking.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.nornerix.microbanking.BankTest;
import com.nornerix.microbanking.ConfirmDialog.ConfirmDataDialog;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.authPayment.PaymentAuthenticationActivity;
import com.nornerix.microbanking.bankingTab.loanDuePaymeent.LoanDuePaymentActivity;
import com.nornerix.microbanking.login.verify.VerifyFragment;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.profile.ProfileNdBankDetailActivity;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.ShareLoanNdDepositeContainer;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.loan.LoanInfoFragment;
import com.nornerix.microbanking.response.ResponsesFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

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

    @Test
    public void payADueLoan() {
        LoanDuePaymentActivity pay = openLoanPayment();
        assertEquals("Sita Sharma", text(pay, R.id.etAccountHolderName));
        assertEquals("00100000001003", text(pay, R.id.etAccountNumber));
        assertEquals("6400.0", text(pay, R.id.etAmount));
        assertEquals("Head Office", text(pay, R.id.selectBranchTV));
        type(pay, R.id.etRemarks, "May instalment");
        waitUntil(() -> text(pay, R.id.accountNumberTV).equals("001SA0000101"));
        click(pay, R.id.fundTransferButton);

        ConfirmDataDialog confirm = await(pay.getSupportFragmentManager(), ConfirmDataDialog.class);
        assertTrue(confirm.getView().findViewById(R.id.confirmProceedBtn).performClick());
        VerifyFragment verify = await(pay.getSupportFragmentManager(), VerifyFragment.class);
        String otp;
        synchronized (server.state()) {
            otp = server.state().where("otps", "customerId", 1).get(0).get("code").getAsString();
        }
        ((TextView) verify.getView().findViewById(R.id.otpET)).setText(otp);
        assertTrue(verify.getView().findViewById(R.id.verifyBtn).performClick());

        authenticate(pay, MPIN);
        ResponsesFragment receipt = await(pay.getSupportFragmentManager(), ResponsesFragment.class);
        assertNotNull(receipt);
        synchronized (server.state()) {
            assertEquals("18600.00", server.state().accountByNumber("00100000001001").get("balance").getAsBigDecimal().setScale(2).toPlainString());
        }
    }

    public static void authenticate(FragmentActivity pay, String mpin) {
        ShadowActivity.IntentForResult request = shadowOf(pay).getNextStartedActivityForResult();
        waitUntil(() -> true);
        assertEquals(PaymentAuthenticationActivity.class.getName(), request.intent.getComponent().getClassName());
        PaymentAuthenticationActivity auth = Robolectric.buildActivity(PaymentAuthenticationActivity.class, request.intent).setup().get();
        type(auth, R.id.mpinET, mpin);
        click(auth, R.id.authenticateBtn);
        assertTrue(auth.isFinishing());
        shadowOf(pay).receiveResult(request.intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
