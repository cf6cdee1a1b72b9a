/*
 * Callback that reports the tapped support type, possibly null, and its list position.
 */
package com.nornerix.microbanking.helpAndSupport.interfaces

import com.nornerix.microbanking.helpAndSupport.fragments.addTicket.pojoClass.SupportType

interface OnItemClickListener {
    fun onItemClick(supportType : SupportType?, position: Int)
}
