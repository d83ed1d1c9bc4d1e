/*
 * Enumerates id kinds, each pairing a label with an integer code. fromValue scans the constants in
 * declaration order for a matching code and falls back to Unknown.
 */
package unnamed;

public enum IdType {
    Unknown("Unknown", 65535),
    LLQ("LLQ", 1),
    UL("UL", 2),
    NSID("NSID", 3),
    Owner("Owner", 4);

    public final String label;
    public final int value;

    IdType(String label, int value) {
        this.label = label;
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return name() + " index " + getValue();
    }

    public static IdType fromValue(int value) {
        for (IdType idType : values()) {
            if (idType.getValue() == value) {
                return idType;
            }
        }
        // Any code that no constant carries ends here.
        return Unknown;
    }
}
