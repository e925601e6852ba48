/*
 * Collects the fields of a Message through chained setters that each return this; build then hands
 * the builder to Message's constructor, which reads it back through the getters. Unset fields keep
 * their defaults: null objects, 0 numbers, false, the REGULAR type, PRIVATE publicity and empty
 * lists. setFrom replaces every field with a message's, so it has to come before the setters that
 * change the copy. The list setters copy their input into immutable lists and turn null into an
 * empty list.
 */
package com.facebook.messaging.model.messages;

import com.facebook.location.Coordinates;
import com.facebook.messaging.media.upload.MessageMediaUploadState;
import com.facebook.messaging.model.attachment.Attachment;
import com.facebook.messaging.model.attribution.ContentAppAttribution;
import com.facebook.messaging.model.payment.PaymentTransactionData;
import com.facebook.messaging.model.send.SendError;
import com.facebook.messaging.model.share.SentShareAttachment;
import com.facebook.messaging.model.share.Share;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.ui.media.attachments.MediaResource;

import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

public class MessageBuilder {
  private String messageId;
  private ThreadKey threadKey;
  private String threadId;
  private long timestampMs;
  private long sentTimestampMs;
  private String text;
  private ParticipantInfo senderInfo;
  private String offlineThreadingId;
  /**
   * A message built without a type counts as a regular one, not a thread event, in
   * MessageUtil.isSystemMessage.
   */
  private MessageType messageType = MessageType.REGULAR;
  private String stickerId;
  private Coordinates coordinates;
  private boolean nonAuthoritative;
  private Message.ChannelSource channelSource;
  private String sourceId;
  /**
   * PRIVATE is also the only Publicity value.
   */
  private Publicity publicity = Publicity.PRIVATE;
  private long ttlMs;
  private String appAttributionId;
  private SendError sendError;
  private ContentAppAttribution contentAppAttribution;
  /**
   * The lists start empty rather than null, so a message built without them still gives empty
   * lists to code that loops over them.
   */
  private ImmutableList<Attachment> attachments = ImmutableList.of();
  private ImmutableList<MediaResource> mediaResources = ImmutableList.of();
  private ImmutableList<Share> shares = ImmutableList.of();
  private SentShareAttachment sentShareAttachment;
  private PaymentTransactionData paymentTransactionData;
  private MessageMediaUploadState metadata;

  /**
   * Package-private: code outside this package gets a builder from Message.newBuilder.
   */
  MessageBuilder() {
  }

  /**
   * Overwrites every field with the message's; setters called before are lost.
   */
  public MessageBuilder setFrom(Message message) {
    // Copies references only; the immutable lists end up shared between the message and the
    // builder.
    this.messageId = message.id;
    this.threadKey = message.threadKey;
    this.threadId = message.threadId;
    this.timestampMs = message.timestampMs;
    this.sentTimestampMs = message.sentTimestampMs;
    this.text = message.text;
    this.senderInfo = message.senderInfo;
    this.offlineThreadingId = message.offlineThreadingId;
    // Some names differ between the two classes: type here is messageType, isNonAuthoritative is
    // nonAuthoritative and source is sourceId.
    this.messageType = message.type;
    this.stickerId = message.stickerId;
    this.coordinates = message.coordinates;
    this.nonAuthoritative = message.isNonAuthoritative;
    this.channelSource = message.channelSource;
    this.sourceId = message.source;
    this.publicity = message.publicity;
    this.ttlMs = message.ttlMs;
    this.appAttributionId = message.appAttributionId;
    this.sendError = message.sendError;
    this.contentAppAttribution = message.contentAppAttribution;
    this.attachments = message.attachments;
    this.mediaResources = message.mediaResources;
    this.shares = message.shares;
    this.sentShareAttachment = message.sentShareAttachment;
    this.paymentTransactionData = message.paymentTransactionData;
    // A message read from a Parcel has no upload state, so a copy made from it keeps null here
    // unless setMetadata is called afterwards.
    this.metadata = message.metadata;
    return this;
  }

  public String getMessageId() {
    return messageId;
  }

  /**
   * Once the id is not null and differs from the offline threading id, MessageUtil.isPending
   * reports the built message as no longer pending.
   */
  public MessageBuilder setMessageId(String messageId) {
    this.messageId = messageId;
    return this;
  }

  public ThreadKey getThreadKey() {
    return threadKey;
  }

  public MessageBuilder setThreadKey(ThreadKey threadKey) {
    this.threadKey = threadKey;
    return this;
  }

  public String getThreadId() {
    return threadId;
  }

  public MessageBuilder setThreadId(@Nullable String threadId) {
    this.threadId = threadId;
    return this;
  }

  public long getTimestampMs() {
    return timestampMs;
  }

  /**
   * Not checked against other messages; MessagesCollection only logs a warning when merged
   * messages come out of timestamp order.
   */
  public MessageBuilder setTimestampMs(long timestampMs) {
    this.timestampMs = timestampMs;
    return this;
  }

  public long getSentTimestampMs() {
    return sentTimestampMs;
  }

  /**
   * Null means not known and is kept as 0.
   */
  public MessageBuilder setSentTimestampMs(@Nullable Long sentTimestampMs) {
    // The null check must come before unboxing, which would throw on null; for example 1500L is
    // stored as 1500.
    this.sentTimestampMs = sentTimestampMs == null ? 0L : sentTimestampMs;
    return this;
  }

  public String getText() {
    return text;
  }

  public MessageBuilder setText(@Nullable String text) {
    this.text = text;
    return this;
  }

