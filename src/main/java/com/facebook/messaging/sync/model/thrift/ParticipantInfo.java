/*
 * Holds one participant: a 64-bit user id, a first name, a full name and a boolean, each null when
 * it was not sent. read fills them from a Thrift struct, skipping fields whose id is unknown or
 * whose type does not match; write emits only the non-null ones in id order and ends with a stop
 * marker. equals, hashCode and describeIndented all work over the same four fields and treat null
 * as unset.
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
 * A user as a group thread delta names them.
 */
public class ParticipantInfo implements TBase, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("ParticipantInfo");
  /**
   * Ids 1 to 4 and their types here must agree with the cases in read, which skips any field where
   * either one differs.
   */
  private static final TField USER_FB_ID_FIELD_DESC =
      new TField("userFbId", TType.I64, (short) 1);
  private static final TField FIRST_NAME_FIELD_DESC =
      new TField("firstName", TType.STRING, (short) 2);
  private static final TField FULL_NAME_FIELD_DESC =
      new TField("fullName", TType.STRING, (short) 3);
  private static final TField IS_MESSENGER_USER_FIELD_DESC =
      new TField("isMessengerUser", TType.BOOL, (short) 4);

  /**
   * Public, final and boxed, so a missing user id stays null rather than reading as 0.
   */
  public final Long userFbId;
  public final String firstName;
  public final String fullName;
  /**
   * Null means not sent, while false is written and read back as false.
   */
  public final Boolean isMessengerUser;

  /**
   * Stores the four values unchecked; any of them may be null.
   */
  public ParticipantInfo(
      Long userFbId,
      String firstName,
      String fullName,
      Boolean isMessengerUser) {
    this.userFbId = userFbId;
    this.firstName = firstName;
    this.fullName = fullName;
    this.isMessengerUser = isMessengerUser;
  }

  /**
   * Fields may come in any order; an unknown id, or a known one with another type, is skipped.
   * Absent fields stay null.
   */
  public static ParticipantInfo read(TProtocol tProtocol) throws TException {
    Long userFbId = null;
    String firstName = null;
    String fullName = null;
    Boolean isMessengerUser = null;
    // Reads field headers until a STOP header, so the struct must end with one, as write supplies.
    tProtocol.readStructBegin();
    while (true) {
      TField field = tProtocol.readFieldBegin();
      // The STOP test comes before the switch because a STOP header carries no field body to read
      // or skip.
      if (field.type == TType.STOP) {
        break;
      }
      switch (field.id) {
        case 1:
          // If id 1 arrives as a string, for example, it is skipped and userFbId stays null.
          if (field.type == TType.I64) {
            userFbId = tProtocol.readI64();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 2:
          if (field.type == TType.STRING) {
            firstName = tProtocol.readString();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 3:
          if (field.type == TType.STRING) {
            fullName = tProtocol.readString();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        case 4:
          if (field.type == TType.BOOL) {
            isMessengerUser = tProtocol.readBool();
          } else {
            TProtocolUtil.skip(tProtocol, field.type);
          }
          break;
        default:
          // Unknown ids are skipped whole, so fields added later by a sender do not break this
          // reader.
          TProtocolUtil.skip(tProtocol, field.type);
          break;
      }
      // Closes every field, handled or skipped, to keep the protocol's begin and end calls
      // balanced.
      tProtocol.readFieldEnd();
    }
    tProtocol.readStructEnd();
    return new ParticipantInfo(userFbId, firstName, fullName, isMessengerUser);
  }

  @Override
  public void write(TProtocol tProtocol) throws TException {
    tProtocol.writeStructBegin(STRUCT_DESC);
    // A null field writes no header at all, so the reader sees it as absent rather than empty.
    if (userFbId != null) {
      tProtocol.writeFieldBegin(USER_FB_ID_FIELD_DESC);
      tProtocol.writeI64(userFbId);
      tProtocol.writeFieldEnd();
    }
    if (firstName != null) {
      tProtocol.writeFieldBegin(FIRST_NAME_FIELD_DESC);
      tProtocol.writeString(firstName);
      tProtocol.writeFieldEnd();
    }
    if (fullName != null) {
      tProtocol.writeFieldBegin(FULL_NAME_FIELD_DESC);
      tProtocol.writeString(fullName);
      tProtocol.writeFieldEnd();
    }
    // Only null is left out; false is sent like true.
    if (isMessengerUser != null) {
      tProtocol.writeFieldBegin(IS_MESSENGER_USER_FIELD_DESC);
      tProtocol.writeBool(isMessengerUser);
      tProtocol.writeFieldEnd();
    }
    // The stop marker ends read's loop; without it the reader would run past this struct.
    tProtocol.writeFieldStop();
    tProtocol.writeStructEnd();
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof ParticipantInfo)) {
      return false;
    }
    ParticipantInfo that = (ParticipantInfo) other;
    // Objects.equal counts two nulls as equal, so two participants with the same fields unset
    // compare equal.
    return Objects.equal(userFbId, that.userFbId)
        && Objects.equal(firstName, that.firstName)
        && Objects.equal(fullName, that.fullName)
        && Objects.equal(isMessengerUser, that.isMessengerUser);
  }

  @Override
  public int hashCode() {
    // Uses the same four values as equals, so equal participants hash alike.
    return Objects.hashCode(userFbId, firstName, fullName, isMessengerUser);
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
    // Without prettyPrint the spacers are empty, so a participant with only userFbId and fullName
    // set prints as ParticipantInfo(userFbId:…,fullName:…).
    StringBuilder sb = new StringBuilder("ParticipantInfo").append(space).append("(").append(newLine);
    boolean first = true;
    if (userFbId != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      // Each value is described at indent + 1, one level deeper than the struct's own lines.
      sb.append(indentStr).append("userFbId").append(space).append(":").append(space)
          .append(TBaseHelper.toString(userFbId, indent + 1, prettyPrint));
      first = false;
    }
    if (firstName != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("firstName").append(space).append(":").append(space)
          .append(TBaseHelper.toString(firstName, indent + 1, prettyPrint));
      first = false;
    }
    if (fullName != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("fullName").append(space).append(":").append(space)
          .append(TBaseHelper.toString(fullName, indent + 1, prettyPrint));
      first = false;
    }
    if (isMessengerUser != null) {
      if (!first) {
        sb.append(",").append(newLine);
      }
      sb.append(indentStr).append("isMessengerUser").append(space).append(":").append(space)
          .append(TBaseHelper.toString(isMessengerUser, indent + 1, prettyPrint));
      first = false;
    }
    // The closing parenthesis moves one indent level back; with no fields set only the name,
    // spacers and brackets remain.
    sb.append(newLine).append(TBaseHelper.reduceIndent(indentStr)).append(")");
    return sb.toString();
  }
}
