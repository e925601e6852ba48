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

/**
 * Thrift struct with two optional lists: ThreadKey entries under id 1 and folder ints under id 2.
 * A null list is skipped on write and comes back null from read. An empty list is written and read
 * back as empty, not null.
 */
public class DeltaMarkUnread implements TBase, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("DeltaMarkUnread");
    private static final TField THREAD_KEYS_FIELD_DESC = new TField("threadKeys", (byte) 15, (short) 1);
    private static final TField FOLDERS_FIELD_DESC = new TField("folders", (byte) 15, (short) 2);
    /**
     * This is public and mutable, so changing it switches the toString layout of every instance at
     * once.
     */
    public static boolean PRETTY_PRINT = true;
    public final List<ThreadKey> threadKeys;
    public final List<Integer> folders;

    private DeltaMarkUnread(List<ThreadKey> threadKeys, List<Integer> folders) {
        this.threadKeys = threadKeys;
        this.folders = folders;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj == null || !(obj instanceof DeltaMarkUnread)) ? false : isEqualTo((DeltaMarkUnread) obj);
    }

    private boolean isEqualTo(DeltaMarkUnread deltaMarkUnread) {
        boolean result = false;
        if (deltaMarkUnread != null) {
            boolean thisPresent;
            int otherPresent;
            if (this.threadKeys != null) {
                thisPresent = true;
            } else {
                thisPresent = false;
            }
            if (deltaMarkUnread.threadKeys != null) {
                otherPresent = 1;
            } else {
                otherPresent = 0;
            }
            // Lists compare with List.equals, so the same keys in a different order make the
            // objects unequal. Two null lists count as equal, but null against an empty list does
            // not.
            if ((thisPresent || otherPresent != 0) && (!thisPresent || otherPresent == 0 || !this.threadKeys.equals(deltaMarkUnread.threadKeys))) {
                return false;
            }
            if (this.folders != null) {
                thisPresent = true;
            } else {
                thisPresent = false;
            }
            if (deltaMarkUnread.folders != null) {
                otherPresent = 1;
            } else {
                otherPresent = 0;
            }
            if (thisPresent || otherPresent != 0) {
                if (!(thisPresent && otherPresent != 0 && this.folders.equals(deltaMarkUnread.folders))) {
                    return false;
                }
            }
            result = true;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals, because any two equal instances share it.
        return 0;
    }

    /**
     * Fields may arrive in any order, and a repeated id replaces the earlier list. An unknown id,
     * or a known id whose type code differs from its descriptor, goes to TProtocolUtil.a and
     * leaves the field untouched. A list never seen stays null.
     */
    public static DeltaMarkUnread read(TProtocol tProtocol) throws TException {
        TList listHeader;
        List<Integer> folders = null;
        tProtocol.r();
        List<ThreadKey> threadKeys = null;
        while (true) {
            TField field = tProtocol.f();
            if (field.b == (byte) 0) {
                break;
            }
            switch (field.c) {
                case (short) 1:
                    if (field.b != (byte) 15) {
                        TProtocolUtil.a(tProtocol, field.b);
                        break;
                    }
                    listHeader = tProtocol.h();
                    // Math.max guards ArrayList against a negative capacity. With listHeader.b of
                    // -1, the list starts at capacity 0 and grows as entries are read.
                    threadKeys = new ArrayList<>(Math.max(0, listHeader.b));
                    // A negative size leaves the end of the list to the protocol.
                    for (int i = 0; listHeader.b < 0 ? TProtocol.t() : i < listHeader.b; i++) {
                        threadKeys.add(ThreadKey.read(tProtocol));
                    }
                    break;
                case (short) 2:
                    if (field.b != (byte) 15) {
                        TProtocolUtil.a(tProtocol, field.b);
                        break;
                    }
                    listHeader = tProtocol.h();
                    // The folders list follows the same negative-size rule as threadKeys above.
                    folders = new ArrayList<>(Math.max(0, listHeader.b));
                    for (int i = 0; listHeader.b < 0 ? TProtocol.t() : i < listHeader.b; i++) {
                        folders.add(Integer.valueOf(tProtocol.m()));
                    }
                    break;
                default:
                    TProtocolUtil.a(tProtocol, field.b);
                    break;
            }
        }
        tProtocol.e();
        return new DeltaMarkUnread(threadKeys, folders);
    }

    @Override
    public final void b(TProtocol tProtocol) {
        TStruct struct = STRUCT_DESC;
        tProtocol.a();
        // threadKeys must hold no null entries, because calling b on one throws
        // NullPointerException after the list header is already written.
        if (!(this.threadKeys == null || this.threadKeys == null)) {
            tProtocol.a(THREAD_KEYS_FIELD_DESC);
            tProtocol.a(new TList((byte) 12, this.threadKeys.size()));
            for (ThreadKey threadKey : this.threadKeys) {
                threadKey.b(tProtocol);
            }
        }
        if (!(this.folders == null || this.folders == null)) {
            tProtocol.a(FOLDERS_FIELD_DESC);
            // The header carries folders.size(), which must match the ints written below. A null
            // element throws on unboxing.
            tProtocol.a(new TList((byte) 8, this.folders.size()));
            for (Integer intValue : this.folders) {
                tProtocol.a(intValue.intValue());
            }
        }
        tProtocol.c();
        tProtocol.b();
    }

    @Override
    public String toString() {
        return toStringPretty(PRETTY_PRINT);
    }

    private String toStringPretty(boolean prettyPrint) {
        return a(1, prettyPrint);
    }

    @Override
    public final String a(int indent, boolean prettyPrint) {
        String indentStr = prettyPrint ? TBaseHelper.a(indent) : "";
        String newLine = prettyPrint ? "\n" : "";
        String space = prettyPrint ? " " : "";
        StringBuilder stringBuilder = new StringBuilder("DeltaMarkUnread");
        stringBuilder.append(space);
        stringBuilder.append("(");
        stringBuilder.append(newLine);
        // first keeps a comma out of the output when folders is the only field set.
        boolean first = true;
        if (this.threadKeys != null) {
            stringBuilder.append(indentStr);
            stringBuilder.append("threadKeys");
            stringBuilder.append(space);
            stringBuilder.append(":").append(space);
            if (this.threadKeys == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(TBaseHelper.a(this.threadKeys, indent + 1, prettyPrint));
            }
            first = false;
        }
        if (this.folders != null) {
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
                stringBuilder.append(TBaseHelper.a(this.folders, indent + 1, prettyPrint));
            }
        }
        stringBuilder.append(newLine + TBaseHelper.a(indentStr));
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
