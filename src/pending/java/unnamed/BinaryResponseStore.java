/*
 * Collects incoming message bodies as byte arrays, keyed by each KeyedPayload's key, so later code
 * can fetch them by that key.
 */
package unnamed;

import java.util.HashMap;

public class BinaryResponseStore extends MessageCollector {
    public HashMap responseStore = new HashMap();
    public final byte[] emptyBytes = new byte[0];

    public BinaryResponseStore() {
    }

    @Override
    public void onMessage(MessageFrame event, MessagePayload data) {
        if(data instanceof KeyedPayload) {
            // Messages whose payload is not a KeyedPayload are ignored; a repeated key replaces
            // the earlier bytes.
            byte[] arr = MessageCollector.readBytes(event);
            this.responseStore.put(((KeyedPayload)data).getKey(), arr);
        }
    }

    /**
     * A missing key gives the shared zero-length array rather than null; the int is autoboxed to
     * Integer for the lookup.
     */
    public byte[] getBytesForKey(int sequence) {
        byte[] bytes = (byte[]) this.responseStore.get(sequence);
        return bytes == null?this.emptyBytes:bytes;
    }
}
