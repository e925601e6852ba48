/*
 * Carries a list of folder ints and a timestamp as one Thrift struct, and converts it to and from
 * a TProtocol stream. The static read collects fields into locals until a stop marker and hands
 * them to the private constructor. write emits each non-null field, the list as a header followed
 * by one i32 per entry, and then the stop marker. equals, write and describeIndented all treat a
 * null field as absent. The static PRETTY_PRINT flag is the only state shared between instances.
 */
package com.facebook.messaging.sync.model.thrift;

import com.facebook.thrift.TBase;
import com.facebook.thrift.TBaseHelper;
import com.facebook.thrift.TException;
import com.facebook.thrift.protocol.TField;
import com.facebook.thrift.protocol.TList;
import com.facebook.thrift.protocol.TProtocol;
import com.facebook.thrift.protocol.TProtocolUtil;
import com.facebook.thrift.protocol.TStruct;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeltaMarkFolderSeen implements TBase, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("DeltaMarkFolderSeen");
    /**
     * The list has id 1 and type code 15, and the timestamp has id 2 and type code 10. read's
     * switch checks the same pairs, so they must change together.
     */
    private static final TField FOLDERS_FIELD_DESC = new TField("folders", (byte) 15, (short) 1);
    private static final TField TIMESTAMP_FIELD_DESC = new TField("timestamp", (byte) 10, (short) 2);
    /**
     * Static and mutable: setting it changes toString output for every instance at once.
     */
    public static boolean PRETTY_PRINT = true;
    public final List<Integer> folders;
    /**
     * A boxed Long, so a missing timestamp is null rather than 0 and stays distinct from a real
     * zero.
     */
    public final Long timestamp;

    private DeltaMarkFolderSeen(List<Integer> folders, Long timestamp) {
        this.folders = folders;
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj == null || !(obj instanceof DeltaMarkFolderSeen)) ? false : isEqualTo((DeltaMarkFolderSeen) obj);
    }

    /**
     * A field that is null on both sides matches, and null on one side only does not. Lists are
     * compared with List.equals, so the order and values of the entries must agree: [1, 2] differs
     * from [2, 1].
     */
    private boolean isEqualTo(DeltaMarkFolderSeen other) {
        boolean result = false;
        if (other != null) {
            boolean thisPresent;
            int otherPresent;
            if (this.folders != null) {
                thisPresent = true;
            } else {
                thisPresent = false;
            }
            if (other.folders != null) {
                otherPresent = 1;
            } else {
                otherPresent = 0;
            }
            if ((thisPresent || otherPresent != 0) && (!thisPresent || otherPresent == 0 || !this.folders.equals(other.folders))) {
                return false;
            }
            if (this.timestamp != null) {
                thisPresent = true;
            } else {
                thisPresent = false;
            }
            if (other.timestamp != null) {
                otherPresent = 1;
            } else {
                otherPresent = 0;
            }
            if (thisPresent || otherPresent != 0) {
                // Long.equals compares the numeric values, so two separately boxed timestamps of 5
                // are equal.
                if (!(thisPresent && otherPresent != 0 && this.timestamp.equals(other.timestamp))) {
                    return false;
                }
            }
            result = true;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Constant hash for every instance, which stays consistent with equals because equal
        // objects return the same value.
        return 0;
    }

    /**
     * Fields may arrive in any order, and a repeated id keeps the last value read. An unknown id,
     * or a known id whose type code differs from its descriptor, goes to TProtocolUtil.skip and
     * leaves the field untouched. A field never seen stays null.
     */
    public static DeltaMarkFolderSeen read(TProtocol tProtocol) throws TException {
        List<Integer> folders = null;
        Long timestamp = null;
        // readStructBegin and readStructEnd bracket the loop, which gathers values into locals
        // before the constructor runs.
        tProtocol.readStructBegin();
        while (true) {
            TField field = tProtocol.readFieldBegin();
            if (field.type == (byte) 0) {
                break;
            }
            switch (field.id) {
                case (short) 1:
                    if (field.type != (byte) 15) {
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    }
                    // Only the count in the header drives the loop below, and each entry is read
                    // with readI32.
                    TList listHeader = tProtocol.readListBegin();
                    // Math.max keeps the capacity at zero or more, because ArrayList throws
                    // IllegalArgumentException on a negative capacity. With listHeader.size of -1,
                    // the list starts at capacity 0 and grows as entries are added.
                    folders = new ArrayList<>(Math.max(0, listHeader.size));
                    // A negative size leaves the end of the list to the protocol.
                    for (int i = 0; listHeader.size < 0 ? tProtocol.peekList() : i < listHeader.size; i++) {
                        // Each i32 is boxed with Integer.valueOf before it is added.
                        folders.add(Integer.valueOf(tProtocol.readI32()));
                    }
                    break;
                case (short) 2:
                    if (field.type != (byte) 10) {
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    }
                    // Autoboxing turns the primitive from readI64 into the Long local.
                    timestamp = tProtocol.readI64();
                    break;
                default:
                    TProtocolUtil.skip(tProtocol, field.type);
                    break;
            }
        }
        tProtocol.readStructEnd();
        return new DeltaMarkFolderSeen(folders, timestamp);
    }

    @Override
    public final void write(TProtocol tProtocol) throws TException {
        TStruct struct = STRUCT_DESC;
        tProtocol.writeStructBegin(struct);
        // A null list is left off the stream, so it reads back as null rather than as an empty
        // list.
        if (!(this.folders == null || this.folders == null)) {
            tProtocol.writeFieldBegin(FOLDERS_FIELD_DESC);
            // The header records the list's current size, so a reader knows how many i32 entries
            // follow. An empty list writes size 0 and no entries.
            tProtocol.writeListBegin(new TList((byte) 8, this.folders.size()));
            for (Integer intValue : this.folders) {
                // intValue() unboxes each entry, so a null element would throw
                // NullPointerException here.
                tProtocol.writeI32(intValue.intValue());
            }
        }
        if (!(this.timestamp == null || this.timestamp == null)) {
            tProtocol.writeFieldBegin(TIMESTAMP_FIELD_DESC);
            tProtocol.writeI64(this.timestamp.longValue());
        }
        // The stop marker ends the reader's field loop and is written even when both fields are
        // null.
        tProtocol.writeFieldStop();
        tProtocol.writeStructEnd();
    }

    @Override
    public String toString() {
        return toStringPretty(PRETTY_PRINT);
    }

    private String toStringPretty(boolean prettyPrint) {
        return describeIndented(1, prettyPrint);
    }

    @Override
    public final String describeIndented(int indent, boolean prettyPrint) {
        String indentStr = prettyPrint ? TBaseHelper.getIndentedString(indent) : "";
        String newLine = prettyPrint ? "\n" : "";
        String space = prettyPrint ? " " : "";
        StringBuilder stringBuilder = new StringBuilder("DeltaMarkFolderSeen");
        stringBuilder.append(space);
        stringBuilder.append("(");
        stringBuilder.append(newLine);
        // first makes sure the comma is placed only between printed fields.
        boolean first = true;
        if (this.folders != null) {
            stringBuilder.append(indentStr);
            stringBuilder.append("folders");
            stringBuilder.append(space);
            stringBuilder.append(":").append(space);
            if (this.folders == null) {
                stringBuilder.append("null");
            } else {
                // The list is rendered by TBaseHelper one indent level deeper than this struct's
                // fields.
                stringBuilder.append(TBaseHelper.toString(this.folders, indent + 1, prettyPrint));
            }
            first = false;
        }
        if (this.timestamp != null) {
            if (!first) {
                stringBuilder.append("," + newLine);
            }
            stringBuilder.append(indentStr);
            stringBuilder.append("timestamp");
            stringBuilder.append(space);
            stringBuilder.append(":").append(space);
            if (this.timestamp == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(TBaseHelper.toString(this.timestamp, indent + 1, prettyPrint));
            }
        }
        // When prettyPrint is true, the closing parenthesis goes on a new line at the indent from
        // TBaseHelper.reduceIndent.
        stringBuilder.append(newLine + TBaseHelper.reduceIndent(indentStr));
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
