/*
 * Turns home screen requests into Retrofit calls or local database reads and reports each outcome
 * through the view's callbacks. Every network request goes through one helper that checks
 * connectivity and sorts the response into success, expired token or other error. The statement
 * and event requests only supply the call and their two handlers. Categories come straight from
 * the DaoSession with no network. The presenter registers itself with the view when it is
 * constructed.
 */
package com.nornerix.microbanking.main.home;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.main.home.event.response.EventResponse;
import com.nornerix.microbanking.main.home.graph.model.GraphResponse;
import com.nornerix.microbanking.model.Category;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.network.errorResponses.ErrorResponse;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.support.network.errorResponses.OauthError;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Loads what the home's screens show: an account's statement details for the graph, the stored
 * service categories and the bank's events.
 */
public class HomePresenter implements HomeContract.Presenter {

    private final HomeContract.View view;
    private final DaoSession daoSession;
    /**
     * Kept as a field because enqueue also uses this same Retrofit instance to parse error bodies,
     * not only to build the service.
     */
    private final Retrofit retrofit = NetworkUtil.getInstance().getRetrofit();
    private final NetworkService networkService = retrofit.create(NetworkService.class);

    public HomePresenter(HomeContract.View view, DaoSession daoSession, TmkSharedPreferences preferences) {
        this.view = view;
        this.daoSession = daoSession;
        // Registers this presenter with the view, so constructing it is all a caller needs to wire
        // the pair.
        view.setPresenter(this);
    }

    /**
     * Uses the first stored token response; with no token stored, get(0) throws before any call is
     * made.
     */
    private String token() {
        return Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
    }

    /** Runs the call; an expired token goes to accessTokenFailed, other failures to onFailed. */
    private <T> void enqueue(Call<T> call, Consumer<T> onSuccess, Consumer<String> onFailed) {
        // When offline, the failure handler runs at once with the no-internet string and no
        // request is sent.
        if (!Utility.isNetworkConnected()) {
            onFailed.accept(Utility.getApplicationContext().getString(R.string.no_internet_connection));
            return;
        }
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    onSuccess.accept(response.body());
                    return;
                }
                // An unsuccessful response is parsed into a typed error; an OAuth error goes only
                // to view.accessTokenFailed, so neither handler runs.
                Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                if (errorObject instanceof OauthError) {
                    view.accessTokenFailed(true);
                } else {
                    // Any other error passes on the server's ErrorResponse message, or the generic
                    // connection string when the body is not one.
                    onFailed.accept(errorObject instanceof ErrorResponse ? ((ErrorResponse) errorObject).getMessage()
                            : Utility.getApplicationContext().getString(R.string.network_connection_error));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                onFailed.accept(Utility.getApplicationContext().getString(R.string.network_connection_error));
            }
        });
    }

    @Override
    public void getStatementDetails(String accountNumber, String fromDate, String toDate, String mpin) {
        enqueue(networkService.getStatementDetails(token(), accountNumber, fromDate, toDate, mpin), (GraphResponse response) -> {
            // Hides the progress bar in both outcomes before handing over the graph details or the
            // message.
            view.hideProgressBar();
            view.setupGraph(response.getDetails());
        }, message -> {
            view.hideProgressBar();
            view.onStatementFetchedFaild(message);
        });
    }

    @Override
    public void getCatagoryWithServices() {
        // Reads only the local category table. An empty table is reported as a failure with the
        // no-services string. A non-empty one is copied into an ArrayList because the view takes
        // that type.
        List<Category> categories = daoSession.getCategoryDao().loadAll();
        if (categories.isEmpty()) {
            view.onCategoryFetchedFailed(Utility.getApplicationContext().getString(R.string.no_services));
        } else {
            view.recentCategoryFetchedSuccess(new ArrayList<>(categories));
        }
    }

    @Override
    public void getEvents() {
        enqueue(networkService.getEvents(token()), (EventResponse response) -> view.onEventFetched(response), view::onEventFailed);
    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onDestroy() {
    }
}
