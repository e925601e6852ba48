/*
 * Holds one delta as a tagged union. The tag is a Thrift field id from 1 to 21, and the Object
 * payload is of the delta class that id names. read() takes the first struct field with a known
 * id, parses it with that class's reader and stores it with the id. write() looks up the
 * descriptor for the tag and emits the payload as the only field. The typed getters check the tag
 * before casting. getFieldName supplies names for error messages, typeNames and describeIndented.
 * equals and hashCode compare tag and payload together, and an instance that holds nothing has tag
 * 0 and a null payload.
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
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One delta of the messages sync queue: a union that holds exactly one of its fields,
 * named by {@link #getSetField()}.
 */
public class DeltaWrapper implements TBase, Serializable, Cloneable {
  /**
   * Name passed to writeStructBegin in write().
   */
  private static final TStruct STRUCT_DESC = new TStruct("DeltaWrapper");
  /**
   * Every descriptor is a STRUCT field whose id equals the DELTA_ constant of the same name;
   * getFieldDesc picks one by tag for write().
   */
  private static final TField DELTA_NO_OP_FIELD_DESC =
      new TField("deltaNoOp", TType.STRUCT, (short) 1);
  private static final TField DELTA_NEW_MESSAGE_FIELD_DESC =
      new TField("deltaNewMessage", TType.STRUCT, (short) 2);
  private static final TField DELTA_MARK_READ_FIELD_DESC =
      new TField("deltaMarkRead", TType.STRUCT, (short) 3);
  private static final TField DELTA_MARK_UNREAD_FIELD_DESC =
      new TField("deltaMarkUnread", TType.STRUCT, (short) 4);
  private static final TField DELTA_MESSAGE_DELETE_FIELD_DESC =
      new TField("deltaMessageDelete", TType.STRUCT, (short) 5);
  private static final TField DELTA_THREAD_DELETE_FIELD_DESC =
      new TField("deltaThreadDelete", TType.STRUCT, (short) 6);
  private static final TField DELTA_PARTICIPANTS_ADDED_TO_GROUP_THREAD_FIELD_DESC =
      new TField("deltaParticipantsAddedToGroupThread", TType.STRUCT, (short) 7);
  private static final TField DELTA_PARTICIPANT_LEFT_GROUP_THREAD_FIELD_DESC =
      new TField("deltaParticipantLeftGroupThread", TType.STRUCT, (short) 8);
  private static final TField DELTA_THREAD_NAME_FIELD_DESC =
      new TField("deltaThreadName", TType.STRUCT, (short) 9);
  private static final TField DELTA_THREAD_IMAGE_FIELD_DESC =
      new TField("deltaThreadImage", TType.STRUCT, (short) 10);
  private static final TField DELTA_THREAD_MUTE_SETTINGS_FIELD_DESC =
      new TField("deltaThreadMuteSettings", TType.STRUCT, (short) 11);
  private static final TField DELTA_THREAD_ACTION_FIELD_DESC =
      new TField("deltaThreadAction", TType.STRUCT, (short) 12);
  private static final TField DELTA_MARK_FOLDER_SEEN_FIELD_DESC =
      new TField("deltaMarkFolderSeen", TType.STRUCT, (short) 13);
  private static final TField DELTA_THREAD_FOLDER_FIELD_DESC =
      new TField("deltaThreadFolder", TType.STRUCT, (short) 14);
  private static final TField DELTA_SENT_MESSAGE_FIELD_DESC =
      new TField("deltaSentMessage", TType.STRUCT, (short) 15);
  private static final TField DELTA_VOICE_CALL_FIELD_DESC =
      new TField("deltaVoiceCall", TType.STRUCT, (short) 16);
  private static final TField DELTA_VIDEO_CALL_FIELD_DESC =
      new TField("deltaVideoCall", TType.STRUCT, (short) 17);
  private static final TField DELTA_FORCED_FETCH_FIELD_DESC =
      new TField("deltaForcedFetch", TType.STRUCT, (short) 18);
  private static final TField DELTA_ADMIN_TEXT_MESSAGE_FIELD_DESC =
      new TField("deltaAdminTextMessage", TType.STRUCT, (short) 19);
  private static final TField DELTA_BROADCAST_MESSAGE_FIELD_DESC =
      new TField("deltaBroadcastMessage", TType.STRUCT, (short) 20);
  private static final TField DELTA_P2P_PAYMENT_MESSAGE_FIELD_DESC =
      new TField("deltaP2PPaymentMessage", TType.STRUCT, (short) 21);

