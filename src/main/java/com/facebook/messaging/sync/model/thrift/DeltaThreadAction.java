/*
 * Pairs a thread key struct with a 32-bit action code as Thrift fields 1 and 2. write puts out the
 * non-null fields and a stop marker, and read gathers fields by id until that marker, leaving
 * missing ones null. The action is carried as a plain integer, so no check here limits its value.
 * equals, hashCode and describeIndented all use the same two fields.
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
 * An action on a thread; 1 archives it, 2 unarchives it.
 */
public class DeltaThreadAction implements TBase, Serializable, Cloneable {
  /**
   * The ids here, 1 for the key and 2 for the action, must match the cases in read.
   */
  private static final TStruct STRUCT_DESC = new TStruct("DeltaThreadAction");
  private static final TField THREAD_KEY_FIELD_DESC =
      new TField("threadKey", TType.STRUCT, (short) 1);
  private static final TField ACTION_FIELD_DESC =
      new TField("action", TType.I32, (short) 2);

  public final ThreadKey threadKey;
  /**
   * The action is a boxed Integer, so absence is null and never a default of 0.
   */
  public final Integer action;

  public DeltaThreadAction(
      ThreadKey threadKey,
      Integer action) {
    this.threadKey = threadKey;
    this.action = action;
  }

  /**
   * Fields may come in any order; an unknown id, or a known one with another type, is skipped.
   * Absent fields stay null.
   */
  public static DeltaThreadAction read(TProtocol tProtocol) throws TException {
    ThreadKey threadKey = null;
    // Remains null unless field 2 arrives typed I32.
    Integer action = null;
    tProtocol.readStructBegin();
    while (true) {
      TField field = tProtocol.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      // A field is matched by its id; when an id appears twice, the later value replaces the
      // earlier one.
      switch (field.id) {
        case 1:
          if (field.type == TType.STRUCT) {
            threadKey = ThreadKey.read(tProtocol);
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 2:
          // An action sent with any type other than I32 is skipped, not converted.
          if (field.type == TType.I32) {
            action = tProtocol.readI32();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        default:
          TProtocolUtil.skip(tProtocol, field.type);
          break;
      }
      // Closes each field before the next header is read.
      tProtocol.readFieldEnd();
    }
    tProtocol.readStructEnd();
    return new DeltaThreadAction(threadKey, action);
  }

  @Override
  public void write(TProtocol tProtocol) throws TException {
    tProtocol.writeStructBegin(STRUCT_DESC);
    if (threadKey != null) {
      tProtocol.writeFieldBegin(THREAD_KEY_FIELD_DESC);
      threadKey.write(tProtocol);
      tProtocol.writeFieldEnd();
    }
    // The check also prevents writeI32 from unboxing null, which would throw NullPointerException.
    if (action != null) {
      tProtocol.writeFieldBegin(ACTION_FIELD_DESC);
      tProtocol.writeI32(action);
      tProtocol.writeFieldEnd();
    }
    // read stops its loop at this marker.
    tProtocol.writeFieldStop();
    tProtocol.writeStructEnd();
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof DeltaThreadAction)) {
      return false;
    }
    DeltaThreadAction that = (DeltaThreadAction) other;
    // Objects.equal counts two nulls as equal, so two instances with null keys and the same action
    // code are equal.
    return Objects.equal(threadKey, that.threadKey)
        && Objects.equal(action, that.action);
  }

  @Override
  public int hashCode() {
    // Hashes the fields that equals compares.
    return Objects.hashCode(threadKey, action);
  }

  @Override
  public String toString() {
    // Pretty printing at indent 1.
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
    StringBuilder sb = new StringBuilder("DeltaThreadAction").append(space).append("(").append(newLine);
    // Only a second set field is preceded by a comma.
    boolean first = true;
    if (threadKey != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("threadKey").append(space).append(":").append(space)
          .append(TBaseHelper.toString(threadKey, indent + 1, prettyPrint));
      first = false;
    }
    if (action != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("action").append(space).append(":").append(space)
          .append(TBaseHelper.toString(action, indent + 1, prettyPrint));
      first = false;
    }
    // In pretty mode, a newline and the reduced indent come before the parenthesis.
    sb.append(newLine).append(TBaseHelper.reduceIndent(indentStr)).append(")");
    return sb.toString();
  }
}
