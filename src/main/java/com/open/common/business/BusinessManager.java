/*
 * Creates a native business object in the constructor and keeps its handle. startBusiness passes a
 * video URL and that handle to the native side. When creation returns zero, the error is logged
 * and startBusiness becomes a no-op.
 */
package com.open.common.business;

import com.open.common.log.Logger;

public class BusinessManager {
    private static native long createObject();
    private static native void createBusiness(String videoUrl, long handle);

    public final String tag = "LCOpenSDK BusinessManager";
    public long handle = 0;

    public BusinessManager() {
        Logger.d(tag, "BusinessManager()");
        handle = createObject();
        if (handle == 0)
        {
            Logger.e(tag, "createObject failed");
        }
    }

    public long getHandle()
    {
        return this.handle;
    }
    public void startBusiness(String videoUrl)
    {
        Logger.d(tag, "createBusiness()");
        if (0 == this.handle)
        {
            Logger.e(tag, "handle is null"); return;
        }

        createBusiness(videoUrl, this.handle);
    }
}
