// Stand-in for the native part of the LeChange open SDK's business layer (libLCBusiness, not served
// here): Robolectric, the app's host, runs these in place of BusinessManager's native methods
// (registered in src/test/resources/robolectric.properties); its Java code runs as is.
package com.open.common.business;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.atomic.AtomicLong;

/** Each business object gets a handle of its own; starting one with a video URL does nothing more here. */
@Implements(BusinessManager.class)
public class ShadowBusinessManager {
    private static final AtomicLong handles = new AtomicLong();

    @Implementation
    protected static long createObject() {
        return handles.incrementAndGet();
    }

    @Implementation
    protected static void createBusiness(String videoUrl, long handle) {
    }
}
