/* Replacement of the com.lovely3x UI library (not served): hands out view-type ids that no other caller gets. */
package com.lovely3x.common.viewcache;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewPool {

    private static final AtomicInteger sNextType = new AtomicInteger(0x7F000000);

    /** a view-type id unique in this process */
    public static int findUniquenessViewType() {
        return sNextType.incrementAndGet();
    }
}
