package com.nornerix.microbanking.navigation.coopDetails.pojo;

/**
 * The cooperative's details.
 */
public class CoopDetailsResponse {
}
