/*
 * Holds one optional 64-bit payment method id as an immutable Thrift struct and moves it to and
 * from a TProtocol. The static read method collects fields into locals until the stop marker and
 * only then builds the instance. The write method emits the field only when the id is non-null,
 * then the stop marker, so a null id comes back from read as null. The equals method delegates to
 * isEqualTo, where two null ids count as equal, and hashCode returns a constant that agrees with
 * that. Both toString and describe end in describeIndented, and the layout toString uses comes
 * from prettyPrint, a mutable static shared by every instance.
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

public class DeltaPaymentMethodPrimary implements TBase, Serializable, Cloneable {
    private static final TStruct structDesc = new TStruct("DeltaPaymentMethodPrimary");
    private static final TField paymentMethodIdField = new TField("paymentMethodId", (byte) 10, (short) 1);
    /**
     * Changing this one static changes the layout of every later toString call on this class.
     */
    public static boolean prettyPrint = true;
    public final Long paymentMethodId;

    public DeltaPaymentMethodPrimary(Long paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null || !(other instanceof DeltaPaymentMethodPrimary)) {
            return false;
        }
        return isEqualTo((DeltaPaymentMethodPrimary) other);
    }

    /**
     * Returns false for a null other; otherwise true when both ids are null, or both are non-null
     * and Long.equals holds, e.g. 5 and 5 give true, 5 and null give false.
     */
    public boolean isEqualTo(DeltaPaymentMethodPrimary other) {
        boolean this_present_paymentMethodId;
        boolean that_present_paymentMethodId;
        boolean equals;
        boolean result = false;
        if (other != null) {
            if (this.paymentMethodId != null) {
                this_present_paymentMethodId = true;
            } else {
                this_present_paymentMethodId = false;
            }
            if (other.paymentMethodId != null) {
                that_present_paymentMethodId = true;
            } else {
                that_present_paymentMethodId = false;
            }
            if ((!this_present_paymentMethodId && !that_present_paymentMethodId) || (this_present_paymentMethodId && that_present_paymentMethodId && this.paymentMethodId.equals(other.paymentMethodId))) {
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
        // A constant 0 gives equal objects equal hashes, including two null ids, so every instance
        // lands in the same bucket of a hash-based collection.
        return 0;
    }

    /**
     * A stream with no id 1 yields an instance with a null id rather than an error, since validate
     * has an empty body.
     */
    public static DeltaPaymentMethodPrimary read(TProtocol iprot) throws TException {
        Long paymentMethodId = null;
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            // Type byte 0 is the Thrift stop marker that write emits through writeFieldStop, and
            // it is the only exit from this loop.
            if (field.type == (byte) 0) {
                iprot.readStructEnd();
                DeltaPaymentMethodPrimary _that = new DeltaPaymentMethodPrimary(paymentMethodId);
                _that.validate();
                return _that;
            }
            switch (field.id) {
                case (short) 1:
                    // Id 1 with any type byte other than 10, the one declared in
                    // paymentMethodIdField, is handed to TProtocolUtil.skip like an unknown id and
                    // not stored. A repeated id 1 overwrites the earlier value.
                    if (field.type != (byte) 10) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    paymentMethodId = Long.valueOf(iprot.readI64());
                    break;
                default:
                    // An unknown id is skipped according to its type byte, so the next
                    // readFieldBegin starts at the following field.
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
        // A null id omits the field entirely, so read leaves its local at null.
        if (!(this.paymentMethodId == null || this.paymentMethodId == null)) {
            oprot.writeFieldBegin(paymentMethodIdField);
            oprot.writeI64(this.paymentMethodId.longValue());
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
        // description prints on one line with no spaces.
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
        StringBuilder sb = new StringBuilder("DeltaPaymentMethodPrimary");
        sb.append(space);
        sb.append("(");
        sb.append(newLine);
        // A null id prints nothing between the parentheses.
        if (this.paymentMethodId != null) {
            sb.append(indentStr);
            sb.append("paymentMethodId");
            sb.append(space);
            sb.append(":").append(space);
            if (this.paymentMethodId == null) {
                sb.append("null");
            } else {
                sb.append(TBaseHelper.toString(this.paymentMethodId, indent + 1, pretty));
            }
        }
        // The closing parenthesis goes on a new line at the indent that reduceIndent returns for
        // indentStr.
        sb.append(newLine + TBaseHelper.reduceIndent(indentStr)).append(")");
        return sb.toString();
    }

    /**
     * The empty body means read and write accept any id, null included.
     */
    public void validate() {
    }
}
