/*
 * Models a Thrift union over three delta structs, keeping an int tag for the member it holds and
 * the member itself as an Object. read takes the first struct-typed field whose id maps to a
 * member, hands the stream to that member's own read, and records the id as the tag. write looks
 * up the descriptor for the tag and calls the member's write. The typed getters check the tag
 * before casting, and getFieldName turns a tag into a member name for error messages and printing.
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
 * One delta of the contacts sync queue: a union that holds exactly one of its fields, named by
 * {@link #getDeltaType()}.
 */
public class DeltaContactWrapper implements TBase, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("DeltaContactWrapper");
  private static final TField DELTA_CONTACT_FETCH_FIELD_DESC =
      new TField("deltaContactFetch", TType.STRUCT, (short) 1);
  private static final TField DELTA_CONTACT_HAS_MESSENGER_FIELD_DESC =
      new TField("deltaContactHasMessenger", TType.STRUCT, (short) 2);
  private static final TField DELTA_CONTACT_PROFILE_PIC_FIELD_DESC =
      new TField("deltaContactProfilePic", TType.STRUCT, (short) 3);

  /**
   * These tag values equal the Thrift field ids used in the descriptors and in every switch below;
   * getDeltaType returns one of them or 0.
   */
  public static final int DELTA_CONTACT_FETCH = 1;
  public static final int DELTA_CONTACT_HAS_MESSENGER = 2;
  public static final int DELTA_CONTACT_PROFILE_PIC = 3;

  /**
   * Tag 0 goes with a null value to mean no member; read and write both keep that pairing.
   */
  private final int setField;
  private final Object value;

  /**
   * Takes the tag and value as given, so a caller must pair each tag with the class it names, for
   * example DELTA_CONTACT_FETCH with a DeltaContactFetch; otherwise the matching getter fails its
   * cast.
   */
  public DeltaContactWrapper(int setField, Object value) {
    this.setField = setField;
    this.value = value;
  }

  /**
   * The id of the one field this union holds; 0 when it holds none.
   */
  public int getDeltaType() {
    return setField;
  }

  /**
   * Throws when the union holds another field.
   */
  public DeltaContactFetch getDeltaContactFetch() {
    // The literal 1 equals DELTA_CONTACT_FETCH; on a union with tag 0 the message names the member
    // as unset.
    if (setField != 1) {
      throw new RuntimeException(
          "Cannot get field 'deltaContactFetch' because union is currently set to " + getFieldName(setField));
    }
    return (DeltaContactFetch) value;
  }

  /**
   * Throws when the union holds another field.
   */
  public DeltaContactHasMessenger getDeltaContactHasMessenger() {
    if (setField != 2) {
      throw new RuntimeException(
          "Cannot get field 'deltaContactHasMessenger' because union is currently set to " + getFieldName(setField));
    }
    return (DeltaContactHasMessenger) value;
  }

  /**
   * Throws when the union holds another field.
   */
  public DeltaContactProfilePic getDeltaContactProfilePic() {
    if (setField != 3) {
      throw new RuntimeException(
          "Cannot get field 'deltaContactProfilePic' because union is currently set to " + getFieldName(setField));
    }
    return (DeltaContactProfilePic) value;
  }

  private static String getFieldName(int fieldId) {
    switch (fieldId) {
      case 1:
        return "deltaContactFetch";
      case 2:
        return "deltaContactHasMessenger";
      case 3:
        return "deltaContactProfilePic";
      default:
        return "unset";
    }
  }

  /**
   * Reads the first known field; any other field is skipped. A union without a known field
   * holds none.
   */
  public static DeltaContactWrapper read(TProtocol tProtocol) throws TException {
    int setField = 0;
    Object value = null;
    tProtocol.readStructBegin();
    while (true) {
      TField field = tProtocol.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      // Once value holds a member, every later field is skipped, so a stream carrying fields 2 and
      // then 1 yields tag 2. A field with a known id but a non-struct type is also skipped.
      if (value == null && field.type == TType.STRUCT) {
        value = readField(tProtocol, field.id);
        // For an unknown struct id, readField consumes the struct and returns null, which leaves
        // the tag 0 and value null, so a later known field can still be taken.
        setField = value == null ? 0 : field.id;
      } else {
        TProtocolUtil.skip(tProtocol, field.type);
      }
      tProtocol.readFieldEnd();
    }
    tProtocol.readStructEnd();
    return new DeltaContactWrapper(setField, value);
  }

  private static Object readField(TProtocol tProtocol, short fieldId) throws TException {
    switch (fieldId) {
      case 1:
        return DeltaContactFetch.read(tProtocol);
      case 2:
        return DeltaContactHasMessenger.read(tProtocol);
      case 3:
        return DeltaContactProfilePic.read(tProtocol);
      default:
        // The unknown struct must be consumed here because read goes straight on to readFieldEnd.
        TProtocolUtil.skip(tProtocol, TType.STRUCT);
        return null;
    }
  }

  @Override
  public void write(TProtocol tProtocol) throws TException {
    tProtocol.writeStructBegin(STRUCT_DESC);
    TField fieldDesc = getFieldDesc(setField);
    // For tag 0 or any tag outside 1 to 3, no field is written, which gives an empty struct that
    // reads back as tag 0 with a null value.
    if (fieldDesc != null && value != null) {
      tProtocol.writeFieldBegin(fieldDesc);
      ((TBase) value).write(tProtocol);
      tProtocol.writeFieldEnd();
    }
    tProtocol.writeFieldStop();
    tProtocol.writeStructEnd();
  }

  private static TField getFieldDesc(int fieldId) {
    switch (fieldId) {
      case 1:
        return DELTA_CONTACT_FETCH_FIELD_DESC;
      case 2:
        return DELTA_CONTACT_HAS_MESSENGER_FIELD_DESC;
      case 3:
        return DELTA_CONTACT_PROFILE_PIC_FIELD_DESC;
      default:
        return null;
    }
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof DeltaContactWrapper)) {
      return false;
    }
    DeltaContactWrapper that = (DeltaContactWrapper) other;
    // Both tag and member must match; two empty unions are equal because both have tag 0 and a
    // null value.
    return setField == that.setField && Objects.equal(value, that.value);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(setField, value);
  }

  @Override
  public String toString() {
    return describeIndented(1, true);
  }

  @Override
  public String describeIndented(int indent, boolean prettyPrint) {
    String indentStr = prettyPrint ? TBaseHelper.getIndentedString(indent) : "";
    String newLine = prettyPrint ? "\n" : "";
    String space = prettyPrint ? " " : "";
    StringBuilder sb = new StringBuilder("DeltaContactWrapper").append(space).append("(").append(newLine);
    // An empty union prints only its name and the two parentheses.
    if (value != null) {
      sb.append(indentStr).append(getFieldName(setField)).append(space).append(":").append(space)
          .append(TBaseHelper.toString(value, indent + 1, prettyPrint));
    }
    sb.append(newLine).append(TBaseHelper.reduceIndent(indentStr)).append(")");
    return sb.toString();
  }
}
