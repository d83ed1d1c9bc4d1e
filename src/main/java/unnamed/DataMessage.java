/*
 * Holds the data text of an NFC event's JSON message. The field has no setter here and stays null
 * until something writes it.
 */
package unnamed;

/**
 * JSON message carried in an NFC event: its data text.
 */
public class DataMessage {
    private String data;

    public String getData() {
        return data;
    }
}
