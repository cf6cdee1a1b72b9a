/*
 * Callback that passes a single boolean when an item is clicked.
 */
package com.nornerix.microbanking.interfaces;

public interface EventCallback {
    void onItemClicked(boolean value);
}
