/*
 * Holds the common header of a message delta: a nested thread key, a string message id, three
 * 64-bit numbers, a flag, an admin text and a list of string tags, each null when not sent. read
 * fills the fields from a Thrift struct and hands the nested key to ThreadKey.read; write mirrors
 * it, emitting only non-null fields in id order and passing the nested key to its own write.
 * equals and hashCode cover all eight fields, and describeIndented prints only the set ones,
 * nesting the thread key one level deeper.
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
 * What every message delta carries: the thread, the message ids, the actor, its time and tags.
 */
public class MessageMetadata implements TBase, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("MessageMetadata");
  /**
   * Each descriptor pairs a field id with its wire type; read accepts a field only when both
   * match, so the ids and types here and in read must change together.
   */
  private static final TField THREAD_KEY_FIELD_DESC =
      new TField("threadKey", TType.STRUCT, (short) 1);
  private static final TField MESSAGE_ID_FIELD_DESC =
      new TField("messageId", TType.STRING, (short) 2);
  private static final TField OFFLINE_THREADING_ID_FIELD_DESC =
      new TField("offlineThreadingId", TType.I64, (short) 3);
  private static final TField ACTOR_FB_ID_FIELD_DESC =
      new TField("actorFbId", TType.I64, (short) 4);
  private static final TField TIMESTAMP_FIELD_DESC =
      new TField("timestamp", TType.I64, (short) 5);
  private static final TField SHOULD_BUZZ_DEVICE_FIELD_DESC =
      new TField("shouldBuzzDevice", TType.BOOL, (short) 6);
  private static final TField ADMIN_TEXT_FIELD_DESC =
      new TField("adminText", TType.STRING, (short) 7);
  private static final TField TAGS_FIELD_DESC =
      new TField("tags", TType.LIST, (short) 8);

  /**
   * All fields are public, final and nullable; null always means the field was not on the wire.
   */
  public final ThreadKey threadKey;
  public final String messageId;
  /**
   * Boxed Long, so an unset id or time stays distinct from a real value of 0.
   */
  public final Long offlineThreadingId;
  public final Long actorFbId;
  public final Long timestamp;
  /**
   * Three states: null is not sent, and false is written out just like true.
   */
  public final Boolean shouldBuzzDevice;
  public final String adminText;
  /**
   * Order and duplicates are kept as they arrive, since read appends each element to an ArrayList.
   */
  public final List<String> tags;

  /**
   * Keeps the thread key and tags references as given, so the instance changes if the caller later
   * changes that list.
   */
  public MessageMetadata(
      ThreadKey threadKey,
      String messageId,
      Long offlineThreadingId,
      Long actorFbId,
      Long timestamp,
      Boolean shouldBuzzDevice,
      String adminText,
      List<String> tags) {
    this.threadKey = threadKey;
    this.messageId = messageId;
    this.offlineThreadingId = offlineThreadingId;
    this.actorFbId = actorFbId;
    this.timestamp = timestamp;
    this.shouldBuzzDevice = shouldBuzzDevice;
    this.adminText = adminText;
    this.tags = tags;
  }

  /**
   * Fields may come in any order; an unknown id, or a known one with another type, is skipped.
   * Absent fields stay null.
   */
  public static MessageMetadata read(TProtocol tProtocol) throws TException {
    ThreadKey threadKey = null;
    String messageId = null;
    Long offlineThreadingId = null;
    Long actorFbId = null;
    Long timestamp = null;
    Boolean shouldBuzzDevice = null;
    String adminText = null;
    List<String> tags = null;
    // The loop below stops only on a STOP header, so the struct must be closed by one, as write
    // does.
    tProtocol.readStructBegin();
    while (true) {
      TField field = tProtocol.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      switch (field.id) {
        case 1:
          if (field.type == TType.STRUCT) {
            // The nested struct reads its own begin, fields and end, leaving the stream at this
            // field's end for readFieldEnd.
            threadKey = ThreadKey.read(tProtocol);
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 2:
          if (field.type == TType.STRING) {
            messageId = tProtocol.readString();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 3:
          if (field.type == TType.I64) {
            offlineThreadingId = tProtocol.readI64();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 4:
          if (field.type == TType.I64) {
            actorFbId = tProtocol.readI64();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 5:
          if (field.type == TType.I64) {
            timestamp = tProtocol.readI64();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 6:
          // A field id whose type differs, for example a field 6 sent as I32, is skipped and
          // shouldBuzzDevice stays null.
          if (field.type == TType.BOOL) {
            shouldBuzzDevice = tProtocol.readBool();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 7:
          if (field.type == TType.STRING) {
            adminText = tProtocol.readString();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 8:
          if (field.type == TType.LIST) {
            TList list = tProtocol.readListBegin();
            // Capacity is the announced size, so a size of 5 gives 5; a negative size falls to 0
            // because ArrayList rejects a negative capacity.
            tags = new ArrayList<String>(Math.max(0, list.size));
            // A negative size leaves the end of the list to the protocol.
            for (int i = 0; list.size < 0 ? tProtocol.peekList() : i < list.size; i++) {
              // Each element is read as a string; the list header's element type is not checked
              // here.
              tags.add(tProtocol.readString());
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
      // Called after every handled or skipped field, so the protocol sees balanced begin and end
      // calls.
      tProtocol.readFieldEnd();
    }
    tProtocol.readStructEnd();
    // Fields that were skipped or never sent reach the constructor as null.
    return new MessageMetadata(threadKey, messageId, offlineThreadingId, actorFbId, timestamp, shouldBuzzDevice, adminText, tags);
  }

  @Override
  public void write(TProtocol tProtocol) throws TException {
    tProtocol.writeStructBegin(STRUCT_DESC);
    // A null field writes nothing, not even its header, so the reader sees it as absent.
    if (threadKey != null) {
      tProtocol.writeFieldBegin(THREAD_KEY_FIELD_DESC);
      // Delegates to the nested struct, which writes its own begin, fields, stop and end inside
      // this field.
      threadKey.write(tProtocol);
      tProtocol.writeFieldEnd();
    }
    if (messageId != null) {
      tProtocol.writeFieldBegin(MESSAGE_ID_FIELD_DESC);
      tProtocol.writeString(messageId);
      tProtocol.writeFieldEnd();
    }
    if (offlineThreadingId != null) {
      tProtocol.writeFieldBegin(OFFLINE_THREADING_ID_FIELD_DESC);
      tProtocol.writeI64(offlineThreadingId);
      tProtocol.writeFieldEnd();
    }
    if (actorFbId != null) {
      tProtocol.writeFieldBegin(ACTOR_FB_ID_FIELD_DESC);
      tProtocol.writeI64(actorFbId);
      tProtocol.writeFieldEnd();
    }
    if (timestamp != null) {
      tProtocol.writeFieldBegin(TIMESTAMP_FIELD_DESC);
      tProtocol.writeI64(timestamp);
      tProtocol.writeFieldEnd();
    }
    // Only null is left out; a false flag is still sent and reads back as false.
    if (shouldBuzzDevice != null) {
      tProtocol.writeFieldBegin(SHOULD_BUZZ_DEVICE_FIELD_DESC);
      tProtocol.writeBool(shouldBuzzDevice);
      tProtocol.writeFieldEnd();
    }
    if (adminText != null) {
      tProtocol.writeFieldBegin(ADMIN_TEXT_FIELD_DESC);
      tProtocol.writeString(adminText);
      tProtocol.writeFieldEnd();
    }
    if (tags != null) {
      tProtocol.writeFieldBegin(TAGS_FIELD_DESC);
      // The header carries STRING as the element type and the current size, which read uses to
      // bound its loop.
      tProtocol.writeListBegin(new TList(TType.STRING, tags.size()));
      // Elements go out in list order, so read rebuilds the same order.
      for (String element : tags) {
        tProtocol.writeString(element);
      }
      tProtocol.writeListEnd();
      tProtocol.writeFieldEnd();
    }
    // Ends the field sequence; without it read would keep reading headers past the struct.
    tProtocol.writeFieldStop();
    tProtocol.writeStructEnd();
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof MessageMetadata)) {
      return false;
    }
    MessageMetadata that = (MessageMetadata) other;
    // Objects.equal counts two nulls as equal, so unset fields match; the thread key and tags are
    // compared by their own equals.
    return Objects.equal(threadKey, that.threadKey)
        && Objects.equal(messageId, that.messageId)
        && Objects.equal(offlineThreadingId, that.offlineThreadingId)
        && Objects.equal(actorFbId, that.actorFbId)
        && Objects.equal(timestamp, that.timestamp)
        && Objects.equal(shouldBuzzDevice, that.shouldBuzzDevice)
        && Objects.equal(adminText, that.adminText)
        && Objects.equal(tags, that.tags);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the eight values equals compares, which keeps the two consistent.
    return Objects.hashCode(threadKey, messageId, offlineThreadingId, actorFbId, timestamp, shouldBuzzDevice, adminText, tags);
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
    // Without prettyPrint the spacers are empty, so a message with only messageId and timestamp
    // prints as MessageMetadata(messageId:…,timestamp:…).
    StringBuilder sb = new StringBuilder("MessageMetadata").append(space).append("(").append(newLine);
    boolean first = true;
    if (threadKey != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      // The nested key is described at indent + 1, so its own lines sit one level deeper than this
      // struct's fields.
      sb.append(indentStr).append("threadKey").append(space).append(":").append(space)
          .append(TBaseHelper.toString(threadKey, indent + 1, prettyPrint));
      // After the first set field every later one is preceded by a comma and, in pretty mode, a
      // newline.
      first = false;
    }
    if (messageId != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("messageId").append(space).append(":").append(space)
          .append(TBaseHelper.toString(messageId, indent + 1, prettyPrint));
      first = false;
    }
    if (offlineThreadingId != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("offlineThreadingId").append(space).append(":").append(space)
          .append(TBaseHelper.toString(offlineThreadingId, indent + 1, prettyPrint));
      first = false;
    }
    if (actorFbId != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("actorFbId").append(space).append(":").append(space)
          .append(TBaseHelper.toString(actorFbId, indent + 1, prettyPrint));
      first = false;
    }
    if (timestamp != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("timestamp").append(space).append(":").append(space)
          .append(TBaseHelper.toString(timestamp, indent + 1, prettyPrint));
      first = false;
    }
    if (shouldBuzzDevice != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("shouldBuzzDevice").append(space).append(":").append(space)
          .append(TBaseHelper.toString(shouldBuzzDevice, indent + 1, prettyPrint));
      first = false;
    }
    if (adminText != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("adminText").append(space).append(":").append(space)
          .append(TBaseHelper.toString(adminText, indent + 1, prettyPrint));
      first = false;
    }
    if (tags != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("tags").append(space).append(":").append(space)
          .append(TBaseHelper.toString(tags, indent + 1, prettyPrint));
      first = false;
    }
    // The closing parenthesis goes one indent level back, lined up under the struct name.
    sb.append(newLine).append(TBaseHelper.reduceIndent(indentStr)).append(")");
    return sb.toString();
  }
}
