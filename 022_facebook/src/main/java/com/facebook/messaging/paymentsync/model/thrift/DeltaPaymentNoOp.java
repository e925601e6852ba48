/*
 * Holds one optional 32-bit count, numNoOps, as an immutable Thrift struct and moves it to and
 * from a TProtocol. The static read method gathers the field into a local until the stop marker
 * and then builds the instance. The write method emits the field only when the count is non-null,
 * followed by the stop marker. The equals method delegates to isEqualTo, where two null counts are
 * equal, and hashCode returns a constant that agrees with that. Both toString and describe end in
 * describeIndented, formatted by the shared mutable static prettyPrint.
 */
package com.facebook.messaging.paymentsync.model.thrift;

import com.facebook.thrift.TBase;
import com.facebook.thrift.TBaseHelper;
import com.facebook.thrift.TException;
import com.facebook.thrift.protocol.TField;
import com.facebook.thrift.protocol.TProtocol;
import com.facebook.thrift.protocol.TProtocolUtil;
import com.facebook.thrift.protocol.TStruct;

import java.io.Serializable;

public class DeltaPaymentNoOp implements TBase, Serializable, Cloneable {
    private static final TStruct structDesc = new TStruct("DeltaPaymentNoOp");
    private static final TField numNoOpsField = new TField("numNoOps", (byte) 8, (short) 1);
    /**
     * Changing this one static changes the layout of every later toString call on this class.
     */
    public static boolean prettyPrint = true;
    public final Integer numNoOps;

    public DeltaPaymentNoOp(Integer numNoOps) {
        this.numNoOps = numNoOps;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null || !(other instanceof DeltaPaymentNoOp)) {
            return false;
        }
        return isEqualTo((DeltaPaymentNoOp) other);
    }

    /**
     * Returns false for a null other; otherwise true when both counts are null, or both are
     * non-null and Integer.equals holds, e.g. 3 and 3 give true, 3 and null give false.
     */
    public boolean isEqualTo(DeltaPaymentNoOp other) {
        boolean this_present_numNoOps;
        boolean that_present_numNoOps;
        boolean equals;
        boolean result = false;
        if (other != null) {
            if (this.numNoOps != null) {
                this_present_numNoOps = true;
            } else {
                this_present_numNoOps = false;
            }
            if (other.numNoOps != null) {
                that_present_numNoOps = true;
            } else {
                that_present_numNoOps = false;
            }
            if ((!this_present_numNoOps && !that_present_numNoOps) || (this_present_numNoOps && that_present_numNoOps && this.numNoOps.equals(other.numNoOps))) {
                equals = true;
            } else {
                equals = false;
            }
            if (equals) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // A constant 0 gives equal objects equal hashes, so every instance lands in the same
        // bucket of a hash-based collection.
        return 0;
    }

    /**
     * A stream without id 1 gives a null count and no error, since validate has an empty body; the
     * count is not range-checked, so 0 or negative values pass.
     */
    public static DeltaPaymentNoOp read(TProtocol iprot) throws TException {
        Integer numNoOps = null;
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            // Type byte 0 is the Thrift stop marker written by writeFieldStop, and it is the only
            // exit from this loop.
            if (field.type == (byte) 0) {
                iprot.readStructEnd();
                DeltaPaymentNoOp _that = new DeltaPaymentNoOp(numNoOps);
                _that.validate();
                return _that;
            }
            switch (field.id) {
                case (short) 1:
                    // Id 1 with any type byte other than 8, the one declared in numNoOpsField, is
                    // handed to TProtocolUtil.skip and not stored. A repeated id 1 overwrites the
                    // earlier value.
                    if (field.type != (byte) 8) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    numNoOps = Integer.valueOf(iprot.readI32());
                    break;
                default:
                    // An unknown id is skipped according to its type byte, keeping the stream
                    // aligned for the next field.
                    TProtocolUtil.skip(iprot, field.type);
                    break;
            }
            // Runs after every stored or skipped field, pairing each readFieldBegin with an end
            // call.
            iprot.readFieldEnd();
        }
    }

    public void write(TProtocol oprot) throws TException {
        validate();
        // The order is struct begin, optional field, field stop, struct end; read depends on the
        // stop marker to finish.
        oprot.writeStructBegin(structDesc);
        // A null count omits the field, so read leaves its local at null.
        if (!(this.numNoOps == null || this.numNoOps == null)) {
            oprot.writeFieldBegin(numNoOpsField);
            oprot.writeI32(this.numNoOps.intValue());
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        return describe(prettyPrint);
    }

    public String describe(boolean pretty) {
        // Starts at indent level 1, so in pretty mode the field line sits one step deeper than the
        // closing parenthesis.
        return describeIndented(1, pretty);
    }

    public String describeIndented(int indent, boolean pretty) {
        String indentStr;
        String newLine;
        String space;
        // When pretty is false, indentStr, newLine and space are all empty, so the whole
        // description prints on one line.
        if (pretty) {
            indentStr = TBaseHelper.getIndentedString(indent);
        } else {
            indentStr = "";
        }
        if (pretty) {
            newLine = "\n";
        } else {
            newLine = "";
        }
        if (pretty) {
            space = " ";
        } else {
            space = "";
        }
        StringBuilder sb = new StringBuilder("DeltaPaymentNoOp");
        sb.append(space);
        sb.append("(");
        sb.append(newLine);
        // A null count prints nothing between the parentheses.
        if (this.numNoOps != null) {
            sb.append(indentStr);
            sb.append("numNoOps");
            sb.append(space);
            sb.append(":").append(space);
            if (this.numNoOps == null) {
                sb.append("null");
            } else {
                sb.append(TBaseHelper.toString(this.numNoOps, indent + 1, pretty));
            }
        }
        // The closing parenthesis goes on a new line at the indent that reduceIndent returns for
        // indentStr.
        sb.append(newLine + TBaseHelper.reduceIndent(indentStr)).append(")");
        return sb.toString();
    }

    public void validate() {
    }
}
