/*
 * Holds a thread key and a message id as one Thrift struct, and converts it to and from a
 * TProtocol stream. The static read pulls fields off the protocol into locals until a stop marker,
 * then builds the instance. write emits each non-null field under the descriptor that read checks
 * for, then a stop marker. Either field may be null, and equals, write and describeIndented each
 * treat a null field as absent. The static PRETTY_PRINT flag is the only state shared between
 * instances.
 */
package com.facebook.messaging.sync.model.thrift;

import com.facebook.thrift.TBase;
import com.facebook.thrift.TBaseHelper;
import com.facebook.thrift.TException;
import com.facebook.thrift.protocol.TField;
import com.facebook.thrift.protocol.TProtocol;
import com.facebook.thrift.protocol.TProtocolUtil;
import com.facebook.thrift.protocol.TStruct;

import java.io.Serializable;

public class DeltaForcedFetch implements TBase, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("DeltaForcedFetch");
    /**
     * Each descriptor pairs a field name with a type code and an id. read's switch tests the same
     * ids 1 and 2 and type codes 12 and 11, so a change here has to be mirrored there.
     */
    private static final TField THREAD_KEY_FIELD_DESC = new TField("threadKey", (byte) 12, (short) 1);
    private static final TField MESSAGE_ID_FIELD_DESC = new TField("messageId", (byte) 11, (short) 2);
    /**
     * Static and mutable, so setting it changes toString for every instance at once.
     * describeIndented takes the flag as a parameter instead of reading this field.
     */
    public static boolean PRETTY_PRINT = true;
    public final ThreadKey threadKey;
    public final String messageId;

    /**
     * Private, so within this class the static read is the only place that creates an instance.
     */
    private DeltaForcedFetch(ThreadKey threadKey, String messageId) {
        this.threadKey = threadKey;
        this.messageId = messageId;
    }

    @Override
    public boolean equals(Object obj) {
        // A non-matching object returns false before isEqualTo runs.
        return (obj == null || !(obj instanceof DeltaForcedFetch)) ? false : isEqualTo((DeltaForcedFetch) obj);
    }

    /**
     * Compares field by field and returns false at the first mismatch. A field that is null on
     * both sides counts as equal, and null on one side only counts as unequal. For example, with
     * this.threadKey null and other.threadKey set, thisPresent is false and otherPresent is 1. The
     * first test is then true and !thisPresent makes the second true, so it returns false.
     */
    private boolean isEqualTo(DeltaForcedFetch other) {
        boolean result = false;
        if (other != null) {
            boolean thisPresent;
            int otherPresent;
            if (this.threadKey != null) {
                thisPresent = true;
            } else {
                thisPresent = false;
            }
            if (other.threadKey != null) {
                otherPresent = 1;
            } else {
                otherPresent = 0;
            }
            // Passes only when both keys are null, or both are set and ThreadKey.isEqualTo reports
            // them equal.
            if ((thisPresent || otherPresent != 0) && (!thisPresent || otherPresent == 0 || !this.threadKey.isEqualTo(other.threadKey))) {
                return false;
            }
            if (this.messageId != null) {
                thisPresent = true;
            } else {
                thisPresent = false;
            }
            if (other.messageId != null) {
                otherPresent = 1;
            } else {
                otherPresent = 0;
            }
            if (thisPresent || otherPresent != 0) {
                // String.equals needs an exact, case-sensitive match of the two ids.
                if (!(thisPresent && otherPresent != 0 && this.messageId.equals(other.messageId))) {
                    return false;
                }
            }
            result = true;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0, which still agrees with equals, since any two equal objects
        // return the same value.
        return 0;
    }

    /**
     * Fields may arrive in any order. An id seen twice keeps the last value read. An unknown id
     * goes to TProtocolUtil.skip and changes nothing, as does a known id whose type code differs from
     * its descriptor. A field never seen stays null.
     */
    public static DeltaForcedFetch read(TProtocol tProtocol) throws TException {
        String messageId = null;
        ThreadKey threadKey = null;
        // readStructBegin and the closing readStructEnd bracket the field loop. Values stay in
        // locals until the stop marker, so the final fields are set once, by the constructor.
        tProtocol.readStructBegin();
        while (true) {
            TField field = tProtocol.readFieldBegin();
            // The loop runs until field.type is zero.
            if (field.type == (byte) 0) {
                break;
            }
            switch (field.id) {
                case (short) 1:
                    // A threadKey field with another type code is skipped as a whole, which keeps
                    // the stream aligned on the next field header.
                    if (field.type != (byte) 12) {
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    }
                    threadKey = ThreadKey.read(tProtocol);
                    break;
                case (short) 2:
                    if (field.type != (byte) 11) {
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    }
                    messageId = tProtocol.readString();
                    break;
                default:
                    TProtocolUtil.skip(tProtocol, field.type);
                    break;
            }
        }
        tProtocol.readStructEnd();
        // A field that was never seen, or was skipped, is passed as null.
        return new DeltaForcedFetch(threadKey, messageId);
    }

    @Override
    public final void write(TProtocol tProtocol) throws TException {
        TStruct struct = STRUCT_DESC;
        // Fields are written in id order, threadKey then messageId, though read accepts them in
        // any order.
        tProtocol.writeStructBegin(struct);
        // A null field is left off the stream entirely, so read on the other side leaves it null.
        if (!(this.threadKey == null || this.threadKey == null)) {
            tProtocol.writeFieldBegin(THREAD_KEY_FIELD_DESC);
            this.threadKey.write(tProtocol);
        }
        if (!(this.messageId == null || this.messageId == null)) {
            tProtocol.writeFieldBegin(MESSAGE_ID_FIELD_DESC);
            tProtocol.writeString(this.messageId);
        }
        // The stop field is what ends read's loop, so it is written even when both fields are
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
        // With prettyPrint false all three strings are empty, so fields run together with no line
        // breaks, indent or spaces around the colon.
        String indentStr = prettyPrint ? TBaseHelper.getIndentedString(indent) : "";
        String newLine = prettyPrint ? "\n" : "";
        String space = prettyPrint ? " " : "";
        StringBuilder stringBuilder = new StringBuilder("DeltaForcedFetch");
        stringBuilder.append(space);
        stringBuilder.append("(");
        stringBuilder.append(newLine);
        // first records whether a field has been printed yet, so a comma goes only between printed
        // fields and never before the first.
        boolean first = true;
        // Null fields are left out of the text altogether.
        if (this.threadKey != null) {
            stringBuilder.append(indentStr);
            stringBuilder.append("threadKey");
            stringBuilder.append(space);
            stringBuilder.append(":").append(space);
            if (this.threadKey == null) {
                stringBuilder.append("null");
            } else {
                // The nested value is rendered one indent level deeper than this struct's own
                // fields.
                stringBuilder.append(TBaseHelper.toString(this.threadKey, indent + 1, prettyPrint));
            }
            first = false;
        }
        if (this.messageId != null) {
            if (!first) {
                stringBuilder.append("," + newLine);
            }
            stringBuilder.append(indentStr);
            stringBuilder.append("messageId");
            stringBuilder.append(space);
            stringBuilder.append(":").append(space);
            if (this.messageId == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(TBaseHelper.toString(this.messageId, indent + 1, prettyPrint));
            }
        }
        // The closing parenthesis follows on a new line at the indent returned by
        // TBaseHelper.reduceIndent when prettyPrint is true.
        stringBuilder.append(newLine + TBaseHelper.reduceIndent(indentStr));
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
