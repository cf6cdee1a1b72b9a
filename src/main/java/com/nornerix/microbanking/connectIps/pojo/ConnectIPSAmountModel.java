/*
 * Immutable holder for one preset; ConnectIPSActivity builds four of them, from 500 to 5000.
 */
package com.nornerix.microbanking.connectIps.pojo;

/**
 * A preset amount to pick.
 */
public class ConnectIPSAmountModel {
    private final double amount;

    public ConnectIPSAmountModel(double amount) {
        this.amount = amount;
    }

    public double getAmount() {
        return amount;
    }
}