  public ParticipantInfo getSenderInfo() {
    return senderInfo;
  }

  public MessageBuilder setSenderInfo(ParticipantInfo senderInfo) {
    this.senderInfo = senderInfo;
    return this;
  }

  public String getOfflineThreadingId() {
    return offlineThreadingId;
  }

  /**
   * While a send is pending, the message id may equal this value, which is how
   * MessageUtil.isPending recognises it.
   */
  public MessageBuilder setOfflineThreadingId(@Nullable String offlineThreadingId) {
    this.offlineThreadingId = offlineThreadingId;
    return this;
  }

  public MessageType getMessageType() {
    return messageType;
  }

  public MessageBuilder setMessageType(MessageType messageType) {
    this.messageType = messageType;
    return this;
  }

  public String getStickerId() {
    return stickerId;
  }

  /**
   * A non-null sticker id makes MessageUtil.isStandalone true for the built message.
   */
  public MessageBuilder setStickerId(@Nullable String stickerId) {
    this.stickerId = stickerId;
    return this;
  }

  public Coordinates getCoordinates() {
    return coordinates;
  }

  public MessageBuilder setCoordinates(@Nullable Coordinates coordinates) {
    this.coordinates = coordinates;
    return this;
  }

  public boolean isNonAuthoritative() {
    return nonAuthoritative;
  }

  public MessageBuilder setIsNonAuthoritative(boolean nonAuthoritative) {
    this.nonAuthoritative = nonAuthoritative;
    return this;
  }

  public Message.ChannelSource getChannelSource() {
    return channelSource;
  }

  public MessageBuilder setChannelSource(@Nullable Message.ChannelSource channelSource) {
    this.channelSource = channelSource;
    return this;
  }

  public String getSourceId() {
    return sourceId;
  }

  public MessageBuilder setSourceId(@Nullable String sourceId) {
    this.sourceId = sourceId;
    return this;
  }

  public Publicity getPublicity() {
    return publicity;
  }

  public MessageBuilder setPublicity(Publicity publicity) {
    this.publicity = publicity;
    return this;
  }

  public long getTtlMs() {
    return ttlMs;
  }

  public MessageBuilder setTtlMs(long ttlMs) {
    this.ttlMs = ttlMs;
    return this;
  }

  public String getAppAttributionId() {
    return appAttributionId;
  }

  public MessageBuilder setAppAttributionId(@Nullable String appAttributionId) {
    this.appAttributionId = appAttributionId;
    return this;
  }

  @Nullable
  public ContentAppAttribution getContentAppAttribution() {
    return contentAppAttribution;
  }

  public MessageBuilder setContentAppAttribution(@Nullable ContentAppAttribution contentAppAttribution) {
    this.contentAppAttribution = contentAppAttribution;
    return this;
  }

  public SendError getSendError() {
    return sendError;
  }

  /**
   * A non-null error makes MessageUtil.isSending false, even while the message is still pending.
   */
  public MessageBuilder setSendError(@Nullable SendError sendError) {
    this.sendError = sendError;
    return this;
  }


  public ImmutableList<Attachment> getAttachments() {
    return attachments;
  }

  /**
   * A null list is taken as no attachments.
   */
  public MessageBuilder setAttachments(@Nullable List<Attachment> attachments) {
    // copyOf takes a snapshot, so later changes to the caller's list do not reach the builder;
    // Guava's copyOf throws on a null element.
    this.attachments =
        attachments == null ? ImmutableList.<Attachment>of() : ImmutableList.copyOf(attachments);
    return this;
  }

  public ImmutableList<MediaResource> getMediaResources() {
    return mediaResources;
  }

  /**
   * A null list is taken as no media.
   */
  public MessageBuilder setMediaResources(@Nullable List<MediaResource> mediaResources) {
    // Follows the same null rule and copying as setAttachments.
    this.mediaResources = mediaResources == null
        ? ImmutableList.<MediaResource>of()
        : ImmutableList.copyOf(mediaResources);
    return this;
  }

  public ImmutableList<Share> getShares() {
    return shares;
  }

  /**
   * A null list is taken as no shares.
   */
  public MessageBuilder setShares(@Nullable List<Share> shares) {
    // MessageUtil.getShare returns the first element of this list, or null when the list is empty.
    this.shares = shares == null ? ImmutableList.<Share>of() : ImmutableList.copyOf(shares);
    return this;
  }

  public SentShareAttachment getSentShareAttachment() {
    return sentShareAttachment;
  }

  public MessageBuilder setSentShareAttachment(@Nullable SentShareAttachment sentShareAttachment) {
    this.sentShareAttachment = sentShareAttachment;
    return this;
  }

  public PaymentTransactionData getPaymentTransactionData() {
    return paymentTransactionData;
  }

  public MessageBuilder setPaymentTransactionData(
      @Nullable PaymentTransactionData paymentTransactionData) {
    // Null means no payment, and Message then writes a 0 flag instead of the payment's five
    // values.
    this.paymentTransactionData = paymentTransactionData;
    return this;
  }

  @Nullable
  public MessageMediaUploadState getMetadata() {
    return metadata;
  }

  /**
   * Message does not parcel this, so it is lost when the built message goes through a Parcel.
   */
  public MessageBuilder setMetadata(@Nullable MessageMediaUploadState metadata) {
    this.metadata = metadata;
    return this;
  }

  /**
   * Each call makes a new Message from the current fields, so the builder can be changed and built
   * again without altering messages it built earlier.
   */
  public Message build() {
    return new Message(this);
  }
}
