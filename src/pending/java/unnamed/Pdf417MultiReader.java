/*
 * Decodes PDF417 barcodes. Pdf417Locator finds symbols in the bitmap, each described by eight
 * result points. Each symbol is decoded by Pdf417ScanDecoder with codeword width bounds estimated
 * from those points. decode returns the first result, and decodeMulti returns all of them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Pdf417MultiReader implements BarcodeReader
{
    
    /**
     * multiple is passed to the locator. Points 4 to 7 go to the decoder together with the width
     * bounds, and each result carries its error correction level plus any PDF417 metadata.
     */
    public static DecodeResult[] decodeMulti(BinaryBitmap image, Map hints, boolean multiple)
            throws DecodeException, BarcodeDataException, FormatException2
    {
        List results = new ArrayList();
        
        Pdf417Detection detectorResult = Pdf417Locator.detect(image, hints, multiple);
        
        for (ResultPoint[] points : (List<ResultPoint[]>) detectorResult.getPoints())
        {
            Pdf417DecodeOutput decoderResult = Pdf417ScanDecoder.decode(detectorResult.getMatrix(), points[4], points[5],
                    points[6], points[7], minCodewordWidth(points), maxCodewordWidth(points));
            
            DecodeResult result = new DecodeResult(decoderResult.getText(), decoderResult.getRawBytes(), points,
                    BarcodeFormat.PDF_417);
            
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getErrorCorrectionLevel());
            
            Pdf417Metadata pdf417ResultMetadata = (Pdf417Metadata) decoderResult.getMetadata();
            if (pdf417ResultMetadata != null)
            {
                result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, pdf417ResultMetadata);
            }
            
            results.add(result);
        }
        // When the locator reports no point sets the array is empty.
        return (DecodeResult[]) results.toArray(new DecodeResult[results.size()]);
    }
    
    /**
     * Takes the largest of four distances along c(): pairs (0,4) and (1,5) as measured, pairs
     * (6,2) and (7,3) scaled by 17/18 with integer division. Example: 180 becomes 170. A missing
     * point makes its pair count as 0.
     */
    public static int maxCodewordWidth(ResultPoint[] p)
    {
        return Math.max(Math.max(pointDistance(p[0], p[4]), pointDistance(p[6], p[2]) * 17 / 18),
                Math.max(pointDistance(p[1], p[5]), pointDistance(p[7], p[3]) * 17 / 18));
    }
    
    public static int pointDistance(ResultPoint a, ResultPoint b)
    {
        if (a == null || b == null)
        {
            return 0;
        }
        // The absolute difference of c() is truncated to an int.
        return (int) Math.abs(a.c() - b.c());
    }
    
    public static int minCodewordWidth(ResultPoint[] p)
    {
        return Math.min(Math.min(safePointDistance(p[0], p[4]), safePointDistance(p[6], p[2]) * 17 / 18),
                Math.min(safePointDistance(p[1], p[5]), safePointDistance(p[7], p[3]) * 17 / 18));
    }
    
    /**
     * Returns Integer.MAX_VALUE for a missing point, where pointDistance returns 0.
     */
    public static int safePointDistance(ResultPoint a, ResultPoint b)
    {
        if (a == null || b == null)
        {
            return Integer.MAX_VALUE;
        }
        return (int) Math.abs(a.c() - b.c());
    }

    /**
     * Holds no state, so there is nothing to reset.
     */
    @Override
    public void reset()
    {
    }
    
    @Override
    public DecodeResult decode(BinaryBitmap image, Map hints) throws DecodeException, BarcodeDataException, FormatException2
    {
        // Searches for a single symbol (multiple false) and returns the first result. An empty
        // result throws FormatException2.
        DecodeResult[] result = decodeMulti(image, hints, false);
        if (result == null || result.length == 0 || result[0] == null)
        {
            throw FormatException2.getInstance();
        }
        return result[0];
    }
}