  /**
   * These constants are the same numbers as the field ids. getSetField() can be compared against
   * them directly, for example getSetField() == DELTA_THREAD_NAME for a tag of 9.
   */
  public static final int DELTA_NO_OP = 1;
  public static final int DELTA_NEW_MESSAGE = 2;
  public static final int DELTA_MARK_READ = 3;
  public static final int DELTA_MARK_UNREAD = 4;
  public static final int DELTA_MESSAGE_DELETE = 5;
  public static final int DELTA_THREAD_DELETE = 6;
  public static final int DELTA_PARTICIPANTS_ADDED_TO_GROUP_THREAD = 7;
  public static final int DELTA_PARTICIPANT_LEFT_GROUP_THREAD = 8;
  public static final int DELTA_THREAD_NAME = 9;
  public static final int DELTA_THREAD_IMAGE = 10;
  public static final int DELTA_THREAD_MUTE_SETTINGS = 11;
  public static final int DELTA_THREAD_ACTION = 12;
  public static final int DELTA_MARK_FOLDER_SEEN = 13;
  public static final int DELTA_THREAD_FOLDER = 14;
  public static final int DELTA_SENT_MESSAGE = 15;
  public static final int DELTA_VOICE_CALL = 16;
  public static final int DELTA_VIDEO_CALL = 17;
  public static final int DELTA_FORCED_FETCH = 18;
  public static final int DELTA_ADMIN_TEXT_MESSAGE = 19;
  public static final int DELTA_BROADCAST_MESSAGE = 20;
  /**
   * The typeNames loop stops at this value, so a field given a higher id gets no entry unless this
   * bound moves too.
   */
  public static final int DELTA_P2P_PAYMENT_MESSAGE = 21;

  /** The name of each delta type, by the id of the field that holds it (for logs). */
  public static final Map<Integer, String> typeNames;

  static {
    // LinkedHashMap keeps insertion order, so iterating typeNames runs from id 1 up to 21.
    Map<Integer, String> names = new LinkedHashMap<Integer, String>();
    for (int fieldId = DELTA_NO_OP; fieldId <= DELTA_P2P_PAYMENT_MESSAGE; fieldId++) {
      // getFieldName reads only its argument and no static field, so it can be called during class
      // initialisation. Each id from 1 to 21 maps to its name, none to "unset".
      names.put(fieldId, getFieldName(fieldId));
    }
    // The unmodifiable view rejects put and remove, so no caller can alter this shared map.
    typeNames = Collections.unmodifiableMap(names);
  }

  /**
   * Field id of the held payload, or 0 when nothing is held; it is set once in the constructor.
   */
  private final int setField;
  /**
   * Must be an instance of the class that setField names, because the getters and write() cast it
   * without checking.
   */
  private final Object value;

  /**
   * read() only ever builds tag 0 with a null payload, or a known id with the payload parsed for
   * it. Direct callers must keep that same pairing.
   */
  public DeltaWrapper(int setField, Object value) {
    this.setField = setField;
    this.value = value;
  }

  /**
   * The id of the one field this union holds; 0 when it holds none.
   */
  public int getSetField() {
    return setField;
  }

  /**
   * Throws when the union holds another field.
   */
  public DeltaNoOp getDeltaNoOp() {
    // A tag of 0 fails here too, and getFieldName turns it into "unset" in the message.
    if (setField != 1) {
      throw new RuntimeException(
          "Cannot get field 'deltaNoOp' because union is currently set to " + getFieldName(setField));
    }
    return (DeltaNoOp) value;
  }

  /**
   * Throws when the union holds another field.
   */
  public DeltaNewMessage getDeltaNewMessage() {
    if (setField != 2) {
      throw new RuntimeException(
          "Cannot get field 'deltaNewMessage' because union is currently set to " + getFieldName(setField));
    }
    // Each getter throws for every tag but its own, so callers switch on getSetField() before
    // choosing one.
    return (DeltaNewMessage) value;
  }

