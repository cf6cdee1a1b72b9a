/*
 * Process-wide settings are kept in mutable static fields, so whatever sets them at start-up must
 * run before any screen reads them. Until then the strings and SERVER are null, and the booleans
 * with no initializer are false. The final strings are fixed keys, shared so that the code writing
 * an extra or stored value and the code reading it use identical text. The enums give servers,
 * dialog kinds and graph layouts a closed set of values.
 */
package com.nornerix.microbanking.utility;

/**
 * Values the app configures at start-up (through MBankCoreLibrary) and the keys screens share.
 */
public class Constant {

    public enum Server {icloud}

    /**
     * _default has a leading underscore because default is a Java keyword.
     */
    public enum DialogType {failed, success, _default}

    public enum GraphViewType {Graph, List, Graph_And_List}

    public static String BANK_NAME;
    public static String CLIENT_ID;
    public static String CLIENT_SECRET;
    public static String FCM_PROJECT;
    public static String APP_VERSION;
    public static Server SERVER;
    /**
     * BANNER_LIST starts empty rather than null, so it can be iterated before anything is added.
     */
    public static java.util.ArrayList<String> BANNER_LIST = new java.util.ArrayList<>();

    public static boolean IS_GOODWILL;
    public static boolean HAS_PROD_N_SERV;
    public static boolean IS_ICFC_FINGERPRINT;
    public static boolean HAS_INTRO;
    public static boolean IS_FULL_STATEMENT;
    public static boolean HAS_PRODUCTS;
    public static boolean HAS_SERVICES;
    public static boolean HAS_LOANS;
    public static boolean HAS_CUSTOMER_INFO = true;
    public static boolean HAS_LOAD_FROM_CONNECTIPS = true;
    public static boolean HAS_OTP_VERIFICATION_ON_BANK_TRANSFER = true;
    public static boolean SHOW_INTEREST_RATE = true;

    public static String Account_Number;

    public static final String isAuthenticated = "isAuthenticated";
    public static final String MPIN = "mpin";
    public static final String smart_loan_otp = "SMART_LOAN";
    public static final String key_receive_remittanceServiceDetails = "remittanceServiceDetails";

    public static final String pickerType = "pickerType";
    public static final String identityType = "identityType";
    public static final String relationshipType = "relationshipType";
    public static final String occupation = "occupation";
    public static final String purposeOfRemittance = "purposeOfRemittance";
    public static final String birthPlace = "birthPlace";
    public static final String district = "district";
    public static final String municipality = "municipality";
}
