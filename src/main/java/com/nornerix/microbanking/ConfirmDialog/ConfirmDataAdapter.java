/*
 * Hands the rows to TransactionAmountDetailAdapter, which draws them; only the data map reaches
 * the superclass.
 */
package com.nornerix.microbanking.ConfirmDialog;

import android.content.Context;

import com.nornerix.microbanking.bankingTab.loanDuePaymeent.adapter.TransactionAmountDetailAdapter;

import java.util.LinkedHashMap;

/**
 * The label/value rows of a confirmation or a receipt, in the map's order.
 */
public class ConfirmDataAdapter extends TransactionAmountDetailAdapter {

    /**
     * The LinkedHashMap's iteration order fixes the order of the rows.
     */
    public ConfirmDataAdapter(LinkedHashMap<String, String> data, Context context) {
        super(data);
    }
}
