/*
 * Holds a list of thread keys and a list of folder ints as one Thrift struct, and converts it to
 * and from a TProtocol stream. The static read collects both lists into locals until a stop
 * marker, then builds the instance through the private constructor. write sends each non-null list
 * as a header plus its entries, then the stop marker, with thread keys going through ThreadKey's
 * own read and write. Either list may be null, and equals, write and describeIndented treat null
 * as absent.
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

public class DeltaMarkUnread implements TBase, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("DeltaMarkUnread");
    /**
     * Both lists use type code 15, told apart by ids 1 and 2, which read's switch must match.
     */
    private static final TField THREAD_KEYS_FIELD_DESC = new TField("threadKeys", (byte) 15, (short) 1);
    private static final TField FOLDERS_FIELD_DESC = new TField("folders", (byte) 15, (short) 2);
    /**
     * Static and mutable: one assignment changes toString output for every instance.
     */
    public static boolean PRETTY_PRINT = true;
    public final List<ThreadKey> threadKeys;
    public final List<Integer> folders;

    /**
     * Private, so read is the only creator within this class. It stores the list references as
     * given.
     */
    private DeltaMarkUnread(List<ThreadKey> threadKeys, List<Integer> folders) {
        this.threadKeys = threadKeys;
        this.folders = folders;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj == null || !(obj instanceof DeltaMarkUnread)) ? false : isEqualTo((DeltaMarkUnread) obj);
    }

    /**
     * Each field matches when null on both sides and fails when null on one side only. Otherwise
     * List.equals compares the lists entry by entry in order. For example, folders [3] on both
     * sides makes both present and equal, so result becomes true.
     */
    private boolean isEqualTo(DeltaMarkUnread other) {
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
            // Returns false unless both threadKeys are null, or both are set and List.equals finds
            // every ThreadKey pair equal.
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
            if (thisPresent || otherPresent != 0) {
                // folders [1, 2] against [1] fails here, because List.equals also needs equal
                // sizes.
                if (!(thisPresent && otherPresent != 0 && this.folders.equals(other.folders))) {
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
     * Fields may arrive in any order, and a repeated id replaces the earlier list. An unknown id,
     * or a known id whose type code differs from its descriptor, goes to TProtocolUtil.skip and
     * leaves the field untouched. A list never seen stays null.
     */
    public static DeltaMarkUnread read(TProtocol tProtocol) throws TException {
        // Declared once and reused by both list cases, each of which reads a fresh header first.
        TList listHeader;
        List<Integer> folders = null;
        // readStructBegin pairs with readStructEnd after the loop, and both lists stay local until
        // the constructor call.
        tProtocol.readStructBegin();
        List<ThreadKey> threadKeys = null;
        while (true) {
            TField field = tProtocol.readFieldBegin();
            if (field.type == (byte) 0) {
                break;
            }
            switch (field.id) {
                case (short) 1:
                    // A mismatched type code skips the whole field, so readListBegin is reached
                    // only for type code 15.
                    if (field.type != (byte) 15) {
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    }
                    listHeader = tProtocol.readListBegin();
                    // Math.max guards ArrayList against a negative capacity. With listHeader.size of
                    // -1, the list starts at capacity 0 and grows as entries are read.
                    threadKeys = new ArrayList<>(Math.max(0, listHeader.size));
                    // A negative size leaves the end of the list to the protocol.
                    for (int i = 0; listHeader.size < 0 ? tProtocol.peekList() : i < listHeader.size; i++) {
                        // Each entry is a nested ThreadKey struct read by ThreadKey.read.
                        threadKeys.add(ThreadKey.read(tProtocol));
                    }
                    break;
                case (short) 2:
                    if (field.type != (byte) 15) {
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    }
                    // This uses the same header and capacity clamp as threadKeys, but each entry
                    // is a single i32.
                    listHeader = tProtocol.readListBegin();
                    folders = new ArrayList<>(Math.max(0, listHeader.size));
                    // With a known size, exactly listHeader.size entries are read: a size of 2
                    // gives i values 0 and 1.
                    for (int i = 0; listHeader.size < 0 ? tProtocol.peekList() : i < listHeader.size; i++) {
                        folders.add(Integer.valueOf(tProtocol.readI32()));
                    }
                    break;
                default:
                    TProtocolUtil.skip(tProtocol, field.type);
                    break;
            }
        }
        tProtocol.readStructEnd();
        // A list never seen, or skipped for a wrong type code, is passed as null.
        return new DeltaMarkUnread(threadKeys, folders);
    }

    @Override
    public final void write(TProtocol tProtocol) throws TException {
        TStruct struct = STRUCT_DESC;
        tProtocol.writeStructBegin(struct);
        // A null list is left off the stream and reads back as null, not as an empty list.
        if (!(this.threadKeys == null || this.threadKeys == null)) {
            tProtocol.writeFieldBegin(THREAD_KEYS_FIELD_DESC);
            // The header holds the element type code and the current size, for example 0 for an
            // empty list, followed by that many ThreadKey writes.
            tProtocol.writeListBegin(new TList((byte) 12, this.threadKeys.size()));
            for (ThreadKey threadKey : this.threadKeys) {
                threadKey.write(tProtocol);
            }
        }
        if (!(this.folders == null || this.folders == null)) {
            tProtocol.writeFieldBegin(FOLDERS_FIELD_DESC);
            // The header gives type code 8 and the size. A null Integer in folders would throw
            // NullPointerException on unboxing below.
            tProtocol.writeListBegin(new TList((byte) 8, this.folders.size()));
            for (Integer intValue : this.folders) {
                tProtocol.writeI32(intValue.intValue());
            }
        }
        // The stop marker ends the reader's loop and is written even when both lists are null.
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
        StringBuilder stringBuilder = new StringBuilder("DeltaMarkUnread");
        stringBuilder.append(space);
        stringBuilder.append("(");
        stringBuilder.append(newLine);
        // first keeps the comma only between the two lists when both are printed.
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
            // The comma appears only when threadKeys was printed before folders.
            if (!first) {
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
        }
        // With prettyPrint true, the closing parenthesis goes on a new line at the indent from
        // TBaseHelper.reduceIndent.
        stringBuilder.append(newLine + TBaseHelper.reduceIndent(indentStr));
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
