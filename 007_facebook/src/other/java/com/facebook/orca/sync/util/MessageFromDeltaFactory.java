/*
 * Turns sync thrift deltas into Message objects. Each public from* method finds the delta's sender
 * among the ThreadSummary participants and fills the shared fields from MessageMetadata through
 * createMessageBuilder. It then adds the type or content for that delta and builds the message.
 * All of them except fromP2PPayment record the result with recentMessagesTracker. Thrift
 * attachments are converted to model attachments, with image URL maps sized through syncParamsUtil
 * and checked before use. An unknown sender makes every entry point throw
 * IllegalArgumentException.
 */
package com.facebook.orca.sync.util;

import android.net.Uri;

import com.facebook.auth.annotations.ViewerContextUserKey;
import com.facebook.auth.module.UserKey_ViewerContextUserKeyMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.messaging.model.attachment.AttachmentBuilder;
import com.facebook.messaging.model.attachment.AttachmentImageType;
import com.facebook.messaging.model.attachment.ImageData;
import com.facebook.messaging.model.attachment.ImageDataUtil;
import com.facebook.messaging.model.attachment.ImageUrl;
import com.facebook.messaging.model.attachment.RawImageData;
import com.facebook.messaging.model.attachment.VideoData;
import com.facebook.messaging.model.messages.ContentAppAttribution;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.messages.MessageBuilder;
import com.facebook.messaging.model.messages.MessageType;
import com.facebook.messaging.model.messages.ParticipantInfo;
import com.facebook.messaging.model.messages.Publicity;
import com.facebook.messaging.model.payment.PaymentTransactionData;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadParticipant;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.sync.model.thrift.Attachment;
import com.facebook.messaging.sync.model.thrift.AttachmentAppAttribution;
import com.facebook.messaging.sync.model.thrift.Coordinates;
import com.facebook.messaging.sync.model.thrift.DeltaAdminTextMessage;
import com.facebook.messaging.sync.model.thrift.DeltaBroadcastMessage;
import com.facebook.messaging.sync.model.thrift.DeltaNewMessage;
import com.facebook.messaging.sync.model.thrift.DeltaP2PPaymentMessage;
import com.facebook.messaging.sync.model.thrift.DeltaParticipantLeftGroupThread;
import com.facebook.messaging.sync.model.thrift.DeltaParticipantsAddedToGroupThread;
import com.facebook.messaging.sync.model.thrift.DeltaSentMessage;
import com.facebook.messaging.sync.model.thrift.DeltaThreadImage;
import com.facebook.messaging.sync.model.thrift.DeltaThreadName;
import com.facebook.messaging.sync.model.thrift.DeltaVideoCall;
import com.facebook.messaging.sync.model.thrift.DeltaVoiceCall;
import com.facebook.messaging.sync.model.thrift.MessageAppAttribution;
import com.facebook.messaging.sync.model.thrift.MessageMetadata;
import com.facebook.orca.bugreporter.RecentMessageSource;
import com.facebook.orca.bugreporter.RecentMessagesTracker;
import com.facebook.orca.protocol.methods.SourceDeserializer;
import com.facebook.orca.sync.annotations.IsGraphqlFetchThreadEnabled;
import com.facebook.orca.threads.ActionIdHelper;
import com.facebook.orca.threads.Boolean_IsGraphqlFetchThreadEnabledGatekeeperAutoProvider;
import com.facebook.orca.threads.MessagingIdUtil;
import com.facebook.sync.analytics.SyncErrorReporter;
import com.facebook.sync.connection.SyncParamsUtil;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Creates Message data model objects from thrift Deltas.
 */
@Singleton
public class MessageFromDeltaFactory {
  /**
   * Volatile so the unlocked null check in getInstance never observes a partly built factory.
   */
  private static volatile MessageFromDeltaFactory instance;

