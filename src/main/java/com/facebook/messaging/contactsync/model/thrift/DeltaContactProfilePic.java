/*
 * Carries a Thrift struct with one optional 64-bit id, field 1, and reads and writes it through a
 * TProtocol. read scans fields until STOP and builds the instance, while write puts the id on the
 * wire only when it is non-null. equals, hashCode and describeIndented depend only on that id. The
 * descriptor's id and type must match the case that read checks, or a value written by write would
 * be skipped on read.
 */
package com.facebook.messaging.contactsync.model.thrift;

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
 * A contact changed their profile picture: the contact's user id.
 */
public class DeltaContactProfilePic implements TBase, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("DeltaContactProfilePic");
  private static final TField ACTOR_FB_ID_FIELD_DESC =
      new TField("actorFbId", TType.I64, (short) 1);

  /**
   * Null when field 1 was missing from the stream; it is then also omitted when written back.
   */
  public final Long actorFbId;

  public DeltaContactProfilePic(
      Long actorFbId) {
    this.actorFbId = actorFbId;
  }

  /**
   * Fields may come in any order; an unknown id, or a known one with another type, is skipped.
   * Absent fields stay null.
   */
  public static DeltaContactProfilePic read(TProtocol tProtocol) throws TException {
    Long actorFbId = null;
    tProtocol.readStructBegin();
    while (true) {
      TField field = tProtocol.readFieldBegin();
      // Reading ends only at the STOP marker, so every field before it is either read or skipped.
      if (field.type == TType.STOP) {
        break;
      }
      switch (field.id) {
        case 1:
          if (field.type == TType.I64) {
            // The long from readI64 is boxed into the Long local; a second field 1 would replace
            // the first value.
            actorFbId = tProtocol.readI64();
          } else {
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
    return new DeltaContactProfilePic(actorFbId);
  }

  @Override
  public void write(TProtocol tProtocol) throws TException {
    tProtocol.writeStructBegin(STRUCT_DESC);
    // Without this check, writeI64 would unbox a null and throw; with it, a null id produces a
    // struct holding only the stop marker.
    if (actorFbId != null) {
      tProtocol.writeFieldBegin(ACTOR_FB_ID_FIELD_DESC);
      tProtocol.writeI64(actorFbId);
      tProtocol.writeFieldEnd();
    }
    tProtocol.writeFieldStop();
    tProtocol.writeStructEnd();
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof DeltaContactProfilePic)) {
      return false;
    }
    DeltaContactProfilePic that = (DeltaContactProfilePic) other;
    // Null ids compare equal, since Objects.equal treats two nulls as equal.
    return Objects.equal(actorFbId, that.actorFbId);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(actorFbId);
  }

  @Override
  public String toString() {
    // toString always uses the pretty form at indent 1; describeIndented gives callers the compact
    // form or another depth.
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
    StringBuilder sb = new StringBuilder("DeltaContactProfilePic").append(space).append("(").append(newLine);
    boolean first = true;
    if (actorFbId != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("actorFbId").append(space).append(":").append(space)
          .append(TBaseHelper.toString(actorFbId, indent + 1, prettyPrint));
      first = false;
    }
    sb.append(newLine).append(TBaseHelper.reduceIndent(indentStr)).append(")");
    return sb.toString();
  }
}
