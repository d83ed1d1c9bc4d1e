/*
 * Stores a fixed number of bits packed 32 per int word, with bit i at position (i & 31) of word i
 * / 32. It offers single-bit set and get, forward searches for the next set or clear bit, a check
 * that a range is all set or all clear, and in-place reversal of the bit order. The word array is
 * public and can be shared through the array constructor and getWords, or replaced by reverse, so
 * changes made through any of these reach the same bits. Equality and hashing cover the size and
 * every word, including any bits above size in the last word.
 */
package unnamed;

import java.util.Arrays;

public final class BitVector implements Cloneable {
  public int[] words;
  /**
   * Logical bit count; the last word may hold up to 31 padding bits beyond it.
   */
  public int size;

  public BitVector(int size) {
    this.size = size;
    this.words = wordsFor(size);
  }

  public BitVector(int[] words, int size) {
    // Keeps the given array rather than copying it, so the caller and this vector share storage.
    this.words = words;
    this.size = size;
  }

  public static int[] wordsFor(int size) {
    // Rounds up to whole words: 33 bits need (33 + 31) / 32 = 2 words, and 0 bits give an empty
    // array.
    return new int[(size + 31) / 32];
  }

  public void clear() {
    int length = this.words.length;
    for (int i = 0; i < length; i++) {
      this.words[i] = 0;
    }
  }

  @Override
  public BitVector clone() {
    int[] current = this.words;
    // Copies the word array so the clone's bits change independently of this vector.
    return new BitVector((int[]) current.clone(), this.size);
  }

  public boolean get(int i) {
    return (this.words[i / 32] & (1 << (i & 31))) != 0;
  }

  public int[] getWords() {
    return this.words;
  }

  public int nextSetBit(int from) {
    int total = this.size;
    if (from >= total) {
      return total;
    }
    int wordIndex = from / 32;
    // Clears the bits below from in the starting word; for example, from = 35 examines word 1 from
    // bit 3 upward.
    int current = this.words[wordIndex] & (~((1 << (from & 31)) - 1));
    while (current == 0) {
      wordIndex++;
      int[] bits = this.words;
      if (wordIndex == bits.length) {
        return this.size;
      }
      current = bits[wordIndex];
    }
    int result = (wordIndex << 5) + Integer.numberOfTrailingZeros(current);
    // Bits set in the padding above size could yield an index past size, so such results are
    // reported as size, the value that means not found.
    return result > this.size ? this.size : result;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof BitVector)) {
      return false;
    }
    BitVector bitVector = (BitVector) obj;
    return this.size == bitVector.size && Arrays.equals(this.words, bitVector.words);
  }

  public int nextClearBit(int from) {
    int total = this.size;
    if (from >= total) {
      return total;
    }
    int wordIndex = from / 32;
    // Inverting the word turns the search for a clear bit into a search for a set bit. Clear
    // padding bits beyond size become set, which is why the result is capped at size.
    int current = (~this.words[wordIndex]) & (~((1 << (from & 31)) - 1));
    while (current == 0) {
      wordIndex++;
      int[] bits = this.words;
      if (wordIndex == bits.length) {
        return this.size;
      }
      current = ~bits[wordIndex];
    }
    int result = (wordIndex << 5) + Integer.numberOfTrailingZeros(current);
    return result > this.size ? this.size : result;
  }

  public int getSize() {
    return this.size;
  }

  public boolean rangeMatches(int from, int to, boolean value) {
    // Accepts the half-open range [from, to), and an empty range trivially matches.
    if (to < from || from < 0 || to > this.size) {
      throw new IllegalArgumentException();
    }
    if (to == from) {
      return true;
    }
    int lastBitIndex = to - 1;
    int firstWord = from / 32;
    int lastWord = lastBitIndex / 32;
    for (int wordIndex = firstWord; wordIndex <= lastWord; wordIndex++) {
      int lastBit = 31;
      int firstBit = wordIndex > firstWord ? 0 : from & 31;
      if (wordIndex >= lastWord) {
        lastBit = 31 & lastBitIndex;
      }
      // Builds a mask of bits firstBit through lastBit; for firstBit 3 and lastBit 5 it is 64 - 8
      // = 56. When lastBit is 31, 2 << 31 wraps to 0, and the subtraction still leaves bits
      // firstBit through 31 set.
      int mask = (2 << lastBit) - (1 << firstBit);
      int masked = this.words[wordIndex] & mask;
      // For value false, the masked bits must equal zero instead of the mask.
      if (!value) {
        mask = 0;
      }
      if (masked != mask) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    return (this.size * 31) + Arrays.hashCode(this.words);
  }

  public void reverse() {
    int length = this.words.length;
    int[] reversed = new int[length];
    // Only words that hold real bits are reversed; the new array keeps the old length, and word
    // wordIndex lands at lastWord - wordIndex.
    int lastWord = (this.size - 1) / 32;
    int wordCount = lastWord + 1;
    for (int wordIndex = 0; wordIndex < wordCount; wordIndex++) {
      long value = (long) this.words[wordIndex];
      // Swaps adjacent bits, then pairs, nibbles and bytes, and finally the two halves, which
      // reverses all 32 bits of the word.
      long swapped1 = ((value & 1431655765) << 1) | ((value >> 1) & 1431655765);
      long swapped2 = ((swapped1 & 858993459) << 2) | ((swapped1 >> 2) & 858993459);
      long swapped4 = ((swapped2 & 252645135) << 4) | ((swapped2 >> 4) & 252645135);
      long swapped8 = ((swapped4 & 16711935) << 8) | ((swapped4 >> 8) & 16711935);
      reversed[lastWord - wordIndex] = (int) (((swapped8 & 65535) << 16) | ((swapped8 >> 16) & 65535));
    }
    int total = this.size;
    int paddedSize = wordCount << 5;
    // After reversal the real bits sit at the top of the padded width, so everything shifts down
    // by the padding count. With size 40, paddedSize is 64 and the shift is 24, which moves bit 63
    // (old bit 0) to 39 and bit 24 (old bit 39) to 0.
    if (total != paddedSize) {
      int shift = paddedSize - total;
      int carry = reversed[0] >>> shift;
      for (int wordIndex = 1; wordIndex < wordCount; wordIndex++) {
        int current = reversed[wordIndex];
        reversed[wordIndex - 1] = carry | (current << (32 - shift));
        carry = current >>> shift;
      }
      reversed[lastWord] = carry;
    }
    this.words = reversed;
  }

  public void set(int i) {
    int wordIndex = i / 32;
    int[] bits = this.words;
    bits[wordIndex] = (1 << (i & 31)) | bits[wordIndex];
  }

  public void setWord(int i, int word) {
    this.words[i / 32] = word;
  }

  @Override
  public String toString() {
    int total = this.size;
    // Capacity covers one character per bit plus one separator per eight bits.
    StringBuilder sb = new StringBuilder(total + (total / 8) + 1);
    for (int i = 0; i < this.size; i++) {
      // A space precedes each group of eight bits, including the first, so non-empty output starts
      // with a space.
      if ((i & 7) == 0) {
        sb.append(' ');
      }
      sb.append(get(i) ? 'X' : '.');
    }
    return sb.toString();
  }
}
