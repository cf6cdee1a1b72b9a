/*
 * Holds a notification count as observable LiveData; setValue must be called on the main thread.
 */
package com.nornerix.microbanking.notification;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NotificationCountSVM extends ViewModel {
    public MutableLiveData<Integer> notification = new MutableLiveData<>();

    public void setNotificationCount(int count){
        notification.setValue(count);
    }
}
