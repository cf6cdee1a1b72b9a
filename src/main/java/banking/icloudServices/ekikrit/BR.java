/*
 * Integer ids the data-binding layer uses for each bindable variable name.
 */
package banking.icloudServices.ekikrit;

public class BR {
    public static final int _all = 0;
    public static final int bankingeservice = 1;
    public static final int paymentdetailModel = 2;
    public static final int topupmodel = 3;
}
