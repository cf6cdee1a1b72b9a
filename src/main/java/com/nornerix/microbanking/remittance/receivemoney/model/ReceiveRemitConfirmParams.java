/*
 * Holds the request values for confirming a received remittance. These are the PIN, service
 * identifier, reference number, amount, wallet, the beneficiary's ID type, number, issuer and
 * mobile, the payout location, and a map of extra details. All values are set in the constructor
 * and read through getters, except remittance_details, which has no getter.
 */
package com.nornerix.microbanking.remittance.receivemoney.model;

import java.util.HashMap;

public class ReceiveRemitConfirmParams {
    String mPin;
    String service_identifier;
    String REFNO;
    String amount;
    String wallet_id;
    String BeneficiaryIDType;
    String PayoutLocationName;
    String BeneficiaryIDNumber;
    String BeneficiaryMobileNo;
    String BeneficiaryIDIssueBy;
    /**
     * The caller's map is stored by reference, so later changes to it show through here.
     */
    HashMap<String, Object> remittance_details;

    /**
     * The five beneficiary and payout strings come in field order: ID type, payout location, ID
     * number, mobile, issuer. Because they are all Strings, swapping two of them still compiles.
     */
    public ReceiveRemitConfirmParams(String mPin, String service_identifier, String REFNO, String amount, String wallet_id, String beneficiaryIDType, String payoutLocationName, String beneficiaryIDNumber, String beneficiaryMobileNo, String beneficiaryIDIssueBy, HashMap<String, Object> remittance_details) {
        this.mPin = mPin;
        this.service_identifier = service_identifier;
        this.REFNO = REFNO;
        this.amount = amount;
        this.wallet_id = wallet_id;
        BeneficiaryIDType = beneficiaryIDType;
        PayoutLocationName = payoutLocationName;
        BeneficiaryIDNumber = beneficiaryIDNumber;
        BeneficiaryMobileNo = beneficiaryMobileNo;
        BeneficiaryIDIssueBy = beneficiaryIDIssueBy;
        this.remittance_details = remittance_details;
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

    public String getAmount() {
        return amount;
    }

    public String getWallet_id() {
        return wallet_id;
    }

    public String getBeneficiaryIDType() {
        return BeneficiaryIDType;
    }

    public String getPayoutLocationName() {
        return PayoutLocationName;
    }

    public String getBeneficiaryIDNumber() {
        return BeneficiaryIDNumber;
    }

    public String getBeneficiaryMobileNo() {
        return BeneficiaryMobileNo;
    }

    public String getBeneficiaryIDIssueBy() {
        return BeneficiaryIDIssueBy;
    }
}
