/*
 * Shows the notification list and records when the user last opened it. onCreateView builds the
 * presenter from the app's database session and preferences, and attaches an adapter backed by an
 * initially empty list. It then requests notifications and sends the current time as the seen
 * time. The presenter reports back through the View callbacks: setupNotificationSuccess fills the
 * list or shows the empty message, and showProgress and hideProgress manage a progress dialog.
 * Pressing back opens MainActivity instead of leaving the screen normally.
 */
package com.nornerix.microbanking.notification.noticeAndNotification;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.databinding.FragmentNewNotificationBinding;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.navigation.coopDetails.pojo.CoopDetailsResponse;
import com.nornerix.microbanking.notification.NotificationAdapter;
import com.nornerix.microbanking.notification.model.NotificationContract;
import com.nornerix.microbanking.notification.model.NotificationPresenter;
import com.nornerix.microbanking.notification.pojo.NotificationResponseDetail;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewNotificationFragment extends Fragment implements NotificationContract.View {
    NotificationAdapter notificationAdapter;
    CustomProgressDialogFragment customProgressDialogFragment;
    DaoSession daoSession;

    NotificationContract.Presenter presenter;
    TmkSharedPreferences sharedPreferences;

    /**
     * Handed to the adapter once at creation; later results reach the adapter through updateList.
     */
    List<NotificationResponseDetail> notificationResponseDetails = new ArrayList<>();

    private FragmentNewNotificationBinding binding;

    public NewNotificationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_notification, container, false);
        sharedPreferences = new TmkSharedPreferences(getContext());
        // The cast requires the application to be MoboScanApplication, which supplies the shared
        // DaoSession.
        daoSession = ((MoboScanApplication) getActivity().getApplication()).getDaoSession();
        // Built after the preferences and session exist because it needs both; setPresenter can
        // replace it later.
        presenter = new NotificationPresenter(this, daoSession, sharedPreferences);
        binding.notificationRV.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        notificationAdapter = new NotificationAdapter(notificationResponseDetails);
        binding.notificationRV.setAdapter(notificationAdapter);
        // Requested after the adapter is attached, so a result delivered through
        // setupNotificationSuccess finds the adapter and bindings ready.
        presenter.getNotifications();

        /*----------------update the last seen----------------*/
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Formatted with the device's default locale and time zone, on a 24-hour clock with
        // seconds.
        Date date = new Date();

        String lastSeenAt = dateFormat.format(date);
        // Sent every time the view is created, so opening the screen counts as seeing the
        // notifications. The reply callback, setNotificationSeenSuccess, does nothing.
        presenter.setNotificationSeen(lastSeenAt);
        /*----------------update the last seen----------------*/

        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                Intent intent = new Intent(getContext(), MainActivity.class);
                // Starts a new MainActivity; the activity hosting this fragment is not finished
                // here.
                startActivity(intent);
            }
        };
        // The callback is tied to this view's lifecycle, so it is active only while the view is
        // shown and goes with it.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        return binding.getRoot();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void setPresenter(NotificationContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void clearFields() {

    }

    @Override
    public void showProgress(String title, String msg) {
        // Any failure, such as a host that is not an AppCompatActivity, is printed and swallowed,
        // leaving the previous dialog reference in place.
        try {
            customProgressDialogFragment = Utility.showCustomDialog((AppCompatActivity) getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgress() {
        // The null check covers hideProgress arriving before any dialog was shown.
        // dismissAllowingStateLoss avoids an exception when the activity has already saved its
        // state.
        if (customProgressDialogFragment != null) {
            customProgressDialogFragment.dismissAllowingStateLoss();
        }
    }

    /**
     * Left empty, so errors reported by the presenter change nothing on screen.
     */
    @Override
    public void showErrorMsg(String Title, String Msg) {

    }

    @Override
    public void accessTokenFailed(boolean isAccessTokenFailed) {

    }

    @Override
    public void setupNotificationSuccess(List<NotificationResponseDetail> responseDetails) {
        // Null and empty results are handled the same way: the list is hidden and the no-data view
        // is shown. In that case the adapter keeps whatever items it already had.
        if (responseDetails != null && !responseDetails.isEmpty()) {
            notificationAdapter.updateList(responseDetails);
            binding.notificationRV.setVisibility(View.VISIBLE);
            binding.noDataFound.setVisibility(View.GONE);
        } else {
            binding.notificationRV.setVisibility(View.GONE);
            binding.noDataFound.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setNoticeDetailSuccess(CoopDetailsResponse responseDetails) {

    }

    @Override
    public void showSuccessSms(String message) {

    }

    @Override
    public void setNotificationSeenSuccess(Object responseDetails) {

    }
}
