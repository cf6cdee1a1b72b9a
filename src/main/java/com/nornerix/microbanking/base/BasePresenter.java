/*
 * Lifecycle hooks every presenter implements; FundTransferPresenter and AccountStatementPresenter
 * leave all three empty.
 */
package com.nornerix.microbanking.base;

public interface BasePresenter {
    void initToolbar();

    void initViews();

    void onDestroy();
}
