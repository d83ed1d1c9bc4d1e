// Stand-in for the LeChange open SDK's initializer (vendor AAR, not served here), which the library
// copy unnamed/PlayWindow runs once when it loads: the SDK learns the app it runs in.
package unnamed;

/** Initialises the SDK: the app's context and package, as DeviceInfo reads them. */
public class SdkInitializer {

    public static void init() {
        DeviceInfo.initPackageInfo();
    }
}
