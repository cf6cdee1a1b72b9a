/*
 * Holds the PIN, service identifier, reference number and sub-partner ID used to look up a
 * received remittance. ReceiveRemitMoneyActivity passes an empty sub-partner ID, and a null
 * identifier when it has no service.
 */
package com.nornerix.microbanking.remittance.receivemoney.model;

public class ReceiveRemitDetailParams {
    String mPin;
    String service_identifier;
    String REFNO;
    String SUB_PARTNERID;

    public ReceiveRemitDetailParams(String mPin, String service_identifier, String REFNO, String SUB_PARTNERID) {
        this.mPin = mPin;
        this.service_identifier = service_identifier;
        this.REFNO = REFNO;
        this.SUB_PARTNERID = SUB_PARTNERID;
    }

    public String getmPin() {
        return mPin;
    }

    public String getService_identifier() {
        return service_identifier;
    }

    public String getREFNO() {
        return REFNO;
    }

    public String getSUB_PARTNERID() {
        return SUB_PARTNERID;
    }
}
