/*
 * Decodes a UPC-E barcode row. j finds the start guard. k reads six digits and records which ones
 * matched a pattern index of 10 or more. addSystemAndCheckDigit turns that record into a leading
 * number-system digit and a trailing check digit. g expands the eight-digit result to twelve
 * digits before handing it to the superclass check.
 */
package unnamed;

public final class UpcEReader extends f55 {
    public static final int[][] PARITY_TABLES = new int[][]{{56, 52, 50, 49, 44, 38, 35, 42, 41, 37}, {7, 11, 13, 14, 19, 25, 28, 21, 22, 26}};
    public static final int[] LEFT_PARITY_PATTERNS = new int[]{56, 52, 50, 49, 44, 38, 35, 42, 41, 37};
    public static final int[] GUARD_PATTERN = new int[]{1, 1, 1, 1, 1, 1};
    public final int[] counters = new int[4];

    public UpcEReader() {
    }

    @Override
    public boolean g(String s) throws fj1 {
        return super.g(expandUpcE(s));
    }

    @Override
    public int[] j(ns row, int startFrom) throws s13 {
        return f55.m(row, startFrom, true, GUARD_PATTERN);
    }

    @Override
    public int k(ns row, int[] startRange, StringBuilder result) throws s13 {
        int[] counters = this.counters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.g();
        int rowOffset = startRange[1];
        int lgPatternFound = 0;

        // Each digit's width is the sum of its four counters, and rowOffset moves past it. % 10
        // folds indexes 10 to 19 back onto digits. A match of 10 or more sets bit 5 - x, so the
        // first digit sets 32 and the sixth sets 1.
        for(int x = 0; x < 6 && rowOffset < end; ++x) {
            int bestMatch = f55.i(row, counters, rowOffset, f55.h);
            result.append((char)(bestMatch % 10 + 48));

            for(int counter : counters) {
                rowOffset += counter;
            }

            if (bestMatch >= 10) {
                lgPatternFound |= 1 << 5 - x;
            }
        }

        // Throws if the collected bit pattern equals no entry in either table.
        addSystemAndCheckDigit(result, lgPatternFound);
        return rowOffset;
    }

    /**
     * The last of the six middle digits picks the layout. For example, "01234505" has middle
     * "123450"; its last digit 0 gives "0" + "12" + "0" + "0000" + "345" + "5" = "012000003455". A
     * last digit from 5 to 9 keeps the first five digits, then "0000", then that digit.
     */
    public static String expandUpcE(String upce) {
        char[] before = new char[6];
        upce.getChars(1, 7, before, 0);
        StringBuilder result = new StringBuilder(12);
        result.append(upce.charAt(0));
        char lastChar = before[5];
        switch(lastChar) {
            case '0':
            case '1':
            case '2':
                result.append(before, 0, 2);
                result.append(lastChar);
                result.append("0000");
                result.append(before, 2, 3);
                break;
            case '3':
                result.append(before, 0, 3);
                result.append("00000");
                result.append(before, 3, 2);
                break;
            case '4':
                result.append(before, 0, 4);
                result.append("00000");
                result.append(before[4]);
                break;
            default:
                result.append(before, 0, 5);
                result.append("0000");
                result.append(lastChar);
        }

        result.append(upce.charAt(7));
        return result.toString();
    }

    /**
     * Tries number system 0 before 1. Matching entry d of table numSys prepends numSys and appends
     * d. For example, a pattern equal to PARITY_TABLES[1][0] yields a leading '1' and a trailing
     * '0'.
     */
    public static void addSystemAndCheckDigit(StringBuilder resultString, int lgPatternFound) throws s13 {
        for(int numSys = 0; numSys <= 1; ++numSys) {
            for(int d = 0; d < 10; ++d) {
                if (lgPatternFound == PARITY_TABLES[numSys][d]) {
                    resultString.insert(0, (char)(numSys + 48));
                    resultString.append((char)(d + 48));
                    return;
                }
            }
        }

        throw s13.a();
    }

    @Override
    public cn_2 p() {
        return cn_2.UPC_E;
    }
}
