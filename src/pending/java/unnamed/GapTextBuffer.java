/*
 * Text stays a plain String until the first replace. That call copies up to 64 characters on each
 * side of the edit, plus the new text, into a CharGapBuffer, and gapStart and gapEnd mark the
 * window of text the buffer replaces. Later edits inside that window go to the buffer. An edit
 * outside it flattens everything back into a String and opens a new window. charAt, length and
 * toString join the text before gapStart, the buffer contents and the text after gapEnd.
 */
package unnamed;

public final class GapTextBuffer {
    public static final int INITIAL_GAP = 8;

    public static final Companion companion = new Companion(null);
    public CharGapBuffer gapBuffer;
    public int gapEnd;
    public int gapStart;
    public String text;

    public GapTextBuffer(String str) {
        this.text = str;
        this.gapStart = -1;
        this.gapEnd = -1;
    }

    public final char charAt(int index) {
        CharGapBuffer buffer = this.gapBuffer;
        if (buffer == null) {
            return this.text.charAt(index);
        }
        int start = this.gapStart;
        if (index < start) {
            return this.text.charAt(index);
        }
        int bufferLength = buffer.length();
        int gapOffset = this.gapStart;
        // With gapStart 10, buffer length 20 and gapEnd 25, index 29 reads buffer index 19. Index
        // 30 reads text index 30 - (20 - 25 + 10) = 25, the first character after the window.
        return index < bufferLength + gapOffset ? buffer.get(index - gapOffset) : this.text.charAt(index - (bufferLength - this.gapEnd + gapOffset));
    }

    public final int length() {
        CharGapBuffer buffer = this.gapBuffer;
        if (buffer == null) {
            return this.text.length();
        }
        // Length of the text, minus the window the buffer covers, plus the buffer's current
        // length.
        return this.text.length() - (this.gapEnd - this.gapStart) + buffer.length();
    }

    public final void replace(int start, int end, String newText) {
        // Rejects a reversed range or a negative start before any state changes.
        if (start > end) {
            throw new IllegalArgumentException(("start index must be less than or equal to end index: " + start + " > " + end).toString());
        }
        if (start < 0) {
            throw new IllegalArgumentException(("start must be non-negative, but was " + start).toString());
        }
        CharGapBuffer buffer = this.gapBuffer;
        if (buffer == null) {
            // The array holds at least 255 chars, or 128 more than the new text, which leaves room
            // for the gap.
            char[] chars = new char[Math.max(255, newText.length() + 128)];
            // Context is capped at 64 chars on each side; for example, start 100 copies text[36,
            // 100) to the front of the array.
            int prefixLength = Math.min(start, 64);
            int suffixLength = Math.min(this.text.length() - end, 64);
            int copyStart = start - prefixLength;
            RangeCopier.copyRange(this.text, chars, 0, copyStart, start);
            // The suffix goes at the very end of the array; the unused span between the inserted
            // text and the suffix becomes the buffer's two bounds.
            int suffixOffset = chars.length - suffixLength;
            int copyEnd = suffixLength + end;
            RangeCopier.copyRange(this.text, chars, suffixOffset, end, copyEnd);
            TextCopier.copyTo(newText, chars, prefixLength);
            this.gapBuffer = new CharGapBuffer(chars, prefixLength + newText.length(), suffixOffset);
            // The window covers the copied prefix and suffix, not just start to end.
            this.gapStart = copyStart;
            this.gapEnd = copyEnd;
            return;
        }
        int offset = this.gapStart;
        int bufferStart = start - offset;
        int bufferEnd = end - offset;
        // The edit, shifted into buffer coordinates, must fall inside the buffer. Otherwise the
        // text is flattened and the call retries, which takes the first-edit path with a fresh
        // window.
        if (bufferStart >= 0 && bufferEnd <= buffer.length()) {
            buffer.replace(bufferStart, bufferEnd, newText);
        } else {
            this.text = toString();
            this.gapBuffer = null;
            this.gapStart = -1;
            this.gapEnd = -1;
            replace(start, end, newText);
        }
    }

    @Override
    public String toString() {
        CharGapBuffer buffer = this.gapBuffer;
        if (buffer == null) {
            return this.text;
        }
        StringBuilder sb = new StringBuilder();
        String str = this.text;
        sb.append((CharSequence) str, 0, this.gapStart);
        buffer.appendTo(sb);
        sb.append((CharSequence) str, this.gapEnd, this.text.length());
        return sb.toString();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
