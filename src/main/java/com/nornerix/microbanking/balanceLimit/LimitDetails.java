package com.nornerix.microbanking.balanceLimit;

/**
 * The transfer limits of an account.
 */
public class LimitDetails {
}
