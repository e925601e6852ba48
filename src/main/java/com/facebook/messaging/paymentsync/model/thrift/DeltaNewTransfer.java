/*
 * Maps one optional 64-bit transfer id to and from a Thrift protocol: read gathers the id into a
 * local while walking the field headers, then builds the immutable instance, and write emits it
 * back only when set. equals, hashCode and describeIndented all work on that single field.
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
 * A transfer was made that involves the user; the client fetches it by its id.
 */
public class DeltaNewTransfer implements TBase, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("DeltaNewTransfer");
  /**
   * Id 1 and type I64 must match what read checks for, or ids written here are skipped when read
   * back.
   */
  private static final TField TRANSFER_FB_ID_FIELD_DESC =
      new TField("transferFbId", TType.I64, (short) 1);

  /**
   * Null when the id was absent from the stream; write then leaves it out again.
   */
  public final Long transferFbId;

  public DeltaNewTransfer(
      Long transferFbId) {
    this.transferFbId = transferFbId;
  }

  /**
   * Fields may come in any order; an unknown id, or a known one with another type, is skipped.
   * Absent fields stay null.
   */
  public static DeltaNewTransfer read(TProtocol tProtocol) throws TException {
    Long transferFbId = null;
    tProtocol.readStructBegin();
    while (true) {
      TField field = tProtocol.readFieldBegin();
      // A STOP header ends the struct and is the loop's only exit.
      if (field.type == TType.STOP) {
        break;
      }
      switch (field.id) {
        case 1:
          if (field.type == TType.I64) {
            transferFbId = tProtocol.readI64();
          } else {
            // Skipping a mistyped value keeps the stream aligned with the next field header.
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        default:
          TProtocolUtil.skip(tProtocol, field.type);
          break;
      }
      // Each field header is closed after its value is read or skipped, in both branches.
      tProtocol.readFieldEnd();
    }
    tProtocol.readStructEnd();
    return new DeltaNewTransfer(transferFbId);
  }

  @Override
  public void write(TProtocol tProtocol) throws TException {
    tProtocol.writeStructBegin(STRUCT_DESC);
    // The guard leaves an unset id off the wire and keeps writeI64 from unboxing null.
    if (transferFbId != null) {
      tProtocol.writeFieldBegin(TRANSFER_FB_ID_FIELD_DESC);
      tProtocol.writeI64(transferFbId);
      tProtocol.writeFieldEnd();
    }
    // The stop marker goes out even with no fields; it is what ends the reader's loop.
    tProtocol.writeFieldStop();
    tProtocol.writeStructEnd();
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof DeltaNewTransfer)) {
      return false;
    }
    DeltaNewTransfer that = (DeltaNewTransfer) other;
    // Guava's Objects.equal counts two nulls as equal, so instances without an id are equal and
    // share a hashCode.
    return Objects.equal(transferFbId, that.transferFbId);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(transferFbId);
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
    StringBuilder sb = new StringBuilder("DeltaNewTransfer").append(space).append("(").append(newLine);
    boolean first = true;
    if (transferFbId != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("transferFbId").append(space).append(":").append(space)
          .append(TBaseHelper.toString(transferFbId, indent + 1, prettyPrint));
      first = false;
    }
    sb.append(newLine).append(TBaseHelper.reduceIndent(indentStr)).append(")");
    return sb.toString();
  }
}
