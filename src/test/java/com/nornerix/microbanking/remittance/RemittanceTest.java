/*
 * Drives the remittance receive screens end to end under Robolectric, against the in-process
 * server whose state the tests read and change. Static helpers log in, open the provider grid from
 * the home menu, tap a provider and build each next activity from the intent the previous screen
 * started. Each test then fills the form fields, clicks, and waits for either a started intent, a
 * field error, a toast or an alert dialog. Payouts are checked twice: once on screen, and once in
 * the server state, read under that state's monitor. The IME helpers chain in a fixed order: the
 * grid, then the control-number lookup, then the payout form.
 */
package com.nornerix.microbanking.remittance;

import static com.nornerix.microbanking.payment.PaymentFlowTest.authenticate;
import static com.nornerix.microbanking.payment.PaymentFlowTest.await;
import static com.nornerix.microbanking.payment.PaymentFlowTest.awaitStartedForResult;
import static com.nornerix.microbanking.payment.PaymentFlowTest.find;
import static com.nornerix.microbanking.payment.PaymentFlowTest.openMenu;
import static com.nornerix.microbanking.payment.PaymentFlowTest.rowOf;
import static com.nornerix.microbanking.payment.PaymentFlowTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.nornerix.microbanking.BankTest;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.authPayment.PaymentAuthenticationActivity;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.pickerView.PickerView;
import com.nornerix.microbanking.pickerView.PickerView1;
import com.nornerix.microbanking.remittance.receivemoney.details.ui.ReceiveMoneyDetailsActivity;
import com.nornerix.microbanking.remittance.receivemoney.ui.ReceiveRemitMoneyActivity;
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.DistrictApiResponse;
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.RelationshipApiResponse;
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.view.ImeRemitReceiveActivity;
import com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.view.ImeRemitReceiveDetailActivity;
import com.nornerix.microbanking.remittance.remittanceServiceProvider.RemittanceServiceProviderView;
import com.nornerix.microbanking.remittance.remittanceServiceProvider.model.RemittanceServiceDetail;
import com.nornerix.microbanking.remittance.send_money.successactivity.RemittanceResponseFragment;
import com.nornerix.microbanking.response.ResponsesFragment;
import com.nornerix.microbanking.utility.Constant;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

public class RemittanceTest extends BankTest {

    static final String CONTROL_NUMBER = "71203344556";

    /** From the start: the home's remittance menu entry, title given. */
    static RemittanceServiceProviderView openProviders(int entry) {
        // Logging in first is required because the menu is only reachable from the home screen
        // that login returns.
        MainActivity home = login(MOBILE, MPIN);
        openMenu(home, entry);
        // awaitStarted waits for the intent the menu tap started, and setup() runs the provider
        // screen through its create, start and resume steps.
        return Robolectric.buildActivity(RemittanceServiceProviderView.class, awaitStarted(home)).setup().get();
    }

    /** The receive grid, a tap on the provider at the position; returns the screen it starts. */
    static Intent openProvider(int position) {
        RemittanceServiceProviderView grid = openProviders(R.string.remittance_receive);
        // performClick returns false when the row has no click listener, so the assert catches a
        // grid whose rows were bound without one.
        assertTrue(rowOf(grid.findViewById(R.id.serviceProviderRV), position).performClick());
        // This returns the next intent the grid started; the tests compare it with null to show
        // that nothing was launched.
        return started(grid);
    }

    static ImeRemitReceiveActivity openImeLookup() {
        // Position 0 of the receive grid is the provider whose row starts ImeRemitReceiveActivity.
        return Robolectric.buildActivity(ImeRemitReceiveActivity.class, openProvider(0)).setup().get();
    }

    static ImeRemitReceiveDetailActivity openPayout() {
        ImeRemitReceiveActivity lookup = openImeLookup();
        type(lookup, R.id.controlNumberET, CONTROL_NUMBER);
        click(lookup, R.id.getDetailsBtn);
        ImeRemitReceiveDetailActivity pay = Robolectric.buildActivity(ImeRemitReceiveDetailActivity.class, awaitStarted(lookup)).setup().get();
        // The payout screen loads the receiving account asynchronously, so the helper waits for
        // that account to show before a test fills the form.
        waitUntil(() -> text(pay, R.id.accountNumberTV).equals("001SA0000101"));
        return pay;
    }