  /**
   * Throws when the union holds another field.
   */
  public DeltaMarkRead getDeltaMarkRead() {
    if (setField != 3) {
      throw new RuntimeException(
          "Cannot get field 'deltaMarkRead' because union is currently set to " + getFieldName(setField));
    }
    return (DeltaMarkRead) value;
  }

  /**
   * Throws when the union holds another field.
   */
  public DeltaMarkUnread getDeltaMarkUnread() {
    if (setField != 4) {
      throw new RuntimeException(
          "Cannot get field 'deltaMarkUnread' because union is currently set to " + getFieldName(setField));
    }
    return (DeltaMarkUnread) value;
  }

  /**
   * Throws when the union holds another field.
   */
  public DeltaMessageDelete getDeltaMessageDelete() {
    if (setField != 5) {
      throw new RuntimeException(
          "Cannot get field 'deltaMessageDelete' because union is currently set to " + getFieldName(setField));
    }
    return (DeltaMessageDelete) value;
  }

  /**
   * Throws when the union holds another field.
   */
  public DeltaThreadDelete getDeltaThreadDelete() {
    if (setField != 6) {
      throw new RuntimeException(
          "Cannot get field 'deltaThreadDelete' because union is currently set to " + getFieldName(setField));
    }
    return (DeltaThreadDelete) value;
  }

  /**
   * Throws when the union holds another field.
   */
  public DeltaParticipantsAddedToGroupThread getDeltaParticipantsAddedToGroupThread() {
    if (setField != 7) {
      throw new RuntimeException(
          "Cannot get field 'deltaParticipantsAddedToGroupThread' because union is currently set to " + getFieldName(setField));
    }
    return (DeltaParticipantsAddedToGroupThread) value;
  }

  /**
   * Throws when the union holds another field.
   */
  public DeltaParticipantLeftGroupThread getDeltaParticipantLeftGroupThread() {
    if (setField != 8) {
      throw new RuntimeException(
          "Cannot get field 'deltaParticipantLeftGroupThread' because union is currently set to " + getFieldName(setField));
    }
    return (DeltaParticipantLeftGroupThread) value;
  }

  /**
   * Throws when the union holds another field.
   */
  public DeltaThreadName getDeltaThreadName() {
    if (setField != 9) {
      throw new RuntimeException(
          "Cannot get field 'deltaThreadName' because union is currently set to " + getFieldName(setField));
    }
    // readField stores only what DeltaThreadName.read returns under id 9, so instances from read()
    // pass this cast.
    return (DeltaThreadName) value;
  }

  /**
   * Throws when the union holds another field.
   */
  public DeltaThreadImage getDeltaThreadImage() {
    if (setField != 10) {
      throw new RuntimeException(
          "Cannot get field 'deltaThreadImage' because union is currently set to " + getFieldName(setField));
    }
    // Under id 10, readField stores the result of DeltaThreadImage.read, so read()'s output passes
    // this cast.
    return (DeltaThreadImage) value;
  }

  /**
   * Throws when the union holds another field.
   */
  public DeltaThreadMuteSettings getDeltaThreadMuteSettings() {
    if (setField != 11) {
      throw new RuntimeException(
          "Cannot get field 'deltaThreadMuteSettings' because union is currently set to " + getFieldName(setField));
    }
    // The payload's own fields can still be null, for example expireTime when it was absent on the
    // wire.
    return (DeltaThreadMuteSettings) value;
  }

  /**
   * Throws when the union holds another field.
   */
  public DeltaThreadAction getDeltaThreadAction() {
    if (setField != 12) {
      throw new RuntimeException(
          "Cannot get field 'deltaThreadAction' because union is currently set to " + getFieldName(setField));
    }
    return (DeltaThreadAction) value;
  }

  /**
   * Throws when the union holds another field.
   */
  public DeltaMarkFolderSeen getDeltaMarkFolderSeen() {
    if (setField != 13) {
      throw new RuntimeException(
          "Cannot get field 'deltaMarkFolderSeen' because union is currently set to " + getFieldName(setField));
    }
    return (DeltaMarkFolderSeen) value;
  }

