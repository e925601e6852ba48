/*
 * Holds one message as immutable public fields, filled once from a MessageBuilder or read back
 * from a Parcel. Message.newBuilder starts an empty builder, and MessageBuilder.setFrom copies an
 * existing message into one, so a changed copy is made by setFrom, then setters, then build.
 * writeToParcel and the Parcel constructor must keep the same field order, because a Parcel stores
 * values without names. The media upload state is the one field left out, so it comes back as
 * null.
 */
package com.facebook.messaging.model.messages;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.location.Coordinates;
import com.facebook.messaging.media.upload.MessageMediaUploadState;
import com.facebook.messaging.model.attachment.Attachment;
import com.facebook.messaging.model.attribution.ContentAppAttribution;
import com.facebook.messaging.model.payment.PaymentTransactionData;
import com.facebook.messaging.model.send.SendError;
import com.facebook.messaging.model.share.SentShareAttachment;
import com.facebook.messaging.model.share.Share;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.google.common.base.MoreObjects;
import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * A message of a thread, or a thread event shown as one ({@link #type}). Made by
 * {@link MessageBuilder}; immutable.
 */
public class Message implements Parcelable {

  /** The channel a message came in on. */
  public enum ChannelSource {
    /**
     * MQTT is the only channel source; channelSource may also be null, which writeSerializable and
     * readSerializable carry through as null.
     */
    MQTT
  }

  /**
   * MessageUtil.isPending treats a null id, or an id equal to offlineThreadingId, as a message the
   * server has not yet given its own id.
   */
  public final String id;
  /**
   * MessageUtil.isOneToOneMessage reads this key's type and treats a null key as not one-to-one.
   */
  public final ThreadKey threadKey;
  /** The thread id of the older string form, for the places that still key threads by it. */
  @Nullable public final String threadId;
  /**
   * The order key for a thread's messages: MessagesCollection expects its list newest first by
   * this value.
   */
  public final long timestampMs;
  /**
   * 0 when not known, since MessageBuilder.setSentTimestampMs stores a null value as 0.
   */
  public final long sentTimestampMs;
  @Nullable public final String text;
  /**
   * MessageUtil compares senders by this field's user key, and a null sender never matches anyone.
   */
  public final ParticipantInfo senderInfo;
  @Nullable public final String offlineThreadingId;
  public final MessageType type;
  @Nullable public final String stickerId;
  @Nullable public final Coordinates coordinates;
  public final boolean isNonAuthoritative;
  @Nullable public final ChannelSource channelSource;
  @Nullable public final String source;
  public final Publicity publicity;
  public final long ttlMs;
  @Nullable public final String appAttributionId;
  @Nullable public final SendError sendError;
  @Nullable public final ContentAppAttribution contentAppAttribution;
  /**
   * Not null when built, since the builder starts every list empty and turns a null list into an
   * empty one.
   */
  public final ImmutableList<Attachment> attachments;
  /** The media of a message being sent, before the server gives them as attachments. */
  public final ImmutableList<MediaResource> mediaResources;
  /** The links and stories shared in the message. */
  public final ImmutableList<Share> shares;
  /** What a message being sent shares (a link, a payment, ...), if anything. */
  @Nullable public final SentShareAttachment sentShareAttachment;
  /** The payment the message carries, if it is one. */
  @Nullable public final PaymentTransactionData paymentTransactionData;
  /**
   * Where the uploads of the message's media stand, when known; worked out on this device, so
   * it is not parcelled.
   */
  @Nullable public final MessageMediaUploadState metadata;

  /**
   * Copies every field through the builder's getters, so setter calls made on the builder
   * afterwards do not change this message.
   */
  Message(MessageBuilder builder) {
    this.id = builder.getMessageId();
    this.threadKey = builder.getThreadKey();
    this.threadId = builder.getThreadId();
    this.timestampMs = builder.getTimestampMs();
    this.sentTimestampMs = builder.getSentTimestampMs();
    this.text = builder.getText();
    this.senderInfo = builder.getSenderInfo();
    this.offlineThreadingId = builder.getOfflineThreadingId();
    this.type = builder.getMessageType();
    this.stickerId = builder.getStickerId();
    this.coordinates = builder.getCoordinates();
    this.isNonAuthoritative = builder.isNonAuthoritative();
    this.channelSource = builder.getChannelSource();
    this.source = builder.getSourceId();
    this.publicity = builder.getPublicity();
    this.ttlMs = builder.getTtlMs();
    this.appAttributionId = builder.getAppAttributionId();
    this.sendError = builder.getSendError();
    this.contentAppAttribution = builder.getContentAppAttribution();
    this.attachments = builder.getAttachments();
    this.mediaResources = builder.getMediaResources();
    this.shares = builder.getShares();
    this.sentShareAttachment = builder.getSentShareAttachment();
    this.paymentTransactionData = builder.getPaymentTransactionData();
    this.metadata = builder.getMetadata();
  }

  /**
   * Reads in the order writeToParcel writes.
   */
  private Message(Parcel in) {
    this.id = in.readString();
    // The class loader of each type is passed so the Parcel can load the concrete class whose name
    // was written with the value.
    this.threadKey = in.readParcelable(ThreadKey.class.getClassLoader());
    this.threadId = in.readString();
    this.timestampMs = in.readLong();
    this.sentTimestampMs = in.readLong();
    this.text = in.readString();
    this.senderInfo = in.readParcelable(ParticipantInfo.class.getClassLoader());
    this.offlineThreadingId = in.readString();
    // readSerializable returns a plain Serializable, so the value is cast back to its enum.
    this.type = (MessageType) in.readSerializable();
    this.stickerId = in.readString();
    this.coordinates = in.readParcelable(Coordinates.class.getClassLoader());
    // Booleans travel as ints, and any non-zero value reads as true.
    this.isNonAuthoritative = in.readInt() != 0;
    this.channelSource = (ChannelSource) in.readSerializable();
    this.source = in.readString();
    this.publicity = (Publicity) in.readSerializable();
    this.ttlMs = in.readLong();
    this.appAttributionId = in.readString();
    this.sendError = in.readParcelable(SendError.class.getClassLoader());
    this.contentAppAttribution = in.readParcelable(ContentAppAttribution.class.getClassLoader());
    // readArrayList returns a mutable list, and copyOf turns it into an immutable one like those
    // MessageBuilder makes.
    this.attachments = ImmutableList.copyOf(
        in.<Attachment>readArrayList(Attachment.class.getClassLoader()));
    this.mediaResources = ImmutableList.copyOf(
        in.<MediaResource>readArrayList(MediaResource.class.getClassLoader()));
    this.shares = ImmutableList.copyOf(in.<Share>readArrayList(Share.class.getClassLoader()));
    this.sentShareAttachment =
        in.readParcelable(SentShareAttachment.class.getClassLoader());
    // A leading int marks whether a payment follows: 0 means none. Otherwise its five values come
    // next, and Java evaluates the constructor arguments left to right, so they are read in the
    // order writeToParcel wrote them.
    if (in.readInt() != 0) {
      this.paymentTransactionData = new PaymentTransactionData(
          in.readString(), in.readLong(), in.readLong(), in.readInt(), in.readString());
    } else {
      this.paymentTransactionData = null;
    }
    // Nothing was written for the upload state, so it starts null here and has to be set again
    // through a builder.
    this.metadata = null;
  }

  /**
   * Every field of the new builder starts at its default; call setFrom on it to start from an
   * existing message instead.
   */
  public static MessageBuilder newBuilder() {
    return new MessageBuilder();
  }

  @Override
  public String toString() {
    // Prints only the id, thread key, type, timestamp and offline threading id; text, sender and
    // attachments stay out of the string.
    return MoreObjects.toStringHelper(this)
        .add("id", id)
        .add("threadKey", threadKey)
        .add("type", type)
        .add("timestampMs", timestampMs)
        .add("offlineThreadingId", offlineThreadingId)
        .toString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The order here must match the Parcel constructor exactly, so a new field has to be written and
   * read at the same position in both.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    // Nested Parcelables are written together with their class name, which is why the reader
    // passes a class loader.
    dest.writeParcelable(threadKey, flags);
    dest.writeString(threadId);
    dest.writeLong(timestampMs);
    dest.writeLong(sentTimestampMs);
    dest.writeString(text);
    dest.writeParcelable(senderInfo, flags);
    dest.writeString(offlineThreadingId);
    dest.writeSerializable(type);
    dest.writeString(stickerId);
    dest.writeParcelable(coordinates, flags);
    // 1 for true and 0 for false, read back by testing for non-zero.
    dest.writeInt(isNonAuthoritative ? 1 : 0);
    dest.writeSerializable(channelSource);
    dest.writeString(source);
    dest.writeSerializable(publicity);
    dest.writeLong(ttlMs);
    dest.writeString(appAttributionId);
    dest.writeParcelable(sendError, flags);
    dest.writeParcelable(contentAppAttribution, flags);
    // writeList writes each element with its type, so each attachment, media resource and share
    // must be a type a Parcel can write.
    dest.writeList(attachments);
    dest.writeList(mediaResources);
    dest.writeList(shares);
    dest.writeParcelable(sentShareAttachment, flags);
    // PaymentTransactionData is not Parcelable, so a 1 or 0 marks whether it is present, and its
    // five values are then written one by one.
    dest.writeInt(paymentTransactionData != null ? 1 : 0);
    if (paymentTransactionData != null) {
      dest.writeString(paymentTransactionData.getId());
      dest.writeLong(paymentTransactionData.getSenderId());
      dest.writeLong(paymentTransactionData.getReceiverId());
      dest.writeInt(paymentTransactionData.getAmount());
      dest.writeString(paymentTransactionData.getCurrency());
    }
  }

  /**
   * Android looks up this static field by name when it rebuilds a Message from a Parcel, such as
   * one carried in an Intent or Bundle.
   */
  public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
    @Override
    public Message createFromParcel(Parcel source) {
      return new Message(source);
    }

    @Override
    public Message[] newArray(int size) {
      return new Message[size];
    }
  };
}
