/*
 * Decodes PDF417 barcodes. PDF417Scanner.scan finds candidate point sets, and each set is decoded
 * by PDF417ScanResultDecoder within width bounds estimated from its points. The text, raw bytes,
 * points, error-correction level and any extra PDF417 metadata then become a BarcodeResult. decode
 * asks for a single symbol and returns the first result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PDF417Reader implements BarcodeMultiReader {

  @Override
  public void reset() {
    // do nothing
  }

  @Override
  public BarcodeResult decode(BinaryImage image, Map hints)
      throws ReaderException, NotFoundException, ProtocolException {

    BarcodeResult[] result = decodeMultiple(image, hints, false);
    // When nothing decodes, the result is an empty array, which becomes a ProtocolException here.
    if (result == null || result.length == 0 || result[0] == null) {
      throw ProtocolException.getInstance();
    }
    return result[0];
  }

  public static BarcodeResult[] decodeMultiple(BinaryImage image,
                                               Map hints,
                                               boolean multiple) throws ReaderException, NotFoundException, ProtocolException {
    List<BarcodeResult> results = new ArrayList<>();

    SourceAndItems sourceAndItem = PDF417Scanner.scan(image, hints, multiple);
    for (ResultPointCell[] vector : (List<ResultPointCell[]>) sourceAndItem.getItems()) {
      // Only points 4 to 7 go to the decoder as positions, while all eight stay on the result.
      DecoderResult decoderResult = PDF417ScanResultDecoder.decodeScan(sourceAndItem.getSource(),
              vector[4],
              vector[5],
              vector[6],
              vector[7],
              getMinWidth(vector),
              getMaxWidth(vector));
      BarcodeResult result = new BarcodeResult(decoderResult.getText(),
          decoderResult.getRawBytes(),
          vector,
          BarcodeFormat.PDF_417);
      result.putMetadata(ResultMetadataKey.ERROR_CORRECTION_LEVEL, decoderResult.getECLevel());
      PDF417ResultMetadata pdf417ResultMetadata =
          (PDF417ResultMetadata) decoderResult.getOther();
      if (pdf417ResultMetadata != null) {
        result.putMetadata(ResultMetadataKey.PDF417_EXTRA_METADATA, pdf417ResultMetadata);
      }
      results.add(result);
    }
    return results.toArray(new BarcodeResult[results.size()]);
  }

  /**
   * Takes the largest x-distance over four point pairs, with the (6,2) and (7,3) pairs scaled by
   * 17/18. Example: 180 and 180 give max(180, 170) = 180. A missing point counts as 0, so it never
   * raises the maximum.
   */
  public static int getMaxWidth(ResultPointCell[] p) {
    return Math.max(Math.max(getWidthDifference(p[0], p[4]), getWidthDifference(p[6], p[2]) * 17 / 18),
            Math.max(getWidthDifference(p[1], p[5]), getWidthDifference(p[7], p[3]) * 17 / 18));
  }

  public static int getWidthDifference(ResultPointCell p1, ResultPointCell p2) {
    if (p1 == null || p2 == null) {
      return 0;
    }

    return (int)Math.abs(p1.getX() - p2.getX());
  }

  /**
   * Uses the same pairs but takes the smallest width. getWidthOrMax gives a missing point
   * Integer.MAX_VALUE, so an unscaled pair with a gap is never picked.
   */
  public static int getMinWidth(ResultPointCell[] p) {
    return Math.min(Math.min(getWidthOrMax(p[0], p[4]), getWidthOrMax(p[6], p[2]) * 17 / 18),
            Math.min(getWidthOrMax(p[1], p[5]), getWidthOrMax(p[7], p[3]) * 17 / 18));
  }

  public static int getWidthOrMax(ResultPointCell p1, ResultPointCell p2) {
    if (p1 == null || p2 == null) {
      return Integer.MAX_VALUE;
    }

    return (int)Math.abs(p1.getX() - p2.getX());
  }

}
