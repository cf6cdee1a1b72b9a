/*
 * Scans a QR code from the live camera or from a cropped gallery image and sends the user to the
 * matching payment screen. Camera results arrive through the single-shot callback, and gallery
 * images go photo picker, then UCrop, then ML Kit; both end in processQrResult. A payload that
 * decrypts locally goes straight to Qr_Payment_Activity. Any other payload goes to the presenter,
 * and onDetailsFetched routes on the response's flags, using the payload and isQPay fields set
 * earlier. Camera and storage permissions are checked before scanning or picking.
 */
package com.nornerix.microbanking.qr.qrpayment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.balanceLimit.LimitDetails;
import com.nornerix.microbanking.bankingTab.fundTransfer.FundTransferActivity;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.connectIps.ConnectIPSActivity;
import com.nornerix.microbanking.interfaces.PermissionAskListener;
import com.nornerix.microbanking.loadWallets.loadtoesewa.LoadToEsewaActivity;
import com.nornerix.microbanking.main.home.model.BankingService;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.WalletDetail;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.qr.myqr.MyQrActivity;
import com.nornerix.microbanking.qr.myqr.pojo.MyQrResponseMain;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayDetails;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayPaymentResponse;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayResponse;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QRResponse;
import com.nornerix.microbanking.qr.qrpayment.mvp.QrContract;
import com.nornerix.microbanking.qr.qrpayment.mvp.QrPresenter;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Utility;
import com.nornerix.microbanking.utility.manager.PermissionManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.parceler.Parcels;

public class QrScannerActivity extends BaseActivity implements QrContract.View {
    private static final String TAG = "QrScannerActivity";
    QPayDetails qPayDetails;
    TmkSharedPreferences sharedPreferences;
    private CustomProgressDialogFragment customProgressDialogFragment;
    private DecoratedBarcodeView barcodeView;
    private QrContract.Presenter presenter;
    private PermissionManager permissionManager;
    /**
     * isQPay is set true only on the server-lookup path and is never reset here, so it is
     * forwarded to the payment screen from onDetailsFetched.
     */
    private boolean isBankPayment = false, isQPay = false;
    /**
     * The two request codes differ so onRequestPermissionsResult can tell a camera answer from a
     * storage answer.
     */
    private int cameraPermissionRequestCode = 1001;
    private String cameraPermission = Manifest.permission.CAMERA;
    private BeepManager beepManager;
    /**
     * Holds the last raw QR text so onDetailsFetched can forward it after the asynchronous details
     * lookup returns.
     */
    private String payload;
    private RecyclerView recyclerQrPartners;
    QrMerchantListAdapter qrMerchantListAdapter;
    /**
     * Partner logo URLs collected from the cached banking services; onCreate clears it before
     * configurePartnerListView fills it.
     */
    List<String> imageurls = new LinkedList<>();

    private ImageView selectGalleryIV;
    private static final int IMAGE_REQUEST_CODE = 200;
    private Button showMyQr;

    private int writePermissionRequestCode = 1002;
    private String writePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    // Activity Result Launchers
    private final ActivityResultLauncher<PickVisualMediaRequest> photoPickerLauncher = registerForActivityResult(
        new ActivityResultContracts.PickVisualMedia(), uri -> {
            // Both launchers are created as field initializers because registerForActivityResult
            // must run before the activity is started. A null uri means the picker was closed
            // without a choice.
            if (uri != null) {
                // Start UCrop with selected image
                startCrop(uri);
            } else {
                Toast.makeText(this, "No media selected", Toast.LENGTH_SHORT).show();
            }
        }
    );

