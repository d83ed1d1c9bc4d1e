/*
 * Runs a fixed chain of request steps before an exchange and of response steps after it, each in
 * array order. The constructor copies both arrays, so replacing elements in the caller's arrays
 * later does not change the chain, and a null array becomes an empty chain that runs nothing.
 */
package unnamed;

public final class CompositeProcessor implements RequestResponseProcessor {
    public final RequestStep[] preHandlers;
    public final ResponseStep[] postHandlers;

    public CompositeProcessor(RequestStep[] requestPreprocessors, ResponseStep[] responsepreProcessors) {
        if(requestPreprocessors != null) {
            int len = requestPreprocessors.length;
            this.preHandlers = new RequestStep[len];
            System.arraycopy(requestPreprocessors, 0, this.preHandlers, 0, len);
        } else {
            this.preHandlers = new RequestStep[0];
        }

        if(responsepreProcessors != null) {
            int len = responsepreProcessors.length;
            this.postHandlers = new ResponseStep[len];
            System.arraycopy(responsepreProcessors, 0, this.postHandlers, 0, len);
        } else {
            this.postHandlers = new ResponseStep[0];
        }

    }

    @Override
    public void runPreHandlers(OutgoingRequest request, ExchangeContext context) throws ExchangeException {
        // An ExchangeException from any step leaves the loop at once, so the steps after it don't
        // run for that request.
        for (RequestStep h : this.preHandlers) {
            h.handle(request, context);
        }

    }

    @Override
    public void runPostHandlers(IncomingResponse response, ExchangeContext context) {
        // Response steps declare no checked exception, so each one runs in order unless one throws
        // at runtime.
        for (ResponseStep h : this.postHandlers) {
            h.handle(response, context);
        }

    }
}