  /**
   * Throws when the union holds another field.
   */
  public DeltaThreadFolder getDeltaThreadFolder() {
    if (setField != 14) {
      throw new RuntimeException(
          "Cannot get field 'deltaThreadFolder' because union is currently set to " + getFieldName(setField));
    }
    return (DeltaThreadFolder) value;
  }

  /**
   * Throws when the union holds another field.
   */
  public DeltaSentMessage getDeltaSentMessage() {
    if (setField != 15) {
      throw new RuntimeException(
          "Cannot get field 'deltaSentMessage' because union is currently set to " + getFieldName(setField));
    }
    return (DeltaSentMessage) value;
  }

  /**
   * Throws when the union holds another field.
   */
  public DeltaVoiceCall getDeltaVoiceCall() {
    if (setField != 16) {
      throw new RuntimeException(
          "Cannot get field 'deltaVoiceCall' because union is currently set to " + getFieldName(setField));
    }
    // A returned DeltaVoiceCall may still have a null answered, so test it against null before
    // unboxing.
    return (DeltaVoiceCall) value;
  }

  /**
   * Throws when the union holds another field.
   */
  public DeltaVideoCall getDeltaVideoCall() {
    if (setField != 17) {
      throw new RuntimeException(
          "Cannot get field 'deltaVideoCall' because union is currently set to " + getFieldName(setField));
    }
    return (DeltaVideoCall) value;
  }

  /**
   * Throws when the union holds another field.
   */
  public DeltaForcedFetch getDeltaForcedFetch() {
    if (setField != 18) {
      throw new RuntimeException(
          "Cannot get field 'deltaForcedFetch' because union is currently set to " + getFieldName(setField));
    }
    return (DeltaForcedFetch) value;
  }

  /**
   * Throws when the union holds another field.
   */
  public DeltaAdminTextMessage getDeltaAdminTextMessage() {
    if (setField != 19) {
      throw new RuntimeException(
          "Cannot get field 'deltaAdminTextMessage' because union is currently set to " + getFieldName(setField));
    }
    return (DeltaAdminTextMessage) value;
  }

  /**
   * Throws when the union holds another field.
   */
  public DeltaBroadcastMessage getDeltaBroadcastMessage() {
    if (setField != 20) {
      throw new RuntimeException(
          "Cannot get field 'deltaBroadcastMessage' because union is currently set to " + getFieldName(setField));
    }
    return (DeltaBroadcastMessage) value;
  }

  /**
   * Throws when the union holds another field.
   */
  public DeltaP2PPaymentMessage getDeltaP2PPaymentMessage() {
    if (setField != 21) {
      throw new RuntimeException(
          "Cannot get field 'deltaP2PPaymentMessage' because union is currently set to " + getFieldName(setField));
    }
    // Id 21 is the highest tag. getFieldName, readField and getFieldDesc each stop their cases
    // there as well.
    return (DeltaP2PPaymentMessage) value;
  }

  /**
   * Maps an id to its field name, returning "unset" for 0 or any id outside 1 to 21. It serves the
   * getter messages, typeNames and describeIndented.
   */
  private static String getFieldName(int fieldId) {
    switch (fieldId) {
      case 1:
        return "deltaNoOp";
      case 2:
        return "deltaNewMessage";
      case 3:
        return "deltaMarkRead";
      case 4:
        return "deltaMarkUnread";
      case 5:
        return "deltaMessageDelete";
      case 6:
        return "deltaThreadDelete";
      case 7:
        return "deltaParticipantsAddedToGroupThread";
      case 8:
        return "deltaParticipantLeftGroupThread";
      case 9:
        return "deltaThreadName";
      case 10:
        return "deltaThreadImage";
      case 11:
        return "deltaThreadMuteSettings";
      case 12:
        return "deltaThreadAction";
      case 13:
        return "deltaMarkFolderSeen";
      case 14:
        return "deltaThreadFolder";
      case 15:
        return "deltaSentMessage";
      case 16:
        return "deltaVoiceCall";
      case 17:
        return "deltaVideoCall";
      case 18:
        return "deltaForcedFetch";
      case 19:
        return "deltaAdminTextMessage";
      case 20:
        return "deltaBroadcastMessage";
      case 21:
        return "deltaP2PPaymentMessage";
      default:
        // Also reached for negative ids or ids above 21 passed to the constructor, which then
        // print as "unset".
        return "unset";
    }
  }

