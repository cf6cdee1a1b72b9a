/*
 * Callback for graph item taps, carrying position, a type string and payload.
 */
package com.nornerix.microbanking.main.home.graph.interfaces;

public interface GraphItemClickCallback {
    void onItemClickListener(int position, String type, Object obj);
}
