/*
 * A BaseRequest aimed at the given URI that reports GET as its method.
 */
package unnamed;

import java.net.URI;

public class GetRequest extends BaseRequest {
    public GetRequest(URI uri) {
        setUri(uri);
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
