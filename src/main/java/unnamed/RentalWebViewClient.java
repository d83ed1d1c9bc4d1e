package unnamed;

import android.webkit.WebViewClient;

/**
 * Base WebViewClient of the rental and contractor web pages; the screens override its page
 * callbacks. The two flags are kept as given.
 */
public class RentalWebViewClient extends WebViewClient {
    protected final boolean first;
    protected final boolean second;

    public RentalWebViewClient(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }
}
