/*
 * Picks one camera out of an EZVIZ device's camera list by position. It returns null for a null
 * device, a device reporting no cameras, a missing list or an index past the end.
 */
package unnamed;

import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

/**
 * Camera of an EZVIZ device by its index.
 */
public class CameraInfoUtil {

    /** The camera at {@code index}, or null when the device has no such camera. */
    public static EZCameraInfo toCameraInfo(EZDeviceInfo deviceInfo, int index) {
        if (deviceInfo == null) {
            return null;
        }
        // The index must not be negative: size() > -1 passes, and get(-1) then throws.
        if (deviceInfo.getCameraNum() > 0 && deviceInfo.getCameraInfoList() != null
                && deviceInfo.getCameraInfoList().size() > index) {
            return deviceInfo.getCameraInfoList().get(index);
        }
        return null;
    }
}
