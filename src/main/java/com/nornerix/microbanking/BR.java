/*
 * Fixed int ids for binding variables; InnerBrLookup in DataBinderMapperImpl turns each one back
 * into its name.
 */
package com.nornerix.microbanking;

/**
 * Binding variable ids of the core's layouts, numbered as in the app's BR.
 */
public class BR {
    public static final int _all = 0;
    public static final int bankingeservice = 1;
    public static final int paymentdetailModel = 2;
    public static final int topupmodel = 3;
}
