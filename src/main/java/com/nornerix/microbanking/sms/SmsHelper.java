/*
 * Builds SMS banking request texts and sends them. Both compose methods start each text with the
 * client code, taken from the first stored SMS token or else Constant.CLIENT_ID. They read the
 * MPIN from TmkSharedPreferences on every call. sendSMS then hands a composed text to the platform
 * SmsManager for the number held in resources.
 */
package com.nornerix.microbanking.sms;

import android.content.Context;
import android.telephony.SmsManager;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.SmsTokenDetails;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.Constant;

import java.util.List;

/**
 * SMS banking: requests sent as text messages to the bank's SMS number when there is no network.
 */
public class SmsHelper {

    public interface SmsCallback {
        void onSmsSent(String message);

        void onSmsFailed(String message);
    }

    private final DaoSession daoSession;
    private final Context context;

    public SmsHelper(DaoSession daoSession, Context context) {
        this.daoSession = daoSession;
        this.context = context;
    }

    /** The client code of the SMS service: the stored SMS token's client, else the app's client id. */
    private String client(DaoSession daoSession) {
        List<SmsTokenDetails> tokens = daoSession.getSmsTokenDetailsDao().loadAll();
        // An empty store falls back to CLIENT_ID, so a missing token row causes no failure here.
        return tokens.isEmpty() ? Constant.CLIENT_ID : tokens.get(0).getClient();
    }

    /** "<client> FT <MPIN> <account> <amount> <name> <purpose> <remarks>", leaving out empty parts. */
    public String composeFundTransferSms(DaoSession daoSession, String accountNumber, String accountName, long amount,
                                         String purpose, String remarks) {
        StringBuilder body = new StringBuilder(client(daoSession)).append(" FT");
        // The parts go in this fixed order; amount is a long, so it is written as plain digits
        // with no decimals, 1500 becoming "1500".
        for (String part : new String[]{new TmkSharedPreferences(context).getMpin(), accountNumber, String.valueOf(amount), accountName, purpose, remarks}) {
            // Null or blank parts are dropped and the rest trimmed: with purpose "Rent" and blank
            // remarks the text ends "... Rent" with no trailing space, and a dropped middle part
            // shifts the later ones left.
            if (part != null && !part.trim().isEmpty()) {
                body.append(' ').append(part.trim());
            }
        }
        return body.toString();
    }

    public void sendSMS(String body, SmsCallback callback) {
        try {
            // No sent or delivery PendingIntents are passed, so onSmsSent only means the platform
            // accepted the message, not that it was delivered.
            SmsManager.getDefault().sendTextMessage(context.getString(R.string.sms_banking_number), null, body, null, null);
            callback.onSmsSent(context.getString(R.string.fund_transfer_request_sent));
        } catch (RuntimeException e) {
            callback.onSmsFailed(e.getMessage());
        }
    }

    /** "<client> <command> <MPIN> <account>": an SMS banking request about one account. */
    public String composeAccountRequestSms(DaoSession daoSession, String command, String accountNumber) {
        // Unlike the transfer text, nothing is trimmed or skipped here, so a null account is
        // written as "null".
        return client(daoSession) + " " + command + " " + new TmkSharedPreferences(context).getMpin() + " " + accountNumber;
    }
}
