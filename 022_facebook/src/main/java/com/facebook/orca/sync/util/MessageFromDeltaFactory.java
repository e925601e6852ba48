/*
 * Turns sync-protocol delta objects into Message models, with one public method per delta kind,
 * each tagging the result with its own RecentMessageSource before returning it. Every path goes
 * through createBuilderWithSender, which fills thread key, timestamps, offline threading id,
 * source, publicity and message id from MessageMetadata. createBuilder picks the sender from the
 * thread summary's participants or, when there is no summary, from the actor id. New-message and
 * broadcast deltas share buildMessage, which adds body, coordinates, sticker and attachments.
 * convertAttachments maps thrift attachments, with their image and video metadata, onto model
 * attachments. One instance is shared through getInstance.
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
import com.facebook.messaging.model.attachment.VideoData;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.messages.MessageBuilder;
import com.facebook.messaging.model.messages.MessageType;
import com.facebook.messaging.model.messages.ParticipantInfo;
import com.facebook.messaging.model.messages.Publicity;
import com.facebook.messaging.model.threads.ThreadParticipant;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.sync.model.thrift.Attachment;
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
import com.facebook.messaging.sync.model.thrift.MessageMetadata;
import com.facebook.orca.bugreporter.RecentMessageSource;
import com.facebook.orca.bugreporter.RecentMessagesTracker;
import com.facebook.orca.protocol.methods.SourceDeserializer;
import com.facebook.orca.threads.ActionIdHelper;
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
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class MessageFromDeltaFactory {
  /**
   * Created at most once under the class lock in getInstance and reused afterwards.
   */
  private static MessageFromDeltaFactory instance;
  private final ActionIdHelper actionIdHelper;
  private final SyncParamsUtil syncParamsUtil;
  private final ThriftModelUtil thriftModelUtil;
  private final Provider<UserKey> viewerUserKeyProvider;
  private final SourceDeserializer sourceDeserializer;
  private final SyncErrorReporter syncErrorReporter;
  private final RecentMessagesTracker recentMessagesTracker;

  /**
   * Wires each dependency from the given injector; the viewer key comes through a Provider and is
   * read at each use, not at construction.
   */
  private static MessageFromDeltaFactory createInstance(InjectorLike injector) {
    return new MessageFromDeltaFactory(
        ActionIdHelper.getInstance(injector),
        ThriftModelUtil.getInstance(injector),
        SourceDeserializer.getInstance(injector),
        UserKey_ViewerContextUserKeyMethodAutoProvider.getProvider(injector),
        SyncParamsUtil.getInstance(injector),
        SyncErrorReporter.getInstance(injector),
        RecentMessagesTracker.getInstance(injector));
  }

  /**
   * Builds the singleton on the first call from the application injector, inside the singleton
   * scope, and leaves both scopes in finally blocks even if construction fails. With a null
   * injector and no instance yet, it returns null.
   */
  public static MessageFromDeltaFactory getInstance(@Nullable InjectorLike injector) {
    synchronized (MessageFromDeltaFactory.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte oldScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(oldScope);
        }
      }
    }
    return instance;
  }

  @Inject
  public MessageFromDeltaFactory(
      ActionIdHelper actionIdHelper,
      ThriftModelUtil thriftModelUtil,
      SourceDeserializer sourceDeserializer,
      @ViewerContextUserKey Provider<UserKey> viewerUserKeyProvider,
      SyncParamsUtil syncParamsUtil,
      SyncErrorReporter syncErrorReporter,
      RecentMessagesTracker recentMessagesTracker) {
    this.actionIdHelper = actionIdHelper;
    this.thriftModelUtil = thriftModelUtil;
    this.sourceDeserializer = sourceDeserializer;
    this.viewerUserKeyProvider = viewerUserKeyProvider;
    this.syncParamsUtil = syncParamsUtil;
    this.syncErrorReporter = syncErrorReporter;
    this.recentMessagesTracker = recentMessagesTracker;
  }

  /**
   * The summary may be null; the sender then comes from metadata.actorFbId instead of the
   * participant list.
   */
  public Message fromNewMessageDelta(
      DeltaNewMessage deltaNewMessage,
      @Nullable ThreadSummary threadSummary) {
    Message message = buildMessage(
        threadSummary,
        deltaNewMessage.messageMetadata,
        deltaNewMessage.body,
        deltaNewMessage.coordinates,
        deltaNewMessage.stickerId,
        deltaNewMessage.attachments);
    recentMessagesTracker.track(
        RecentMessageSource.SYNC_PROTOCOL_NEW_MESSAGE_DELTA, message);
    return message;
  }

  /**
   * The sender is always the viewer, looked up among the summary's participants, so the summary
   * must be non-null and contain the viewer or IllegalArgumentException is thrown. Only metadata
   * and attachments are read from this delta; text comes from metadata.adminText.
   */
  public Message fromSentMessageDelta(DeltaSentMessage deltaSentMessage, ThreadSummary threadSummary) {
    ParticipantInfo sender = findParticipantInfo(
        threadSummary,
        Long.valueOf(viewerUserKeyProvider.get().getId()));
    MessageBuilder messageBuilder = createBuilderWithSender(
        deltaSentMessage.messageMetadata,
        threadSummary,
        sender);
    // Attachments are set only when the list is non-null and non-empty.
    if (deltaSentMessage.attachments != null && !deltaSentMessage.attachments.isEmpty()) {
      messageBuilder.setAttachments(convertAttachments(
          deltaSentMessage.attachments,
          deltaSentMessage.messageMetadata.messageId));
    }
    Message message = messageBuilder.build();
    recentMessagesTracker.track(RecentMessageSource.SYNC_PROTOCOL_SENT_MESSAGE_DELTA, message);
    return message;
  }

  /**
   * Builds one model attachment per thrift attachment, in order, each tied to the given message
   * id. Optional fbid and file size are copied only when present, and image and video data are
   * added only when their metadata exists.
   */
  private ImmutableList<com.facebook.messaging.model.attachment.Attachment> convertAttachments(
      List<com.facebook.messaging.sync.model.thrift.Attachment> thriftAttachments,
      String messageId) {
    ImmutableList.Builder<com.facebook.messaging.model.attachment.Attachment> attachmentsBuilder =
        ImmutableList.builder();
    for (com.facebook.messaging.sync.model.thrift.Attachment thriftAttachment : thriftAttachments) {
      AttachmentBuilder attachmentBuilder = new AttachmentBuilder(thriftAttachment.id, messageId)
          .setMimeType(thriftAttachment.mimeType)
          .setFileName(thriftAttachment.filename);
      if (thriftAttachment.fbid != null) {
        attachmentBuilder.setFbid(Long.toString(thriftAttachment.fbid));
      }
      if (thriftAttachment.fileSize != null) {
        attachmentBuilder.setFileSize(thriftAttachment.fileSize.intValue());
      }

      if (thriftAttachment.imageMetadata != null) {
        ImmutableMap<String, ImageUrl> imageUrls = null;

        // Each map key is an index passed to syncParamsUtil for a width and a height; a key for
        // which either lookup returns -1 is skipped. Kept URLs are stored under the
        // AttachmentImageType name for that index.
        if (thriftAttachment.imageMetadata.imageURIMap != null) {
          Map<String, ImageUrl> unverifiedImageUrls = Maps.newHashMap();

          for (Integer key : (Set<Integer>) (Set) thriftAttachment.imageMetadata.imageURIMap.keySet()) {
            int width = syncParamsUtil.getImageWidth(key.intValue());
            int height = syncParamsUtil.getImageHeight(key);

            if (width == -1 || height == -1) {
              continue;
            }

            ImageUrl imageUrl = new AttachmentBuilder.UrlBuilder()
                .setWidth(width)
                .setHeight(height)
                .setUrl(thriftAttachment.imageMetadata.imageURIMap.get(key))
                .build();
            unverifiedImageUrls.put(
                AttachmentImageType.fromPersistentIndex(key).name(),
                imageUrl);
          }

          imageUrls = ImmutableMap.copyOf(unverifiedImageUrls);
          // A map that fails validation is reported and dropped, so the image data is still set
          // but with null URLs; a null imageURIMap also leaves the URLs null.
          if (!ImageDataUtil.isValidImageUrlMap(imageUrls)) {
            syncErrorReporter.reportInvalidImageUrls(messageId, imageUrls);
            imageUrls = null;
          }
        }

        ImageData.Source source;
        // A missing image source defaults to NONQUICKCAM.
        if (thriftAttachment.imageMetadata.imageSource == null) {
          source = ImageData.Source.NONQUICKCAM;
        } else {
          source = ImageData.Source.fromIntVal(thriftAttachment.imageMetadata.imageSource);
        }
        // Width and height are unboxed here, so image metadata must carry both or a
        // NullPointerException is thrown.
        attachmentBuilder.setImageData(new ImageData(
            thriftAttachment.imageMetadata.width.intValue(),
            thriftAttachment.imageMetadata.height.intValue(),
            imageUrls,
            source));
      }

      // Rotation defaults to 0 when absent. Duration goes from milliseconds to whole seconds by
      // integer division, so 12345 ms becomes 12. Width, height, duration and both URI strings are
      // read without null checks.
      if (thriftAttachment.videoMetadata != null) {
        attachmentBuilder.setVideoData(new VideoData(
            thriftAttachment.videoMetadata.width.intValue(),
            thriftAttachment.videoMetadata.height.intValue(),
            thriftAttachment.videoMetadata.rotation != null ?
                thriftAttachment.videoMetadata.rotation : 0,
            (int) (thriftAttachment.videoMetadata.durationMs.intValue() / 1000L),
            thriftModelUtil.toVideoSource(thriftAttachment.videoMetadata.source),
            Uri.parse(thriftAttachment.videoMetadata.videoUri),
            Uri.parse(thriftAttachment.videoMetadata.thumbnailUri)));
      }

      attachmentsBuilder.add(attachmentBuilder.build());
    }
    return attachmentsBuilder.build();
  }

  /**
   * The message is typed SET_NAME; its text is the metadata's admin text set in
   * createBuilderWithSender, not a field of this delta.
   */
  public Message fromThreadNameDelta(DeltaThreadName deltaThreadName, ThreadSummary threadSummary) {
    Message message = createBuilder(deltaThreadName.messageMetadata, threadSummary)
        .setMessageType(MessageType.SET_NAME)
        .build();
    recentMessagesTracker.track(
        RecentMessageSource.SYNC_PROTOCOL_THREAD_NAME_DELTA, message);
    return message;
  }

  public Message fromThreadImageDelta(DeltaThreadImage deltaThreadImage, ThreadSummary threadSummary) {
    MessageType type = (deltaThreadImage.image == null)
        ? MessageType.REMOVED_IMAGE
        : MessageType.SET_IMAGE;
    Message message = createBuilder(deltaThreadImage.messageMetadata, threadSummary)
        .setMessageType(type)
        .build();
    recentMessagesTracker.track(
        RecentMessageSource.SYNC_PROTOCOL_THREAD_IMAGE_DELTA, message);
    return message;
  }

  /**
   * Membership changes are typed ADD_MEMBERS here and REMOVE_MEMBERS below; the added or departed
   * participants are not read from the delta.
   */
  public Message fromParticipantsAddedDelta(
      DeltaParticipantsAddedToGroupThread deltaParticipantsAdded,
      ThreadSummary threadSummary) {
    Message message = createBuilder(deltaParticipantsAdded.messageMetadata, threadSummary)
        .setMessageType(MessageType.ADD_MEMBERS)
        .build();
    recentMessagesTracker.track(
        RecentMessageSource.SYNC_PROTOCOL_PARTICIPANTS_ADDED_DELTA, message);
    return message;
  }

  public Message fromParticipantLeftDelta(
      DeltaParticipantLeftGroupThread deltaParticipantLeft,
      ThreadSummary threadSummary) {
    Message message = createBuilder(deltaParticipantLeft.messageMetadata, threadSummary)
        .setMessageType(MessageType.REMOVE_MEMBERS)
        .build();
    recentMessagesTracker.track(
        RecentMessageSource.SYNC_PROTOCOL_PARTICIPANT_LEFT_GROUP_DELTA, message);
    return message;
  }

  public Message fromVoiceCallDelta(DeltaVoiceCall deltaVoiceCall, ThreadSummary threadSummary) {
    MessageBuilder messageBuilder = createBuilder(deltaVoiceCall.messageMetadata, threadSummary);
    // The viewer counts as author when the sender key resolved by createBuilder equals the
    // viewer's key. An unanswered call is MISSED_CALL whichever side placed it; an answered call
    // is OUTGOING_CALL when the viewer is author, otherwise INCOMING_CALL.
    boolean isUserAuthor = Objects.equal(
        messageBuilder.getSenderInfo().getUserKey(),
        viewerUserKeyProvider.get());
    MessageType type;

    if (!deltaVoiceCall.answered) {
      type = MessageType.MISSED_CALL;
    } else {
      // Outgoing versus Incoming refer to the call direction and not the message direction.
      type = isUserAuthor
          ? MessageType.OUTGOING_CALL
          : MessageType.INCOMING_CALL;
    }

    Message message = messageBuilder.setMessageType(type).build();
    recentMessagesTracker.track(
        RecentMessageSource.SYNC_PROTOCOL_VOICE_CALL_DELTA, message);
    return message;
  }

  /**
   * An unanswered video call becomes MISSED_VIDEO_CALL; unlike voice calls, call direction is not
   * distinguished.
   */
  public Message fromVideoCallDelta(DeltaVideoCall deltaVideoCall, ThreadSummary threadSummary) {
    MessageType type = deltaVideoCall.answered
        ? MessageType.VIDEO_CALL
        : MessageType.MISSED_VIDEO_CALL;
    Message message = createBuilder(deltaVideoCall.messageMetadata, threadSummary)
        .setMessageType(type)
        .build();
    recentMessagesTracker.track(
        RecentMessageSource.SYNC_PROTOCOL_VIDEO_CALL_DELTA, message);
    return message;
  }

  public Message fromP2PPayment(
      DeltaP2PPaymentMessage deltaP2PPaymentMessage, ThreadSummary threadSummary) {
    // No message type is set, so the message keeps the MessageBuilder default type.
    Message message = createBuilder(deltaP2PPaymentMessage.messageMetadata, threadSummary).build();
    recentMessagesTracker.track(
        RecentMessageSource.SYNC_PROTOCOL_P2P_PAYMENT_MESSAGE_DELTA, message);
    return message;
  }

  /**
   * The message text is the metadata's admin text set in createBuilderWithSender.
   */
  public Message fromAdminTextDelta(DeltaAdminTextMessage deltaMessage, ThreadSummary threadSummary) {
    Message message = createBuilder(deltaMessage.messageMetadata, threadSummary)
      .setMessageType(MessageType.ADMIN)
      .build();
    recentMessagesTracker.track(
        RecentMessageSource.SYNC_PROTOCOL_ADMIN_TEXT_MESSAGE_DELTA, message);
    return message;
  }

  /**
   * If thread summary is null then we use the ActorFbId, if not null we use the matching
   * participant inside thread summary.
   * @param metadata messageMetadata of the delta
   * @param threadSummary ThreadSummary of the Message
   * @return MessageBuilder
   */
  private MessageBuilder createBuilder(
      MessageMetadata metadata,
      @Nullable ThreadSummary threadSummary) {
    // If the ThreadSummary is not present, use the metadata actorFbId
    ParticipantInfo sender;
    // With a summary, the actor must be one of its participants or findParticipantInfo throws
    // IllegalArgumentException. Without one, a Facebook-type key is built from the actor id with
    // no further participant info.
    if (threadSummary != null) {
      sender = findParticipantInfo(threadSummary, metadata.actorFbId);
    } else {
      sender = new ParticipantInfo(
          new UserKey(User.Type.FACEBOOK, String.valueOf(metadata.actorFbId)), null);
    }
    return createBuilderWithSender(metadata, threadSummary, sender);
  }

  /**
   * Text is first set from metadata.adminText; buildMessage later overwrites it with the body, so
   * the order of these calls matters.
   */
  private MessageBuilder createBuilderWithSender(
      MessageMetadata metadata,
      @Nullable ThreadSummary threadSummary,
      ParticipantInfo sender) {
    // The thread key comes from the summary when present, otherwise from the metadata.
    MessageBuilder messageBuilder = Message.newBuilder()
        .setThreadKey(threadSummary != null ?
            threadSummary.threadKey : thriftModelUtil.toThreadKey(metadata.threadKey))
        .setSentTimestampMs(metadata.timestamp)
        .setTimestampMs(metadata.timestamp)
        .setOfflineThreadingId(Long.toString(metadata.offlineThreadingId))
        .setText(metadata.adminText)
        .setSenderInfo(sender)
        .setChannelSource(Message.ChannelSource.MQTT)
        .setSourceId(sourceDeserializer.deserialize(metadata.tags))
        .setPublicity(Publicity.PRIVATE);
    // The value from actionIdHelper, computed from the metadata timestamp, becomes the TTL. When
    // the metadata has no message id it is also the source of a generated id; otherwise the id
    // from the metadata is normalized by MessagingIdUtil.
    long ttl = actionIdHelper.nextActionId(metadata.timestamp);
    messageBuilder.setTtlMs(ttl);
    if (metadata.messageId != null) {
      messageBuilder.setMessageId(MessagingIdUtil.normalizeMessageId(metadata.messageId));
    } else {
      messageBuilder.setMessageId(MessagingIdUtil.fromActionId(ttl));
    }
    return messageBuilder;
  }

  /**
   * Builds a Facebook-type UserKey from the id and returns the participant info of the first
   * participant whose key is equal. If none matches, it throws IllegalArgumentException naming the
   * thread and the id.
   */
  private ParticipantInfo findParticipantInfo(ThreadSummary threadSummary, long userFbid) {
    UserKey senderUserKey = new UserKey(
        User.Type.FACEBOOK,
        Long.toString(userFbid));

    for (ThreadParticipant p : threadSummary.participants) {
      if (senderUserKey.equals(p.getUserKey())) {
        return p.getParticipantInfo();
      }
    }

    throw new IllegalArgumentException(
        "Thread " + threadSummary.threadKey + " does not contain participant with id " + userFbid);
  }

  /**
   * Both broadcast and new message can have the same structures except for type (and sender)
   */
  public Message fromBroadcastDelta(
      DeltaBroadcastMessage deltaBroadcastMessage, MessageMetadata messageMetadata,
      ThreadSummary threadSummary) {
    Message message = buildMessage(
        threadSummary,
        messageMetadata,
        deltaBroadcastMessage.body,
        deltaBroadcastMessage.coordinates,
        deltaBroadcastMessage.stickerId,
        deltaBroadcastMessage.attachments);

    recentMessagesTracker.track(
        RecentMessageSource.SYNC_PROTOCOL_BROADACST_DELTA, message);

    return message;
  }

  private Message buildMessage(
      @Nullable ThreadSummary threadSummary,
      MessageMetadata metadata,
      String body,
      Coordinates coordinates,
      @Nullable Long stickerId,
      @Nullable List<com.facebook.messaging.sync.model.thrift.Attachment> attachments) {
    // Calling setText after createBuilder replaces the admin text with the body. The sticker id is
    // stored as a decimal string, and attachments receive metadata.messageId as given.
    MessageBuilder builder = createBuilder(metadata, threadSummary)
        .setText(body)
        .setCoordinates(thriftModelUtil.toCoordinates(coordinates));
    if (stickerId != null) {
      builder.setStickerId(Long.toString(stickerId));
    }
    if (attachments != null && !attachments.isEmpty()) {
      builder.setAttachments(convertAttachments(attachments, metadata.messageId));
    }
    return builder.build();
  }
}
