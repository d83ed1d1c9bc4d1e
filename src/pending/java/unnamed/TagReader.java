/*
 * Computes frame sizes once from the bitmap, the instruction and the fixed frameSizes pattern. The
 * primary reader tries first, and the fallback reader gets the same inputs only when the primary
 * throws TagNotFoundException; any other exception propagates.
 */
package unnamed;

public final class TagReader {

    public static final int[] frameSizes = { 1, 1, 2 };

    public final PrimaryReader primaryReader;
    public final FallbackReader fallbackReader;

    public TagReader() {
        primaryReader = new PrimaryReader();
        fallbackReader = new FallbackReader();
    }

    public BarcodeResult readTag(int dataWidth, BitVector binaryBitmap, int instruction) throws ProtocolException {
        int[] fs = FrameLayout.computeFrameSizes(binaryBitmap, instruction, false, frameSizes);
        try {
            return primaryReader.read(dataWidth, binaryBitmap, fs);
        } catch (TagNotFoundException tnfe) {
            return fallbackReader.read(dataWidth, binaryBitmap, fs);
        }
    }

}
