/*
 * Tests the QR flows under Robolectric against the test bank server. A code arrives either through
 * the scanner's camera callback or as a gallery picture that passes through the photo picker and
 * the crop step. Each kind of code is then routed to its payment screen and paid there. Gallery
 * pictures are real PNGs drawn from a ZXing matrix, which needs native graphics mode, and the
 * MediaStore shadow decodes them back through the content resolver. The My QR screen is checked
 * for its downloaded PDF, the code it draws and the image it shares, with decode reading any drawn
 * code back to text.
 */
package com.nornerix.microbanking.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.nornerix.microbanking.BankTest;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.bankingTab.fundTransfer.FundTransferActivity;
import com.nornerix.microbanking.connectIps.ConnectIPSActivity;
import com.nornerix.microbanking.loadWallets.loadtoesewa.LoadToEsewaActivity;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.payment.PaymentFlowTest;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.qr.myqr.FonePayQrFragment;
import com.nornerix.microbanking.qr.myqr.MyQrActivity;
import com.nornerix.microbanking.qr.qrpayment.QrPayActivity;
import com.nornerix.microbanking.qr.qrpayment.QrScannerActivity;
import com.nornerix.microbanking.qr.qrpayment.Qr_Payment_Activity;
import com.nornerix.microbanking.response.ResponsesFragment;
import com.nornerix.microbanking.utility.Constant;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = QrTest.DecodingMediaImages.class)
public class QrTest extends BankTest {

