/*
 * Callback that passes a clicked item's position together with an untyped object.
 */
package com.nornerix.microbanking.interfaces;

public interface ItemClickListener {
    void onItemClicked(int position,Object object);
}
