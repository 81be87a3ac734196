/*
 * Reading starts with readHeader, which returns the object's end offset. The caller then reads
 * each field header itself and passes it to the readers, skips unknown ids with skipField, and
 * finishes with checkEnd. Writing opens a length placeholder with beginHeader, writes the content,
 * and patches the length with finishHeader. Fixed-size fields put their size straight into the
 * header.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads and writes the field format of the parcel creators: an object header (id 20293 with the
 * object's size), then one header per field, {@code size << 16 | id}. A size of 0xFFFF means the
 * real size follows as its own int.
 */
public final class SafeParcel {

    private SafeParcel() {
    }

    /**
     * Returns value unchanged so the check can sit inside an expression; the message is turned
     * into text only on failure.
     */
    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    public static int readSize(Parcel parcel, int header) {
        // Example: header 0x00080003 has high half 0x0008, so the size is 8 and no int is read.
        // Header 0xFFFF0003 has all high bits set, so the size is the next int.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    /** Reads the object header and returns the offset where the object ends. */
    public static int readHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        // start is taken after readSize, so the size counts from after any extended size int.
        int start = parcel.dataPosition();
        // The char cast keeps only the low 16 bits, the id, so the size half cannot affect the
        // check.
        if ((char) header != 20293) {
            throw new IllegalArgumentException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        // end < start catches int overflow from a huge size, for example start 100 with size
        // 0x7FFFFFFF; end > dataSize catches a size longer than the parcel.
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalArgumentException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static void checkEnd(Parcel parcel, int end) {
        // Requires the fields to have used exactly the object's declared size.
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Overread allowed size end=" + end);
        }
    }

    public static void skipField(Parcel parcel, int header) {
        // Jumps over the field without reading its content, which lets a reader pass over ids it
        // does not handle.
        parcel.setDataPosition(parcel.dataPosition() + readSize(parcel, header));
    }

    public static void checkSize(Parcel parcel, int header, int expected) {
        int size = readSize(parcel, header);
        // Checks the declared size, not what the read consumes; writeFloat writes header size 4,
        // so its fields pass.
        if (size != expected) {
            throw new IllegalArgumentException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")");
        }
    }

    public static float readFloat(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readFloat();
    }

    public static String readString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        // Size 0 is what writeString writes for null with writeNull set; no string follows.
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        // Seeking to start + size rather than relying on readString's own advance leaves the
        // position on the field boundary, padding included.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        // Size 0 gives null without calling the creator.
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        // The same seek as readString, so a creator that reads less than the field still leaves
        // the position at the next header.
        parcel.setDataPosition(start + size);
        return value;
    }

    /** Writes a header for the object or field id with a size to be filled in by finishHeader. */
    public static int beginHeader(Parcel parcel, int id) {
        // The 0xFFFF high half marks the extended form, so readSize takes the next int, written
        // here as a 0 placeholder.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        // The returned position is just after the placeholder, where the content starts.
        return parcel.dataPosition();
    }

    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // start - 4 is the placeholder. Example: start 40 with content ending at 64 writes 24 at
        // offset 36, then returns to 64.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    private static void writeHeader(Parcel parcel, int id, int size) {
        // Only for sizes below 0xFFFF that fit in 16 bits; for example, id 2 with size 8 gives
        // 0x00080002.
        parcel.writeInt(size << 16 | id);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                // A zero-size header keeps the field present so readString returns null; without
                // writeNull the field is left out entirely.
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeString(value);
        finishHeader(parcel, start);
    }

    public static void writeDouble(Parcel parcel, int id, double value) {
        writeHeader(parcel, id, 8);
        parcel.writeDouble(value);
    }

    public static void writeFloat(Parcel parcel, int id, float value) {
        writeHeader(parcel, id, 4);
        parcel.writeFloat(value);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            // A null parcelable writes no field, so a reader never sees this id.
            return;
        }
        int start = beginHeader(parcel, id);
        value.writeToParcel(parcel, flags);
        finishHeader(parcel, start);
    }
}
