/*
 * Shows the signed-in user's QR screen: name and phone come from the user-details JSON kept in
 * TmkSharedPreferences, and that same JSON string is first encoded into a 200x200 QR bitmap in the
 * central ImageView. The view then replaces that image with a file at a server path passed in
 * through newInstance. A PDF has its first page rendered on a background AsyncTask, and any other
 * file is loaded with Glide. The share button takes whatever bitmap the ImageView holds at that
 * moment, writes it into MediaStore and opens a share chooser, asking for write-storage permission
 * first below API 33. The fragment is also the QrContract.View of a QrPresenter on which it calls
 * getPersonalQr; many of the contract's callbacks, including showPersonalQr, have empty bodies.
 */
package com.nornerix.microbanking.qr.myqr;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ShareCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.balanceLimit.LimitDetails;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.WalletDetail;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.qr.myqr.pojo.MyQrResponseMain;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayPaymentResponse;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayResponse;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QRResponse;
import com.nornerix.microbanking.qr.qrpayment.mvp.QrContract;
import com.nornerix.microbanking.qr.qrpayment.mvp.QrPresenter;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Utility;
import com.nornerix.microbanking.utility.manager.PermissionManager;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class FonePayQrFragment extends Fragment implements QrContract.View {

    final String TAG = "MyQRFragment";
    /**
     * Built in onCreateView as NetworkUtil.BASE_URL plus imageUrl; it is the address the PDF task
     * downloads.
     */
    String fullImageUrl = "";
    /**
     * Server path read from the "url" argument; it stays empty when the fragment has no arguments,
     * and whether it contains ".pdf" picks the rendering path.
     */
    String imageUrl = "";
    Button shareQrCode;
    AppCompatTextView mTvUserName;
    AppCompatTextView mTvPhoneNumber;
    Bitmap bitmap;
    CustomProgressDialogFragment customProgressDialogFragment;
    TmkSharedPreferences preferences;
    QrContract.Presenter presenter;
    DaoSession daoSession;
    ImageView qrCode;
    private PermissionManager permissionManager;
    private int storagePermissionRequestCode = 1002;
    /**
     * Raw user-details JSON from preferences; it is both parsed into details and encoded unchanged
     * as the QR content.
     */
    String qrContain;
    /**
     * Stays null when no user details are stored; then the name fields stay blank and
     * getPersonalQr is never called.
     */
    Details details;


    public FonePayQrFragment() {
        // Required empty public constructor
    }

    /**
     * The path travels in arguments under the "url" key because the framework recreates fragments
     * through the empty constructor, and onCreateView reads it back from there.
     */
    public static FonePayQrFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        FonePayQrFragment fragment = new FonePayQrFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fone_pay_qr, container, false);
        qrCode = view.findViewById(R.id.imageView);
        shareQrCode = view.findViewById(R.id.share_qr);
        mTvUserName = view.findViewById(R.id.user_name);
        mTvPhoneNumber = view.findViewById(R.id.user_phone_number);
        // The host's application object must be a MoboScanApplication, or this cast throws.
        daoSession = ((MoboScanApplication) requireActivity().getApplication())
                .getDaoSession();

        preferences = new TmkSharedPreferences(requireContext());
        presenter = new QrPresenter(this, daoSession, preferences, getContext());
        permissionManager = new PermissionManager(requireContext());
        if (preferences.getUserDetails() != null) {
            qrContain = preferences.getUserDetails();
            details = new Gson().fromJson(qrContain, Details.class);
            if (details != null) {
                mTvUserName.setText(details.getFullName());
                mTvPhoneNumber.setText(details.getMobileNumber() != null
                    ? details.getMobileNumber() : "");
            }
            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();

            try {
                // The whole JSON string, not a single field, becomes the QR content;
                // BarcodeEncoder turns the 200 by 200 matrix into a bitmap of that size.
                BitMatrix bitMatrix = multiFormatWriter.encode(qrContain, BarcodeFormat.QR_CODE, 200, 200);
                BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                bitmap = barcodeEncoder.createBitmap(bitMatrix);
                qrCode.setImageBitmap(bitmap);

            } catch (WriterException e) {
                // If the content cannot be encoded, for example because it is too long for a QR
                // code, the trace is printed and no QR is set.
                e.printStackTrace();
            }
        }
        if (getArguments() != null) {
            imageUrl = getArguments().getString("url");
        }
        Log.e(TAG, "file url : " + imageUrl);
        // With no arguments imageUrl is empty, so this is just the base URL and the Glide branch
        // loads it.
        fullImageUrl = NetworkUtil.BASE_URL + imageUrl;
        // Matches ".pdf" anywhere in the path: "qr/user.pdf" goes to the background renderer,
        // while "qr/user.png" goes to Glide.
        if (imageUrl.contains(".pdf")) {
            // Until the task finishes the generated QR stays visible, and onPostExecute replaces
            // it only if rendering produced a bitmap.
            new BitmapFromPdfUrl(fullImageUrl, getContext()).execute();
        } else {
            // Glide shows the placeholder at once, replacing the generated QR, and keeps it if the
            // load fails; a loaded image is scaled to fit without cropping.
            Glide.with(requireContext())
                    .load(NetworkUtil.BASE_URL + imageUrl)
                    .apply(new RequestOptions()
                            .centerInside()
                    )
                    .error(R.drawable.placeholder)
                    .placeholder(R.drawable.placeholder)
                    .into(qrCode);
        }
        shareQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From API 33 (TIRAMISU) apps are no longer granted WRITE_EXTERNAL_STORAGE, so
                // sharing goes ahead without asking.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    shareFile();
                } else {
                    // The callback runs shareFile once access is given, and the same request code
                    // also routes the system's answer through onRequestPermissionsResult.
                    permissionManager.requestPermission(getActivity(), FonePayQrFragment.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.storageRationaleMsg),
                        getString(R.string.storageWarningMsg), storagePermissionRequestCode, () -> {
                            shareFile();
                            return null;
                        });
                }
            }
        });
        if (details != null) {
            presenter.getPersonalQr(details.getFirstName() + " " + details.getLastName(),
                String.valueOf(preferences.getPrimaryAcoountId()));
        }
        return view;
    }

    @Override
    public void showPersonalQr(MyQrResponseMain myQrResponseMain) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == storagePermissionRequestCode) {
            // An empty grantResults array, which an interrupted request can deliver, counts as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                shareFile();
            } else {
                Toast.makeText(getContext(), getString(R.string.request_permission_failed), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void setPresenter(QrContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void showProgress(String title, String msg) {

        // A dialog is created only while the field is null, so repeated calls do not stack
        // dialogs.
        if (customProgressDialogFragment == null) {
            customProgressDialogFragment = Utility.showCustomDialog((AppCompatActivity) getActivity());
        }
    }

    @Override
    public void hideProgress() {
        if (customProgressDialogFragment != null) {
            // dismissAllowingStateLoss lets this run even after the activity has saved its state,
            // where a plain dismiss would throw.
            customProgressDialogFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showErrorMsg(String title, String msg) {
        Utility.showInfoDialogNewWithListener(getContext(), title, msg,
                new Utility.DialogOkClickListener() {
                    @Override
                    public void onOKClicked() {

                    }
                });
    }

    private void showErrorMsg(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void accessTokenFailed(boolean isExpired) {
        if (isExpired) {
            // Nothing happens when isExpired is false; otherwise the expired flag is stored before
            // the dialog appears.
            new TmkSharedPreferences(getContext()).setTokenExpired(true);
            Utility.showInfoDialog(getContext(),
                getString(R.string.sessionExpired),
                getString(R.string.sessionExpired_msg)).
                setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The host must be a BaseActivity; another host or a detached fragment
                        // makes this throw, and the catch only prints the trace.
                        try {
                            dialog.dismiss();
                            ((BaseActivity) getActivity()).showLockScreen(FonePayQrFragment.this.getClass().getSimpleName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        }
    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetailList) {
    }

    @Override
    public void showBalaceLimitDialog(LimitDetails limitDetails) {
    }

    @Override
    public void onDetailsFetched(QPayResponse response) {
    }

    @Override
    public void onQpayPaymentSuccess(QPayPaymentResponse response) {
    }

    @Override
    public void onWalletListItemSuccess(ArrayList<WalletDetail> walletDetails) {

    }

    @Override
    public void onPaymentSuccess(QRResponse response) {

    }

    @Override
    public void clearFields() {

    }

    @Override
    public boolean isValid() {
        // Returns false for every input.
        return false;
    }

    @Override
    public void showSuccessSms(String successSms) {

    }

    /**
     * Renders only page 0, at a size scaled from the screen density. Any exception or
     * out-of-memory error returns null, which onPostExecute treats as nothing to show.
     */
    private Bitmap pdfToBitmap(File pdfFile) {

        Bitmap bitmap = null;
        PdfRenderer renderer;
        try {
            renderer = new PdfRenderer(ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY));
            PdfRenderer.Page page = renderer.openPage(0);
            // densityDpi / 72 is integer division, so the scale is truncated. An A4 page is 595 by
            // 842 points, so at 480 dpi the factor is 6, giving 3570 by 5052 pixels; at 420 dpi
            // the factor is 5, not 5.83.
            int width = getResources().getDisplayMetrics().densityDpi / 72 * page.getWidth();
            int height = getResources().getDisplayMetrics().densityDpi / 72 * page.getHeight();
            // ARGB_8888 uses 4 bytes per pixel, so the A4 example above needs about 72 MB; when
            // that much memory is not there, the bitmap stays null like on any other failure.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // With no clip rectangle or transform the page fills the whole bitmap, and
            // RENDER_MODE_FOR_DISPLAY targets on-screen display rather than printing.
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            renderer.close();

        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * This is an inner class, so it uses the fragment's qrCode and getResources(); the file is
     * written through the context it was given.
     */
    public class BitmapFromPdfUrl extends AsyncTask<Void, Integer, Bitmap> {
        Context context;
        Bitmap bitmap = null;
        String url;

        public BitmapFromPdfUrl(String imageUrl, Context context) {
            this.context = context;
            this.url = imageUrl;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {

            // Stays null if the URL or connection fails before the path is set; that null still
            // goes to pdfToBitmap.
            File pdfFile = null;

            try {
                URL link = new URL(url);
                HttpURLConnection connection = (HttpURLConnection) link.openConnection();
                connection.setDoInput(true);
                // The connection uses the default GET method, and the request is sent before the
                // path is chosen or the body is read.
                connection.connect();
                String filePath;
                // The file goes in the app-specific DCIM directory, which needs no storage
                // permission, through the context kept here, since the fragment may be detached by
                // now. The fixed name means each download overwrites the previous one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    filePath = context.getExternalFilesDir(Environment.DIRECTORY_DCIM)
                            + File.separator + "qrCode.pdf";
                } else {
                    filePath = context.getExternalFilesDir(Environment.DIRECTORY_DCIM)
                            + File.separator + "qrCode.pdf";
                }

                // pdfFile is set before the body is read, so if reading fails later, pdfToBitmap
                // still gets this path and opens whatever the file holds then.
                pdfFile = new File(filePath);
                InputStream inputStream = connection.getInputStream();
                FileOutputStream fos = new FileOutputStream(pdfFile);
                byte[] buffer = new byte[1024];
                int bytesRead;
                // read returns up to 1024 bytes, or -1 at the end of the stream. Writing only
                // bytesRead bytes stops stale buffer data from being added: a 2500-byte file is
                // written as 1024, 1024 and 452.
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    fos.write(buffer, 0, bytesRead);
                }
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Rendering also runs on the background thread, so the main thread only has to set the
            // finished bitmap.
            return pdfToBitmap(pdfFile);

        }


        @Override
        protected void onPostExecute(Bitmap bitmap) {

            super.onPostExecute(bitmap);
            // A null result leaves the current image in place.
            if (bitmap != null) {
                qrCode.setImageBitmap(bitmap);
            }
        }
    }


    /**
     * Each call adds a new gallery image titled "Title" through MediaStore and turns the returned
     * content path into a Uri.
     */
    public Uri getImageUri(Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(requireActivity().getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }


    private void shareFile() {
        Bitmap bitmap;
        try {
            // Shares whatever the ImageView shows now: the generated QR, the rendered page or the
            // Glide image. If there is no drawable, or it is not a BitmapDrawable, the exception
            // is caught and nothing is shared.
            bitmap = ((BitmapDrawable) qrCode.getDrawable().getCurrent()).getBitmap();
            Uri bmpUri = getImageUri(bitmap);
            Intent intent = ShareCompat.IntentBuilder.from(getActivity())
                    .setType("image/*")
                    .addStream(bmpUri)
                    .createChooserIntent();
            // The read grant lets the app picked in the chooser open the MediaStore Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
