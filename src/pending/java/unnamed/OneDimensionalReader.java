package unnamed;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

/**
 * Base for readers that decode a barcode one pixel row at a time; subclasses supply decodeRow, and
 * this class chooses which rows and orientations to try.
 */
public abstract class OneDimensionalReader implements BarcodeReader {

  @Override
  public DecodeResult decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws ChecksumException, FormatException2 {

    try {
      return doDecode(image, hints);
    } catch (FormatException2 nfe) {
      // The rotated retry runs only with TRY_HARDER and a bitmap that can rotate; otherwise the
      // first failure propagates unchanged.
      if (hints == null || !hints.containsKey(DecodeHintType.TRY_HARDER) || !image.isRotateSupported()) {
        throw nfe;
      }
      BinaryBitmap rotatedImage = image.rotateCounterClockwise();
      DecodeResult result = doDecode(rotatedImage, hints);
      // Record that we found it rotated 90 degrees CCW / 270 degrees CW
      Map<ResultMetadataType,Object> metadata = result.getResultMetadata();
      int orientation = 270;
      if (metadata != null && metadata.containsKey(ResultMetadataType.ORIENTATION)) {
        // But if we found it reversed in doDecode(), add in that result here:
        orientation = (orientation +
                (Integer) metadata.get(ResultMetadataType.ORIENTATION))
            % 360;
      }
      result.putMetadata(ResultMetadataType.ORIENTATION, orientation);

      // Update result points
      ResultPoint[] points = result.getResultPoints();
      if (points != null) {
        int height = rotatedImage.getHeight();
        for (int i = 0; i < points.length; i++) {
          // Maps a point back into unrotated coordinates: (x, y) in the rotated image of height h
          // came from (h - 1 - y, x). With h = 100, (10, 30) becomes (69, 10).
          points[i] = new ResultPoint(height - points[i].getY() - 1, points[i].getX());
        }
      }
      return result;
    }
  }

  /**
   * We're going to examine rows from the middle outward rather than strictly top-down.
   */
  public final DecodeResult doDecode(BinaryBitmap image, Map<DecodeHintType,?> hints) throws FormatException2 {

    int width = image.getWidth();
    int height = image.getHeight();

    BitArray row = new BitArray(width);

    int middle = height >> 1;
    boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);

    // Distance between scanned rows; smaller when trying harder.
    int rowStep = Math.max(1, height >> (tryHarder ? 8 : 5));

    // Number of rows to scan from the middle out.
    int maxLines = tryHarder ? height : 15;

    // Rows alternate around the middle. With height 480 and no TRY_HARDER, rowStep is 15, so rows
    // run 240, 225, 255, 210, 270, and so on, for at most 15 rows.
    for (int x = 0; x < maxLines; x++) {

      // Scanning from the middle out. Determine which row we're looking at next:
      int rowStepsAboveOrBelow = (x + 1) / 2;
      boolean isAbove = (x & 0x01) == 0; // i.e. is x even?
      int rowNumber = middle + rowStep * (isAbove ? rowStepsAboveOrBelow : -rowStepsAboveOrBelow);
      // This stops the whole scan at the first row outside the image, even if the other side still
      // has rows left.
      if (rowNumber < 0 || rowNumber >= height) {
        // Oops, if we run off the top or bottom, stop
        break;
      }

      // Load this row:
      try {
        row = image.getBlackRow(rowNumber, row);
      } catch (FormatException2 ignored) {
        // A row that cannot be binarized is skipped rather than ending the scan.
        continue;
      }

      // While we have the image data in a BitArray, it's fairly cheap to reverse it in place to
      // handle decoding upside down barcodes.
      for (int attempt = 0; attempt < 2; attempt++) {
        if (attempt == 1) { // trying again?
          // The row is reversed in place; the next row is loaded fresh, so the flip does not carry
          // over.
          row.reverse(); // reverse the row and continue
          // Don't report result points for the reversed row.
          if (hints != null && hints.containsKey(DecodeHintType.NEED_RESULT_POINT_CALLBACK)) {
            // This copies the map so the caller's hints are never modified. Once replaced, hints
            // stays without the callback for all later rows.
            Map<DecodeHintType,Object> newHints = new EnumMap<>(DecodeHintType.class);
            newHints.putAll(hints);
            newHints.remove(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            hints = newHints;
          }
        }
        try {
          // Look for a barcode
          DecodeResult result = decodeRow(rowNumber, row, hints);
          // We found our barcode
          if (attempt == 1) {
            // But it was upside down, so note that
            result.putMetadata(ResultMetadataType.ORIENTATION, 180);
            // And remember to flip the result points horizontally.
            ResultPoint[] points = result.getResultPoints();
            if (points != null) {
              // This assumes decodeRow returns at least two points whenever it returns any. It
              // mirrors x: with width 640, x = 100 becomes 539.
              points[0] = new ResultPoint(width - points[0].getX() - 1, points[0].getY());
              points[1] = new ResultPoint(width - points[1].getX() - 1, points[1].getY());
            }
          }
          return result;
        } catch (ScanException ignored) {
          // continue -- just couldn't decode this row
        }
      }
    }

    // Reached only after every scanned row failed in both directions.
    throw FormatException2.getInstance();
  }

