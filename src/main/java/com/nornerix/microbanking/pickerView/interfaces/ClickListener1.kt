/*
 * Click callback that passes a position, a nullable PickerPojo and a nullable dataType string.
 */
package com.nornerix.microbanking.pickerView.interfaces

import com.nornerix.microbanking.pickerView.PickerPojo

interface ClickListener1 {
    fun onItemClickListener(position: Int, pickerPojo: PickerPojo?, dataType: String?)
}
