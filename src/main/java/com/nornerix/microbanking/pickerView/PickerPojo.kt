/*
 * One picker row: a title, with an optional description and image URL.
 */
package com.nornerix.microbanking.pickerView

data class PickerPojo(
    var title: String,
    var description: String?,
    var imageUrl: String?
)
