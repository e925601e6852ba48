/*
 * Carries a message metadata struct and a list of added ParticipantInfo structs as Thrift fields 1
 * and 2. write sends the list as a counted list of structs, and read rebuilds it either by that
 * count or, when the count is negative, by asking the protocol whether more elements follow. Null
 * fields are left out when writing and stay null after reading, while an empty list is written and
 * read back as an empty list, so absent and empty remain distinct. equals, hashCode and
 * describeIndented cover both fields.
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
 * Users added to a group thread.
 */
public class DeltaParticipantsAddedToGroupThread implements TBase, Serializable, Cloneable {
  /**
   * The field ids and types here must match the cases in read; for example, field 2 must be
   * declared LIST, or read would skip it.
   */
  private static final TStruct STRUCT_DESC = new TStruct("DeltaParticipantsAddedToGroupThread");
  private static final TField MESSAGE_METADATA_FIELD_DESC =
      new TField("messageMetadata", TType.STRUCT, (short) 1);
  private static final TField ADDED_PARTICIPANTS_FIELD_DESC =
      new TField("addedParticipants", TType.LIST, (short) 2);

  public final MessageMetadata messageMetadata;
  /**
   * The constructor keeps the caller's list reference as is, so the list's contents can still
   * change through that reference.
   */
  public final List<ParticipantInfo> addedParticipants;

  public DeltaParticipantsAddedToGroupThread(
      MessageMetadata messageMetadata,
      List<ParticipantInfo> addedParticipants) {
    this.messageMetadata = messageMetadata;
    this.addedParticipants = addedParticipants;
  }

  /**
   * Fields may come in any order; an unknown id, or a known one with another type, is skipped.
   * Absent fields stay null.
   */
  public static DeltaParticipantsAddedToGroupThread read(TProtocol tProtocol) throws TException {
    MessageMetadata messageMetadata = null;
    // Stays null unless a field 2 of list type arrives; an empty list on the wire yields an empty
    // list, not null.
    List<ParticipantInfo> addedParticipants = null;
    tProtocol.readStructBegin();
    while (true) {
      TField field = tProtocol.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      // Dispatch is by field id, so wire order does not matter; a repeated id overwrites the
      // earlier value.
      switch (field.id) {
        case 1:
          if (field.type == TType.STRUCT) {
            messageMetadata = MessageMetadata.read(tProtocol);
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 2:
          if (field.type == TType.LIST) {
            TList list = tProtocol.readListBegin();
            // Math.max keeps the initial capacity at 0 or above, because ArrayList throws
            // IllegalArgumentException on a negative capacity.
            addedParticipants = new ArrayList<ParticipantInfo>(Math.max(0, list.size));
            // A negative size leaves the end of the list to the protocol.
            for (int i = 0; list.size < 0 ? tProtocol.peekList() : i < list.size; i++) {
              // With a known size of 3, i runs 0, 1 and 2, and three ParticipantInfo structs are
              // read in wire order.
              addedParticipants.add(ParticipantInfo.read(tProtocol));
            }
            // readListEnd closes the list before the field itself is closed below.
            tProtocol.readListEnd();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        default:
          TProtocolUtil.skip(tProtocol, field.type);
          break;
      }
      // Every field, read or skipped, is closed before the next header is read.
      tProtocol.readFieldEnd();
    }
    tProtocol.readStructEnd();
    return new DeltaParticipantsAddedToGroupThread(messageMetadata, addedParticipants);
  }

  @Override
  public void write(TProtocol tProtocol) throws TException {
    tProtocol.writeStructBegin(STRUCT_DESC);
    if (messageMetadata != null) {
      tProtocol.writeFieldBegin(MESSAGE_METADATA_FIELD_DESC);
      messageMetadata.write(tProtocol);
      tProtocol.writeFieldEnd();
    }
    if (addedParticipants != null) {
      tProtocol.writeFieldBegin(ADDED_PARTICIPANTS_FIELD_DESC);
      // The count is taken from size() before any element is written, so the list must not change
      // while it is being written. A null element makes element.write throw NullPointerException.
      tProtocol.writeListBegin(new TList(TType.STRUCT, addedParticipants.size()));
      for (ParticipantInfo element : addedParticipants) {
        element.write(tProtocol);
      }
      tProtocol.writeListEnd();
      tProtocol.writeFieldEnd();
    }
    // The stop marker tells read where this struct ends.
    tProtocol.writeFieldStop();
    tProtocol.writeStructEnd();
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof DeltaParticipantsAddedToGroupThread)) {
      return false;
    }
    DeltaParticipantsAddedToGroupThread that = (DeltaParticipantsAddedToGroupThread) other;
    // List equality compares elements pairwise in order, per the List contract, so the same
    // participants in another order are not equal. Null fields compare equal only to null.
    return Objects.equal(messageMetadata, that.messageMetadata)
        && Objects.equal(addedParticipants, that.addedParticipants);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields equals compares, so equal instances hash alike.
    return Objects.hashCode(messageMetadata, addedParticipants);
  }

  @Override
  public String toString() {
    // Prints with pretty printing at indent 1.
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
    StringBuilder sb = new StringBuilder("DeltaParticipantsAddedToGroupThread").append(space).append("(").append(newLine);
    // A comma is placed only between two set fields.
    boolean first = true;
    if (messageMetadata != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("messageMetadata").append(space).append(":").append(space)
          .append(TBaseHelper.toString(messageMetadata, indent + 1, prettyPrint));
      first = false;
    }
    if (addedParticipants != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      // The list is passed to TBaseHelper.toString one indent level deeper than this struct's
      // fields.
      sb.append(indentStr).append("addedParticipants").append(space).append(":").append(space)
          .append(TBaseHelper.toString(addedParticipants, indent + 1, prettyPrint));
      first = false;
    }
    // Closes with a parenthesis, preceded by a newline and reduced indent only when pretty
    // printing.
    sb.append(newLine).append(TBaseHelper.reduceIndent(indentStr)).append(")");
    return sb.toString();
  }
}
