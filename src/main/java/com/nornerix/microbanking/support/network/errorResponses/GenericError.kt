/*
 * Holds a status flag and message from an error response.
 */
package com.nornerix.microbanking.support.network.errorResponses

class GenericError(
    var status:Boolean,
    var message:String)
