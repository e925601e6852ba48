/*
 * Holds a new message notification of type NEW_MESSAGE and flattens it into a Parcel. The public
 * constructor turns its nullable Boolean flags into plain booleans and hands off to the private
 * one, which fills in defaults for a missing disposition and presence. writeToParcel and the
 * Parcel constructor must keep the same field order after the common fields the superclass
 * handles, since values are read back purely by position.
 */
package com.facebook.orca.notify;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.parcels.ParcelUtil;
import com.facebook.messaging.model.messages.Message;
import com.facebook.push.PushProperty;
import com.facebook.push.PushSource;

import javax.annotation.Nullable;

/**
 * A message arrived: its text as the notification shows it, the message, where it came from and
 * how the user is to be alerted.
 */
public class NewMessageNotification extends MessagingNotification {
  /**
   * Lets Android rebuild the notification from a Parcel through the private Parcel constructor.
   */
  public static final Parcelable.Creator<NewMessageNotification> CREATOR =
      new Parcelable.Creator<NewMessageNotification>() {
        @Override
        public NewMessageNotification createFromParcel(Parcel parcel) {
          return new NewMessageNotification(parcel);
        }

        @Override
        public NewMessageNotification[] newArray(int size) {
          return new NewMessageNotification[size];
        }
      };

  /** Where the recipient is when the message arrives. */
  public enum PresenceLevel {
    UNKNOWN,
    IN_APP,
    NOT_IN_APP
  }

  @Nullable public final String text;
  public final Message message;
  public final AlertDisposition alertDisposition;
  public final PresenceLevel presenceLevel;
  /**
   * Only its source survives parceling, so a property without a source comes back as null.
   */
  @Nullable public final PushProperty pushProperty;
  public final NewMessageNotification$MessengerUserStatus messengerUserStatus;
  private final boolean alwaysAlert;
  private final boolean soundDisabled;
  private final boolean vibrationDisabled;

  /**
   * Null arguments take their defaults: a fresh disposition, UNKNOWN presence, and no forced
   * alert with sound and vibration allowed. A quiet alert shows without sound or vibration.
   */
  public NewMessageNotification(
      @Nullable String text,
      Message message,
      @Nullable AlertDisposition alertDisposition,
      @Nullable PresenceLevel presenceLevel,
      @Nullable PushProperty pushProperty,
      @Nullable Boolean alwaysAlert,
      @Nullable Boolean quietAlert,
      NewMessageNotification$MessengerUserStatus messengerUserStatus) {
    // The last two arguments both come from quietAlert, so this constructor cannot turn sound and
    // vibration off separately; a null flag counts as false, so passing null for alwaysAlert and
    // true for quietAlert gives false, true, true.
    this(text, message, alertDisposition, presenceLevel, pushProperty, messengerUserStatus,
        alwaysAlert != null && alwaysAlert,
        quietAlert != null && quietAlert,
        quietAlert != null && quietAlert);
  }

  private NewMessageNotification(
      @Nullable String text,
      Message message,
      @Nullable AlertDisposition alertDisposition,
      @Nullable PresenceLevel presenceLevel,
      @Nullable PushProperty pushProperty,
      NewMessageNotification$MessengerUserStatus messengerUserStatus,
      boolean alwaysAlert,
      boolean soundDisabled,
      boolean vibrationDisabled) {
    super(Type.NEW_MESSAGE);
    this.text = text;
    this.message = message;
    // The default keeps alertDisposition non-null, which writeToParcel needs because it calls
    // isSilent on it without a check.
    this.alertDisposition = alertDisposition != null ? alertDisposition : new AlertDisposition();
    // Likewise keeps presenceLevel non-null, as writeToParcel calls name() on it.
    this.presenceLevel = presenceLevel != null ? presenceLevel : PresenceLevel.UNKNOWN;
    this.pushProperty = pushProperty;
    // Not defaulted: it must be non-null, as writeToParcel calls name() on it.
    this.messengerUserStatus = messengerUserStatus;
    this.alwaysAlert = alwaysAlert;
    this.soundDisabled = soundDisabled;
    this.vibrationDisabled = vibrationDisabled;
  }

  private NewMessageNotification(Parcel parcel) {
    super(parcel);
    this.text = parcel.readString();
    this.message = parcel.readParcelable(Message.class.getClassLoader());
    // Only the silent flag of the disposition is parceled, so the rebuilt disposition is a new one
    // made from that flag alone.
    this.alertDisposition = new AlertDisposition(ParcelUtil.readBool(parcel));
    // valueOf needs the exact constant name that writeToParcel stored with name().
    this.presenceLevel = PresenceLevel.valueOf(parcel.readString());
    String source = parcel.readString();
    // A null string stands for no push property; otherwise a property is rebuilt from the stored
    // source alone.
    this.pushProperty = source == null ? null : new PushProperty(PushSource.valueOf(source));
    this.messengerUserStatus =
        NewMessageNotification$MessengerUserStatus.valueOf(parcel.readString());
    // The three flags come last, in the same order writeToParcel writes them.
    this.alwaysAlert = ParcelUtil.readBool(parcel);
    this.soundDisabled = ParcelUtil.readBool(parcel);
    this.vibrationDisabled = ParcelUtil.readBool(parcel);
  }

  /** Alert even where the thread's or the app's settings would keep quiet. */
  public boolean shouldAlwaysAlert() {
    return alwaysAlert;
  }

  public boolean isSoundDisabled() {
    return soundDisabled;
  }

  public boolean isVibrationDisabled() {
    return vibrationDisabled;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    writeCommonFields(parcel);
    parcel.writeString(text);
    // The message goes through its own Parcelable code and is read back with Message's class
    // loader.
    parcel.writeParcelable(message, flags);
    ParcelUtil.writeBool(parcel, alertDisposition.isSilent());
    parcel.writeString(presenceLevel.name());
    // Writes null both when there is no push property and when it has no source, so both cases
    // read back as a null pushProperty.
    parcel.writeString(
        pushProperty == null || pushProperty.source == null ? null : pushProperty.source.name());
    parcel.writeString(messengerUserStatus.name());
    ParcelUtil.writeBool(parcel, alwaysAlert);
    ParcelUtil.writeBool(parcel, soundDisabled);
    ParcelUtil.writeBool(parcel, vibrationDisabled);
  }
}
