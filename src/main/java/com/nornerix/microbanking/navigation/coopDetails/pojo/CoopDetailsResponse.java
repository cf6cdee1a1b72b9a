package com.nornerix.microbanking.navigation.coopDetails.pojo;

/**
 * The server's answer about the cooperative, handed to the screens' success callbacks. No caller
 * reads a field of it.
 */
public class CoopDetailsResponse {
}
