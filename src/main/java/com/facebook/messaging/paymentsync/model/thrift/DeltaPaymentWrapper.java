/*
 * Wraps exactly one payments sync delta, or none, as a Thrift union: the pair of a field id and
 * its value is fixed at construction, read picks the first struct field whose id it knows and
 * decodes it with that type's own read, and write sends the value back under the descriptor for
 * the same id. Typed getters check the id before casting, and three id-keyed switches plus the
 * nine getters must agree on the same ids 1 to 9.
 */
package com.facebook.messaging.paymentsync.model.thrift;

import com.facebook.thrift.TBase;
import com.facebook.thrift.TBaseHelper;
import com.facebook.thrift.TException;
import com.facebook.thrift.protocol.TField;
import com.facebook.thrift.protocol.TProtocol;
import com.facebook.thrift.protocol.TProtocolUtil;
import com.facebook.thrift.protocol.TStruct;
import com.facebook.thrift.protocol.TType;

import com.google.common.base.Objects;

import java.io.Serializable;

/**
 * One delta of the payments sync queue: a union that holds exactly one of its fields, named by
 * {@link #getSetField()} (the type ids of DeltaPaymentTypeNames).
 */
public class DeltaPaymentWrapper implements TBase, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("DeltaPaymentWrapper");
  /**
   * Every member is a struct, so read accepts only STRUCT headers as union values.
   */
  private static final TField DELTA_NEW_TRANSFER_FIELD_DESC =
      new TField("deltaNewTransfer", TType.STRUCT, (short) 1);
  private static final TField DELTA_TRANSFER_STATUS_FIELD_DESC =
      new TField("deltaTransferStatus", TType.STRUCT, (short) 2);
  private static final TField DELTA_PAYMENT_METHOD_UPDATED_FIELD_DESC =
      new TField("deltaPaymentMethodUpdated", TType.STRUCT, (short) 3);
  private static final TField DELTA_PAYMENT_METHOD_REMOVED_FIELD_DESC =
      new TField("deltaPaymentMethodRemoved", TType.STRUCT, (short) 4);
  private static final TField DELTA_PAYMENT_METHOD_PRIMARY_FIELD_DESC =
      new TField("deltaPaymentMethodPrimary", TType.STRUCT, (short) 5);
  private static final TField DELTA_PIN_CODE_FIELD_DESC =
      new TField("deltaPinCode", TType.STRUCT, (short) 6);
  private static final TField DELTA_PAYMENT_NO_OP_FIELD_DESC =
      new TField("deltaPaymentNoOp", TType.STRUCT, (short) 7);
  private static final TField DELTA_PAYMENT_FORCED_FETCH_FIELD_DESC =
      new TField("deltaPaymentForcedFetch", TType.STRUCT, (short) 8);
  private static final TField DELTA_PAYMENT_ENABLE_FIELD_DESC =
      new TField("deltaPaymentEnable", TType.STRUCT, (short) 9);

  /**
   * These constants equal the descriptor ids above and the case labels below; adding a member
   * means a descriptor, a constant, a getter and a case in each of the three switches.
   */
  public static final int DELTA_NEW_TRANSFER = 1;
  public static final int DELTA_TRANSFER_STATUS = 2;
  public static final int DELTA_PAYMENT_METHOD_UPDATED = 3;
  public static final int DELTA_PAYMENT_METHOD_REMOVED = 4;
  public static final int DELTA_PAYMENT_METHOD_PRIMARY = 5;
  public static final int DELTA_PIN_CODE = 6;
  public static final int DELTA_PAYMENT_NO_OP = 7;
  public static final int DELTA_PAYMENT_FORCED_FETCH = 8;
  public static final int DELTA_PAYMENT_ENABLE = 9;

  /**
   * Read sets 0 when no member was decoded, else the member's id; a caller of the constructor must
   * pair an id with a value of that member's type, since getters and write cast value by it.
   */
  private final int setField;
  /**
   * Null after read when no member was found; write and describeIndented then emit nothing for it.
   */
  private final Object value;

  /**
   * Stores the pair as given, without checking that the value's type matches setField.
   */
  public DeltaPaymentWrapper(int setField, Object value) {
    this.setField = setField;
    this.value = value;
  }

  /**
   * The id of the one field this union holds; 0 when it holds none.
   */
  public int getSetField() {
    return setField;
  }

  /**
   * Throws when the union holds another field.
   */
  public DeltaNewTransfer getDeltaNewTransfer() {
    // The exception message names what is held, for example unset when setField is 0.
    if (setField != 1) {
      throw new RuntimeException(
          "Cannot get field 'deltaNewTransfer' because union is currently set to " + getFieldName(setField));
    }
    return (DeltaNewTransfer) value;
  }

  /**
   * Throws when the union holds another field.
   */
  public DeltaTransferStatus getDeltaTransferStatus() {
    if (setField != 2) {
      throw new RuntimeException(
          "Cannot get field 'deltaTransferStatus' because union is currently set to " + getFieldName(setField));
    }
    return (DeltaTransferStatus) value;
  }

  /**
   * Throws when the union holds another field.
   */
  public DeltaPaymentMethodUpdated getDeltaPaymentMethodUpdated() {
    if (setField != 3) {
      throw new RuntimeException(
          "Cannot get field 'deltaPaymentMethodUpdated' because union is currently set to " + getFieldName(setField));
    }
    return (DeltaPaymentMethodUpdated) value;
  }

  /**
   * Throws when the union holds another field.
   */
  public DeltaPaymentMethodRemoved getDeltaPaymentMethodRemoved() {
    if (setField != 4) {
      throw new RuntimeException(
          "Cannot get field 'deltaPaymentMethodRemoved' because union is currently set to " + getFieldName(setField));
    }
    return (DeltaPaymentMethodRemoved) value;
  }

  /**
   * Throws when the union holds another field.
   */
  public DeltaPaymentMethodPrimary getDeltaPaymentMethodPrimary() {
    if (setField != 5) {
      throw new RuntimeException(
          "Cannot get field 'deltaPaymentMethodPrimary' because union is currently set to " + getFieldName(setField));
    }
    return (DeltaPaymentMethodPrimary) value;
  }

  /**
   * Throws when the union holds another field.
   */
  public DeltaPinCode getDeltaPinCode() {
    if (setField != 6) {
      throw new RuntimeException(
          "Cannot get field 'deltaPinCode' because union is currently set to " + getFieldName(setField));
    }
    return (DeltaPinCode) value;
  }

  /**
   * Throws when the union holds another field.
   */
  public DeltaPaymentNoOp getDeltaPaymentNoOp() {
    if (setField != 7) {
      throw new RuntimeException(
          "Cannot get field 'deltaPaymentNoOp' because union is currently set to " + getFieldName(setField));
    }
    return (DeltaPaymentNoOp) value;
  }

  /**
   * Throws when the union holds another field.
   */
  public DeltaPaymentForcedFetch getDeltaPaymentForcedFetch() {
    if (setField != 8) {
      throw new RuntimeException(
          "Cannot get field 'deltaPaymentForcedFetch' because union is currently set to " + getFieldName(setField));
    }
    return (DeltaPaymentForcedFetch) value;
  }

  /**
   * Throws when the union holds another field.
   */
  public DeltaPaymentEnable getDeltaPaymentEnable() {
    if (setField != 9) {
      throw new RuntimeException(
          "Cannot get field 'deltaPaymentEnable' because union is currently set to " + getFieldName(setField));
    }
    return (DeltaPaymentEnable) value;
  }

  /**
   * Names used only in getter errors and printing; the names on the wire come from the
   * descriptors.
   */
  private static String getFieldName(int fieldId) {
    switch (fieldId) {
      case 1:
        return "deltaNewTransfer";
      case 2:
        return "deltaTransferStatus";
      case 3:
        return "deltaPaymentMethodUpdated";
      case 4:
        return "deltaPaymentMethodRemoved";
      case 5:
        return "deltaPaymentMethodPrimary";
      case 6:
        return "deltaPinCode";
      case 7:
        return "deltaPaymentNoOp";
      case 8:
        return "deltaPaymentForcedFetch";
      case 9:
        return "deltaPaymentEnable";
      default:
        // Ids outside 1 to 9, including 0, print as unset.
        return "unset";
    }
  }

  /**
   * Reads the first known field; any other field is skipped. A union without a known field
   * holds none.
   */
  public static DeltaPaymentWrapper read(TProtocol tProtocol) throws TException {
    // Until a member is decoded these stay 0 and null, which is also the result for a struct with
    // no known member.
    int setField = 0;
    Object value = null;
    tProtocol.readStructBegin();
    while (true) {
      TField field = tProtocol.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      // Only the first decoded struct is kept: once value is set, later fields are skipped. For
      // headers of an unknown struct id 10, then id 2, then id 1, readField skips 10 and returns
      // null, id 2 is decoded as the transfer status, and id 1 is skipped, giving setField 2.
      if (value == null && field.type == TType.STRUCT) {
        value = readField(tProtocol, field.id);
        // A null from readField means an unknown id, so setField stays 0 and a later field may
        // still fill the union.
        setField = value == null ? 0 : field.id;
      } else {
        // Non-struct fields, whatever their id, are skipped here so the stream stays aligned.
        TProtocolUtil.skip(tProtocol, field.type);
      }
      tProtocol.readFieldEnd();
    }
    tProtocol.readStructEnd();
    // The result may be empty, so callers should check getSetField before a typed getter.
    return new DeltaPaymentWrapper(setField, value);
  }

  private static Object readField(TProtocol tProtocol, short fieldId) throws TException {
    switch (fieldId) {
      case 1:
        return DeltaNewTransfer.read(tProtocol);
      case 2:
        return DeltaTransferStatus.read(tProtocol);
      case 3:
        return DeltaPaymentMethodUpdated.read(tProtocol);
      case 4:
        return DeltaPaymentMethodRemoved.read(tProtocol);
      case 5:
        return DeltaPaymentMethodPrimary.read(tProtocol);
      case 6:
        return DeltaPinCode.read(tProtocol);
      case 7:
        return DeltaPaymentNoOp.read(tProtocol);
      case 8:
        return DeltaPaymentForcedFetch.read(tProtocol);
      case 9:
        return DeltaPaymentEnable.read(tProtocol);
      default:
        // The caller only passes STRUCT headers, so skipping as STRUCT consumes exactly the
        // unknown member's value.
        TProtocolUtil.skip(tProtocol, TType.STRUCT);
        return null;
    }
  }

  @Override
  public void write(TProtocol tProtocol) throws TException {
    tProtocol.writeStructBegin(STRUCT_DESC);
    TField fieldDesc = getFieldDesc(setField);
    // An unknown id or a null value writes an empty union: just the stop marker.
    if (fieldDesc != null && value != null) {
      // The value writes its own struct right after this header, so each member's encoding stays
      // in its own class.
      tProtocol.writeFieldBegin(fieldDesc);
      ((TBase) value).write(tProtocol);
      tProtocol.writeFieldEnd();
    }
    tProtocol.writeFieldStop();
    tProtocol.writeStructEnd();
  }

  private static TField getFieldDesc(int fieldId) {
    switch (fieldId) {
      case 1:
        return DELTA_NEW_TRANSFER_FIELD_DESC;
      case 2:
        return DELTA_TRANSFER_STATUS_FIELD_DESC;
      case 3:
        return DELTA_PAYMENT_METHOD_UPDATED_FIELD_DESC;
      case 4:
        return DELTA_PAYMENT_METHOD_REMOVED_FIELD_DESC;
      case 5:
        return DELTA_PAYMENT_METHOD_PRIMARY_FIELD_DESC;
      case 6:
        return DELTA_PIN_CODE_FIELD_DESC;
      case 7:
        return DELTA_PAYMENT_NO_OP_FIELD_DESC;
      case 8:
        return DELTA_PAYMENT_FORCED_FETCH_FIELD_DESC;
      case 9:
        return DELTA_PAYMENT_ENABLE_FIELD_DESC;
      default:
        // No descriptor for 0 or an unknown id, which is what makes write emit no member.
        return null;
    }
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof DeltaPaymentWrapper)) {
      return false;
    }
    DeltaPaymentWrapper that = (DeltaPaymentWrapper) other;
    // Both the id and the value must match; two empty unions are equal.
    return setField == that.setField && Objects.equal(value, that.value);
  }

  @Override
  public int hashCode() {
    // Hashes id and value together, consistent with equals.
    return Objects.hashCode(setField, value);
  }

  @Override
  public String toString() {
    return describeIndented(1, true);
  }

  @Override
  public String describeIndented(int indent, boolean prettyPrint) {
    String indentStr = prettyPrint ? TBaseHelper.getIndentedString(indent) : "";
    String newLine = prettyPrint ? "\n" : "";
    String space = prettyPrint ? " " : "";
    StringBuilder sb = new StringBuilder("DeltaPaymentWrapper").append(space).append("(").append(newLine);
    // An empty union prints with nothing between the parentheses; with at most one member there is
    // no comma to place.
    if (value != null) {
      sb.append(indentStr).append(getFieldName(setField)).append(space).append(":").append(space)
          .append(TBaseHelper.toString(value, indent + 1, prettyPrint));
    }
    sb.append(newLine).append(TBaseHelper.reduceIndent(indentStr)).append(")");
    return sb.toString();
  }
}
