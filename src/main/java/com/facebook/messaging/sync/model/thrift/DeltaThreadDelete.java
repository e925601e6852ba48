/*
 * Carries a list of ThreadKey structs as Thrift field 1, the only field this struct reads or
 * writes. write sends the list, when it is not null, as a counted list of structs followed by a
 * stop marker. read collects any field 1 of list type, either by count or, when the count is
 * negative, by asking the protocol, and skips every other field. An empty list stays empty after a
 * round trip, while a null list is written as nothing and reads back as null.
 */
package com.facebook.messaging.sync.model.thrift;

import com.facebook.thrift.TBase;
import com.facebook.thrift.TBaseHelper;
import com.facebook.thrift.TException;
import com.facebook.thrift.protocol.TField;
import com.facebook.thrift.protocol.TList;
import com.facebook.thrift.protocol.TProtocol;
import com.facebook.thrift.protocol.TProtocolUtil;
import com.facebook.thrift.protocol.TStruct;
import com.facebook.thrift.protocol.TType;

import com.google.common.base.Objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Threads removed.
 */
public class DeltaThreadDelete implements TBase, Serializable, Cloneable {
  /**
   * Field id 1 here must match the single case in read.
   */
  private static final TStruct STRUCT_DESC = new TStruct("DeltaThreadDelete");
  private static final TField THREAD_KEYS_FIELD_DESC =
      new TField("threadKeys", TType.LIST, (short) 1);

  /**
   * The given list is stored as is, without copying.
   */
  public final List<ThreadKey> threadKeys;

  public DeltaThreadDelete(
      List<ThreadKey> threadKeys) {
    this.threadKeys = threadKeys;
  }

  /**
   * Fields may come in any order; an unknown id, or a known one with another type, is skipped.
   * Absent fields stay null.
   */
  public static DeltaThreadDelete read(TProtocol tProtocol) throws TException {
    // Stays null unless a field 1 of list type arrives.
    List<ThreadKey> threadKeys = null;
    tProtocol.readStructBegin();
    while (true) {
      TField field = tProtocol.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      switch (field.id) {
        case 1:
          if (field.type == TType.LIST) {
            TList list = tProtocol.readListBegin();
            // A negative count is clamped to a capacity of 0, since ArrayList throws on a negative
            // initial capacity.
            threadKeys = new ArrayList<ThreadKey>(Math.max(0, list.size));
            // A negative size leaves the end of the list to the protocol.
            for (int i = 0; list.size < 0 ? tProtocol.peekList() : i < list.size; i++) {
              // Keys are added in wire order; a size of 2 reads exactly two ThreadKey structs.
              threadKeys.add(ThreadKey.read(tProtocol));
            }
            // The list is closed here, before the field is closed.
            tProtocol.readListEnd();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        default:
          // Any id other than 1 is skipped entirely.
          TProtocolUtil.skip(tProtocol, field.type);
          break;
      }
      tProtocol.readFieldEnd();
    }
    tProtocol.readStructEnd();
    return new DeltaThreadDelete(threadKeys);
  }

  @Override
  public void write(TProtocol tProtocol) throws TException {
    tProtocol.writeStructBegin(STRUCT_DESC);
    if (threadKeys != null) {
      tProtocol.writeFieldBegin(THREAD_KEYS_FIELD_DESC);
      // The size is written before the elements, so the list must not change while it is being
      // written; a null key would throw NullPointerException on element.write.
      tProtocol.writeListBegin(new TList(TType.STRUCT, threadKeys.size()));
      for (ThreadKey element : threadKeys) {
        element.write(tProtocol);
      }
      tProtocol.writeListEnd();
      tProtocol.writeFieldEnd();
    }
    // The stop marker ends the struct for read.
    tProtocol.writeFieldStop();
    tProtocol.writeStructEnd();
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof DeltaThreadDelete)) {
      return false;
    }
    DeltaThreadDelete that = (DeltaThreadDelete) other;
    // List equality is in order, so the same keys in another order are not equal.
    return Objects.equal(threadKeys, that.threadKeys);
  }

  @Override
  public int hashCode() {
    // Hashes the one field that equals compares.
    return Objects.hashCode(threadKeys);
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
    StringBuilder sb = new StringBuilder("DeltaThreadDelete").append(space).append("(").append(newLine);
    // The flag is written the same way as in the other structs, so a single field never takes a
    // comma.
    boolean first = true;
    if (threadKeys != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("threadKeys").append(space).append(":").append(space)
          .append(TBaseHelper.toString(threadKeys, indent + 1, prettyPrint));
      first = false;
    }
    // The closing parenthesis follows a newline and the reduced indent only when pretty printing.
    sb.append(newLine).append(TBaseHelper.reduceIndent(indentStr)).append(")");
    return sb.toString();
  }
}