    private final ActivityResultLauncher<Intent> cropLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(), result -> {
            // A cancelled crop or a missing output uri is dropped without a message. Coming back
            // to this activity still runs onResume, which re-arms camera decoding.
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                final Uri resultUri = UCrop.getOutput(result.getData());
                if (resultUri != null) {
                    processSelectedImage(resultUri);
                }
            }
        }
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scanner);

        // Views must be bound first, because the scanner, partner list and listeners below all use
        // them.
        initUI();
        sharedPreferences = new TmkSharedPreferences(QrScannerActivity.this);
        DaoSession daoSession = ((MoboScanApplication) getApplicationContext()).getDaoSession();
        // The new QrPresenter is not stored here; the presenter field is filled only through
        // setPresenter.
        new QrPresenter(this, daoSession, sharedPreferences, this.getApplicationContext());
        permissionManager = new PermissionManager(this);
        checkCameraPermissionAndStartScanner();
        // Clearing before configurePartnerListView stops logos from an earlier run from being
        // added twice.
        imageurls.clear();
        configurePartnerListView();
        initListeners();
    }

    @Override
    public void setPresenter(QrContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void clearFields() {

    }

    @Override
    public void showSuccessSms(String message) {

    }

    @Override
    public void showProgress(String title, String message) {
        // title and message are ignored; the shared custom dialog is shown instead, and any
        // failure is only printed.
        try {
            customProgressDialogFragment = Utility.showCustomDialog(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void hideProgress() {
        // The null check covers hideProgress being called before showProgress succeeded.
        // dismissAllowingStateLoss avoids the state-loss exception when this runs after the
        // activity state is saved.
        if (customProgressDialogFragment != null) {
            customProgressDialogFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showErrorMsg(String title, String message) {
        try {
            showErrorMsgDialog(title, message);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void showErrorMsgDialog(String title, String message) {
        AlertDialog.Builder alert = new AlertDialog.Builder(QrScannerActivity.this);
        alert.setTitle(title);
        alert.setMessage(message);
        alert.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
            // decodeSingle stops after one result, so closing an error must restart decoding or
            // the camera would show a preview without ever scanning again.
            startScanner();
            dialog.dismiss();
        });
        alert.create().show();
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public boolean isValid() {
        // Always false; no field validation takes place on this screen.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Resume the camera before arming decodeSingle. Returning from any screen launched
            // here re-arms one scan.
            barcodeView.resume();
            barcodeView.decodeSingle(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            barcodeView.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startScanner() {
        // Sets the decoder, loads scanner settings from the launching intent, arms a single
        // decode, and creates the BeepManager the callback uses. The error dialog calls it again,
        // so each call replaces the BeepManager.
        barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory());
        barcodeView.initializeFromIntent(getIntent());
        barcodeView.decodeSingle(callback);
        beepManager = new BeepManager(this);

    }

    private void stopScanner() {
    }

    private void initUI() {
        barcodeView = findViewById(R.id.qrScannerView);
        recyclerQrPartners = findViewById(R.id.recycler_qr_partners);
        selectGalleryIV = findViewById(R.id.selectGalleryIV);
        showMyQr = findViewById(R.id.show_my_qr);


    }

    private void configurePartnerListView() {

        try {

            // Reads the banking-services JSON from preferences and keeps image URLs of entries
            // whose type is "qrIcon" and whose status is "Active", both compared
            // case-insensitively.
            if (sharedPreferences.getBankingServices() != null) {
                Gson gson = new Gson();

                ArrayList<BankingService> bankingServices = gson.fromJson(
                    sharedPreferences.getBankingServices(),
                    new TypeToken<ArrayList<BankingService>>() {
                    }.getType());


                for (BankingService service : bankingServices) {

                    if (service.getType().equalsIgnoreCase("qrIcon") && service.getStatus().equalsIgnoreCase("Active")) {
                        imageurls.add(service.getImageUrl());

                    }
                }

            }

            // With no matching logos, the RecyclerView gets no adapter or layout manager and stays
            // empty. A parse error or null field is caught below, keeping any URLs already
            // collected.
            if (imageurls.size() != 0) {
                qrMerchantListAdapter = new QrMerchantListAdapter(this);


                recyclerQrPartners.setLayoutManager(new LinearLayoutManager(
                    getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                recyclerQrPartners.setAdapter(qrMerchantListAdapter);

                qrMerchantListAdapter.updateImageData(imageurls);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(intent, "Select Items"), IMAGE_REQUEST_CODE);
    }

    private void initListeners() {
        // The gallery button checks storage permission first. On newer Android versions it goes
        // straight to the photo picker.
        selectGalleryIV.setOnClickListener(view -> checkWritePermission());

        showMyQr.setOnClickListener(view -> {
            Intent intent = new Intent(QrScannerActivity.this, MyQrActivity.class);
            startActivity(intent);
        });
    }

    private void openPhotoPicker() {
        photoPickerLauncher.launch(new PickVisualMediaRequest.Builder()
            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
            .build());
    }

    private void startCrop(Uri uri) {
        // Each crop writes over the same cache file. For example, any picked image becomes a
        // square JPEG at quality 80, no larger than 800 by 800, stored as cropped_image.jpg.
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "cropped_image.jpg"));
        
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(80);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(true);
        
        Intent cropIntent = UCrop.of(uri, destinationUri)
                .withAspectRatio(1f, 1f)
                .withMaxResultSize(800, 800)
                .withOptions(options)
                .getIntent(this);

        cropLauncher.launch(cropIntent);
    }

    private void processSelectedImage(Uri uri) {
        try {
            // Loads the cropped file as a bitmap for ML Kit, which is limited to QR format.
            // Rotation 0 is passed because the crop output is already upright.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            
            // Configure ML Kit Barcode Scanner options
            BarcodeScannerOptions options = new BarcodeScannerOptions.Builder()
                    .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
                    .build();

            // Create InputImage from the bitmap
            InputImage image = InputImage.fromBitmap(bitmap, 0);
            
            // Get BarcodeScanner instance
            BarcodeScanner scanner = BarcodeScanning.getClient(options);

            // Process the image
            scanner.process(image)
                    .addOnSuccessListener(barcodes -> {
                        // Only the first detected code is used. A code whose raw value is null is
                        // ignored without a message.
                        if (!barcodes.isEmpty()) {
                            Barcode barcode = barcodes.get(0);
                            String qrContent = barcode.getRawValue();
                            if (qrContent != null) {
                                processQrResult(qrContent);
                            }
                        }
                        else
                        {
                            // With no code in the image, only a toast is shown; the user can pick
                            // another image or rely on onResume re-arming the camera.
                            Toast.makeText(this, R.string.no_qr_code_found_in_the_image, Toast.LENGTH_SHORT).show();
                        }
                    })
                    .addOnFailureListener(e -> {
                        Toast.makeText(this, R.string.unable_to_read_qr_code_please_try_again, Toast.LENGTH_SHORT).show();
                    })
                    .addOnCompleteListener(task -> scanner.close());
        } catch (Exception e) {
            // Failure to load the bitmap or start detection re-arms camera decoding so scanning
            // can continue.
            e.printStackTrace();
            Toast.makeText(this, R.string.unable_to_read_qr_code, Toast.LENGTH_LONG).show();
            barcodeView.decodeSingle(callback);
        }
    }

    /**
     * Tries local decryption first. Any failure, such as non-Base64 text or a padding mismatch,
     * returns null and sends the raw text to the presenter instead.
     */
    private void processQrResult(String contents) {
        if (contents != null) {
            payload = contents;
            String decryptedMsg = decrypt(contents, Constant.CLIENT_ID);
            isBankPayment = false;
            if (decryptedMsg != null) {
                Intent intent = new Intent(QrScannerActivity.this, Qr_Payment_Activity.class);
                intent.putExtra("contents", contents);
                startActivity(intent);
                // Finished so that Back from the payment screen does not return to this scanner.
                finish();
            } else {
                // The server path keeps this activity open; its outcome is handled in
                // onDetailsFetched and onWalletListItemSuccess.
                isQPay = true;
                presenter.getPaymentDetails("application/json", contents);
            }
        }
    }

    /**
     * Base64-decodes the text and runs AES/CBC/PKCS5 decryption with a 16-byte key built from the
     * given key. Any exception is printed and null is returned, which callers treat as "not a
     * locally encrypted payload".
     */
    public String decrypt(String text, String key) {
        try {
            // Key and IV are both the first 16 characters of the doubled key
            String keyText = (key + key).substring(0, 16);

            // Example: a 10-character key "abcdefghij" doubles to 20 characters and becomes
            // "abcdefghijabcdef". A key of 16 or more characters uses its own first 16. A key
            // under 8 characters makes substring throw, so null is returned.
            IvParameterSpec iv = new IvParameterSpec(keyText.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec skeySpec = new SecretKeySpec(keyText.getBytes(StandardCharsets.UTF_8), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");

            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            // Base64.DEFAULT accepts line breaks in the scanned text. A wrong key or plain text
            // usually fails the padding check in doFinal and ends in the catch block.
            byte[] decrypted = cipher.doFinal(Base64.decode(text, Base64.DEFAULT));
            return new String(decrypted);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Fired once per decodeSingle call, so one scan result leads to at most one processQrResult
     * until decoding is re-armed.
     */
    private final BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            Log.e(TAG, "scanner result : " + result.getText());
            beepManager.playBeepSound();
            processQrResult(result.getText());
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    @Override
    public void showPersonalQr(MyQrResponseMain myQrResponse) {
    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetails) {
    }

    @Override
    public void onPaymentSuccess(QRResponse qrResponse) {
    }

    @Override
    public void onQpayPaymentSuccess(QPayPaymentResponse qPayPaymentResponse) {

    }

    /**
     * When showLockScreen is false nothing happens. Otherwise the token is marked expired in
     * preferences, and dismissing the info dialog opens the lock screen with this activity's
     * simple class name.
     */
    @Override
    public void accessTokenFailed(boolean showLockScreen) {
        if (showLockScreen) {
            new TmkSharedPreferences(QrScannerActivity.this).setTokenExpired(true);
            Utility.showInfoDialog(QrScannerActivity.this, getString(R.string.sessionExpired),
                getString(R.string.sessionExpired_msg))
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        try {
                            dialog.dismiss();
                            showLockScreen(QrScannerActivity.this.getClass().getSimpleName());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
        }
    }

    @Override
    public void showBalaceLimitDialog(LimitDetails limitDetails) {

    }

    @Override
    public void onDetailsFetched(QPayResponse qPayResponse) {
        // Status is compared case-insensitively. A status other than success or failure leaves the
        // screen as it is, with no new decode armed.
        if (qPayResponse.getStatus().equalsIgnoreCase("success")) {

            // The flags are Boolean objects, so each is null-checked; null counts as false. They
            // are tested in a fixed order, internal fund transfer before bank transfer before
            // wallet load, so the first true flag wins.
            if (qPayResponse.getDetails().getInternalFundTransfer() != null && qPayResponse.getDetails().getInternalFundTransfer()) {

                isBankPayment = true;
                Bundle bundle = new Bundle();
                bundle.putParcelable("QR_DATA_TO_TRANSFER", Parcels.wrap(qPayResponse.getDetails()));
                Intent intent = new Intent(QrScannerActivity.this, FundTransferActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (qPayResponse.getDetails().getBankTransfer() != null && qPayResponse.getDetails().getBankTransfer()) {

                isBankPayment = true;
                Bundle bundle = new Bundle();
                bundle.putParcelable("QR_DATA_TO_TRANSFER", Parcels.wrap(qPayResponse.getDetails()));
                // The bank-transfer screen receives the same wrapped details under the same key as
                // the internal-transfer screen.
                Intent intent = new Intent(QrScannerActivity.this, ConnectIPSActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (qPayResponse.getDetails().getLoadWallet() != null && qPayResponse.getDetails().getLoadWallet()) {
                // The details are kept because the wallet list arrives later in
                // onWalletListItemSuccess, which needs the wallet type.
                qPayDetails = qPayResponse.getDetails();
                presenter.getWalletList();
            } else {
                isBankPayment = false;
                // The generic payment screen gets the raw payload, the isQPay flag and the whole
                // wrapped response, not just its details.
                Intent intent = new Intent(QrScannerActivity.this, Qr_Payment_Activity.class);
                intent.putExtra("payload", payload);
                intent.putExtra("isQPay", isQPay);
                intent.putExtra("qPayResponse", Parcels.wrap(qPayResponse));
                startActivity(intent);
            }
        } else if (qPayResponse.getStatus().equalsIgnoreCase("failure")) {
            Toast.makeText(this, qPayResponse.getMessage(), Toast.LENGTH_LONG).show();
            // Restarts this activity in a new, cleared task so scanning begins fresh after the
            // failure message.
            Intent intent = new Intent(QrScannerActivity.this, QrScannerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }


    @Override
    public void onWalletListItemSuccess(ArrayList<WalletDetail> walletDetails) {

        // Matches the stored wallet type to wallet names case-insensitively. If several names
        // match, one activity starts per match; if none match, nothing happens.
        for (WalletDetail detail : walletDetails) {
            if (qPayDetails.getWalletType().equalsIgnoreCase(detail.getName())) {
                Intent intent = new Intent(getApplicationContext(), LoadToEsewaActivity.class);
                intent.putExtra("qPayWalletDetails", qPayDetails);
                intent.putExtra("id", new Gson().toJson(detail));
                startActivity(intent);
            }
        }
    }

    private void checkCameraPermissionAndStartScanner() {
        // The listener picks one of four outcomes: ask directly, show the retry rationale, point
        // to app settings, or start the scanner.
        permissionManager.checkPermission(this, cameraPermission, new PermissionAskListener() {
            @Override
            public void onNeedPermission() {
                ActivityCompat.requestPermissions(QrScannerActivity.this,
                    new String[]{cameraPermission}, cameraPermissionRequestCode);
            }

            @Override
            public void onPermissionPreviouslyDenied() {
                showCameraRationale(getString(R.string.permissionDenied), getString(R.string.cameraRationaleMsg));

            }

            @Override
            public void onPermissionPreviouslyDeniedWithNeverAskAgain() {
                dialogForSettings(getString(R.string.permissionDenied), getString(R.string.cameraWarningMsg));

            }

            @Override
            public void onPermissionGranted() {
                startScanner();
            }
        });
    }

    private void checkWritePermission() {
        // From TIRAMISU on, the photo picker needs no storage permission, so it opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            openPhotoPicker();
        } else {
            // On older versions, the shared PermissionManager asks for the write permission with
            // code 1002, shows the given rationale and warning texts, and runs the picker once the
            // permission is granted.
            permissionManager.requestPermission(this, null,
                writePermission, getString(R.string.qrWriteStorageRationaleMsg),
                getString(R.string.writeStorageWarningMsg), writePermissionRequestCode, () -> {
                    openPhotoPicker();
                    return null;
                });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == cameraPermissionRequestCode) {
            // An empty grantResults array, as when the request is interrupted, is treated as a
            // denial.
            if ((grantResults.length > 0) &&
                (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                startScanner();
            } else {
                Toast.makeText(this, getString(R.string.pleaseGrantRequestedPermission),
                    Toast.LENGTH_SHORT).show();
            }
        }
        // Checked separately from the camera code, so one result matches at most one branch
        // because the codes differ.
        if (requestCode == writePermissionRequestCode) {
            if ((grantResults.length > 0) &&
                (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                openPhotoPicker();
            } else {
                Toast.makeText(this, getString(R.string.pleaseGrantRequestedPermission),
                    Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Not cancelable, so the user must choose Deny or Retry; Retry asks again with the camera code
     * and its answer is handled in onRequestPermissionsResult.
     */
    private void showCameraRationale(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog
            .Builder(this, R.style.AlertDialogTheme);
        builder.setTitle(title)
            .setMessage(msg)
            .setCancelable(false)
            .setNegativeButton(getString(R.string.deny), (dialog, which) -> dialog.dismiss())
            .setPositiveButton(getString(R.string.retry), (dialog, which) -> {
                ActivityCompat.requestPermissions(this, new String[]{cameraPermission}, cameraPermissionRequestCode);
                dialog.dismiss();
            });
        builder.create().show();
    }

    /**
     * Retry asks for the write permission with writePermissionRequestCode, so the answer reaches
     * the storage branch of onRequestPermissionsResult.
     */
    private void showWriteRationale(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog
            .Builder(this, R.style.AlertDialogTheme);
        builder.setTitle(title)
            .setMessage(msg)
            .setCancelable(false)
            .setNegativeButton(getString(R.string.deny), (dialog, which) -> dialog.dismiss())
            .setPositiveButton(getString(R.string.retry), (dialog, which) -> {
                ActivityCompat.requestPermissions(this, new String[]{writePermission}, writePermissionRequestCode);
                dialog.dismiss();
            });
        builder.create().show();
    }

    /**
     * Shown when the camera permission was denied with never-ask-again, since a runtime request
     * would no longer show a prompt.
     */
    private void dialogForSettings(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog
            .Builder(this, R.style.AlertDialogTheme);
        builder.setTitle(title)
            .setMessage(msg)
            .setCancelable(false)
            .setNegativeButton(getString(R.string.notnow), (dialog, which) -> dialog.dismiss())
            .setPositiveButton(getString(R.string.settings), (dialog, which) -> {
                goToSettings();
                dialog.dismiss();
            });
        builder.create().show();
    }

    private void goToSettings() {
        Intent i = new Intent();
        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI opens the system details page for this app, where the user can grant
        // the permission by hand.
        i.setData(Uri.parse("package:" + this.getPackageName()));
        this.startActivity(i);
    }
}
