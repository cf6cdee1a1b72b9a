/*
 * Callback that receives only the position of a clicked item.
 */
package com.nornerix.microbanking.interfaces;

public interface CustomClickListener {
    void onItemClicked(int position);
}
