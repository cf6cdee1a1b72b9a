/*
 * Callback that receives a clicked item's position and its untyped, nullable data.
 */
package com.nornerix.microbanking.pickerView.interfaces

interface ClickListener {
    fun onItemClickListener(position: Int, data: Any?)
}
