/*
 * A Frame that formats only when it holds exactly 60 bits; any other size throws
 * ProtocolException, and the text is built from two appended fields.
 */
package unnamed;

public abstract class ReaderFrame extends Frame {
    public ReaderFrame(BitVector bitVector) {
        super(bitVector);
    }

    @Override // unnamed.Frame
    public String formatFrame() throws ProtocolException {
        if (getBits().getSize() != 60) {
            throw ProtocolException.getInstance();
        }
        StringBuilder sb = new StringBuilder();
        appendLeadingField(sb, 5);
        appendField(sb, 45, 15);
        return sb.toString();
    }
}