  /**
   * Reads the first known field; any other field is skipped. A union without a known field
   * holds none.
   */
  public static DeltaWrapper read(TProtocol tProtocol) throws TException {
    // Starts as the empty union, so a struct with no usable field yields tag 0 and a null payload.
    int setField = 0;
    Object value = null;
    tProtocol.readStructBegin();
    while (true) {
      TField field = tProtocol.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      // After the first payload is parsed, value is no longer null and later fields are skipped.
      // An unknown id leaves value null, so a later known field can still be taken. For wire
      // fields 30, 9 and 2, all STRUCT, id 30 is skipped, id 9 becomes a DeltaThreadName with tag
      // 9, and id 2 is skipped.
      if (value == null && field.type == TType.STRUCT) {
        value = readField(tProtocol, field.id);
        // readField returns null for an unknown id after skipping its body, which keeps the tag at
        // 0.
        setField = value == null ? 0 : field.id;
      } else {
        // Non-struct fields, and every field after the first payload, are consumed here so the
        // stream stays aligned.
        TProtocolUtil.skip(tProtocol, field.type);
      }
      // Paired with each readFieldBegin, whether the field was parsed or skipped.
      tProtocol.readFieldEnd();
    }
    tProtocol.readStructEnd();
    return new DeltaWrapper(setField, value);
  }

  /**
   * Called only after read() has seen wire type STRUCT, which is why the default case skips the
   * body as a struct.
   */
  private static Object readField(TProtocol tProtocol, short fieldId) throws TException {
    switch (fieldId) {
      case 1:
        return DeltaNoOp.read(tProtocol);
      case 2:
        return DeltaNewMessage.read(tProtocol);
      case 3:
        return DeltaMarkRead.read(tProtocol);
      case 4:
        return DeltaMarkUnread.read(tProtocol);
      case 5:
        return DeltaMessageDelete.read(tProtocol);
      case 6:
        return DeltaThreadDelete.read(tProtocol);
      case 7:
        return DeltaParticipantsAddedToGroupThread.read(tProtocol);
      case 8:
        return DeltaParticipantLeftGroupThread.read(tProtocol);
      case 9:
        return DeltaThreadName.read(tProtocol);
      case 10:
        return DeltaThreadImage.read(tProtocol);
      case 11:
        return DeltaThreadMuteSettings.read(tProtocol);
      case 12:
        return DeltaThreadAction.read(tProtocol);
      case 13:
        return DeltaMarkFolderSeen.read(tProtocol);
      case 14:
        return DeltaThreadFolder.read(tProtocol);
      case 15:
        return DeltaSentMessage.read(tProtocol);
      case 16:
        return DeltaVoiceCall.read(tProtocol);
      case 17:
        return DeltaVideoCall.read(tProtocol);
      case 18:
        return DeltaForcedFetch.read(tProtocol);
      case 19:
        return DeltaAdminTextMessage.read(tProtocol);
      case 20:
        return DeltaBroadcastMessage.read(tProtocol);
      case 21:
        return DeltaP2PPaymentMessage.read(tProtocol);
      default:
        // Skipping as STRUCT consumes the unknown payload, so the next readFieldBegin starts on a
        // field header.
        TProtocolUtil.skip(tProtocol, TType.STRUCT);
        return null;
    }
  }

  @Override
  public void write(TProtocol tProtocol) throws TException {
    tProtocol.writeStructBegin(STRUCT_DESC);
    // Null for tag 0 or any id outside 1 to 21; in that case only the STOP marker is written.
    TField fieldDesc = getFieldDesc(setField);
    // Both checks must pass. A known tag with a null payload also writes an empty union, which
    // read() turns back into tag 0.
    if (fieldDesc != null && value != null) {
      // The payload is written through the TBase interface, as DeltaThreadName, DeltaThreadImage
      // and the call classes implement it.
      tProtocol.writeFieldBegin(fieldDesc);
      ((TBase) value).write(tProtocol);
      tProtocol.writeFieldEnd();
    }
    // The STOP marker ends the reader's field loop.
    tProtocol.writeFieldStop();
    tProtocol.writeStructEnd();
  }

