/*
 * Reply of a send-remittance request, holding its status, message and transaction identifier,
 * exposed read-only for Gson mapping of the @Expose fields.
 */
package com.nornerix.microbanking.remittance.send_money.model.paymentModel;

import com.google.gson.annotations.Expose;

public class SendRemittanceResponse {

    @Expose
    private String status;

    @Expose
    private String message;

    @Expose
    private String transactionIdentifier;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getTransactionIdentifier() {
        return transactionIdentifier;
    }
}
