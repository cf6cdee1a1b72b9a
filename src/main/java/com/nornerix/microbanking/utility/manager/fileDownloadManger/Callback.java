/*
 * A one-method hook that hands a finished result of type T back to whoever started the work.
 */
package com.nornerix.microbanking.utility.manager.fileDownloadManger;

public interface Callback<T> {
    void callback(T result);
}
