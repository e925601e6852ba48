/*
 * Holds a Thrift struct with two optional fields, a 64-bit id as field 1 and a boolean as field 2,
 * and moves it to and from a TProtocol. read collects whichever fields appear into locals and
 * builds one instance at the end. write emits each non-null field in id order and then the stop
 * marker. Each field is nullable on its own, so a null flag means absent rather than false, and
 * equals, hashCode and describeIndented treat the two fields as a pair.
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
 * A contact started or stopped using Messenger: the contact's user id and whether it now does.
 */
public class DeltaContactHasMessenger implements TBase, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("DeltaContactHasMessenger");
  private static final TField ACTOR_FB_ID_FIELD_DESC =
      new TField("actorFbId", TType.I64, (short) 1);
  private static final TField HAS_MESSENGER_FIELD_DESC =
      new TField("hasMessenger", TType.BOOL, (short) 2);

  /**
   * Either field may be null without the other; for example, a stream holding only field 2 reads
   * back with a null id and a set flag.
   */
  public final Long actorFbId;
  public final Boolean hasMessenger;

  public DeltaContactHasMessenger(
      Long actorFbId,
      Boolean hasMessenger) {
    this.actorFbId = actorFbId;
    this.hasMessenger = hasMessenger;
  }

  /**
   * Fields may come in any order; an unknown id, or a known one with another type, is skipped.
   * Absent fields stay null.
   */
  public static DeltaContactHasMessenger read(TProtocol tProtocol) throws TException {
    Long actorFbId = null;
    // The flag is a boxed Boolean, so a missing field 2 stays distinct from false.
    Boolean hasMessenger = null;
    tProtocol.readStructBegin();
    while (true) {
      TField field = tProtocol.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      switch (field.id) {
        case 1:
          // If field 1 appears more than once, each later value overwrites the earlier one.
          if (field.type == TType.I64) {
            actorFbId = tProtocol.readI64();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 2:
          if (field.type == TType.BOOL) {
            hasMessenger = tProtocol.readBool();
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
    return new DeltaContactHasMessenger(actorFbId, hasMessenger);
  }

  @Override
  public void write(TProtocol tProtocol) throws TException {
    tProtocol.writeStructBegin(STRUCT_DESC);
    if (actorFbId != null) {
      tProtocol.writeFieldBegin(ACTOR_FB_ID_FIELD_DESC);
      tProtocol.writeI64(actorFbId);
      tProtocol.writeFieldEnd();
    }
    // writeBool takes a primitive, so this guard keeps a null flag from unboxing and leaves it off
    // the wire instead.
    if (hasMessenger != null) {
      tProtocol.writeFieldBegin(HAS_MESSENGER_FIELD_DESC);
      tProtocol.writeBool(hasMessenger);
      tProtocol.writeFieldEnd();
    }
    tProtocol.writeFieldStop();
    tProtocol.writeStructEnd();
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof DeltaContactHasMessenger)) {
      return false;
    }
    DeltaContactHasMessenger that = (DeltaContactHasMessenger) other;
    // Both fields are compared null-safely, so an instance with a null flag does not equal one
    // whose flag is false.
    return Objects.equal(actorFbId, that.actorFbId)
        && Objects.equal(hasMessenger, that.hasMessenger);
  }

  @Override
  public int hashCode() {
    // Guava's varargs hashCode combines both fields in order, so equal instances get equal hashes.
    return Objects.hashCode(actorFbId, hasMessenger);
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
    StringBuilder sb = new StringBuilder("DeltaContactHasMessenger").append(space).append("(").append(newLine);
    boolean first = true;
    if (actorFbId != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("actorFbId").append(space).append(":").append(space)
          .append(TBaseHelper.toString(actorFbId, indent + 1, prettyPrint));
      first = false;
    }
    // first is false here only if the id was printed, which puts a comma between the two entries;
    // when the flag is printed alone, no comma comes before it.
    if (hasMessenger != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("hasMessenger").append(space).append(":").append(space)
          .append(TBaseHelper.toString(hasMessenger, indent + 1, prettyPrint));
      first = false;
    }
    sb.append(newLine).append(TBaseHelper.reduceIndent(indentStr)).append(")");
    return sb.toString();
  }
}