  /**
   * Records the size of successive runs of white and black pixels in a row, starting at a given point.
   * The values are recorded in the given array, and the number of runs recorded is equal to the size
   * of the array. If the row starts on a white pixel at the given start point, then the first count
   * recorded is the run of white pixels starting from that point; likewise it is the count of a run
   * of black pixels if the row begin on a black pixels at that point.
   *
   * @param row row to count from
   * @param start offset into row to start at
   * @param counters array into which to record counts
   * @throws FormatException2 if counters cannot be filled entirely from row before running out
   *  of pixels
   */
  public static void recordPattern(BitArray row, int start, int[] counters) throws FormatException2 {
    int numCounters = counters.length;
    Arrays.fill(counters, 0, numCounters, 0);
    int end = row.getSize();
    // A start at or past the end throws before any pixel is read.
    if (start >= end) {
      throw FormatException2.getInstance();
    }
    boolean isWhite = !row.get(start);
    int counterPosition = 0;
    int i = start;
    // For counters of length 3 and pixels black, black, white, white, white, black up to the end,
    // counters become [2, 3, 1]. Running off the end while filling the last counter is accepted.
    while (i < end) {
      if (row.get(i) ^ isWhite) { // that is, exactly one is true
        counters[counterPosition]++;
      } else {
        counterPosition++;
        if (counterPosition == numCounters) {
          break;
        } else {
          counters[counterPosition] = 1;
          isWhite = !isWhite;
        }
      }
      i++;
    }
    // If we read fully the last section of pixels and filled up our counters -- or filled
    // the last counter but ran off the side of the image, OK. Otherwise, a problem.
    if (!(counterPosition == numCounters || counterPosition == numCounters - 1 && i == end)) {
      throw FormatException2.getInstance();
    }
  }

  /**
   * Steps left across counters.length + 1 color changes, so that recordPattern from start + 1
   * fills the runs ending with the one that holds start. Reaching pixel 0 first throws.
   */
  public static void recordPatternInReverse(BitArray row, int start, int[] counters) throws FormatException2 {
    int numTransitionsLeft = counters.length;
    boolean last = row.get(start);
    while (start > 0 && numTransitionsLeft >= 0) {
      if (row.get(--start) != last) {
        numTransitionsLeft--;
        last = !last;
      }
    }
    if (numTransitionsLeft >= 0) {
      throw FormatException2.getInstance();
    }
    recordPattern(row, start + 1, counters);
  }

  /**
   * Determines how closely a set of observed counts of runs of black/white values matches a given
   * target pattern.
   */
  public static float patternMatchVariance(int[] counters, int[] pattern, float maxIndividualVariance) {
    int numCounters = counters.length;
    int total = 0;
    int patternLength = 0;
    // pattern must be at least as long as counters.
    for (int i = 0; i < numCounters; i++) {
      total += counters[i];
      patternLength += pattern[i];
    }
    if (total < patternLength) {
      // If we don't even have one pixel per unit of bar width, assume this is too small
      // to reliably match, so fail:
      return Float.POSITIVE_INFINITY;
    }
    // We're only interested in the proportion of the unit bar width, which can be
    // calculated analog to the total pixels and total units
    float unitBarWidth = total / (float) patternLength;
    // maxIndividualVariance is given in bar units and is scaled here to pixels.
    maxIndividualVariance *= unitBarWidth;
    float totalVariance = 0.0f;
    for (int x = 0; x < numCounters; x++) {
      int counter = counters[x];
      float scaledPattern = pattern[x] * unitBarWidth;
      float variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
      if (variance > maxIndividualVariance) {
        return Float.POSITIVE_INFINITY;
      }
      totalVariance += variance;
    }
    // The result is the mean deviation per pixel, where lower is closer. For counters [3, 4, 1]
    // against [1, 2, 1], the unit is 2, the deviations are 1, 0, 1, and the result is 2 / 8 =
    // 0.25.
    return totalVariance / total;
  }

  @Override
  public void reset() {
    // do nothing
  }

  /**
   * Decodes the contents of a barcode row.
   */
  public abstract DecodeResult decodeRow(int rowNumber,
                                          BitArray row,
                                          Map<DecodeHintType,?> hints) throws ChecksumException, DecodeException, FormatException2 ;

}
