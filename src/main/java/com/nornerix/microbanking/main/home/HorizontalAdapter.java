/*
 * Declares only the callback a service row uses to report a tap, passing the item's position and
 * its service.
 */
package com.nornerix.microbanking.main.home;

import com.nornerix.microbanking.model.ServiceDetail;

/**
 * The home's row of services.
 */
public class HorizontalAdapter {

    /** A tap on a service of the row. */
    public interface HorizontalAdapterInterface {
        void onItemClicked(int position, ServiceDetail serviceDetail);
    }
}