    /** The message of the alert dialog shown last that has one (the progress dialog has none). */
    public static String alertMessage() {
        // Stays empty when no shown dialog has a message; callers compare a literal with this
        // result, so an empty string never matches.
        String last = "";
        // All shown dialogs are scanned and the last one with text wins, so an earlier alert is
        // hidden by a newer one unless ShadowDialog.reset() cleared the list.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(android.R.id.message);
            if (message != null && message.length() > 0) last = message.getText().toString();
        }
        return last;
    }

    static String error(Activity activity, int til) {
        CharSequence error = ((TextInputLayout) activity.findViewById(til)).getError();
        // TextInputLayout returns null when no error is set, and this helper passes that null
        // through so assertNull can check that an error was cleared.
        return error == null ? null : error.toString();
    }

    static View rowTitled(RecyclerView list, String title) {
        // Waiting for a non-empty adapter keeps the scan from passing over a list whose data has
        // not arrived yet.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = rowOf(list, i);
            if (((TextView) row.findViewById(R.id.titleTV)).getText().toString().equals(title)) return row;
        }
        // Fails with the missing title instead of returning null, so a wrong label shows up
        // clearly in the test report.
        throw new AssertionError("no row " + title);
    }

    /** Opens the picker of the field, chooses the titled item and hands the result back. */
    static PickerView1 pick(ImeRemitReceiveDetailActivity pay, int field, String title) {
        click(pay, field);
        // The field starts the picker for a result; the captured request is reused below so that
        // the request code matches when the result is handed back.
        Intent request = awaitStartedForResult(pay, PickerView1.class);
        PickerView1 picker = Robolectric.buildActivity(PickerView1.class, request).setup().get();
        assertTrue(rowTitled(picker.findViewById(R.id.identityTypeRecyclerView), title).performClick());
        // receiveResult passes the picker's result code and intent to the payout screen's
        // onActivityResult, which is what fills the field.
        shadowOf(pay).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Returning the picker lets a caller read its list or its result intent after the choice
        // is made.
        return picker;
    }

    static BigDecimal balance(String accountNumber) {
        // Reads the balance while holding the state's monitor, so the read does not interleave
        // with other code that locks the same object.
        synchronized (server.state()) {
            // Callers compare the result with compareTo, because BigDecimal.equals also compares
            // scale and would tell 50000 from 50000.00.
            return server.state().accountByNumber(accountNumber).get("balance").getAsBigDecimal();
        }
    }

    @Test
    public void theReceiveGridListsTheProvidersAndOpensTheImeOrTheGenericReceiveScreen() {
        RemittanceServiceProviderView grid = openProviders(R.string.remittance_receive);
        RecyclerView providers = grid.findViewById(R.id.serviceProviderRV);
        // The grid shows three providers; the rows at positions 0 and 2 each open a different
        // screen.
        waitUntil(() -> providers.getAdapter().getItemCount() == 3);
        assertEquals(grid.getString(R.string.remittance_receive), text(grid, R.id.titleName));
        // The unified pin box stays hidden when the grid is opened from the receive entry.
        assertEquals(View.GONE, grid.findViewById(R.id.unifiedRemitLayout).getVisibility());
        assertEquals("Himal Remit", ((TextView) rowOf(providers, 1).findViewById(R.id.titleTV)).getText().toString());

        assertTrue(rowOf(providers, 0).performClick());
        Intent ime = started(grid);
        assertEquals(ImeRemitReceiveActivity.class.getName(), ime.getComponent().getClassName());
        // The first provider is read back under the key in Constant, while the generic screen
        // below is read under ReceiveRemitMoneyActivity's own key.
        RemittanceServiceDetail provider = Parcels.unwrap(ime.getParcelableExtra(Constant.key_receive_remittanceServiceDetails));
        assertEquals("ime_remittance", provider.getUniqueIdentifier());

        assertTrue(rowOf(providers, 2).performClick());
        Intent generic = started(grid);
        assertEquals(ReceiveRemitMoneyActivity.class.getName(), generic.getComponent().getClassName());
        provider = Parcels.unwrap(generic.getParcelableExtra(ReceiveRemitMoneyActivity.key_receive_remittanceServiceDetails));
        assertEquals("sagarmatha_transfer", provider.getUniqueIdentifier());
    }

    /** The pin box's pin, looked up with the sender; returns the receive form it opened. */
    static ReceiveRemitMoneyActivity lookUpPin(RemittanceServiceProviderView grid, String pin, String sender) {
        type(grid, R.id.pinNumberET, pin);
        click(grid, R.id.getDetailsBtn);
        ReceiveRemitMoneyActivity form = Robolectric.buildActivity(ReceiveRemitMoneyActivity.class, started(grid)).setup().get();
        // The pin typed in the grid is carried into the form's reference field, so only the sender
        // still needs to be entered.
        assertEquals(pin, text(form, R.id.etReferenceNumber));
        type(form, R.id.etSenderName, sender);
        // Leaves the lookup running; the caller waits either for an alert or for the details
        // screen.
        click(form, R.id.asProceedBtn);
        return form;
    }

    /** The details screen's rows as title=value; pairs. */
    static String shown(ReceiveMoneyDetailsActivity details) {
        RecyclerView rows = details.findViewById(R.id.detailsRV);
        StringBuilder shown = new StringBuilder();
        // Each row adds "title=value;", so a test can look for one pair with indexOf, whatever
        // order the rows are in.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = rowOf(rows, i);
            shown.append(((TextView) row.findViewById(R.id.titleTV)).getText()).append('=')
                    .append(((TextView) row.findViewById(R.id.valueTV)).getText()).append(';');
        }
        return shown.toString();
    }

    @Test
    public void withoutExtrasTheUnifiedPinBoxLooksThePinUpInEveryProvidersRemittances() {
        RemittanceServiceProviderView grid = openProviders(R.string.remittance);
        // Opened from the general remittance entry, the grid shows the unified pin box, unlike the
        // receive entry above.
        assertEquals(View.VISIBLE, grid.findViewById(R.id.unifiedRemitLayout).getVisibility());
        click(grid, R.id.getDetailsBtn);
        assertEquals("Please enter Unified Remittance Pin Number", ShadowToast.getTextOfLatestToast());
        // An empty pin only raises the toast; no screen is started.
        assertNull(started(grid));

        ReceiveRemitMoneyActivity form = lookUpPin(grid, "SM0000000", "Maya Tamang");
        // The form opens for any pin; an unknown one only ends in the server's alert.
        waitUntil(() -> "No remittance matches this reference number and sender.".equals(alertMessage()));
        assertNull(started(form));

        form = lookUpPin(grid, "SM7788990", "Maya Tamang");
        // A known pin goes through the form and on to the details screen.
        ReceiveMoneyDetailsActivity details = Robolectric.buildActivity(ReceiveMoneyDetailsActivity.class, awaitStarted(form)).setup().get();
        assertEquals(details.getString(R.string.receive_money), text(details, R.id.titleName));
        String shown = shown(details);
        assertTrue(shown, shown.indexOf("Provider=Sagarmatha Money Transfer;") >= 0);
        // The amount is shown with two decimals and the currency first.
        assertTrue(shown, shown.indexOf("Amount=NPR 42000.00;") >= 0);
    }

    @Test
    public void aReferenceNumberAndItsSenderOpenTheRemittanceDetails() {
        ReceiveRemitMoneyActivity form = Robolectric.buildActivity(ReceiveRemitMoneyActivity.class, openProvider(1)).setup().get();
        assertEquals("Himal Remit", text(form, R.id.titleName));
        click(form, R.id.asProceedBtn);
        // The reference and sender errors are read from the layouts with these ids.
        assertEquals(form.getString(R.string.reference_number_required), error(form, R.id.tilReceiverName));
        assertEquals(form.getString(R.string.sender_name_required), error(form, R.id.tilAmount));
        assertNull(started(form));

        type(form, R.id.etReferenceNumber, "HR20240501");
        type(form, R.id.etSenderName, "Maya Tamang");
        click(form, R.id.asProceedBtn);
        // A right reference with the wrong sender is rejected by the server, not by the form.
        waitUntil(() -> "No remittance matches this reference number and sender.".equals(alertMessage()));
        assertNull(started(form));

        // The sender is typed all in lower case, yet the match still succeeds and the details show
        // the stored capitalisation.
        type(form, R.id.etSenderName, "hari bahadur gurung");
        click(form, R.id.asProceedBtn);
        ReceiveMoneyDetailsActivity details = Robolectric.buildActivity(ReceiveMoneyDetailsActivity.class, awaitStarted(form)).setup().get();
        assertEquals("Himal Remit", text(details, R.id.titleName));
        String shown = shown(details);
        assertTrue(shown, shown.indexOf("Sender=Hari Bahadur Gurung;") >= 0);
        assertTrue(shown, shown.indexOf("Amount=NPR 15000.00;") >= 0);
        assertTrue(shown, shown.indexOf("Receiver=Sita Sharma;") >= 0);
    }

    @Test
    public void aControlNumberOpensThePayoutAndAnUnknownOneShowsTheServersError() {
        ImeRemitReceiveActivity lookup = openImeLookup();
        assertEquals("IME Remit", text(lookup, R.id.titleName));
        click(lookup, R.id.getDetailsBtn);
        // An empty control number is caught on the field itself before any request is made.
        assertEquals(lookup.getString(R.string.control_number_cannot_be_empty), error(lookup, R.id.controlNumberTil));

        type(lookup, R.id.controlNumberET, "71200000000");
        click(lookup, R.id.getDetailsBtn);
        // An unknown number and an already paid one each show the server's message, and neither
        // starts the payout screen.
        waitUntil(() -> "No transaction with this control number.".equals(alertMessage()));
        assertNull(started(lookup));

        type(lookup, R.id.controlNumberET, "71209988776");
        click(lookup, R.id.getDetailsBtn);
        waitUntil(() -> "This transaction has already been paid.".equals(alertMessage()));

        type(lookup, R.id.controlNumberET, CONTROL_NUMBER);
        click(lookup, R.id.getDetailsBtn);
        // Only the unpaid control number opens the payout screen; its fields below come from the
        // lookup response.
        ImeRemitReceiveDetailActivity pay = Robolectric.buildActivity(ImeRemitReceiveDetailActivity.class, awaitStarted(lookup)).setup().get();
        assertEquals("IME Remit Details", text(pay, R.id.titleName));
        assertEquals(CONTROL_NUMBER, text(pay, R.id.tvControlNo));
        assertEquals("NPR 25000.00", text(pay, R.id.tv_amount_value));
        assertEquals("Ram Bahadur Thapa", text(pay, R.id.senderName));
        assertEquals("Sita Sharma", text(pay, R.id.tvReceiverName));
        // The beneficiary's mobile number comes filled in, which is why the payout test clears it
        // first.
        assertEquals("9800000001", text(pay, R.id.beneficiaryMobileNumberEt));
    }

    @Test
    public void offlineTheControlNumberLookupAndThePickerListsShowAnError() {
        // The grid is opened while still online, so the provider list loads and the lookup intent
        // exists before the network is cut.
        Intent ime = openProvider(0);
        goOffline();
        ImeRemitReceiveActivity lookup = Robolectric.buildActivity(ImeRemitReceiveActivity.class, ime).setup().get();
        // Both offline failures show the same generic error text from this string resource.
        String error = lookup.getString(R.string.error_encountered);
        type(lookup, R.id.controlNumberET, CONTROL_NUMBER);
        click(lookup, R.id.getDetailsBtn);
        waitUntil(() -> error.equals(alertMessage()));
        assertNull(started(lookup));

        // Clears the lookup's alert, so the next wait can only pass on a new alert from the
        // picker.
        ShadowDialog.reset();
        // The district picker is started directly with a picker type and fetches its list at once,
        // which fails while offline.
        Robolectric.buildActivity(PickerView1.class, new Intent().putExtra(Constant.pickerType, Constant.district)).setup();
        waitUntil(() -> error.equals(alertMessage()));
    }

    @Test
    public void theFilledBeneficiaryFormPaysTheRemittanceIntoTheChosenAccountOnce() {
        ImeRemitReceiveDetailActivity pay = openPayout();
        // Clearing the prefilled number makes the mobile check fail along with the empty pickers.
        type(pay, R.id.beneficiaryMobileNumberEt, "");
        click(pay, R.id.receivePaymentBtn);
        assertEquals(pay.getString(R.string.please_select_beneficiary_identity_type), error(pay, R.id.beneficiaryIdTypeTIL));
        assertEquals(pay.getString(R.string.invalid_mobile_number), error(pay, R.id.tilBeneficiaryMobileNumber));
        assertEquals(pay.getString(R.string.please_select_date_of_birth), error(pay, R.id.dobTIL));
        assertEquals(pay.getString(R.string.please_select_municipality), error(pay, R.id.municipalityTIL));
        // Drains every intent the screen started and checks that none of them is the
        // authentication screen, since an invalid form must not reach the MPIN step.
        for (Intent next; (next = started(pay)) != null; ) {
            assertNotEquals(PaymentAuthenticationActivity.class.getName(), next.getComponent().getClassName());
        }

        pick(pay, R.id.beneficiaryIdTypeTV, "Citizenship");
        // Choosing an item clears that field's error straight away.
        assertNull(error(pay, R.id.beneficiaryIdTypeTIL));
        PickerView1 relations = pick(pay, R.id.relationshipTypeTV, "Spouse");
        assertEquals(4, ((RecyclerView) relations.findViewById(R.id.identityTypeRecyclerView)).getAdapter().getItemCount());
        // The choice comes back as a parcel wrapped by Parceler, under the key named by the field
        // type.
        RelationshipApiResponse.AnyType spouse = Parcels.unwrap(shadowOf(relations).getResultIntent().getParcelableExtra(Constant.relationshipType));
        assertEquals("2105", spouse.getRelationId());
        pick(pay, R.id.purposeOfRemittanceTV, "Education");
        pick(pay, R.id.occupationTV, "Teacher");
        pick(pay, R.id.birthPlaceTV, "Pokhara");
        pick(pay, R.id.districtTV, "Kathmandu");
        pick(pay, R.id.municipalityTV, "Kirtipur Municipality");
        assertEquals("Kirtipur Municipality", text(pay, R.id.municipalityTV));

        click(pay, R.id.dobTV);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based, so 2 is shown as the third month in the field.
        date.updateDate(1990, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> text(pay, R.id.dobTV).equals("1990-03-05"));
        type(pay, R.id.beneficiaryIdNoEt, "27-01-75-01234");
        type(pay, R.id.beneficiaryIdIssuedPlaceEt, "Kathmandu");
        type(pay, R.id.beneficiaryMobileNumberEt, "9800000001");
        type(pay, R.id.emailET, "sita.sharma@example.com");
        type(pay, R.id.wardNumberEt, "4");
        type(pay, R.id.remarksEt, "Family support");
        ((RadioButton) pay.findViewById(R.id.femaleRbtn)).setChecked(true);

        click(pay, R.id.receivePaymentBtn);
        authenticate(pay, MPIN);
        // The receipt is a fragment nested in a ResponsesFragment, so each fragment manager is
        // awaited in turn.
        ResponsesFragment receipt = await(pay.getSupportFragmentManager(), ResponsesFragment.class);
        View response = await(receipt.getChildFragmentManager(), RemittanceResponseFragment.class).getView();
        String message = ((TextView) response.findViewById(R.id.tvContent)).getText().toString();
        assertTrue(message, message.contains("has been deposited into account 00100000001001"));
        // The control number is the value of the receipt's second detail row.
        assertEquals(CONTROL_NUMBER, ((TextView) rowOf(response.findViewById(R.id.rvDetails), 1).findViewById(R.id.valueTV)).getText().toString());
        // The credited account must reach this balance after the payout.
        assertEquals(0, balance("00100000001001").compareTo(new BigDecimal("50000")));
        synchronized (server.state()) {
            // The stored beneficiary shows what the form sent: the chosen radio button, the
            // district and municipality codes, and the occupation.
            JsonObject paid = server.state().find("imeTransactions", "controlNo", CONTROL_NUMBER);
            JsonObject beneficiary = paid.getAsJsonObject("beneficiary");
            assertEquals("female", beneficiary.get("gender").getAsString());
            assertEquals("27 2702", beneficiary.get("districtCode").getAsString() + " " + beneficiary.get("municipalityCode").getAsString());
            assertEquals("Teacher", beneficiary.get("occupation").getAsString());
            List<JsonObject> rows = server.state().where("transactions", "transactionIdentifier", paid.get("transactionId").getAsString());
            // Exactly one ledger row carries the payout's transaction id, and it is a credit.
            assertEquals(1, rows.size());
            assertEquals("CREDIT", rows.get(0).get("type").getAsString());
        }

        // The same control number can't be paid twice.
        ImeRemitReceiveActivity again = openImeLookup();
        type(again, R.id.controlNumberET, CONTROL_NUMBER);
        click(again, R.id.getDetailsBtn);
        waitUntil(() -> "This transaction has already been paid.".equals(alertMessage()));
        // Clears the alerts so the next wait can only match the alert from the repeated payment.
        ShadowDialog.reset();
        // The old payout screen is still open, so it submits the same control number again; the
        // server refuses it and the balance stays unchanged.
        click(pay, R.id.receivePaymentBtn);
        authenticate(pay, MPIN);
        waitUntil(() -> "This transaction has already been paid.".equals(alertMessage()));
        assertEquals(0, balance("00100000001001").compareTo(new BigDecimal("50000")));
    }

    @Test
    public void thePickerSearchIgnoresCaseWidensAgainAndReturnsTheChoiceUnderItsKey() {
        ImeRemitReceiveDetailActivity pay = openPayout();
        click(pay, R.id.districtTV);
        Intent request = awaitStartedForResult(pay, PickerView1.class);
        PickerView1 picker = Robolectric.buildActivity(PickerView1.class, request).setup().get();
        assertEquals(pay.getString(R.string.district), text(picker, R.id.titleName));
        RecyclerView list = picker.findViewById(R.id.identityTypeRecyclerView);
        // The district list holds four entries before any search.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        type(picker, R.id.searchET, "KATH");
        // Upper-case "KATH" still matches one district, so the search ignores case.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        type(picker, R.id.searchET, "Ka");
        // The shorter query gives two rows, not fewer, so each search filters the full list again
        // rather than the previous result.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(rowTitled(list, "Kaski").performClick());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        DistrictApiResponse.AnyType district = Parcels.unwrap(shadowOf(picker).getResultIntent().getParcelableExtra(Constant.district));
        // The chosen district is returned under Constant.district, and its location id comes with
        // it.
        assertEquals("40", district.getLocationId());
    }

    @Test
    public void theOlderPickerListsTheSameLookupsSearchesAndReturnsTheChoiceUnderItsKey() {
        // Login is done only for its side effects; this picker is built directly rather than
        // reached from a screen.
        login(MOBILE, MPIN);
        PickerView picker = Robolectric.buildActivity(PickerView.class,
                new Intent().putExtra(Constant.pickerType, Constant.occupation)).setup().get();
        assertEquals(picker.getString(R.string.occupation), text(picker, R.id.titleName));
        RecyclerView list = picker.findViewById(R.id.identityTypeRecyclerView);
        // The occupation list starts with five entries.
        waitUntil(() -> list.getAdapter().getItemCount() == 5);
        type(picker, R.id.searchET, "TEA");
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        type(picker, R.id.searchET, "");
        // An empty search brings back the full list.
        waitUntil(() -> list.getAdapter().getItemCount() == 5);
        assertTrue(rowTitled(list, "Student").performClick());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("Student", ((com.nornerix.microbanking.remittance.receivemoney.ui.imeRemit.responses.ImeRemitOccupationApiResponse.AnyType)
                Parcels.unwrap(shadowOf(picker).getResultIntent().getParcelableExtra(Constant.occupation))).getOccupation());
    }
}
