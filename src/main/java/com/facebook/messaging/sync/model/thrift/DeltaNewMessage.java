/*
 * Carries a single message's metadata, an optional text body, a sticker id, an attachment list and
 * coordinates, and converts them to and from a Thrift protocol stream. read loops over incoming
 * fields until STOP. It passes nested structs to MessageMetadata.read and Coordinates.read, and
 * each attachment to Attachment.read. write emits only non-null fields, in ascending id order,
 * under the same descriptors. equals and hashCode cover all five fields, and toString goes through
 * describeIndented.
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
 * A message that arrived in a thread.
 */
public class DeltaNewMessage implements TBase, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("DeltaNewMessage");
  /**
   * Ids 1 to 5 and their wire types must match the case labels and type checks in read, or written
   * fields are skipped on reading.
   */
  private static final TField MESSAGE_METADATA_FIELD_DESC =
      new TField("messageMetadata", TType.STRUCT, (short) 1);
  private static final TField BODY_FIELD_DESC =
      new TField("body", TType.STRING, (short) 2);
  private static final TField STICKER_ID_FIELD_DESC =
      new TField("stickerId", TType.I64, (short) 3);
  private static final TField ATTACHMENTS_FIELD_DESC =
      new TField("attachments", TType.LIST, (short) 4);
  private static final TField COORDINATES_FIELD_DESC =
      new TField("coordinates", TType.STRUCT, (short) 5);

  /**
   * Any of these may be null, meaning the field was absent. Null fields are left out by write and
   * by describeIndented.
   */
  public final MessageMetadata messageMetadata;
  public final String body;
  public final Long stickerId;
  public final List<Attachment> attachments;
  public final Coordinates coordinates;

  public DeltaNewMessage(
      MessageMetadata messageMetadata,
      String body,
      Long stickerId,
      List<Attachment> attachments,
      Coordinates coordinates) {
    this.messageMetadata = messageMetadata;
    this.body = body;
    this.stickerId = stickerId;
    this.attachments = attachments;
    this.coordinates = coordinates;
  }

  /**
   * Fields may come in any order; an unknown id, or a known one with another type, is skipped.
   * Absent fields stay null.
   */
  public static DeltaNewMessage read(TProtocol tProtocol) throws TException {
    MessageMetadata messageMetadata = null;
    String body = null;
    Long stickerId = null;
    List<Attachment> attachments = null;
    Coordinates coordinates = null;
    tProtocol.readStructBegin();
    while (true) {
      TField field = tProtocol.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      switch (field.id) {
        case 1:
          // A repeated id replaces the earlier value. A field with an unexpected wire type is
          // skipped and keeps the earlier value or null.
          if (field.type == TType.STRUCT) {
            messageMetadata = MessageMetadata.read(tProtocol);
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 2:
          if (field.type == TType.STRING) {
            body = tProtocol.readString();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 3:
          if (field.type == TType.I64) {
            stickerId = tProtocol.readI64();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 4:
          if (field.type == TType.LIST) {
            TList list = tProtocol.readListBegin();
            // Math.max keeps a negative size away from the ArrayList constructor, which throws on
            // a negative capacity; a size of 2 reserves room for 2.
            attachments = new ArrayList<Attachment>(Math.max(0, list.size));
            // A negative size leaves the end of the list to the protocol.
            for (int i = 0; list.size < 0 ? tProtocol.peekList() : i < list.size; i++) {
              // Each attachment is parsed as a whole struct. A repeated id 4 builds a fresh list
              // that replaces the earlier one.
              attachments.add(Attachment.read(tProtocol));
            }
            tProtocol.readListEnd();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 5:
          if (field.type == TType.STRUCT) {
            // Coordinates.read parses the nested struct's own fields in the same any-order way.
            coordinates = Coordinates.read(tProtocol);
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        default:
          TProtocolUtil.skip(tProtocol, field.type);
          break;
      }
      // This runs for skipped fields too, so every readFieldBegin has a matching readFieldEnd.
      tProtocol.readFieldEnd();
    }
    tProtocol.readStructEnd();
    return new DeltaNewMessage(messageMetadata, body, stickerId, attachments, coordinates);
  }

  @Override
  public void write(TProtocol tProtocol) throws TException {
    tProtocol.writeStructBegin(STRUCT_DESC);
    if (messageMetadata != null) {
      tProtocol.writeFieldBegin(MESSAGE_METADATA_FIELD_DESC);
      messageMetadata.write(tProtocol);
      tProtocol.writeFieldEnd();
    }
    // Only null omits the body; an empty string is still written.
    if (body != null) {
      tProtocol.writeFieldBegin(BODY_FIELD_DESC);
      tProtocol.writeString(body);
      tProtocol.writeFieldEnd();
    }
    if (stickerId != null) {
      tProtocol.writeFieldBegin(STICKER_ID_FIELD_DESC);
      tProtocol.writeI64(stickerId);
      tProtocol.writeFieldEnd();
    }
    if (attachments != null) {
      tProtocol.writeFieldBegin(ATTACHMENTS_FIELD_DESC);
      // The header records STRUCT elements and the current size, which the counted loop in read
      // relies on. An empty list is written with size 0 and reads back as empty, not null.
      tProtocol.writeListBegin(new TList(TType.STRUCT, attachments.size()));
      for (Attachment element : attachments) {
        element.write(tProtocol);
      }
      tProtocol.writeListEnd();
      tProtocol.writeFieldEnd();
    }
    if (coordinates != null) {
      tProtocol.writeFieldBegin(COORDINATES_FIELD_DESC);
      coordinates.write(tProtocol);
      tProtocol.writeFieldEnd();
    }
    // The stop marker is what ends the read loop.
    tProtocol.writeFieldStop();
    tProtocol.writeStructEnd();
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof DeltaNewMessage)) {
      return false;
    }
    DeltaNewMessage that = (DeltaNewMessage) other;
    // Attachments compare element by element in order, relying on Attachment.equals.
    return Objects.equal(messageMetadata, that.messageMetadata)
        && Objects.equal(body, that.body)
        && Objects.equal(stickerId, that.stickerId)
        && Objects.equal(attachments, that.attachments)
        && Objects.equal(coordinates, that.coordinates);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, so equal instances hash alike.
    return Objects.hashCode(messageMetadata, body, stickerId, attachments, coordinates);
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
    // When prettyPrint is false, the indent, newline and space are empty, so the description is
    // one line of name:value pairs joined by commas.
    String indentStr = prettyPrint ? TBaseHelper.getIndentedString(indent) : "";
    String newLine = prettyPrint ? "\n" : "";
    String space = prettyPrint ? " " : "";
    StringBuilder sb = new StringBuilder("DeltaNewMessage").append(space).append("(").append(newLine);
    // first keeps commas between printed fields only. With only body and stickerId set, one comma
    // goes before stickerId.
    boolean first = true;
    if (messageMetadata != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      // Nested values get indent + 1, one level deeper than the field names.
      sb.append(indentStr).append("messageMetadata").append(space).append(":").append(space)
          .append(TBaseHelper.toString(messageMetadata, indent + 1, prettyPrint));
      first = false;
    }
    if (body != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("body").append(space).append(":").append(space)
          .append(TBaseHelper.toString(body, indent + 1, prettyPrint));
      first = false;
    }
    if (stickerId != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("stickerId").append(space).append(":").append(space)
          .append(TBaseHelper.toString(stickerId, indent + 1, prettyPrint));
      first = false;
    }
    if (attachments != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("attachments").append(space).append(":").append(space)
          .append(TBaseHelper.toString(attachments, indent + 1, prettyPrint));
      first = false;
    }
    if (coordinates != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("coordinates").append(space).append(":").append(space)
          .append(TBaseHelper.toString(coordinates, indent + 1, prettyPrint));
      first = false;
    }
    // This is printed even when every field is null, leaving the type name and its parentheses.
    sb.append(newLine).append(TBaseHelper.reduceIndent(indentStr)).append(")");
    return sb.toString();
  }
}
