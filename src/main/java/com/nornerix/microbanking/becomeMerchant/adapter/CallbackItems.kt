/*
 * Receives the text and list position of a tapped row.
 */
package com.nornerix.microbanking.becomeMerchant.adapter

interface CallbackItems {
    fun itemOnClick(itemName: String, position: Int)
}
