/*
 * Holds message metadata and a thread name string, and converts them to and from a Thrift protocol
 * stream. read() keeps each field whose id and wire type match the descriptors and skips the rest.
 * write() emits only the non-null fields using those descriptors, then a STOP marker. equals and
 * hashCode cover both fields, with null treated as a value, and toString is describeIndented at
 * indent 1 with pretty printing.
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
 * A group thread renamed.
 */
public class DeltaThreadName implements TBase, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("DeltaThreadName");
  private static final TField MESSAGE_METADATA_FIELD_DESC =
      new TField("messageMetadata", TType.STRUCT, (short) 1);
  /**
   * Type STRING and id 2 are what read() tests in case 2, so the two have to change together.
   */
  private static final TField NAME_FIELD_DESC =
      new TField("name", TType.STRING, (short) 2);

  public final MessageMetadata messageMetadata;
  /**
   * Null means the field was missing on the wire, was sent with another type, or was passed as
   * null.
   */
  public final String name;

  public DeltaThreadName(
      MessageMetadata messageMetadata,
      String name) {
    this.messageMetadata = messageMetadata;
    this.name = name;
  }

  /**
   * Fields may come in any order; an unknown id, or a known one with another type, is skipped.
   * Absent fields stay null.
   */
  public static DeltaThreadName read(TProtocol tProtocol) throws TException {
    MessageMetadata messageMetadata = null;
    String name = null;
    tProtocol.readStructBegin();
    // Field order on the wire does not matter, and a repeated id keeps the last value read.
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
          // A name sent with a type other than STRING, such as a struct, is consumed by skip and
          // leaves name null.
          if (field.type == TType.STRING) {
            name = tProtocol.readString();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        default:
          TProtocolUtil.skip(tProtocol, field.type);
          break;
      }
      // Pairs with readFieldBegin for every field, whether parsed or skipped.
      tProtocol.readFieldEnd();
    }
    tProtocol.readStructEnd();
    return new DeltaThreadName(messageMetadata, name);
  }

  @Override
  public void write(TProtocol tProtocol) throws TException {
    tProtocol.writeStructBegin(STRUCT_DESC);
    // Absent fields are not written at all, so read() on the other side leaves them null.
    if (messageMetadata != null) {
      tProtocol.writeFieldBegin(MESSAGE_METADATA_FIELD_DESC);
      messageMetadata.write(tProtocol);
      tProtocol.writeFieldEnd();
    }
    if (name != null) {
      tProtocol.writeFieldBegin(NAME_FIELD_DESC);
      tProtocol.writeString(name);
      tProtocol.writeFieldEnd();
    }
    // STOP is the header that breaks read()'s loop.
    tProtocol.writeFieldStop();
    tProtocol.writeStructEnd();
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof DeltaThreadName)) {
      return false;
    }
    DeltaThreadName that = (DeltaThreadName) other;
    // Objects.equal makes two null names equal and compares set names with String.equals.
    return Objects.equal(messageMetadata, that.messageMetadata)
        && Objects.equal(name, that.name);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(messageMetadata, name);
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
    StringBuilder sb = new StringBuilder("DeltaThreadName").append(space).append("(").append(newLine);
    // Only an entry that follows another gets a leading comma. With just name set, the output is
    // "DeltaThreadName (", the name entry, then ")" with no comma.
    boolean first = true;
    if (messageMetadata != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("messageMetadata").append(space).append(":").append(space)
          .append(TBaseHelper.toString(messageMetadata, indent + 1, prettyPrint));
      first = false;
    }
    if (name != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("name").append(space).append(":").append(space)
          .append(TBaseHelper.toString(name, indent + 1, prettyPrint));
      first = false;
    }
    // Closes the entry list; it is printed even when no field is set.
    sb.append(newLine).append(TBaseHelper.reduceIndent(indentStr)).append(")");
    return sb.toString();
  }
}