  private final ActionIdHelper actionIdHelper;
  private final ThriftModelUtil thriftModelUtil;
  private final SourceDeserializer sourceDeserializer;
  /**
   * Viewer's user key, read again on each call; its id must parse as a long in fromSentMessage.
   */
  private final Provider<UserKey> userKeyProvider;
  private final SyncParamsUtil syncParamsUtil;
  private final SyncErrorReporter syncErrorReporter;
  private final RecentMessagesTracker recentMessagesTracker;
  /**
   * Read per message in createMessageBuilder to decide whether server message ids are converted.
   */
  private final Provider<Boolean> graphqlFetchThreadEnabled;

  private static MessageFromDeltaFactory createInstance(InjectorLike injector) {
    return new MessageFromDeltaFactory(
        ActionIdHelper.getInstance(injector),
        ThriftModelUtil.getInstance(injector),
        SourceDeserializer.getInstance(),
        UserKey_ViewerContextUserKeyMethodAutoProvider.getProvider(injector),
        SyncParamsUtil.getInstance(injector),
        SyncErrorReporter.getInstance(injector),
        RecentMessagesTracker.getInstance(injector),
        Boolean_IsGraphqlFetchThreadEnabledGatekeeperAutoProvider.getProvider(injector));
  }

  /**
   * Same double-checked, scope-guarded creation as ThriftModelUtil; a null injector returns
   * whatever instance exists, possibly null.
   */
  public static MessageFromDeltaFactory getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (MessageFromDeltaFactory.class) {
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte previousScope = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack injectorThreadStack =
                ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
            try {
              instance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(injectorThreadStack);
            }
          } finally {
            scopeSet.exitScope(previousScope);
          }
        }
      }
    }
    return instance;
  }

  @Inject
  public MessageFromDeltaFactory(ActionIdHelper actionIdHelper,
                                 ThriftModelUtil thriftModelUtil,
                                 SourceDeserializer sourceDeserializer,
                                 @ViewerContextUserKey Provider<UserKey> userKeyProvider,
                                 SyncParamsUtil syncParamsUtil,
                                 SyncErrorReporter syncErrorReporter,
                                 RecentMessagesTracker recentMessagesTracker,
                                 @IsGraphqlFetchThreadEnabled Provider<Boolean>

                                   graphqlFetchThreadEnabled) {
    this.actionIdHelper = actionIdHelper;
    this.thriftModelUtil = thriftModelUtil;
    this.sourceDeserializer = sourceDeserializer;
    this.userKeyProvider = userKeyProvider;
    this.syncParamsUtil = syncParamsUtil;
    this.syncErrorReporter = syncErrorReporter;
    this.recentMessagesTracker = recentMessagesTracker;
    this.graphqlFetchThreadEnabled = graphqlFetchThreadEnabled;
  }

  public final Message fromNewMessage(
      DeltaNewMessage deltaNewMessage,
      ThreadSummary threadSummary) {
    // New messages carry body, coordinates, sticker, attachments and app attribution, all handled
    // by buildMessage.
    Message message = buildMessage(threadSummary,
        deltaNewMessage.messageMetadata,
        deltaNewMessage.body,
        deltaNewMessage.coordinates,
        deltaNewMessage.stickerId,
        deltaNewMessage.attachments,
        deltaNewMessage.msgAppAttribution);
    // The tracker gets the finished message, after ids and type are set.
    recentMessagesTracker.addMessage(RecentMessageSource.SYNC_PROTOCOL_NEW_MESSAGE_DELTA, message);
    return message;
  }

  public final Message fromSentMessage(
      DeltaSentMessage deltaSentMessage,
      ThreadSummary threadSummary) {
    // A sent-message delta always comes from the viewer, so the viewer's own id is used instead of
    // metadata.actorFbId.
    ParticipantInfo participantInfo = findParticipantInfo(
        threadSummary,
        Long.parseLong(userKeyProvider.get().getId()));
    // No body, coordinates or sticker are set here, so the text stays metadata.adminText as set in
    // createMessageBuilder.
    MessageBuilder messageBuilder = createMessageBuilder(deltaSentMessage.messageMetadata,
        threadSummary.threadKey,
        participantInfo);
    if (deltaSentMessage.attachments != null && !deltaSentMessage.attachments.isEmpty()) {
      messageBuilder.setAttachments(
          convertAttachments(
              deltaSentMessage.attachments, deltaSentMessage.messageMetadata.messageId));
    }
    Message message = messageBuilder.build();
    recentMessagesTracker.addMessage(RecentMessageSource.SYNC_PROTOCOL_SENT_MESSAGE_DELTA, message);
    return message;
  }

  private ImmutableList<com.facebook.messaging.model.attachment.Attachment> convertAttachments(
      List<com.facebook.messaging.sync.model.thrift.Attachment> thriftAttachments, String messageId) {
    // Raw builder; every element added is a model Attachment built below.
    ImmutableList.Builder attachments = ImmutableList.builder();

    for (com.facebook.messaging.sync.model.thrift.Attachment thriftAttachment
        : thriftAttachments) {
      // Each attachment keeps the owning message id so it can be tied back to its message.
      AttachmentBuilder builder =
          new AttachmentBuilder(thriftAttachment.id, messageId)
            .setMimeType(thriftAttachment.mimeType)
            .setFilename(thriftAttachment.filename);
      // Optional numeric fields are copied only when present; fbid becomes its decimal string.
      if (thriftAttachment.fbid != null) {
        builder.setFbid(Long.toString(thriftAttachment.fbid.longValue()));
      }
      if (thriftAttachment.fileSize != null) {
        builder.setFileSize(thriftAttachment.fileSize.intValue());
      }
      if (thriftAttachment.imageMetadata != null) {
        ImmutableMap<String, ImageUrl> imageUrlMap;
        // A missing URI map leaves imageUrlMap null, which ImageData then receives as is.
        if (thriftAttachment.imageMetadata.imageURIMap == null) {
          imageUrlMap = null;
        } else {
          Map<String, ImageUrl> mutableMap = Maps.newHashMap();
          // Keys are persistent size indexes; syncParamsUtil turns each into pixel dimensions for
          // the URL entry.
          for (Integer size : thriftAttachment.imageMetadata.imageURIMap.keySet()) {
            int width = syncParamsUtil.getImageWidth(size);
            int height = syncParamsUtil.getImageHeight(size);
            // Skip sizes without known dimensions
            if (width == -1 || height == -1) {
              continue;
            }
            ImageUrl url = new AttachmentBuilder.UrlBuilder()
                .setWidth(width)
                .setHeight(height)
                .setUrl(thriftAttachment.imageMetadata.imageURIMap.get(size))
                .build();
            // The entry is keyed by the AttachmentImageType enum name for that index, not by the
            // integer.
            mutableMap.put(
                AttachmentImageType.fromPersistentIndex(size).name(),
                url);
          }
          imageUrlMap = ImmutableMap.copyOf(mutableMap);
          // An invalid map is reported with the message id and dropped to null, but the image data
          // is still attached with its width, height and source.
          if (!ImageDataUtil.isValid(imageUrlMap)) {
            syncErrorReporter.reportInvalidImageUrls(messageId, imageUrlMap);
            imageUrlMap = null;
          }
        }
        // A missing source defaults to NONQUICKCAM; otherwise the integer is mapped by
        // ImageData.Source.
        ImageData.Source imageSource =
            thriftAttachment.imageMetadata.imageSource == null
            ? ImageData.Source.NONQUICKCAM
            : ImageData.Source.fromIntVal(thriftAttachment.imageMetadata.imageSource.intValue());

        RawImageData rawImageUri = null;
        // Raw image data is built only when a raw URI exists; its format string may still be null.
        if (thriftAttachment.imageMetadata.rawImageURI != null) {
          Uri uri = Uri.parse(thriftAttachment.imageMetadata.rawImageURI);
          String format = thriftAttachment.imageMetadata.rawImageURIFormat;
          rawImageUri = new RawImageData(uri, format);
        }
        builder.setImageData(
            new ImageData(
              thriftAttachment.imageMetadata.width,
              thriftAttachment.imageMetadata.height,
              imageUrlMap,
              imageSource,
              rawImageUri));
      }
      if (thriftAttachment.videoMetadata != null) {
          // Rotation defaults to 0 when absent; durationMs must be present and is truncated to
          // whole seconds, e.g. 65432 ms gives 65.
          builder.setVideoData(new VideoData (thriftAttachment.videoMetadata.width,
              thriftAttachment.videoMetadata.height,
              (int) (thriftAttachment.videoMetadata.rotation == null ?
                  0 : thriftAttachment.videoMetadata.rotation),
              (int) (thriftAttachment.videoMetadata.durationMs.intValue() / 1000L),
              thriftModelUtil.toVideoSource(thriftAttachment.videoMetadata.source),
              Uri.parse(thriftAttachment.videoMetadata.videoUri),
              Uri.parse(thriftAttachment.videoMetadata.thumbnailUri)));
      }
      attachments.add(builder.build());
    }
    return attachments.build();
  }

  public final Message fromThreadName(
      DeltaThreadName deltaThreadName,
      ThreadSummary threadSummary) {
    // Name-change messages carry only the shared metadata fields plus the SET_NAME type.
    Message message = buildMessageBuilder(deltaThreadName.messageMetadata, threadSummary)
        .setMessageType(MessageType.SET_NAME)
        .build();
    recentMessagesTracker.addMessage(RecentMessageSource.SYNC_PROTOCOL_THREAD_NAME_DELTA, message);
    return message;
  }

  public final Message fromThreadImage(
      DeltaThreadImage deltaThreadImage,
      ThreadSummary threadSummary) {
    MessageType messageType;
    // A delta with no image means the thread image was removed.
    if (deltaThreadImage.image == null) {
      messageType = MessageType.REMOVED_IMAGE;
    } else {
      messageType = MessageType.SET_IMAGE;
    }
    Message message =
      buildMessageBuilder(deltaThreadImage.messageMetadata, threadSummary)
        .setMessageType(messageType)
        .build();
    recentMessagesTracker.addMessage(RecentMessageSource.SYNC_PROTOCOL_THREAD_IMAGE_DELTA, message);
    return message;
  }

  public final Message fromParticipantsAdded(DeltaParticipantsAddedToGroupThread delta,
                                             ThreadSummary threadSummary) {
    Message message =
      buildMessageBuilder(delta.messageMetadata, threadSummary)
        .setMessageType(MessageType.ADD_MEMBERS)
        .build();
    recentMessagesTracker.addMessage(RecentMessageSource.SYNC_PROTOCOL_PARTICIPANTS_ADDED_DELTA, message);
    return message;
  }

  public final Message fromParticipantLeft(DeltaParticipantLeftGroupThread delta,
                                           ThreadSummary threadSummary) {
    Message message =
      buildMessageBuilder(delta.messageMetadata, threadSummary)
        .setMessageType(MessageType.REMOVE_MEMBERS)
        .build();
    recentMessagesTracker.addMessage(RecentMessageSource.SYNC_PROTOCOL_PARTICIPANT_LEFT_GROUP_DELTA, message);
    return message;
  }

  public final Message fromVoiceCall(DeltaVoiceCall delta,
                                     ThreadSummary threadSummary) {
    MessageBuilder builder = buildMessageBuilder(delta.messageMetadata, threadSummary);
    // Objects.equal is null-safe, so a sender without a user key counts as incoming.
    boolean isOutgoingCall = Objects.equal(builder.getSender().getUserKey(), userKeyProvider.get());
    MessageType messageType;
    // answered must be non-null. Any unanswered call becomes MISSED_CALL whatever its direction;
    // only answered calls are split into outgoing and incoming.
    if (delta.answered.booleanValue()) {
      messageType = isOutgoingCall ? MessageType.OUTGOING_CALL : MessageType.INCOMING_CALL;
    } else {
      messageType = MessageType.MISSED_CALL;
    }
    Message message = builder.setMessageType(messageType).build();
    recentMessagesTracker.addMessage(RecentMessageSource.SYNC_PROTOCOL_VOICE_CALL_DELTA, message);
    return message;
  }

  public final Message fromVideoCall(DeltaVideoCall delta,
                                     ThreadSummary threadSummary) {
    MessageType messageType;
    // Video calls are not split by direction: answered gives VIDEO_CALL, unanswered gives
    // MISSED_VIDEO_CALL.
    if (delta.answered.booleanValue()) {
      messageType = MessageType.VIDEO_CALL;
    } else {
      messageType = MessageType.MISSED_VIDEO_CALL;
    }
    Message message =
        buildMessageBuilder(delta.messageMetadata, threadSummary)
            .setMessageType(messageType)
            .build();
    recentMessagesTracker.addMessage(RecentMessageSource.SYNC_PROTOCOL_VIDEO_CALL_DELTA, message);
    return message;
  }

  public final Message fromAdminTextMessage(DeltaAdminTextMessage adminMessage,
                                            ThreadSummary threadSummary) {
    MessageBuilder builder =
        buildMessageBuilder(adminMessage.messageMetadata, threadSummary)
            .setMessageType(MessageType.ADMIN);
    Message message = builder.build();
    recentMessagesTracker.addMessage(RecentMessageSource.SYNC_PROTOCOL_ADMIN_TEXT_MESSAGE_DELTA, message);
    return message;
  }

  public final Message fromP2PPayment(
      DeltaP2PPaymentMessage p2pPaymentMessage,
      ThreadSummary threadSummary) {
    // This path does not record the message with recentMessagesTracker. Only the transfer id is
    // carried, as a string, with zero numeric fields and a null last argument.
    return buildMessageBuilder(p2pPaymentMessage.messageMetadata, threadSummary)
        .setMessageType(MessageType.P2P_PAYMENT)
        .setPaymentTransactionData(new PaymentTransactionData(String.valueOf(p2pPaymentMessage.transferId),
            0, 0, 0, null))
        .build();
  }

  /**
   * Builds a {@link MessageBuilder} for the delta's actor, looking up the actor's
   * {@link ParticipantInfo} in the given {@link ThreadSummary}.
   */
  private MessageBuilder buildMessageBuilder(
      MessageMetadata messageMetadata,
      ThreadSummary threadSummary) {
    // The actor id must be present; its absence throws NullPointerException and an unknown actor
    // makes findParticipantInfo throw.
    ParticipantInfo participantInfo = findParticipantInfo(threadSummary,
        messageMetadata.actorFbId.longValue());
    return createMessageBuilder(messageMetadata, threadSummary.threadKey, participantInfo);
  }

  /**
   * Creates a {@link MessageBuilder} object using the given {@link MessageMetadata} and {@link
   * ThreadKey}
   */
  private MessageBuilder createMessageBuilder(
      MessageMetadata messageMetadata,
      ThreadKey threadKey,
      ParticipantInfo participantInfo) {
    // The id set here is provisional and is always replaced below, and adminText may be replaced
    // by a body in buildMessage.
    MessageBuilder messageBuilder = Message.newBuilder()
        .setThreadKey(threadKey)
        .setId(messageMetadata.messageId)
        .setTimestampMs(messageMetadata.timestamp.longValue())
        .setOfflineThreadingId(Long.toString(messageMetadata.offlineThreadingId.longValue()))
        .setText(messageMetadata.adminText)
        .setSender(participantInfo)
        .setChannelSource(Message.ChannelSource.MQTT);
    // Message source comes from the metadata tags; publicity is always DEFAULT for synced
    // messages.
    messageBuilder = messageBuilder.setSource(sourceDeserializer.deserialize(messageMetadata.tags))
        .setPublicity(Publicity.DEFAULT);
    long timestamp = messageMetadata.timestamp.longValue();
    // The action id is derived from the message timestamp and also supplies the fallback id below.
    long actionId = actionIdHelper.getActionId(timestamp);
    messageBuilder.setActionId(actionId);

    if (messageMetadata.messageId != null) {
      String messageId = messageMetadata.messageId;
      // With the gatekeeper off, the server id is converted with MessagingIdUtil.convertMessageId;
      // with it on, the id is kept as sent.
      if (!graphqlFetchThreadEnabled.get()) {
        messageId = MessagingIdUtil.convertMessageId(messageId);
      }
      messageBuilder.setId(messageId);
    } else {
      // Without a message id, derive one from the action id
      messageBuilder.setId(MessagingIdUtil.fromActionId(actionId));
    }

    return messageBuilder;
  }

  /**
   * Finds the {@link ParticipantInfo} of the participant with the given profile ID in a
   * {@link ThreadSummary}.
   */
  private static ParticipantInfo findParticipantInfo(ThreadSummary threadSummary,
                                                     long actorFbId) {
    // Participants are matched as FACEBOOK-type user keys whose id is the decimal actor id.
    UserKey actorKey = new UserKey(User.Type.FACEBOOK, Long.toString(actorFbId));

    // Linear scan in participant order; the first matching key wins.
    for (ThreadParticipant participant : threadSummary.participants) {
      UserKey userKey = participant.getUserKey();
      if (actorKey.equals(userKey)) {
        return participant.getParticipantInfo();
      }
    }

    // Reaching here means the actor is not a participant, so no message is built for this delta.
    throw new IllegalArgumentException("Thread " + threadSummary.threadKey +
        " does not contain participant with id " + actorFbId);
  }

  public final Message fromBroadcastMessage(
      DeltaBroadcastMessage delta,
      MessageMetadata messageMetadata,
      ThreadSummary threadSummary) {

    // Broadcast deltas get their metadata passed separately and never carry a message-level app
    // attribution.
    Message message =
        buildMessage(threadSummary,
            messageMetadata,
            delta.body,
            delta.coordinates,
            delta.stickerId,
            delta.attachments,
            null);
    recentMessagesTracker.addMessage(RecentMessageSource.SYNC_PROTOCOL_BROADACST_DELTA, message);
    return message;
  }

  private Message buildMessage(
      ThreadSummary threadSummary,
      MessageMetadata messageMetadata,
      String body,
      @Nullable Coordinates coordinates,
      @Nullable
      Long stickerId,
      @Nullable
      List<com.facebook.messaging.sync.model.thrift.Attachment> thriftAttachments,
      @Nullable
      MessageAppAttribution messageAppAttribution) {
    // The body overrides the adminText set in createMessageBuilder; null coordinates stay null
    // through toCoordinates.
    MessageBuilder messageBuilder = buildMessageBuilder(messageMetadata, threadSummary)
        .setText(body)
        .setCoordinates(thriftModelUtil.toCoordinates(coordinates));
    if (stickerId != null) {
      messageBuilder.setStickerId(Long.toString(stickerId.longValue()));
    }
    if (thriftAttachments != null && !thriftAttachments.isEmpty()) {
      messageBuilder.setAttachments(
          convertAttachments(thriftAttachments, messageMetadata.messageId));
    }
    // Attribution is looked up even when attachments were not set, and may be null.
    ContentAppAttribution attribution = getContentAppAttribution(messageAppAttribution,
        thriftAttachments);
    messageBuilder.setContentAppAttribution(attribution);
    return messageBuilder.build();
  }

  @Nullable
  private static ContentAppAttribution getContentAppAttribution(
      @Nullable
      MessageAppAttribution messageAppAttribution,
      @Nullable
      List<com.facebook.messaging.sync.model.thrift.Attachment> attachments) {
    // An attribution on any attachment wins over the message-level one, taking the first
    // attachment that has one in list order.
    if (attachments != null) {
      for (com.facebook.messaging.sync.model.thrift.Attachment attachment : attachments) {
        if (attachment.attributionInfo != null) {
          return toContentAppAttribution(attachment.attributionInfo);
        }
      }
    }
    if (messageAppAttribution != null) {
      return toContentAppAttribution(messageAppAttribution);
    }
    return null;
  }

  private static ContentAppAttribution toContentAppAttribution(
      MessageAppAttribution appAttribution) {
    // The app id is stored as a string and the third field is left null; both overloads copy the
    // same three thrift fields.
    return new ContentAppAttribution(String.valueOf(appAttribution.attributionAppId),
        appAttribution.attributionAppName,
        null,
        appAttribution.androidPackageName);
  }

  private static ContentAppAttribution toContentAppAttribution(
      AttachmentAppAttribution appAttribution) {
    return new ContentAppAttribution(String.valueOf(appAttribution.attributionAppId),
        appAttribution.attributionAppName,
        null,
        appAttribution.androidPackageName);
  }
}
