/*
 * Registers the messaging device token with the banking server and keeps it in shared preferences.
 * registerToken stores the token at once. Only when a TokenResponse is stored in the local
 * database does it send both tokens, with the configured messaging project, in an asynchronous
 * Retrofit call. That call's callback stores the device token again on success and logs a failure
 * otherwise.
 */
package banking.icloudServices.ekikrit.firebase.instanceId;

import android.util.Log;

import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.TokenResponse;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.Utility;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFirebaseModel {


    private static final String TAG = "FIREBASE SERVICE";
    private DaoSession daoSession;
    private TmkSharedPreferences tmkSharedPreferences;
    /**
     * Retrofit service created from the shared Retrofit instance when the model is constructed.
     */
    private NetworkService networkServices = NetworkUtil.getInstance().getRetrofit().create(NetworkService.class);

    public MyFirebaseModel(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences) {
        this.daoSession = daoSession;
        this.tmkSharedPreferences = tmkSharedPreferences;
    }

    public void registerToken(final String deviceToken) {
        tmkSharedPreferences.setDeviceToken(deviceToken);
        List<TokenResponse> tokenResponses = daoSession.getTokenResponseDao().loadAll();
        // With no stored TokenResponse the server call is skipped and only the local copy is kept.
        if (tokenResponses == null || tokenResponses.isEmpty()) {
            tmkSharedPreferences.setDeviceToken(deviceToken);
            return;
        }
        // Only the first stored TokenResponse is used to derive the request token.
        String token = Utility.getToken(tokenResponses.get(0));
        networkServices.registerDeviceToken(token, deviceToken, Constant.FCM_PROJECT).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx reply lands here as unsuccessful and is only logged; nothing is
                // retried.
                if (response.isSuccessful()) {
                    tmkSharedPreferences.setDeviceToken(deviceToken);
                } else {
                    Log.e(TAG, "Device token registration failed");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "Device token registration failed");
            }
        });
    }
}
