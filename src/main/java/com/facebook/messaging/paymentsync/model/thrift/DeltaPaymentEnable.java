/*
 * Moves one optional on/off flag between a Thrift protocol and an immutable object: read collects
 * the flag from the field headers and constructs the result at the end, write sends it only when
 * present, and equality, hashing and the printed form follow that one field.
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
 * Payments were turned on or off for the user (the payments sync protocol with them).
 */
public class DeltaPaymentEnable implements TBase, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("DeltaPaymentEnable");
  /**
   * Id 1 with type BOOL; read accepts field 1 only with this type, so the two must change
   * together.
   */
  private static final TField ENABLED_FIELD_DESC =
      new TField("enabled", TType.BOOL, (short) 1);

  /**
   * Three states: true, false, or null when the stream had no field 1; null is never written.
   */
  public final Boolean enabled;

  public DeltaPaymentEnable(
      Boolean enabled) {
    this.enabled = enabled;
  }

  /**
   * Fields may come in any order; an unknown id, or a known one with another type, is skipped.
   * Absent fields stay null.
   */
  public static DeltaPaymentEnable read(TProtocol tProtocol) throws TException {
    Boolean enabled = null;
    tProtocol.readStructBegin();
    while (true) {
      TField field = tProtocol.readFieldBegin();
      // STOP marks the end of the struct's fields and is the loop's only exit.
      if (field.type == TType.STOP) {
        break;
      }
      switch (field.id) {
        case 1:
          if (field.type == TType.BOOL) {
            enabled = tProtocol.readBool();
          } else {
            // A field 1 of another type is skipped whole, leaving enabled null rather than
            // misreading the bytes.
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        default:
          TProtocolUtil.skip(tProtocol, field.type);
          break;
      }
      tProtocol.readFieldEnd();
    }
    tProtocol.readStructEnd();
    return new DeltaPaymentEnable(enabled);
  }

  @Override
  public void write(TProtocol tProtocol) throws TException {
    tProtocol.writeStructBegin(STRUCT_DESC);
    // Writing only a non-null flag keeps writeBool from unboxing null and keeps absence distinct
    // from false.
    if (enabled != null) {
      tProtocol.writeFieldBegin(ENABLED_FIELD_DESC);
      tProtocol.writeBool(enabled);
      tProtocol.writeFieldEnd();
    }
    // The stop marker is written even when the flag is unset, giving an empty struct the reader
    // can still end.
    tProtocol.writeFieldStop();
    tProtocol.writeStructEnd();
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof DeltaPaymentEnable)) {
      return false;
    }
    DeltaPaymentEnable that = (DeltaPaymentEnable) other;
    // Null-safe compare: two instances with no flag are equal, but null never equals false.
    return Objects.equal(enabled, that.enabled);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(enabled);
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
    StringBuilder sb = new StringBuilder("DeltaPaymentEnable").append(space).append("(").append(newLine);
    boolean first = true;
    if (enabled != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("enabled").append(space).append(":").append(space)
          .append(TBaseHelper.toString(enabled, indent + 1, prettyPrint));
      first = false;
    }
    sb.append(newLine).append(TBaseHelper.reduceIndent(indentStr)).append(")");
    return sb.toString();
  }
}
