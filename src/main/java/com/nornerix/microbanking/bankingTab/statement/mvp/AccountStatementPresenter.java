/*
 * Fetches the customer's accounts through AccountListModel and a dated statement directly through
 * Retrofit, and reports both to the view. The statement request checks connectivity, shows
 * progress, reads the stored token and sends the call. Its callback hides the progress first and
 * then shows the rows, an expired-token signal or an error message. getAccounts shows no progress
 * and takes errors from the model's callback.
 */
package com.nornerix.microbanking.bankingTab.statement.mvp;

import android.content.Context;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.bankingTab.statement.FullStatement.DAO.Details;
import com.nornerix.microbanking.bankingTab.statement.FullStatement.DAO.FullStatementResponse;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.network.errorResponses.ErrorResponse;
import com.nornerix.microbanking.settingsAll.accountList.AccountListModel;
import com.nornerix.microbanking.support.network.errorResponses.OauthError;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Loads the accounts and the statement of one account between two dates for the view.
 */
public class AccountStatementPresenter implements AccountStatementContract.Presenter {

    private final AccountStatementContract.View view;
    private final DaoSession daoSession;
    private final Context context;
    /**
     * Taken from the shared NetworkUtil once per presenter. The same instance creates the service
     * and decodes error bodies, so both use its converters.
     */
    private final Retrofit retrofit = NetworkUtil.getInstance().getRetrofit();

    public AccountStatementPresenter(AccountStatementContract.View view, DaoSession daoSession, Context context) {
        this.view = view;
        this.daoSession = daoSession;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void getAccounts() {
        // Each call builds a new model over the same DaoSession.
        new AccountListModel(daoSession).getAccounts(new AccountListModel.AccountsCallback() {
            @Override
            public void onAccountSuccess(ArrayList<AccountDetail> accounts) {
                view.setUpAccounts(accounts);
            }

            @Override
            public void onAccountFailed(String message) {
                view.showErrorMsg(context.getString(R.string.error), message);
            }

            @Override
            public void onAccessTokenExpired(boolean expired) {
                view.accessTokenFailed(expired);
            }
        });
    }

    @Override
    public void getFullStatement(String accountNumber, String fromDate, String toDate, String mpin) {
        // When offline, the error shows at once and no progress dialog opens, so nothing needs
        // hiding.
        if (!Utility.isNetworkConnected()) {
            view.showErrorMsg(context.getString(R.string.error), context.getString(R.string.no_internet_connection));
            return;
        }
        view.showProgress("", context.getString(R.string.please_wait));
        // Uses the first stored token response, so at least one must be saved before a statement
        // is requested.
        String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
        retrofit.create(NetworkService.class).getFullStatement(token, accountNumber, fromDate, toDate, mpin).enqueue(new Callback<FullStatementResponse>() {
            @Override
            public void onResponse(Call<FullStatementResponse> call, Response<FullStatementResponse> response) {
                view.hideProgress();
                // Only 2xx responses reach this branch, and the row list goes to the view together
                // with the details it came from.
                if (response.isSuccessful()) {
                    Details details = response.body().getDetails();
                    view.showFullStatement(details.getAccountStatementDtos(), details);
                    return;
                }
                // Non-2xx bodies are decoded. An OauthError means the token was refused, and an
                // ErrorResponse carries the server's message. Anything else falls back to the
                // generic network error text.
                Object errorObject = Utility.getErrorObjectFromResponse(response, retrofit);
                if (errorObject instanceof OauthError) {
                    view.accessTokenFailed(true);
                } else {
                    view.showErrorMsg(context.getString(R.string.error), errorObject instanceof ErrorResponse
                            ? ((ErrorResponse) errorObject).getMessage() : context.getString(R.string.network_connection_error));
                }
            }

            @Override
            public void onFailure(Call<FullStatementResponse> call, Throwable t) {
                // Runs when no response arrives at all, such as on a network or parsing error, and
                // the user sees the same generic text.
                view.hideProgress();
                view.showErrorMsg(context.getString(R.string.error), context.getString(R.string.network_connection_error));
            }
        });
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
