/*
 * Callback with two separate hooks for actions on the item at a given position.
 */
package com.nornerix.microbanking.interfaces;

public interface MenuClickListener {
    void onEyeClicked(int position);
    void onMOreClicked(int position);
}
