/*
 * Holds a message metadata struct and the 64-bit id of the participant who left, encoded as Thrift
 * fields 1 and 2. write puts out only the non-null fields and ends with a stop marker; read
 * consumes fields until that marker and leaves missing ones null. A value therefore keeps its null
 * pattern across a write followed by a read. equals, hashCode and the description methods all use
 * the same two fields.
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
 * A user who left a group thread.
 */
public class DeltaParticipantLeftGroupThread implements TBase, Serializable, Cloneable {
  /**
   * The ids in these descriptors must agree with the case labels in read; a mismatch would make
   * written fields unreadable here.
   */
  private static final TStruct STRUCT_DESC = new TStruct("DeltaParticipantLeftGroupThread");
  private static final TField MESSAGE_METADATA_FIELD_DESC =
      new TField("messageMetadata", TType.STRUCT, (short) 1);
  private static final TField LEFT_PARTICIPANT_FB_ID_FIELD_DESC =
      new TField("leftParticipantFbId", TType.I64, (short) 2);

  /**
   * Both fields are nullable; null means the field was not sent or was not supplied.
   */
  public final MessageMetadata messageMetadata;
  public final Long leftParticipantFbId;

  public DeltaParticipantLeftGroupThread(
      MessageMetadata messageMetadata,
      Long leftParticipantFbId) {
    this.messageMetadata = messageMetadata;
    this.leftParticipantFbId = leftParticipantFbId;
  }

  /**
   * Fields may come in any order; an unknown id, or a known one with another type, is skipped.
   * Absent fields stay null.
   */
  public static DeltaParticipantLeftGroupThread read(TProtocol tProtocol) throws TException {
    // Each field starts as null and changes only if its id arrives with the expected type.
    MessageMetadata messageMetadata = null;
    Long leftParticipantFbId = null;
    tProtocol.readStructBegin();
    while (true) {
      TField field = tProtocol.readFieldBegin();
      // A stop field marks the end of the struct and is the only normal exit from the loop.
      if (field.type == TType.STOP) {
        break;
      }
      // Fields are matched by id, not by position, so field 2 before field 1 reads the same as
      // field 1 before field 2. If an id repeats, the later value wins.
      switch (field.id) {
        case 1:
          if (field.type == TType.STRUCT) {
            messageMetadata = MessageMetadata.read(tProtocol);
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 2:
          // Field 2 is read as an I64 only when the header says I64; any other type is skipped so
          // the stream stays aligned.
          if (field.type == TType.I64) {
            leftParticipantFbId = tProtocol.readI64();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        default:
          TProtocolUtil.skip(tProtocol, field.type);
          break;
      }
      // readFieldEnd closes each field, whether it was read or skipped, before the next header.
      tProtocol.readFieldEnd();
    }
    tProtocol.readStructEnd();
    return new DeltaParticipantLeftGroupThread(messageMetadata, leftParticipantFbId);
  }

  @Override
  public void write(TProtocol tProtocol) throws TException {
    tProtocol.writeStructBegin(STRUCT_DESC);
    if (messageMetadata != null) {
      tProtocol.writeFieldBegin(MESSAGE_METADATA_FIELD_DESC);
      messageMetadata.write(tProtocol);
      tProtocol.writeFieldEnd();
    }
    // Besides omitting the absent field, this check keeps writeI64 from unboxing null, which would
    // throw NullPointerException.
    if (leftParticipantFbId != null) {
      tProtocol.writeFieldBegin(LEFT_PARTICIPANT_FB_ID_FIELD_DESC);
      tProtocol.writeI64(leftParticipantFbId);
      tProtocol.writeFieldEnd();
    }
    // The stop marker is what ends the field loop in read.
    tProtocol.writeFieldStop();
    tProtocol.writeStructEnd();
  }

  @Override
  public boolean equals(Object other) {
    // A null argument fails the instanceof test, so the method returns false.
    if (!(other instanceof DeltaParticipantLeftGroupThread)) {
      return false;
    }
    DeltaParticipantLeftGroupThread that = (DeltaParticipantLeftGroupThread) other;
    // Objects.equal treats null and null as equal, so an instance with leftParticipantFbId null
    // equals another with the same metadata and a null id.
    return Objects.equal(messageMetadata, that.messageMetadata)
        && Objects.equal(leftParticipantFbId, that.leftParticipantFbId);
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, so instances that are equal also hash alike.
    return Objects.hashCode(messageMetadata, leftParticipantFbId);
  }

  @Override
  public String toString() {
    // Pretty printing at indent 1; nested values print at indent 2.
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
    StringBuilder sb = new StringBuilder("DeltaParticipantLeftGroupThread").append(space).append("(").append(newLine);
    // The flag puts a comma only before a second set field, never before the first.
    boolean first = true;
    if (messageMetadata != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("messageMetadata").append(space).append(":").append(space)
          .append(TBaseHelper.toString(messageMetadata, indent + 1, prettyPrint));
      first = false;
    }
    if (leftParticipantFbId != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("leftParticipantFbId").append(space).append(":").append(space)
          .append(TBaseHelper.toString(leftParticipantFbId, indent + 1, prettyPrint));
      first = false;
    }
    // When pretty printing, a newline and the indent from TBaseHelper.reduceIndent come before the
    // closing parenthesis.
    sb.append(newLine).append(TBaseHelper.reduceIndent(indentStr)).append(")");
    return sb.toString();
  }
}
