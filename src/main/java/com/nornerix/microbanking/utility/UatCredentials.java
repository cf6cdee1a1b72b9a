package com.nornerix.microbanking.utility;

/**
 * Holds static settings for the test environment as mutable public strings: a base URL, a client
 * id and a client secret.
 */
public class UatCredentials {

    public static String testUrl = "http://203.0.113.10:9091/";

    public static String testClientId = "YOUR_CLIENT_ID";

    public static String testClientSecret = "YOUR_CLIENT_SECRET";

}
