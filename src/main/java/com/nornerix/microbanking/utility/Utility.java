/*
 * Static helpers with no state of their own; the Context they need comes either from
 * MoboScanApplication.get() or from the caller. The request helpers serve classes such as
 * ValidationModel: getToken builds the Authorization value, isNetworkConnected gates a call, and
 * getErrorObjectFromResponse sorts a failed body into OauthError or ErrorResponse. logOutUser
 * clears stored data and restarts at login. The dialog, formatting, spinner and lookup helpers are
 * independent one-call utilities.
 */
package com.nornerix.microbanking.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.login.LoginActivity;
import com.nornerix.microbanking.model.BranchDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.TokenResponse;
import com.nornerix.microbanking.network.errorResponses.ErrorResponse;
import com.nornerix.microbanking.support.network.errorResponses.OauthError;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Helpers the screens share: the session, errors, dialogs and formatting.
 */
public class Utility {

    public interface DialogOkClickListener {
        void onOKClicked();
    }

    public static Context getApplicationContext() {
        return MoboScanApplication.get();
    }

    /** The Authorization header value for the stored token. */
    public static String getToken(TokenResponse tokenResponse) {
        // Example: access token abc gives "Bearer abc". The caller must pass a TokenResponse that
        // is not null.
        return "Bearer " + tokenResponse.getAccessToken();
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline. isConnected then also rules out a
        // network that exists but is not yet connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The error body as an OauthError when it carries an error_description, else as an
     * ErrorResponse when it carries a message, else null.
     */
    public static Object getErrorObjectFromResponse(Response<?> response, Retrofit retrofit) {
        try {
            // ResponseBody.string() consumes the stream, so the error body must not have been read
            // before this call.
            String body = response.errorBody() == null ? "" : response.errorBody().string();
            OauthError oauthError = new Gson().fromJson(body, OauthError.class);
            // The OAuth shape is tried first, so a non-empty error description wins even when the
            // body also carries a message.
            if (oauthError != null && oauthError.getErrorDescription() != null && !oauthError.getErrorDescription().isEmpty()) {
                return oauthError;
            }
            ErrorResponse errorResponse = new Gson().fromJson(body, ErrorResponse.class);
            if (errorResponse != null && errorResponse.getMessage() != null && !errorResponse.getMessage().isEmpty()) {
                return errorResponse;
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getErrorMessage() {
        return getApplicationContext().getString(R.string.error_encountered);
    }

    /** Wipes the stored session and opens the login screen. */
    public static void logOutUser(Context context) {
        // Stored data is dumped and the cached DAO session cleared before login opens, so nothing
        // of the old session is left behind. NEW_TASK with CLEAR_TASK removes every screen of the
        // old task, so Back cannot return to them, and also lets a non-Activity context start the
        // screen.
        new DatabaseHelper().dumpDatabase(context);
        MoboScanApplication.get().getDaoSession().clear();
        context.startActivity(new Intent(context, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /** Adds the path of every file under the asset folder dir to files. */
    public static void listAssetFiles(String dir, Context context, ArrayList<String> files) {
        try {
            String[] list = context.getAssets().list(dir);
            if (list == null) {
                return;
            }
            for (String name : list) {
                String path = dir + "/" + name;
                String[] children = context.getAssets().list(path);
                // An entry that has children is a folder and is walked recursively, while
                // AssetManager.list returns an empty array for a plain file, which is then added.
                // Example: dir "fonts" holding "a.ttf" adds "fonts/a.ttf".
                if (children != null && children.length > 0) {
                    listAssetFiles(path, context, files);
                } else {
                    files.add(path);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The fragment is returned so the caller can dismiss it later, since the user cannot cancel
     * it.
     */
    public static CustomProgressDialogFragment showCustomDialog(AppCompatActivity activity) {
        CustomProgressDialogFragment dialog = new CustomProgressDialogFragment();
        dialog.show(activity.getSupportFragmentManager(), CustomProgressDialogFragment.class.getSimpleName());
        return dialog;
    }

    public static void showDialog(FragmentManager fragmentManager, String title, String msg,
                                  Constant.DialogType type, Function0<Unit> onOk) {
        ResponseFragment fragment = ResponseFragment.getInstance(title, msg);
        fragment.setOnOkClicked(onOk);
        // type serves only as the fragment tag, for example "failed", and does not change the
        // dialog's look.
        fragment.show(fragmentManager, type.name());
    }

    public static void showErrorDialog(Context context, String title, String msg) {
        // A plain AppCompat alert with no OK listener, so OK only closes it. Unlike showDialog it
        // is not a fragment, so it is not restored after re-creation.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    public static MaterialDialog showInfoDialog(Context context, String title, String msg) {
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(msg)
                .positiveText(R.string.ok)
                .show();
    }

    /**
     * listener must not be null, because OK calls it without a check.
     */
    public static void showInfoDialogNewWithListener(Context context, String title, String msg, DialogOkClickListener listener) {
        new MaterialDialog.Builder(context)
                .title(title)
                .content(msg)
                .positiveText(R.string.ok)
                .onPositive((dialog, which) -> listener.onOKClicked())
                .show();
    }

    /**
     * progress(true, 0) makes the bar indeterminate, and the caller must dismiss the returned
     * dialog.
     */
    public static MaterialDialog showProgressDialog(Activity activity, String title, String msg) {
        return new MaterialDialog.Builder(activity)
                .title(title)
                .content(msg)
                .progress(true, 0)
                .show();
    }

    /** Tells the user the session has ended; OK runs onOk, which leads to the login screen. */
    public static void showReLoginView(Context context, Function0<Unit> onOk) {
        // cancelable(false) leaves OK as the user's only way out, and OK runs onOk.
        new MaterialDialog.Builder(context)
                .title(R.string.session_expired)
                .content(R.string.please_login_again)
                .positiveText(R.string.ok)
                .cancelable(false)
                .onPositive((dialog, which) -> onOk.invoke())
                .show();
    }

    public static void setBackgroundColor(View view) {
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.colorPrimary));
        // An alpha of 20 out of 255 leaves the primary colour about 8% opaque, a faint tint. It
        // changes the ColorDrawable that setBackgroundColor has just set.
        view.getBackground().setAlpha(20);
    }

    public static void changeDrawableColor(Context context, ImageView imageView, int colorRes) {
        imageView.setColorFilter(ContextCompat.getColor(context, colorRes));
    }

    /** "1234.5" as "1,234.50"; text that is not a number comes back as it is. */
    public static String formatDecimalNumber(String number) {
        try {
            // Example: "1234.5" parses to 1234.5 and prints "1,234.50". The grouping and decimal
            // signs follow the default locale, since none is given. null reaches the
            // NullPointerException branch and comes back as null.
            return new DecimalFormat("#,##0.00").format(Double.parseDouble(number));
        } catch (NumberFormatException | NullPointerException e) {
            return number;
        }
    }

    public static long parseStringToLong(String number) {
        try {
            // Commas are removed and the double is truncated toward zero: "1,234.99" gives 1234
            // and "-2.7" gives -2. Text that is not a number gives 0.
            return (long) Double.parseDouble(number.replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getBranchByCode(DaoSession daoSession, String branchCode) {
        // Scans every stored branch on each call, and returns the code itself when none matches,
        // so the caller always has text to show.
        for (BranchDetail branchDetail : daoSession.getBranchDetailDao().loadAll()) {
            if (branchDetail.getBranchCode().equals(branchCode)) {
                return branchDetail.getName();
            }
        }
        return branchCode;
    }

    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    public static String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    public static <K, V> K getKey(Map<K, V> map, V value) {
        for (Map.Entry<K, V> entry : map.entrySet()) {
            // Returns the first key, in the map's iteration order, whose value equals the given
            // one, so with duplicate values the winner depends on the map type. Returns null when
            // nothing matches.
            if (entry.getValue().equals(value)) {
                return entry.getKey();
            }
        }
        return null;
    }

    public static String getValueFromSpinner(Spinner spinner) {
        // The spinner must have a selection, because toString is called on it directly.
        return spinner.getSelectedItem().toString();
    }

    public static void setValueToSpinner(Activity activity, Spinner spinner, String[] values, String selectedPos) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, values);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // selectedPos is an index in text form: "2" selects values[2]. It must parse as an int
        // inside the array's bounds.
        spinner.setSelection(Integer.parseInt(selectedPos));
    }

    public static void shareDetails(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text);
        // createChooser always shows the app picker, titled with the share string, instead of
        // going to a default app.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
    }
}
