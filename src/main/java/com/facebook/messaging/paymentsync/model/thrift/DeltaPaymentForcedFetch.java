/*
 * Holds two optional requests, a transfer id and a payment-methods flag, and carries them through
 * a Thrift protocol: read walks the field headers in whatever order they come, keeping the last
 * value seen for each id, and write emits each set field in id order, then the stop marker. Any
 * mix of set and unset fields is allowed, and equals, hashCode and describeIndented all cover
 * both.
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
 * Asks the client to fetch a transfer, or its payment methods, from the server.
 */
public class DeltaPaymentForcedFetch implements TBase, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("DeltaPaymentForcedFetch");
  /**
   * Ids 1 and 2 and their types must stay in step with the case labels and type checks in read.
   */
  private static final TField FETCH_TRANSFER_FB_ID_FIELD_DESC =
      new TField("fetchTransferFbId", TType.I64, (short) 1);
  private static final TField FETCH_PAYMENT_METHODS_FIELD_DESC =
      new TField("fetchPaymentMethods", TType.BOOL, (short) 2);

  public final Long fetchTransferFbId;
  /**
   * Null means not requested on the stream; false is a distinct value that is written.
   */
  public final Boolean fetchPaymentMethods;

  public DeltaPaymentForcedFetch(
      Long fetchTransferFbId,
      Boolean fetchPaymentMethods) {
    this.fetchTransferFbId = fetchTransferFbId;
    this.fetchPaymentMethods = fetchPaymentMethods;
  }

  /**
   * Fields may come in any order; an unknown id, or a known one with another type, is skipped.
   * Absent fields stay null.
   */
  public static DeltaPaymentForcedFetch read(TProtocol tProtocol) throws TException {
    Long fetchTransferFbId = null;
    Boolean fetchPaymentMethods = null;
    tProtocol.readStructBegin();
    while (true) {
      TField field = tProtocol.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      // Each case checks its expected type before reading, since the header's type decides how
      // many bytes the value takes.
      switch (field.id) {
        case 1:
          if (field.type == TType.I64) {
            fetchTransferFbId = tProtocol.readI64();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 2:
          if (field.type == TType.BOOL) {
            fetchPaymentMethods = tProtocol.readBool();
          } else {
            // A field 2 that is not BOOL is skipped, so fetchPaymentMethods stays null.
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        default:
          TProtocolUtil.skip(tProtocol, field.type);
          break;
      }
      // readFieldEnd runs after every field, read or skipped, to close the header opened by
      // readFieldBegin.
      tProtocol.readFieldEnd();
    }
    tProtocol.readStructEnd();
    return new DeltaPaymentForcedFetch(fetchTransferFbId, fetchPaymentMethods);
  }

  @Override
  public void write(TProtocol tProtocol) throws TException {
    tProtocol.writeStructBegin(STRUCT_DESC);
    // Each field is written only when set, which also keeps writeI64 and writeBool from unboxing
    // null.
    if (fetchTransferFbId != null) {
      tProtocol.writeFieldBegin(FETCH_TRANSFER_FB_ID_FIELD_DESC);
      tProtocol.writeI64(fetchTransferFbId);
      tProtocol.writeFieldEnd();
    }
    if (fetchPaymentMethods != null) {
      tProtocol.writeFieldBegin(FETCH_PAYMENT_METHODS_FIELD_DESC);
      tProtocol.writeBool(fetchPaymentMethods);
      tProtocol.writeFieldEnd();
    }
    tProtocol.writeFieldStop();
    tProtocol.writeStructEnd();
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof DeltaPaymentForcedFetch)) {
      return false;
    }
    DeltaPaymentForcedFetch that = (DeltaPaymentForcedFetch) other;
    // Both fields must match, each compared null-safely.
    return Objects.equal(fetchTransferFbId, that.fetchTransferFbId)
        && Objects.equal(fetchPaymentMethods, that.fetchPaymentMethods);
  }

  @Override
  public int hashCode() {
    // Guava's hashCode hashes the two values as an array, so their order counts and nulls are
    // allowed.
    return Objects.hashCode(fetchTransferFbId, fetchPaymentMethods);
  }

  @Override
  public String toString() {
    return describeIndented(1, true);
  }

  /**
   * The set fields, one a line when prettyPrint is set; unset fields are left out.
   */
  @Override
  public String describeIndented(int indent, boolean prettyPrint) {
    String indentStr = prettyPrint ? TBaseHelper.getIndentedString(indent) : "";
    String newLine = prettyPrint ? "\n" : "";
    String space = prettyPrint ? " " : "";
    StringBuilder sb = new StringBuilder("DeltaPaymentForcedFetch").append(space).append("(").append(newLine);
    // first tracks whether anything has been printed yet, so a comma goes only between fields:
    // with just fetchPaymentMethods set it prints with no leading comma; with both set, one comma
    // follows fetchTransferFbId.
    boolean first = true;
    if (fetchTransferFbId != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("fetchTransferFbId").append(space).append(":").append(space)
          .append(TBaseHelper.toString(fetchTransferFbId, indent + 1, prettyPrint));
      first = false;
    }
    if (fetchPaymentMethods != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("fetchPaymentMethods").append(space).append(":").append(space)
          .append(TBaseHelper.toString(fetchPaymentMethods, indent + 1, prettyPrint));
      first = false;
    }
    sb.append(newLine).append(TBaseHelper.reduceIndent(indentStr)).append(")");
    return sb.toString();
  }
}
