/*
 * Holds a statement PDF URL as LiveData; setStatementUrl uses setValue, so it must run on the main
 * thread.
 */
package com.nornerix.microbanking.bankingTab.statement.FullStatement;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class StatementSVM extends ViewModel {
    public MutableLiveData<String> pdfUrl = new MutableLiveData<>();

    void setStatementUrl(String pdfInfo) {
        pdfUrl.setValue(pdfInfo);
    }

}
