/*
 * Packs a list of thread keys, a list of folder ints and a timestamp into one Thrift struct, and
 * converts it to and from a TProtocol stream. The static read gathers fields into locals until the
 * stop marker, then builds the instance through the private constructor. write sends each non-null
 * field, with lists as a header plus their entries, followed by the stop marker. Thread keys go
 * through ThreadKey's own read and write, so their layout is defined there. Any of the three
 * fields may be null, and equals, write and describeIndented treat null as absent.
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

public class DeltaMarkRead implements TBase, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("DeltaMarkRead");
    /**
     * Ids 1, 2 and 3 and type codes 15, 15 and 10 must match the cases in read's switch.
     */
    private static final TField THREAD_KEYS_FIELD_DESC = new TField("threadKeys", (byte) 15, (short) 1);
    private static final TField FOLDERS_FIELD_DESC = new TField("folders", (byte) 15, (short) 2);
    private static final TField TIMESTAMP_FIELD_DESC = new TField("timestamp", (byte) 10, (short) 3);
    /**
     * Static and mutable, so one assignment switches toString formatting for all instances.
     */
    public static boolean PRETTY_PRINT = true;
    public final List<ThreadKey> threadKeys;
    public final List<Integer> folders;
    public final Long timestamp;

    /**
     * Private, so read is the only place in this class that creates instances. It stores the list
     * references it is given.
     */
    private DeltaMarkRead(List<ThreadKey> threadKeys, List<Integer> folders, Long timestamp) {
        this.threadKeys = threadKeys;
        this.folders = folders;
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj == null || !(obj instanceof DeltaMarkRead)) ? false : isEqualTo((DeltaMarkRead) obj);
    }

    /**
     * Fields are checked in id order, and the first mismatch returns false. Each field counts as
     * equal when it is null on both sides and unequal when null on one side only. Otherwise equals
     * decides, and for threadKeys List.equals calls ThreadKey.equals on each pair of elements.
     */
    private boolean isEqualTo(DeltaMarkRead other) {
        boolean result = false;
        if (other != null) {

            boolean thisPresent;
            int otherPresent;
            if (this.threadKeys != null) {
                thisPresent = true;
            } else {
                thisPresent = false;
            }
            if (other.threadKeys != null) {
                otherPresent = 1;
            } else {
                otherPresent = 0;
            }
            // For example, with threadKeys null here and an empty list in other, thisPresent is
            // false and otherPresent is 1, so the method returns false. An empty list and null are
            // not equal.
            if ((thisPresent || otherPresent != 0) && (!thisPresent || otherPresent == 0 || !this.threadKeys.equals(other.threadKeys))) {
                return false;
            }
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
                // Long.equals compares values, so timestamps of 7 read from two streams are equal.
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
        // Every instance hashes to 0, which keeps the hash consistent with equals.
        return 0;
    }

    /**
     * Fields may arrive in any order, and a repeated id replaces the earlier list or value. An
     * unknown id, or a known id with a type code unlike its descriptor, goes to TProtocolUtil.skip
     * and changes nothing. Absent fields stay null.
     */
    public static DeltaMarkRead read(TProtocol tProtocol) throws TException {
        List<Integer> folders = null;
        Long timestamp = null;
        // readStructBegin pairs with readStructEnd after the loop. All three values stay local
        // until the constructor call.
        tProtocol.readStructBegin();
        List<ThreadKey> threadKeys = null;
        while (true) {
            TField field = tProtocol.readFieldBegin();
            if (field.type == (byte) 0) {
                break;
            }
            // Shared by both list cases, each of which reads its own header before using it.
            TList listHeader;
            switch (field.id) {
                case (short) 1:
                    // A threadKeys field with a different type code is skipped whole, so
                    // readListBegin is reached only for type code 15.
                    if (field.type != (byte) 15) {
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    }
                    // The header supplies the entry count, and each entry is then read as a nested
                    // ThreadKey.
                    listHeader = tProtocol.readListBegin();
                    // Math.max guards ArrayList against a negative capacity. With listHeader.size of
                    // -1, the list starts at capacity 0.
                    threadKeys = new ArrayList<>(Math.max(0, listHeader.size));
                    // A negative size leaves the end of the list to the protocol.
                    for (int i = 0; listHeader.size < 0 ? tProtocol.peekList() : i < listHeader.size; i++) {
                        threadKeys.add(ThreadKey.read(tProtocol));
                    }
                    break;
                case (short) 2:
                    if (field.type != (byte) 15) {
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    }
                    listHeader = tProtocol.readListBegin();
                    // This uses the same capacity clamp as threadKeys. Each entry is one readI32,
                    // boxed into an Integer.
                    folders = new ArrayList<>(Math.max(0, listHeader.size));
                    // With a known size, the loop reads exactly listHeader.size entries: for a
                    // size of 3, i runs 0, 1, 2.
                    for (int i = 0; listHeader.size < 0 ? tProtocol.peekList() : i < listHeader.size; i++) {
                        folders.add(Integer.valueOf(tProtocol.readI32()));
                    }
                    break;
                case (short) 3:
                    if (field.type != (byte) 10) {
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    }
                    // readI64 is autoboxed into the Long local.
                    timestamp = tProtocol.readI64();
                    break;
                default:
                    TProtocolUtil.skip(tProtocol, field.type);
                    break;
            }
        }
        tProtocol.readStructEnd();
        // Fields that were never seen, or were skipped, arrive here as null.
        return new DeltaMarkRead(threadKeys, folders, timestamp);
    }

    @Override
    public final void write(TProtocol tProtocol) throws TException {
        TStruct struct = STRUCT_DESC;
        tProtocol.writeStructBegin(struct);
        // A null list is left off the stream, so it reads back as null rather than empty.
        if (!(this.threadKeys == null || this.threadKeys == null)) {
            tProtocol.writeFieldBegin(THREAD_KEYS_FIELD_DESC);
            // The header carries the element type code and the current size, for example 2 for two
            // keys. Each key's own write then follows.
            tProtocol.writeListBegin(new TList((byte) 12, this.threadKeys.size()));
            for (ThreadKey threadKey : this.threadKeys) {
                // A null element in threadKeys would throw NullPointerException here.
                threadKey.write(tProtocol);
            }
        }
        if (!(this.folders == null || this.folders == null)) {
            tProtocol.writeFieldBegin(FOLDERS_FIELD_DESC);
            // For the folders list, the header gives type code 8 and the size, then one writeI32
            // per entry.
            tProtocol.writeListBegin(new TList((byte) 8, this.folders.size()));
            for (Integer intValue : this.folders) {
                tProtocol.writeI32(intValue.intValue());
            }
        }
        // A null timestamp is omitted, and no default value is written.
        if (!(this.timestamp == null || this.timestamp == null)) {
            tProtocol.writeFieldBegin(TIMESTAMP_FIELD_DESC);
            tProtocol.writeI64(this.timestamp.longValue());
        }
        // The stop marker ends the reader's loop and is written even when all three fields are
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
        StringBuilder stringBuilder = new StringBuilder("DeltaMarkRead");
        stringBuilder.append(space);
        stringBuilder.append("(");
        stringBuilder.append(newLine);
        // first ensures separators appear only between fields that are actually printed.
        boolean first = true;
        if (this.threadKeys != null) {
            stringBuilder.append(indentStr);
            stringBuilder.append("threadKeys");
            stringBuilder.append(space);
            stringBuilder.append(":").append(space);
            if (this.threadKeys == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(TBaseHelper.toString(this.threadKeys, indent + 1, prettyPrint));
            }
            first = false;
        }
        if (this.folders != null) {
            if (!first) {
                // A comma goes in front of folders only when threadKeys was printed first.
                stringBuilder.append("," + newLine);
            }
            stringBuilder.append(indentStr);
            stringBuilder.append("folders");
            stringBuilder.append(space);
            stringBuilder.append(":").append(space);
            if (this.folders == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(TBaseHelper.toString(this.folders, indent + 1, prettyPrint));
            }
            // first is cleared here too, so the timestamp gets a separator whether threadKeys,
            // folders or both came before it.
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
        // With prettyPrint true, the closing parenthesis goes on a new line at the indent from
        // TBaseHelper.reduceIndent.
        stringBuilder.append(newLine + TBaseHelper.reduceIndent(indentStr));
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
