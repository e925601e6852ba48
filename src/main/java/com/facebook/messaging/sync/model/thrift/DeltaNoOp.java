/*
 * Holds one optional 32-bit count and converts it to and from a Thrift protocol stream. read scans
 * fields until STOP and keeps field 1 only when it arrives as I32. write emits the count only when
 * it is set, so a null count round-trips as null. equals, hashCode and toString all rest on that
 * single field.
 */
package com.facebook.messaging.sync.model.thrift;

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
 * A run of sequence ids that carry nothing.
 */
public class DeltaNoOp implements TBase, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("DeltaNoOp");
  /**
   * Id 1 with type I32 must match the case label and type check in read.
   */
  private static final TField NUM_NO_OPS_FIELD_DESC =
      new TField("numNoOps", TType.I32, (short) 1);

  /**
   * Null when field 1 was absent or sent with another type. Zero is a distinct value that does get
   * written.
   */
  public final Integer numNoOps;

  public DeltaNoOp(
      Integer numNoOps) {
    this.numNoOps = numNoOps;
  }

  /**
   * Fields may come in any order; an unknown id, or a known one with another type, is skipped.
   * Absent fields stay null.
   */
  public static DeltaNoOp read(TProtocol tProtocol) throws TException {
    Integer numNoOps = null;
    tProtocol.readStructBegin();
    while (true) {
      TField field = tProtocol.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      switch (field.id) {
        case 1:
          if (field.type == TType.I32) {
            // readI32 returns an int that is boxed into the Integer; a repeated id 1 keeps the
            // last value.
            numNoOps = tProtocol.readI32();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        default:
          TProtocolUtil.skip(tProtocol, field.type);
          break;
      }
      // This runs for skipped fields too, keeping the begin and end calls paired.
      tProtocol.readFieldEnd();
    }
    tProtocol.readStructEnd();
    return new DeltaNoOp(numNoOps);
  }

  @Override
  public void write(TProtocol tProtocol) throws TException {
    tProtocol.writeStructBegin(STRUCT_DESC);
    // A null count writes only the stop marker.
    if (numNoOps != null) {
      tProtocol.writeFieldBegin(NUM_NO_OPS_FIELD_DESC);
      tProtocol.writeI32(numNoOps);
      tProtocol.writeFieldEnd();
    }
    tProtocol.writeFieldStop();
    tProtocol.writeStructEnd();
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof DeltaNoOp)) {
      return false;
    }
    DeltaNoOp that = (DeltaNoOp) other;
    // Two instances with null counts are equal; otherwise the Integer values are compared.
    return Objects.equal(numNoOps, that.numNoOps);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(numNoOps);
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
    StringBuilder sb = new StringBuilder("DeltaNoOp").append(space).append("(").append(newLine);
    boolean first = true;
    // With no count, the description is only the type name and its parentheses.
    if (numNoOps != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("numNoOps").append(space).append(":").append(space)
          .append(TBaseHelper.toString(numNoOps, indent + 1, prettyPrint));
      first = false;
    }
    sb.append(newLine).append(TBaseHelper.reduceIndent(indentStr)).append(")");
    return sb.toString();
  }
}
