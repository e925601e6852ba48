/*
 * Names a thread through a nested ThreadKey and lists message ids as strings, converting both to
 * and from a Thrift protocol stream. read loops over fields until STOP. It hands field 1 to
 * ThreadKey.read and reads field 2 as a list of strings, either counted or ended by the protocol.
 * write emits the set fields in id order under the same descriptors. equals and hashCode compare
 * both fields, and toString goes through describeIndented.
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
 * Messages removed from a thread.
 */
public class DeltaMessageDelete implements TBase, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("DeltaMessageDelete");
  /**
   * Ids and wire types must match the case labels and type checks in read. The list's STRING
   * element type is given in write.
   */
  private static final TField THREAD_KEY_FIELD_DESC =
      new TField("threadKey", TType.STRUCT, (short) 1);
  private static final TField MESSAGE_IDS_FIELD_DESC =
      new TField("messageIds", TType.LIST, (short) 2);

  public final ThreadKey threadKey;
  /**
   * Null means field 2 was absent, while an empty list is written and read back as a list of size
   * 0.
   */
  public final List<String> messageIds;

  public DeltaMessageDelete(
      ThreadKey threadKey,
      List<String> messageIds) {
    this.threadKey = threadKey;
    this.messageIds = messageIds;
  }

  /**
   * Fields may come in any order; an unknown id, or a known one with another type, is skipped.
   * Absent fields stay null.
   */
  public static DeltaMessageDelete read(TProtocol tProtocol) throws TException {
    ThreadKey threadKey = null;
    List<String> messageIds = null;
    tProtocol.readStructBegin();
    while (true) {
      TField field = tProtocol.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      switch (field.id) {
        case 1:
          if (field.type == TType.STRUCT) {
            // A repeated id 1 replaces the earlier key. A mismatched type is skipped and leaves
            // the key as it was.
            threadKey = ThreadKey.read(tProtocol);
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 2:
          if (field.type == TType.LIST) {
            TList list = tProtocol.readListBegin();
            // Math.max guards the ArrayList constructor, which throws on a negative capacity. A
            // repeated id 2 starts a new list that replaces the earlier one.
            messageIds = new ArrayList<String>(Math.max(0, list.size));
            // A negative size leaves the end of the list to the protocol.
            for (int i = 0; list.size < 0 ? tProtocol.peekList() : i < list.size; i++) {
              messageIds.add(tProtocol.readString());
            }
            tProtocol.readListEnd();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        default:
          TProtocolUtil.skip(tProtocol, field.type);
          break;
      }
      // This runs for skipped fields too, so the begin and end calls stay paired.
      tProtocol.readFieldEnd();
    }
    tProtocol.readStructEnd();
    return new DeltaMessageDelete(threadKey, messageIds);
  }

  @Override
  public void write(TProtocol tProtocol) throws TException {
    tProtocol.writeStructBegin(STRUCT_DESC);
    if (threadKey != null) {
      tProtocol.writeFieldBegin(THREAD_KEY_FIELD_DESC);
      threadKey.write(tProtocol);
      tProtocol.writeFieldEnd();
    }
    if (messageIds != null) {
      tProtocol.writeFieldBegin(MESSAGE_IDS_FIELD_DESC);
      // The header carries the exact size, so the counted loop in read takes exactly that many
      // strings.
      tProtocol.writeListBegin(new TList(TType.STRING, messageIds.size()));
      for (String element : messageIds) {
        tProtocol.writeString(element);
      }
      tProtocol.writeListEnd();
      tProtocol.writeFieldEnd();
    }
    tProtocol.writeFieldStop();
    tProtocol.writeStructEnd();
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof DeltaMessageDelete)) {
      return false;
    }
    DeltaMessageDelete that = (DeltaMessageDelete) other;
    // Message ids compare in order, so the same ids in another order make the instances unequal.
    return Objects.equal(threadKey, that.threadKey)
        && Objects.equal(messageIds, that.messageIds);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares.
    return Objects.hashCode(threadKey, messageIds);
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
    StringBuilder sb = new StringBuilder("DeltaMessageDelete").append(space).append("(").append(newLine);
    // first puts a comma only between two printed fields; with only messageIds set, no comma
    // appears.
    boolean first = true;
    if (threadKey != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("threadKey").append(space).append(":").append(space)
          .append(TBaseHelper.toString(threadKey, indent + 1, prettyPrint));
      first = false;
    }
    if (messageIds != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("messageIds").append(space).append(":").append(space)
          .append(TBaseHelper.toString(messageIds, indent + 1, prettyPrint));
      first = false;
    }
    // This is printed even when neither field is set.
    sb.append(newLine).append(TBaseHelper.reduceIndent(indentStr)).append(")");
    return sb.toString();
  }
}
