/*
 * Shared view contract: a presenter registers itself through setPresenter and then reports
 * progress, errors, SMS success and expired tokens through these methods.
 */
package com.nornerix.microbanking.base;

public interface BaseView<P> {
    void setPresenter(P presenter);

    void initToolbar();

    void initViews();

    void clearFields();

    void showProgress(String title, String msg);

    void hideProgress();

    void showErrorMsg(String title, String msg);

    void showSuccessSms(String msg);

    void accessTokenFailed(boolean isAccessTokenFailed);
}
