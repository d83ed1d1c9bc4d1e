/*
 * Reads and writes versioned fields on an Android Parcel; each field is stored as a length int, an
 * id int, then its values. When writing, setOutputField records where a field header starts and
 * closeField later patches in its length. When reading, readField jumps from header to header
 * between mFrom and mTo until it finds the requested id. Values go straight to the Parcel; byte
 * arrays carry a length prefix, with -1 standing for null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

public class VersionedParcelImpl extends VersionedParcel {

    public final Parcel mParcel;
    public final String mPrefix;

    /**
     * Offset of the next field header to examine while reading.
     */
    public int mPos;

    public final int mFrom;

    public final int mTo;

    /**
     * Maps each written field id to the offset of its header, so closeField can go back and fill
     * in the length.
     */
    public final SparseIntArray mIndexToPos = new SparseIntArray();
    /**
     * Id of the field header read last; -1 before any header is read.
     */
    public int mCurrentField = -1;
    /**
     * Id of the field being written; -1 means none is open, so closeField does nothing.
     */
    public int mFieldId = -1;

    public VersionedParcelImpl(Parcel parcel) {
        // Covers the Parcel from its current position to its data size, with an empty prefix and
        // fresh caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap(), new ArrayMap(), new ArrayMap());
    }

    public VersionedParcelImpl(Parcel parcel, int start, int end, String prefix, ArrayMap readCache, ArrayMap writeCache, ArrayMap parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.mParcel = parcel;
        this.mFrom = start;
        this.mTo = end;
        this.mPos = this.mFrom;
        this.mPrefix = prefix;
    }

    @Override
    public VersionedParcel createSubParcel() {
        // The sub-parcel starts at the Parcel's current position and ends at mTo if no header has
        // been read yet, otherwise at the end of the current field; the caches are shared with it.
        return new VersionedParcelImpl(this.mParcel, this.mParcel.dataPosition(), this.mPos == this.mFrom ? this.mTo : this.mPos, this.mPrefix + "  ", this.mReadCache, this.mWriteCache, this.mParcelizerCache);
    }

    @Override
    public void closeField() {
        if (this.mFieldId >= 0) {
            int offset = this.mIndexToPos.get(this.mFieldId);
            int pos = this.mParcel.dataPosition();
            this.mParcel.setDataPosition(offset);
            // The stored length covers the header itself. For example, a header at 100 with data
            // ending at 120 gets length 20, and the position then goes back to 120.
            this.mParcel.writeInt(pos - offset);
            this.mParcel.setDataPosition(pos);
        }
    }

    @Override
    public boolean readField(int fieldId) {
        while (this.mPos < this.mTo) {
            if (this.mCurrentField == fieldId) {
                return true;
            }
            // Ids are compared as decimal text, so the scan stops when the current id sorts after
            // the requested one; for example, "2" sorts after "10".
            if (String.valueOf(this.mCurrentField).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            this.mParcel.setDataPosition(this.mPos);
            int size = this.mParcel.readInt();
            this.mCurrentField = this.mParcel.readInt();
            // After the two header ints are read, the Parcel sits at the field's data, and mPos
            // already points at the next header.
            this.mPos += size;
        }
        return this.mCurrentField == fieldId;
    }

    @Override
    public void setOutputField(int fieldId) {
        closeField();
        this.mFieldId = fieldId;
        this.mIndexToPos.put(fieldId, this.mParcel.dataPosition());
        // The 0 is a placeholder for the length, and the last field written keeps it until
        // closeField is called directly.
        writeInt(0);
        writeInt(this.mFieldId);
    }

    @Override
    public byte[] readByteArray() {
        int len = this.mParcel.readInt();
        // A negative length is the null marker that writeByteArray writes.
        if (len < 0) {
            return null;
        }
        byte[] bytes = new byte[len];
        this.mParcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public CharSequence readCharSequence() {
        return (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.mParcel);
    }

    @Override
    public boolean readBoolean() {
        // Any nonzero int reads as true, which matches writeBoolean writing 1 or 0.
        return this.mParcel.readInt() != 0;
    }

    @Override
    public int readInt() {
        return this.mParcel.readInt();
    }

    @Override
    public Parcelable readParcelable() {
        return this.mParcel.readParcelable(getClass().getClassLoader());
    }

    @Override
    public String readString() {
        return this.mParcel.readString();
    }

    @Override
    public void writeByteArray(byte[] b) {
        if (b != null) {
            this.mParcel.writeInt(b.length);
            this.mParcel.writeByteArray(b);
            return;
        }
        this.mParcel.writeInt(-1);
    }

    @Override
    public void writeCharSequence(CharSequence val) {
        TextUtils.writeToParcel(val, this.mParcel, 0);
    }

    @Override
    public void writeBoolean(boolean val) {
        this.mParcel.writeInt(val ? 1 : 0);
    }

    @Override
    public void writeInt(int val) {
        this.mParcel.writeInt(val);
    }

    @Override
    public void writeParcelable(Parcelable p) {
        this.mParcel.writeParcelable(p, 0);
    }

    @Override
    public void writeString(String s) {
        this.mParcel.writeString(s);
    }
}
