/*
 * Holds an immutable pass-or-fail result that is fixed in the constructor; callers read the flag
 * through status() and the text through getMessage().
 */
package com.nornerix.microbanking.validation.dataValidation;

/**
 * The outcome of a form check: whether it passed, and the message to show.
 */
public class DataValidation {

    private final boolean status;
    private final String message;

    public DataValidation(boolean status, String message) {
        this.status = status;
        this.message = message;
    }

    public boolean status() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
