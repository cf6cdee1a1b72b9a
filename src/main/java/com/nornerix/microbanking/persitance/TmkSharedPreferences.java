/*
 * Wraps one private SharedPreferences file with typed getters and setters, one key per value.
 * Writes go through the two put helpers, which apply each change on its own. The new value is
 * visible to later reads at once, while the disk write happens in the background. Getters return a
 * fixed default when a key was never written.
 */
package com.nornerix.microbanking.persitance;

import android.content.Context;
import android.content.SharedPreferences;

import com.nornerix.microbanking.utility.Constant;

/**
 * The app's settings and the logged-in customer's stored values.
 */
public class TmkSharedPreferences {

    private static final String PREF_NAME = "mBankPrefs";
    private final SharedPreferences preferences;

    public TmkSharedPreferences(Context context) {
        // MODE_PRIVATE limits the file to this app.
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each setter commits its own edit, so several setters in a row are several separate writes,
     * not one transaction.
     */
    private void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    private void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void setDeviceToken(String deviceToken) {
        put("deviceToken", deviceToken);
    }

    public void setIsFirstRun(boolean isFirstRun) {
        put("isFirstRun", isFirstRun);
    }

    public void setTokenExpired(boolean tokenExpired) {
        put("tokenExpired", tokenExpired);
    }

    public String getMpin() {
        // Null until setMpin has stored a value.
        return preferences.getString("mpin", null);
    }

    public void setMpin(String mpin) {
        put("mpin", mpin);
    }

    public String getUserDetails() {
        // Holds the customer's details as JSON text, written by AccountDetailsPresenterImpl; null
        // before the first save.
        return preferences.getString("userDetails", null);
    }

    public void setUserDetails(String userDetails) {
        put("userDetails", userDetails);
    }

    public boolean isMaskAccountDetail() {
        return preferences.getBoolean("maskAccountDetail", false);
    }

    public void setMaskAccountDetail(boolean maskAccountDetail) {
        put("maskAccountDetail", maskAccountDetail);
    }

    public String getBankName() {
        // Falls back to Constant.BANK_NAME when no name was stored.
        return preferences.getString("bankName", Constant.BANK_NAME);
    }

    public String getUsername() {
        return preferences.getString("username", null);
    }

    public void setUsername(String username) {
        put("username", username);
    }

    public boolean getExpandableLayoutHideShowView() {
        return preferences.getBoolean("expandableLayoutHideShowView", false);
    }

    public void setExpandableLayoutHideShowView(boolean show) {
        put("expandableLayoutHideShowView", show);
    }

    public String getBankingServices() {
        // Defaults to an empty JSON array, so a caller can parse the value before anything is
        // stored.
        return preferences.getString("bankingServices", "[]");
    }

    public void setBankingServices(String bankingServices) {
        put("bankingServices", bankingServices);
    }

    public String getPrimaryAcoountId() {
        return preferences.getString("primaryAccountId", null);
    }

    public void setPrimaryAcoountId(String primaryAccountId) {
        put("primaryAccountId", primaryAccountId);
    }

    public void setAccountsFirstCall(boolean accountsFirstCall) {
        put("accountsFirstCall", accountsFirstCall);
    }

    public boolean getIshideShowUserView() {
        return preferences.getBoolean("hideShowUserView", false);
    }

    public void setIshideShowUserView(boolean hideShowUserView) {
        put("hideShowUserView", hideShowUserView);
    }

    public void setAreAccountsVisible(boolean areAccountsVisible) {
        put("areAccountsVisible", areAccountsVisible);
    }

    public void setSMSModeActive(boolean smsModeActive) {
        put("smsModeActive", smsModeActive);
    }

    public boolean getIsFirstRun() {
        // True until setIsFirstRun(false) is stored, so a fresh install reads as a first run.
        return preferences.getBoolean("isFirstRun", true);
    }
}