    /** MediaStore's getBitmap as on a device: decodes the image the Uri holds. */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMediaImages {
        /**
         * Replaces the shadowed method with a real decode of the stream the Uri opens.
         * BitmapFactory returns null when the bytes are not an image, and the stream is closed
         * either way.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /** From the start: home, the scanner's menu entry, with the camera allowed. */
    static QrScannerActivity openScanner(MainActivity home) {
        // Granting CAMERA up front keeps the scanner from asking for it.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Every media source gets info with a 100 ms length and no preparation delay, so the
        // shadow MediaPlayer has info for any sound the scanner loads.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        PaymentFlowTest.openMenu(home, R.string.qr_scanner);
        return Robolectric.buildActivity(QrScannerActivity.class, PaymentFlowTest.awaitStarted(home, QrScannerActivity.class)).setup().get();
    }

    /** A code as the camera reads it. */
    static void scan(QrScannerActivity scanner, String contents) {
        // The scanner's private callback field is read by reflection and handed a result the way
        // the camera view would deliver one; only the text and the QR format are filled in.
        BarcodeCallback callback = ReflectionHelpers.getField(scanner, "callback");
        callback.barcodeResult(new BarcodeResult(new Result(contents, null, null, BarcodeFormat.QR_CODE), null));
    }

    static <T extends Activity> String scanned(QrScannerActivity scanner, String contents, Class<T> screen) {
        scan(scanner, contents);
        // The routed screen is built from the Intent the scanner started, and its whole detailsTV
        // block is returned for comparison.
        T activity = Robolectric.buildActivity(screen, PaymentFlowTest.awaitStarted(scanner, screen)).setup().get();
        return PaymentFlowTest.text(activity, R.id.detailsTV);
    }

    static String encrypt(String text) throws Exception {
        // The key is the first 16 characters of CLIENT_ID written twice, so CLIENT_ID must have at
        // least 8 characters or substring throws. The same bytes are also passed as the IV.
        byte[] key = (Constant.CLIENT_ID + Constant.CLIENT_ID).substring(0, 16).getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        // NO_WRAP keeps the Base64 on one line, so the whole ciphertext becomes the QR payload.
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    static File qrImage(File dir, String contents) throws Exception {
        // A null content gives an empty 300×300 matrix, so the picture is all white and holds no
        // code; any other content is laid out by ZXing at 300×300.
        BitMatrix matrix = contents == null ? new BitMatrix(300) : new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                // Set modules become black pixels and all the others white.
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // Every call writes gallery.png in the same directory, overwriting the previous picture.
        File file = new File(dir, "gallery.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The next launch for a result the scanner makes. */
    static ShadowActivity.IntentForResult nextForResult(QrScannerActivity scanner) {
        // A one-element array lets the lambda store its result. Each poll takes the next recorded
        // for-result launch, so one call returns exactly one launch.
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        waitUntil(() -> (request[0] = shadowOf(scanner).getNextStartedActivityForResult()) != null);
        return request[0];
    }

    /** Picks the image in the photo picker and crops it as the crop screen would. */
    static void pickAndCrop(QrScannerActivity scanner, File image) throws IOException {
        assertTrue(scanner.findViewById(R.id.selectGalleryIV).performClick());
        ShadowActivity.IntentForResult picker = nextForResult(scanner);
        // The gallery button must open the system photo picker, and the picture's file Uri is
        // handed back as the picker's result.
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.intent.getAction());
        shadowOf(scanner).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // Receiving the picked image makes the scanner start the crop screen. The picture is then
        // written unchanged to the crop's output Uri and that Uri is returned, so decoding sees
        // the whole code.
        ShadowActivity.IntentForResult crop = nextForResult(scanner);
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Files.copy(image.toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(scanner).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
    }

    @Test
    public void scannedCodesOpenTheScreenTheirPaymentDetailsCallFor() throws Exception {
        MainActivity home = login(MOBILE, MPIN);
        QrScannerActivity scanner = openScanner(home);
        RecyclerView partners = scanner.findViewById(R.id.recycler_qr_partners);
        assertEquals(2, partners.getAdapter().getItemCount());

        // An account code opens the fund transfer screen with the holder's details and an empty
        // amount. A wallet code opens the wallet load screen, and a merchant code opens the QR
        // payment screen with its fixed 450.00 and the code itself.
        String transfer = scanned(scanner, "mbank-account:00100000001002", FundTransferActivity.class);
        assertEquals("Name: Sita Sharma\nAccount: 00100000001002\nBank: Ekikrit Bank\nAmount: ", transfer);
        String wallet = scanned(scanner, "QR-WALLET-ESEWA-9801234567", LoadToEsewaActivity.class);
        assertEquals("Wallet: eSewa\nWallet ID: 9801234567\nName: Gita Rai\nAmount: ", wallet);
        String merchant = scanned(scanner, "QR-MERCHANT-0001-HIMALAYAN-JAVA", Qr_Payment_Activity.class);
        assertEquals("QR payment details.\nMerchant: Himalayan Java Cafe\nAmount: 450.00\nQR code: QR-MERCHANT-0001-HIMALAYAN-JAVA", merchant);

        // An unrecognised code shows a toast, restarts the scanner with FLAG_ACTIVITY_CLEAR_TASK
        // and finishes this one, which is why the next scan needs a fresh scanner.
        scan(scanner, "QR-UNKNOWN");
        Intent again = PaymentFlowTest.awaitStarted(scanner, QrScannerActivity.class);
        assertEquals("This QR code is not recognised.", ShadowToast.getTextOfLatestToast());
        assertTrue((again.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(scanner.isFinishing());

        QrScannerActivity bankCode = openScanner(home);
        // A code made by encrypt goes to the QR payment screen, which shows the ciphertext as the
        // code; the scanner finishes afterwards.
        String code = encrypt("merchant=1001;amount=250");
        assertEquals("QR code: " + code, scanned(bankCode, code, Qr_Payment_Activity.class));
        assertTrue(bankCode.isFinishing());
    }

    @Test
    public void aCodeFromAGalleryImageIsCroppedDecodedAndRouted() throws Exception {
        QrScannerActivity scanner = openScanner(login(MOBILE, MPIN));
        // A bank code read from a gallery picture opens ConnectIPSActivity with the account
        // holder's details.
        File image = qrImage(scanner.getCacheDir(), "QR-BANK-NABIL-0101017500123");

        pickAndCrop(scanner, image);
        ConnectIPSActivity connectIps = Robolectric.buildActivity(ConnectIPSActivity.class,
                PaymentFlowTest.awaitStarted(scanner, ConnectIPSActivity.class)).setup().get();
        assertEquals("Name: Hari Prasad Koirala\nAccount: 0101017500123\nBank: Nabil Bank\nAmount: ",
                PaymentFlowTest.text(connectIps, R.id.detailsTV));
        // Amount row 1 together with transfer option row 0 makes the selection read 1000.0 through
        // that option.
        assertTrue(PaymentFlowTest.rowOf(connectIps.findViewById(R.id.amountRV), 1).performClick());
        assertTrue(PaymentFlowTest.rowOf(connectIps.findViewById(R.id.transferOptionRV), 0).findViewById(R.id.root).performClick());
        assertEquals("NPR 1000.0 through connectIPS", PaymentFlowTest.text(connectIps, R.id.selectionTV));


        // A blank picture decodes to no code and gives the no-QR-found toast instead of opening a
        // screen.
        pickAndCrop(scanner, qrImage(scanner.getCacheDir(), null));
        waitUntil(() -> scanner.getString(R.string.no_qr_code_found_in_the_image).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The screen a gallery image of the code opens, once it shows the primary account. */
    static <T extends QrPayActivity> T payScreen(QrScannerActivity scanner, String code, Class<T> screen) throws Exception {
        pickAndCrop(scanner, qrImage(scanner.getCacheDir(), code));
        T pay = Robolectric.buildActivity(screen, PaymentFlowTest.awaitStarted(scanner, screen)).setup().get();
        // Waiting for 001SA0000101 ensures the primary account is shown before pay presses the
        // button.
        waitUntil(() -> PaymentFlowTest.text(pay, R.id.accountNumberTV).equals("001SA0000101"));
        return pay;
    }

    /** Pays with the remarks "QR" through confirm and MPIN; returns the receipt's message. */
    static String pay(QrPayActivity pay) {
        // Every payment uses the remarks QR, which the server puts after its own payment remarks,
        // as the ledger check at the end of the next test shows.
        type(pay, R.id.etRemarks, "QR");
        click(pay, R.id.payBtn);
        PaymentFlowTest.confirm(pay);
        PaymentFlowTest.authenticate(pay, MPIN);
        return ((TextView) PaymentFlowTest.receipt(pay).findViewById(R.id.tvContent)).getText().toString();
    }

    @Test
    public void eachKindOfCodeFromTheGalleryIsPaid() throws Exception {
        QrScannerActivity scanner = openScanner(login(MOBILE, MPIN));
        FundTransferActivity transfer = payScreen(scanner, "mbank-account:00200000002001", FundTransferActivity.class);
        type(transfer, R.id.etAmount, "1000");
        // The transfer sends 1000 from the primary account to 00200000002001.
        assertTrue(pay(transfer).startsWith("Fund transferred successfully."));
        LoadToEsewaActivity wallet = payScreen(scanner, "QR-WALLET-ESEWA-9801234567", LoadToEsewaActivity.class);
        type(wallet, R.id.etAmount, "500");
        assertTrue(pay(wallet).startsWith("NPR 500.00 paid to Gita Rai."));
        ConnectIPSActivity connectIps = payScreen(scanner, "QR-BANK-NABIL-0101017500123", ConnectIPSActivity.class);
        assertTrue(PaymentFlowTest.rowOf(connectIps.findViewById(R.id.amountRV), 1).performClick());
        assertTrue(pay(connectIps).startsWith("NPR 1000.00 paid to Hari Prasad Koirala."));
        Qr_Payment_Activity merchant = payScreen(scanner, "QR-MERCHANT-0001-HIMALAYAN-JAVA", Qr_Payment_Activity.class);
        // The merchant code fixes the amount, so etAmount is disabled and the 450.00 carried by
        // the code is what gets paid.
        assertFalse(merchant.findViewById(R.id.etAmount).isEnabled());
        assertTrue(pay(merchant).startsWith("NPR 450.00 paid to Himalayan Java Cafe."));

        // The payer's balance is 25000.00 − 1000 − 500 − 1000 − 450 = 22050.00, and the payee,
        // credited 1000 by the transfer, ends at 13000.00.
        assertEquals("22050.00", PaymentFlowTest.balance("00100000001001"));
        assertEquals("13000.00", PaymentFlowTest.balance("00200000002001"));
        synchronized (server.state()) {
            List<JsonObject> rows = server.state().where("transactions", "accountNumber", "00100000001001");
            StringBuilder debits = new StringBuilder();
            // The account's last four rows are this test's debits in payment order. Amounts are
            // cut to whole numbers, so 450.00 reads as 450.
            for (JsonObject row : rows.subList(rows.size() - 4, rows.size())) {
                debits.append(row.get("type").getAsString()).append(' ').append(row.get("amount").getAsBigDecimal().intValue())
                        .append(' ').append(row.get("remarks").getAsString()).append('\n');
            }
            assertEquals("DEBIT 1000 QR\nDEBIT 500 QR payment to Gita Rai QR\nDEBIT 1000 QR payment to Hari Prasad Koirala QR\n"
                    + "DEBIT 450 QR payment to Himalayan Java Cafe QR\n", debits.toString());
            // The payee's first row is the credit from the transfer.
            assertEquals("CREDIT", server.state().where("transactions", "accountNumber", "00200000002001").get(0).get("type").getAsString());
        }
    }

    @Test
    public void anEmptyAmountAWrongMpinAndTooSmallABalanceAreRefused() throws Exception {
        LoadToEsewaActivity wallet = payScreen(openScanner(login(MOBILE, MPIN)), "QR-WALLET-ESEWA-9801234567", LoadToEsewaActivity.class);
        // An empty amount is refused on the form with please_enter_amount, before any confirm
        // dialog.
        click(wallet, R.id.payBtn);
        assertEquals(wallet.getString(R.string.please_enter_amount), ((TextInputLayout) wallet.findViewById(R.id.tilAmount)).getError().toString());
        type(wallet, R.id.etAmount, "500");
        click(wallet, R.id.payBtn);
        PaymentFlowTest.confirm(wallet);
        // A wrong MPIN, 9999, is refused by the server.
        PaymentFlowTest.authenticate(wallet, "9999");
        waitUntil(() -> "Invalid MPIN.".equals(PaymentFlowTest.dialogContent()));
        // 25000.01 is 0.01 over the 25000.00 balance, so the server refuses it. The balance stays
        // unchanged and no receipt fragment is ever added.
        type(wallet, R.id.etAmount, "25000.01");
        click(wallet, R.id.payBtn);
        PaymentFlowTest.confirm(wallet);
        PaymentFlowTest.authenticate(wallet, MPIN);
        waitUntil(() -> "Insufficient balance.".equals(PaymentFlowTest.dialogContent()));
        assertEquals("25000.00", PaymentFlowTest.balance("00100000001001"));
        assertNull(PaymentFlowTest.find(wallet.getSupportFragmentManager(), ResponsesFragment.class));
    }

    @Test
    public void myQrShowsTheCustomersCodeDownloadsItsPdfAndSharesIt() throws Exception {
        QrScannerActivity scanner = openScanner(login(MOBILE, MPIN));
        assertTrue(scanner.findViewById(R.id.show_my_qr).performClick());
        MyQrActivity myQr = Robolectric.buildActivity(MyQrActivity.class, PaymentFlowTest.awaitStarted(scanner, MyQrActivity.class)).setup().get();
        FonePayQrFragment qr = PaymentFlowTest.await(myQr.getSupportFragmentManager(), FonePayQrFragment.class);
        assertEquals("Sita Sharma", PaymentFlowTest.text(myQr, R.id.user_name));
        assertEquals("9800000001", PaymentFlowTest.text(myQr, R.id.user_phone_number));
        // The QR fragment's url argument names a PDF after the customer's account number.
        assertEquals("qr/00100000001001.pdf", qr.getArguments().getString("url"));

        File pdf = new File(myQr.getExternalFilesDir(Environment.DIRECTORY_DCIM), "qrCode.pdf");
        // The PDF is written into the DCIM external files directory while the screen runs. The
        // wait ends only once the file contains the %%EOF marker, so the read below sees a
        // complete file whose Tj operator draws the scan-to-pay line.
        waitUntil(() -> pdf.length() > 0 && new String(readAll(pdf), StandardCharsets.ISO_8859_1).contains("%%EOF"));
        assertTrue(new String(readAll(pdf), StandardCharsets.ISO_8859_1).contains("(Scan to pay Sita Sharma, account 00100000001001) Tj"));

        ImageView code = myQr.findViewById(R.id.imageView);
        String userDetails = new TmkSharedPreferences(myQr).getUserDetails();
        // The drawn code decodes to exactly the user details stored in TmkSharedPreferences.
        assertEquals(userDetails, decode(((BitmapDrawable) code.getDrawable()).getBitmap()));

        // The device's media store keeps the shared image.
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Resetting the insert counter makes the share's insert land at EXTERNAL_CONTENT_URI/1, as
        // asserted below, where the registered stream collects the bytes written.
        shadowOf(myQr.getContentResolver()).setNextDatabaseIdForInserts(0);
        shadowOf(myQr.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        assertTrue(myQr.findViewById(R.id.share_qr).performClick());
        Intent chooser = awaitStarted(myQr);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1", share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertEquals(userDetails, decode(BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size())));
    }

    @Test
    public void leavingMyQrWhileItsPdfDownloadsKeepsTheDownload() {
        QrScannerActivity scanner = openScanner(login(MOBILE, MPIN));
        List<Runnable> downloads = new ArrayList<>();
        // AsyncTasks are collected in downloads instead of being run, so the activity can be
        // destroyed while the PDF download is still pending.
        ShadowPausedAsyncTask.overrideExecutor(downloads::add);
        assertTrue(scanner.findViewById(R.id.show_my_qr).performClick());
        ActivityController<MyQrActivity> myQr = Robolectric.buildActivity(MyQrActivity.class,
                PaymentFlowTest.awaitStarted(scanner, MyQrActivity.class)).setup();
        PaymentFlowTest.await(myQr.get().getSupportFragmentManager(), FonePayQrFragment.class);
        // Exactly one task, the download, is queued; running it after destroy must still write the
        // file.
        myQr.pause().stop().destroy();
        assertEquals(1, downloads.size());
        try {
            downloads.get(0).run();
        } catch (RuntimeException notRendered) {
            // PdfRenderer does not run under Robolectric; the download before it is what counts.
        }
        assertTrue(new File(myQr.get().getExternalFilesDir(Environment.DIRECTORY_DCIM), "qrCode.pdf").length() > 0);
    }

    static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // getPixels copies the whole bitmap row by row into ARGB ints for ZXing's luminance
        // source.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // PURE_BARCODE tells ZXing the image holds only the code, with no surroundings to search
        // through.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    static byte[] readAll(File file) {
        try {
            // A missing or unreadable file reads as empty, so the PDF wait simply keeps polling.
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return new byte[0];
        }
    }
}
