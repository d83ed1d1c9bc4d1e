// Stand-in for the LeChange open SDK's native libraries (gnustl_shared, LCBusiness, RtspStream,
// DHHTTPStream, CommonSDK; not served here) that the library copy unnamed/PlaybackController loads
// when it is first used: Robolectric, the app's host, runs this in place of that class's static
// initializer (registered in src/test/resources/robolectric.properties), so nothing is loaded and
// the class's Java code runs as is, over the other stand-ins of this package.
package unnamed;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The static initializer, which only loads the native libraries. */
@Implements(PlaybackController.class)
public class ShadowPlaybackController {

    @Implementation
    protected static void __staticInitializer__() {
    }
}
