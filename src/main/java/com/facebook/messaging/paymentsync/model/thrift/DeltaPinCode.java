/*
 * Carries one optional 64-bit PIN id through a Thrift protocol: read collects it from the field
 * headers into a local, then builds the immutable instance, and write emits it only when set, so
 * an absent id stays absent across a round trip. equals, hashCode and describeIndented all use
 * that one field.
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
 * The payment PIN set (its id) or removed (no id).
 */
public class DeltaPinCode implements TBase, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("DeltaPinCode");
  /**
   * read keys on id 1 and type I64; a change here must be matched there or the id is dropped when
   * read back.
   */
  private static final TField PIN_FB_ID_FIELD_DESC =
      new TField("pinFbId", TType.I64, (short) 1);

  /**
   * Null when field 1 was not on the stream or had another type.
   */
  public final Long pinFbId;

  public DeltaPinCode(
      Long pinFbId) {
    this.pinFbId = pinFbId;
  }

  /**
   * Fields may come in any order; an unknown id, or a known one with another type, is skipped.
   * Absent fields stay null.
   */
  public static DeltaPinCode read(TProtocol tProtocol) throws TException {
    Long pinFbId = null;
    tProtocol.readStructBegin();
    while (true) {
      TField field = tProtocol.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      switch (field.id) {
        case 1:
          if (field.type == TType.I64) {
            pinFbId = tProtocol.readI64();
          } else {
            // A field 1 of the wrong type is skipped whole so its bytes are not taken for the next
            // header.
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
    return new DeltaPinCode(pinFbId);
  }

  @Override
  public void write(TProtocol tProtocol) throws TException {
    tProtocol.writeStructBegin(STRUCT_DESC);
    // Skipping a null id keeps writeI64 from unboxing it and leaves the field off the wire.
    if (pinFbId != null) {
      tProtocol.writeFieldBegin(PIN_FB_ID_FIELD_DESC);
      tProtocol.writeI64(pinFbId);
      tProtocol.writeFieldEnd();
    }
    tProtocol.writeFieldStop();
    // writeStructEnd after the stop marker closes the struct opened by writeStructBegin, matching
    // read's readStructBegin and readStructEnd pair.
    tProtocol.writeStructEnd();
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof DeltaPinCode)) {
      return false;
    }
    DeltaPinCode that = (DeltaPinCode) other;
    // Null-safe: two instances with no PIN id are equal and hash alike.
    return Objects.equal(pinFbId, that.pinFbId);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(pinFbId);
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
    StringBuilder sb = new StringBuilder("DeltaPinCode").append(space).append("(").append(newLine);
    boolean first = true;
    if (pinFbId != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      // With prettyPrint false the indent, spaces and line breaks are all empty strings, giving a
      // single-line form.
      sb.append(indentStr).append("pinFbId").append(space).append(":").append(space)
          .append(TBaseHelper.toString(pinFbId, indent + 1, prettyPrint));
      first = false;
    }
    sb.append(newLine).append(TBaseHelper.reduceIndent(indentStr)).append(")");
    return sb.toString();
  }
}
