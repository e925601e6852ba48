/*
 * Holds message metadata and an answered flag that can be true, false or null, and converts them
 * to and from a Thrift protocol stream. read() takes fields in any order, keeps those whose id and
 * wire type match, and skips the rest. write() emits only the non-null fields with the matching
 * descriptors, then STOP. equals and hashCode compare both fields by value, null included, and
 * toString is describeIndented at indent 1 in pretty mode.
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
 * A video call in a thread, answered or missed.
 */
public class DeltaVideoCall implements TBase, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("DeltaVideoCall");
  private static final TField MESSAGE_METADATA_FIELD_DESC =
      new TField("messageMetadata", TType.STRUCT, (short) 1);
  /**
   * Id 2 with type BOOL must match case 2 in read(), or the flag will be skipped on reading.
   */
  private static final TField ANSWERED_FIELD_DESC =
      new TField("answered", TType.BOOL, (short) 2);

  public final MessageMetadata messageMetadata;
  /**
   * Boxed Boolean: null when the field was absent or mistyped, which is not the same as false.
   * Callers must check for null before unboxing.
   */
  public final Boolean answered;

  public DeltaVideoCall(
      MessageMetadata messageMetadata,
      Boolean answered) {
    this.messageMetadata = messageMetadata;
    this.answered = answered;
  }

  /**
   * Fields may come in any order; an unknown id, or a known one with another type, is skipped.
   * Absent fields stay null.
   */
  public static DeltaVideoCall read(TProtocol tProtocol) throws TException {
    MessageMetadata messageMetadata = null;
    Boolean answered = null;
    tProtocol.readStructBegin();
    // Loops until the STOP header; a duplicated id keeps the last value read.
    while (true) {
      TField field = tProtocol.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      switch (field.id) {
        case 1:
          if (field.type == TType.STRUCT) {
            messageMetadata = MessageMetadata.read(tProtocol);
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 2:
          // A flag sent as anything but BOOL, for example an integer 0 or 1, is skipped, so
          // answered stays null rather than false.
          if (field.type == TType.BOOL) {
            answered = tProtocol.readBool();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        default:
          TProtocolUtil.skip(tProtocol, field.type);
          break;
      }
      // Closes each field, parsed or skipped, matching its readFieldBegin.
      tProtocol.readFieldEnd();
    }
    tProtocol.readStructEnd();
    return new DeltaVideoCall(messageMetadata, answered);
  }

  @Override
  public void write(TProtocol tProtocol) throws TException {
    tProtocol.writeStructBegin(STRUCT_DESC);
    if (messageMetadata != null) {
      tProtocol.writeFieldBegin(MESSAGE_METADATA_FIELD_DESC);
      messageMetadata.write(tProtocol);
      tProtocol.writeFieldEnd();
    }
    // The null test has to come first, because writeBool unboxes and a null Boolean would throw.
    if (answered != null) {
      tProtocol.writeFieldBegin(ANSWERED_FIELD_DESC);
      tProtocol.writeBool(answered);
      tProtocol.writeFieldEnd();
    }
    // The STOP marker ends read()'s field loop.
    tProtocol.writeFieldStop();
    tProtocol.writeStructEnd();
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof DeltaVideoCall)) {
      return false;
    }
    DeltaVideoCall that = (DeltaVideoCall) other;
    // Boolean values compare by value, and null matches only null, so true, false and unset are
    // three distinct states.
    return Objects.equal(messageMetadata, that.messageMetadata)
        && Objects.equal(answered, that.answered);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(messageMetadata, answered);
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
    StringBuilder sb = new StringBuilder("DeltaVideoCall").append(space).append("(").append(newLine);
    // first suppresses the comma before the first printed entry; the comma appears only when both
    // fields are set.
    boolean first = true;
    if (messageMetadata != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("messageMetadata").append(space).append(":").append(space)
          .append(TBaseHelper.toString(messageMetadata, indent + 1, prettyPrint));
      first = false;
    }
    if (answered != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("answered").append(space).append(":").append(space)
          .append(TBaseHelper.toString(answered, indent + 1, prettyPrint));
      first = false;
    }
    // Printed even when no field is set, giving just the name and the parentheses.
    sb.append(newLine).append(TBaseHelper.reduceIndent(indentStr)).append(")");
    return sb.toString();
  }
}