  /**
   * Gives the descriptor for each tag. It must keep one case per id, in step with readField and
   * getFieldName.
   */
  private static TField getFieldDesc(int fieldId) {
    switch (fieldId) {
      case 1:
        return DELTA_NO_OP_FIELD_DESC;
      case 2:
        return DELTA_NEW_MESSAGE_FIELD_DESC;
      case 3:
        return DELTA_MARK_READ_FIELD_DESC;
      case 4:
        return DELTA_MARK_UNREAD_FIELD_DESC;
      case 5:
        return DELTA_MESSAGE_DELETE_FIELD_DESC;
      case 6:
        return DELTA_THREAD_DELETE_FIELD_DESC;
      case 7:
        return DELTA_PARTICIPANTS_ADDED_TO_GROUP_THREAD_FIELD_DESC;
      case 8:
        return DELTA_PARTICIPANT_LEFT_GROUP_THREAD_FIELD_DESC;
      case 9:
        return DELTA_THREAD_NAME_FIELD_DESC;
      case 10:
        return DELTA_THREAD_IMAGE_FIELD_DESC;
      case 11:
        return DELTA_THREAD_MUTE_SETTINGS_FIELD_DESC;
      case 12:
        return DELTA_THREAD_ACTION_FIELD_DESC;
      case 13:
        return DELTA_MARK_FOLDER_SEEN_FIELD_DESC;
      case 14:
        return DELTA_THREAD_FOLDER_FIELD_DESC;
      case 15:
        return DELTA_SENT_MESSAGE_FIELD_DESC;
      case 16:
        return DELTA_VOICE_CALL_FIELD_DESC;
      case 17:
        return DELTA_VIDEO_CALL_FIELD_DESC;
      case 18:
        return DELTA_FORCED_FETCH_FIELD_DESC;
      case 19:
        return DELTA_ADMIN_TEXT_MESSAGE_FIELD_DESC;
      case 20:
        return DELTA_BROADCAST_MESSAGE_FIELD_DESC;
      case 21:
        return DELTA_P2P_PAYMENT_MESSAGE_FIELD_DESC;
      default:
        return null;
    }
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof DeltaWrapper)) {
      return false;
    }
    DeltaWrapper that = (DeltaWrapper) other;
    // The tag is compared as well as the payload, so two empty unions are equal, while tag 5 with
    // a null payload differs from tag 0 with null.
    return setField == that.setField && Objects.equal(value, that.value);
  }

  @Override
  public int hashCode() {
    // setField is boxed into the hash, matching the fields equals compares.
    return Objects.hashCode(setField, value);
  }

  @Override
  public String toString() {
    // Uses pretty mode at indent 1, so the payload is described at indent 2.
    return describeIndented(1, true);
  }

  @Override
  public String describeIndented(int indent, boolean prettyPrint) {
    String indentStr = prettyPrint ? TBaseHelper.getIndentedString(indent) : "";
    String newLine = prettyPrint ? "\n" : "";
    String space = prettyPrint ? " " : "";
    StringBuilder sb = new StringBuilder("DeltaWrapper").append(space).append("(").append(newLine);
    // Output depends on the payload, not the tag, so a tag with a null payload prints with no
    // entry and no field name.
    if (value != null) {
      // The name comes from getFieldName, so a payload stored under an id outside 1 to 21 prints
      // as "unset".
      sb.append(indentStr).append(getFieldName(setField)).append(space).append(":").append(space)
          .append(TBaseHelper.toString(value, indent + 1, prettyPrint));
    }
    // At most one entry is printed, so no comma handling is needed before the closing parenthesis.
    sb.append(newLine).append(TBaseHelper.reduceIndent(indentStr)).append(")");
    return sb.toString();
  }
}
