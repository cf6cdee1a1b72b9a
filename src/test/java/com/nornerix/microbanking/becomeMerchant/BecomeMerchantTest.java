/*
 * Robolectric tests of the become-merchant form: picking list values through
 * MerchantListViewActivity, choosing images whose downscaled copies are cached and uploaded,
 * validation messages, and the list screen's search, offline and expired-session paths. Under
 * Robolectric a started activity is only recorded, so the helpers read the recorded intent, build
 * the target activity from it, and feed its result back to the form through receiveResult. Tests
 * then read the fake server's stored state, synchronizing on it while they do.
 */
package com.nornerix.microbanking.becomeMerchant;

import static com.nornerix.microbanking.payment.PaymentFlowTest.awaitStartedForResult;
import static com.nornerix.microbanking.payment.PaymentFlowTest.openMenu;
import static com.nornerix.microbanking.payment.PaymentFlowTest.rowOf;
import static com.nornerix.microbanking.payment.PaymentFlowTest.text;
import static com.nornerix.microbanking.remittance.RemittanceTest.alertMessage;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.nornerix.microbanking.BankTest;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.login.LoginActivity;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.payment.PaymentFlowTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;

import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;

/**
 * NATIVE graphics mode makes BitmapFactory decode real image data, which the size and type checks
 * on the cached signature depend on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BecomeMerchantTest extends BankTest {

    /** From the start: the home's menu entry opens the form. */
    private static BecomeMerchantActivity openForm() {
        MainActivity home = login(MOBILE, MPIN);
        openMenu(home, R.string.become_a_merchant);
        Intent intent = awaitStarted(home);
        assertEquals(BecomeMerchantActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BecomeMerchantActivity.class, intent).setup().get();
    }

    /** Taps a picker field and returns the list it opens, once filled. */
    private static MerchantListViewActivity openList(BecomeMerchantActivity form, int field, Intent[] request) {
        click(form, field);
        request[0] = awaitStartedForResult(form, MerchantListViewActivity.class);
        MerchantListViewActivity list = Robolectric.buildActivity(MerchantListViewActivity.class, request[0]).setup().get();
        RecyclerView rows = list.findViewById(R.id.merchantRequestRV);
        // The picker is returned only once its RecyclerView has an adapter, so callers can count
        // and click rows.
        waitUntil(() -> rows.getAdapter() != null);
        return list;
    }

    /** Picks a row of the list a picker field opens and hands the result back to the form. */
    private static void pick(BecomeMerchantActivity form, int field, int position) {
        Intent[] request = new Intent[1];
        MerchantListViewActivity list = openList(form, field, request);
        // Picking a row finishes the list with a result; Robolectric does not deliver it, so the
        // result code and intent are passed to the form against the original request.
        assertTrue(rowOf(list.findViewById(R.id.merchantRequestRV), position).performClick());
        assertTrue(list.isFinishing());
        shadowOf(form).receiveResult(request[0], shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    /** Chooses a file and answers the photo picker it opens with the picture. */
    private static void pickImage(BecomeMerchantActivity form, int chooser, File picture) {
        click(form, chooser);
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        // The assignment inside the lambda keeps the first pending for-result start; an array
        // holds it because a lambda can only capture effectively final locals.
        waitUntil(() -> (request[0] = shadowOf(form).getNextStartedActivityForResult()) != null);
        // The reply acts like a photo picker returning the file's URI as the intent data.
        shadowOf(form).receiveResult(request[0].intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** A 2400x2400 photo. */
    private static File picture(File dir, String name) throws IOException {
        // Writes a blank RGB PNG with ImageIO, large enough that the form's downscale to 1200
        // pixels wide shows.
        File file = new File(dir, name);
        ImageIO.write(new BufferedImage(2400, 2400, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    private static MaterialDialog materialDialog() {
        // Returns the first still-showing MaterialDialog among all dialogs shown so far, or null,
        // so callers can wait for the session prompt.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof MaterialDialog && dialog.isShowing()) return (MaterialDialog) dialog;
        }
        return null;
    }

    @Test
    public void becomingAMerchantSendsTheFormWithItsDownscaledImages() throws IOException {
        BecomeMerchantActivity form = openForm();
        // Row 1 of each list picks the values asserted just after.
        pick(form, R.id.availableMerchantTV, 1);
        assertEquals("POS machine", text(form, R.id.availableMerchantTV));
        pick(form, R.id.businessTypeTV, 1);
        assertEquals("Restaurant", text(form, R.id.businessTypeTV));
        type(form, R.id.businessAccNoEV, "00100000001001");
        type(form, R.id.accountNameEV, "Sita Stores");
        type(form, R.id.addressEV, "Ward 4, Kathmandu");
        type(form, R.id.merchantContactNumET, "014400000");
        type(form, R.id.panVatNoEV, "601234567");
        type(form, R.id.companyRgEV, "REG-4521");
        type(form, R.id.nameOfAuthEV, "Sita Sharma");
        type(form, R.id.emailAuthEV, "sita.sharma@example.com");
        type(form, R.id.authPersonContactET, "9800000001");
        type(form, R.id.lineOfBusinessEV, "Groceries");
        // Pictures go in the app's files directory so the file URI points at something the form
        // can read.
        File dir = form.getFilesDir();
        pickImage(form, R.id.panVatChooseFileTV, picture(dir, "pan.png"));
        pickImage(form, R.id.signatureChooseFileTV, picture(dir, "sign.png"));
        pickImage(form, R.id.companyCertificateChooseFileTV, picture(dir, "cert.png"));
        assertEquals(View.VISIBLE, form.findViewById(R.id.fileIV3).getVisibility());
        File signature = new File(form.getCacheDir(), "signature_img.jpg");
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Decoding only the bounds shows the 2400-pixel source was cached 1200 wide as a JPEG.
        BitmapFactory.decodeFile(signature.getPath(), bounds);
        assertEquals(1200, bounds.outWidth);
        assertEquals("image/jpeg", bounds.outMimeType);

        // A picked image gone from the cache fails the save with a message; picked again, it goes.
        assertTrue(signature.delete());
        click(form, R.id.submitBtn);
        // The submit reads the cached images, so with the signature gone it shows the
        // error_encountered alert instead of sending.
        waitUntil(() -> form.getString(R.string.error_encountered).equals(alertMessage()));
        pickImage(form, R.id.signatureChooseFileTV, picture(dir, "sign.png"));

        click(form, R.id.submitBtn);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        // The message is built from the picked merchant type, the account name, the new
        // registration number 1, and the authorised person's name and email.
        assertEquals("Your request for POS machine for Sita Stores has been received as registration #1. "
                + "We will contact Sita Sharma at sita.sharma@example.com.", shadowOf(done).getMessage().toString());
        synchronized (server.state()) {
            // The server stored the picked business type and line of business, and the upload
            // under the signature's path holds exactly the cached JPEG's bytes once
            // Base64-decoded.
            JsonObject saved = server.state().find("merchantRegistrations", "id", 1);
            assertEquals("Restaurant", saved.get("businessType").getAsString());
            assertEquals("Groceries", saved.get("lineOfBusiness").getAsString());
            JsonObject upload = server.state().find("uploads", "path", saved.get("signature").getAsString());
            assertArrayEquals(Files.readAllBytes(signature.toPath()), Base64.getDecoder().decode(upload.get("data").getAsString()));
        }
        assertTrue(done.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        Intent home = PaymentFlowTest.awaitStarted(form, MainActivity.class);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The mask tests only FLAG_ACTIVITY_CLEAR_TOP, so other flags on the home intent do not
        // affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void aMissingFieldGivesItsMessageAndNothingIsSent() throws IOException {
        BecomeMerchantActivity form = openForm();
        // An address with no domain part fails the email check.
        type(form, R.id.emailAuthEV, "sita.sharma");
        File notAPicture = new File(form.getFilesDir(), "scan.png");
        Files.write(notAPicture.toPath(), new byte[] {1, 2, 3});
        // A file is picked for PAN/VAT, so that field's error stays hidden although the three
        // bytes are not an image.
        pickImage(form, R.id.panVatChooseFileTV, notAPicture);
        click(form, R.id.submitBtn);
        assertEquals(View.GONE, form.findViewById(R.id.errTV).getVisibility());
        // Each empty or invalid field shows its own message in its own error view.
        assertEquals(form.getString(R.string.please_select_available_merchant), text(form, R.id.availableMerchErrTV));
        assertEquals(form.getString(R.string.please_add_line_of_business), text(form, R.id.lineOfBusinessErrTV));
        assertEquals(form.getString(R.string.email_validation_failed), text(form, R.id.emailAuthErrTV));
        assertEquals(form.getString(R.string.please_select_company_certificate), text(form, R.id.errTV3));
        assertEquals(View.VISIBLE, form.findViewById(R.id.lineOfBusinessErrTV).getVisibility());
        type(form, R.id.lineOfBusinessEV, "Groceries");
        // Typing into a field hides its error at once.
        assertEquals(View.GONE, form.findViewById(R.id.lineOfBusinessErrTV).getVisibility());
        // Waits once before the server's list is checked, so a registration sent by the submit
        // would already show up in the count.
        waitUntil(() -> true);
        synchronized (server.state()) {
            assertEquals(0, server.state().list("merchantRegistrations").size());
        }
    }

    @Test
    public void merchantListSearchesTheServersListAndReturnsTheChoice() {
        BecomeMerchantActivity form = openForm();
        Intent[] request = new Intent[1];
        MerchantListViewActivity list = openList(form, R.id.businessTypeTV, request);
        // Each list is fetched from the server: business types give seven rows and available
        // merchants give three.
        assertEquals("Business Type List", text(list, R.id.titleName));
        RecyclerView rows = list.findViewById(R.id.merchantRequestRV);
        assertEquals(7, rows.getAdapter().getItemCount());
        type(list, R.id.searchView, "PHAR");
        // Here search filters at once, so the count is read with no wait; the search text matches
        // one row.
        assertEquals(1, rows.getAdapter().getItemCount());
        type(list, R.id.searchView, "zzz");
        // A search with no match swaps the list for noDataLayout.
        assertEquals(View.VISIBLE, list.findViewById(R.id.noDataLayout).getVisibility());
        assertEquals(View.GONE, rows.getVisibility());
        type(list, R.id.searchView, "");
        assertEquals(7, rows.getAdapter().getItemCount());
        assertTrue(rowOf(rows, 2).performClick());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // Row 2 comes back with RESULT_OK as the businessItem extra, which the form then shows.
        assertEquals("Pharmacy", shadowOf(list).getResultIntent().getStringExtra("businessItem"));
        shadowOf(form).receiveResult(request[0], shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("Pharmacy", text(form, R.id.businessTypeTV));

        // The same request array is reused; the available-merchant field opens the same activity
        // with its own title and rows.
        MerchantListViewActivity requests = openList(form, R.id.availableMerchantTV, request);
        assertEquals(form.getString(R.string.request_for_merchant_list), text(requests, R.id.titleName));
        assertEquals(3, ((RecyclerView) requests.findViewById(R.id.merchantRequestRV)).getAdapter().getItemCount());
    }

    @Test
    public void offlineTheMerchantListShowsAnError() {
        BecomeMerchantActivity form = openForm();
        // Going offline before the list is built makes its fetch fail, which shows the
        // error_encountered alert.
        goOffline();
        click(form, R.id.businessTypeTV);
        Robolectric.buildActivity(MerchantListViewActivity.class, awaitStartedForResult(form, MerchantListViewActivity.class)).setup();
        waitUntil(() -> form.getString(R.string.error_encountered).equals(alertMessage()));
    }

    @Test
    public void anExpiredSessionInTheMerchantListLeadsBackToLogin() {
        BecomeMerchantActivity form = openForm();
        click(form, R.id.availableMerchantTV);
        Intent request = awaitStartedForResult(form, MerchantListViewActivity.class);
        // Resetting the server after the form is open means the list's fetch is made against a
        // server that no longer holds this login.
        server.reset();
        MerchantListViewActivity list = Robolectric.buildActivity(MerchantListViewActivity.class, request).setup().get();
        waitUntil(() -> materialDialog() != null);
        // The dialog's positive button starts LoginActivity and finishes the list.
        assertTrue(materialDialog().getActionButton(DialogAction.POSITIVE).performClick());
        assertEquals(LoginActivity.class.getName(), started(list).getComponent().getClassName());
        assertTrue(list.isFinishing());
    }
}
