/*
 * Combines several one-dimensional barcode readers behind a single reader. The constructor picks
 * readers from the POSSIBLE_FORMATS hint, or a fixed default set when that picks none. decodeRow
 * tries the readers in list order and returns the first success, and reset forwards to each
 * reader.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class MultiFormatOneDReader extends OneDimensionalReader {

  public final OneDimensionalReader[] readers;

  public MultiFormatOneDReader(Map hints) {
    Collection possibleFormats = hints == null ? null : (Collection) hints.get(DecodeHintType.POSSIBLE_FORMATS);
    // The check-digit option is on when the hint key maps to any non-null value.
    boolean useCode39CheckDigit = hints != null &&
        hints.get(DecodeHintType.ASSUME_CODE_39_CHECK_DIGIT) != null;
    Collection readers = new ArrayList();
    if (possibleFormats != null) {
      // The four EAN and UPC formats share one reader, which is added once if any of them is
      // requested.
      if (possibleFormats.contains(BarcodeFormat.EAN_13) ||
          possibleFormats.contains(BarcodeFormat.UPC_A) ||
          possibleFormats.contains(BarcodeFormat.EAN_8) ||
          possibleFormats.contains(BarcodeFormat.UPC_E)) {
        readers.add(new EanUpcReader(hints));
      }
      if (possibleFormats.contains(BarcodeFormat.CODE_39)) {
        readers.add(new Code39Reader(useCode39CheckDigit));
      }
      if (possibleFormats.contains(BarcodeFormat.CODE_93)) {
        readers.add(new Code93Reader());
      }
      if (possibleFormats.contains(BarcodeFormat.CODE_128)) {
        readers.add(new Code128Reader());
      }
      if (possibleFormats.contains(BarcodeFormat.ITF)) {
        readers.add(new ITFReader());
      }
      if (possibleFormats.contains(BarcodeFormat.CODABAR)) {
        readers.add(new CodabarReader());
      }
      if (possibleFormats.contains(BarcodeFormat.RSS_14)) {
        readers.add(new RSS14Reader());
      }
      if (possibleFormats.contains(BarcodeFormat.RSS_EXPANDED)) {
        readers.add(new RSSExpandedReader());
      }
    }
    // Reached when there are no hints, no format hint, or a format hint that names none of the
    // formats above.
    if (readers.isEmpty()) {
      readers.add(new EanUpcReader(hints));
      readers.add(new Code39Reader());
      readers.add(new CodabarReader());
      readers.add(new Code93Reader());
      readers.add(new Code128Reader());
      readers.add(new ITFReader());
      readers.add(new RSS14Reader());
      readers.add(new RSSExpandedReader());
    }
    this.readers = (OneDimensionalReader[]) readers.toArray(new OneDimensionalReader[readers.size()]);
  }

  @Override
  public DecodeResult decodeRow(int rowNumber,
                                             BitArray row,
                                             Map hints) throws FormatException2 {
    // Order matters: the first reader that decodes the row wins, and a reader that throws
    // ScanException just passes the row on to the next.
    for (OneDimensionalReader reader : this.readers) {
      try {
        return reader.decodeRow(rowNumber, row, hints);
      } catch (ScanException ignored) {
      }
    }

    // Thrown once every reader has thrown ScanException.
    throw FormatException2.getInstance();
  }

  @Override
  public void reset() {
    for (OneDimensionalReader reader : this.readers) {
      reader.reset();
    }
  }
}
