/*
 * Maps a Message to a MessageClassification. classify switches on the message type and sends
 * regular, pending and failed sends to classifyRegular, which inspects content in turn. The video
 * and payment tests read their Boolean providers through get() on each call rather than keeping a
 * value from construction. The audio test hands a single attachment to AttachmentClassifier. One
 * shared instance is built lazily by getInstance.
 */
package com.facebook.messaging.messageclassifier;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.messaging.model.share.SentShareAttachment;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.payment.config.Boolean_IsPaymentMessageDisplayEnabledMethodAutoProvider;
import com.facebook.messaging.payment.config.IsPaymentMessageDisplayEnabled;
import com.facebook.messaging.video.config.Boolean_IsInlineVideoEnabledGatekeeperAutoProvider;
import com.facebook.messaging.video.config.IsInlineVideoEnabled;
import com.facebook.ui.media.attachments.MediaResource;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Helper library to classify messages.
 */
@Singleton
public class MessageClassifier {
  /**
   * Shared instance, written only inside getInstance under the class lock; it stays null until a
   * call passes a non-null injector.
   */
  private static MessageClassifier instance;
  private final AttachmentClassifier attachmentClassifier;
  private final Provider<Boolean> inlineVideoEnabledProvider;
  private final Provider<Boolean> paymentDisplayEnabledProvider;

  /**
   * AttachmentClassifier comes from its own getInstance, so this class shares that singleton
   * rather than making a private copy.
   */
  private static MessageClassifier createInstance(InjectorLike injector) {
    return new MessageClassifier(
        AttachmentClassifier.getInstance(injector),
        Boolean_IsInlineVideoEnabledGatekeeperAutoProvider.createProvider(injector),
        Boolean_IsPaymentMessageDisplayEnabledMethodAutoProvider.createIsPaymentMessageDisplayEnabledProvider(injector));
  }

  @Inject
  public MessageClassifier(
      AttachmentClassifier attachmentClassifier,
      @IsInlineVideoEnabled Provider<Boolean> inlineVideoEnabledProvider,
      @IsPaymentMessageDisplayEnabled Provider<Boolean> paymentDisplayEnabledProvider) {
    this.attachmentClassifier = attachmentClassifier;
    this.inlineVideoEnabledProvider = inlineVideoEnabledProvider;
    this.paymentDisplayEnabledProvider = paymentDisplayEnabledProvider;
  }

  /**
   * With no instance yet and a null injector this returns null. Once an instance exists, later
   * injectors are ignored. The class lock keeps concurrent first calls from building two
   * instances. If creation throws, the finally blocks still exit both scopes in reverse order of
   * entry, instance stays null, and the next call tries again.
   */
  public static MessageClassifier getInstance(@Nullable InjectorLike injector) {
    synchronized (MessageClassifier.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previous = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = singletonScope.enterScope();
          try {
            // Built from the application injector, not from the injector passed in.
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(previous);
        }
      }
    }
    return instance;
  }

  /**
   * A value of message.type not listed below reaches the throw. A null value throws
   * NullPointerException at the switch itself.
   */
  public MessageClassification classify(Message message) {
    switch (message.type) {
      case REGULAR:
      case PENDING_SEND:
      case FAILED_SEND:
        // All three send states are classified the same way, by content alone.
        return classifyRegular(message);

      case ADD_MEMBERS:
      case REMOVE_MEMBERS:
        return MessageClassification.GROUP_MEMBERSHIP_CHANGE;

      case SET_NAME:
        return MessageClassification.GROUP_NAME_CHANGE;

      case SET_IMAGE:
      case REMOVED_IMAGE:
        return MessageClassification.GROUP_IMAGE_CHANGE;

      case INCOMING_CALL:
      case MISSED_CALL:
      case OUTGOING_CALL:
        return MessageClassification.VOIP_CALL;

      case VIDEO_CALL:
      case MISSED_VIDEO_CALL:
        return MessageClassification.VIDEO_CALL;

      case ADMIN:
        return MessageClassification.ADMIN;
    }
    throw new IllegalArgumentException("Unexpected message type");
  }

  /**
   * The order sets precedence: the first match wins. For example, a message with a sticker id and
   * a payment is STICKER. Video is tested before audio.
   */
  private MessageClassification classifyRegular(Message message) {
    if (message.stickerId != null) {
      return MessageClassification.STICKER;
    } else if (isVideoClip(message)) {
      return MessageClassification.VIDEO_CLIP;
    } else if (isAudioClip(message)) {
      return MessageClassification.AUDIO_CLIP;
    } else if (isPayment(message)) {
      return MessageClassification.PAYMENT;
    } else {
      return MessageClassification.NORMAL;
    }
  }

  private boolean isVideoClip(Message message) {
    // If inline video playback is not enabled, none are video.
    if (!inlineVideoEnabledProvider.get()) {
      return false;
    }

    // Exactly one entry is required, so two video attachments are not a clip. The message also
    // needs no shares and no sent share.
    boolean hasV1 = message.attachments.size() == 1
        && message.attachments.get(0).videoData != null;
    boolean hasV2 = message.mediaResources.size() == 1
        && message.mediaResources.get(0).getType() == MediaResource.Type.VIDEO;
    // For example, one video attachment together with one share gives false here, and the message
    // goes on to the audio test.
    return (hasV1 || hasV2)
        && message.shares.isEmpty()
        && message.sentShareAttachment == null;
  }

  /**
   * Each source must hold exactly one entry; two audio attachments give false. Unlike isVideoClip,
   * no flag, share or sent-share check applies, so an audio clip with a share still counts.
   */
  private boolean isAudioClip(Message message) {
    if (message.attachments.size() == 1
        && attachmentClassifier.isAudioClip(message.attachments.get(0))) {
      return true;
    }

    if (message.mediaResources.size() == 1
        && message.mediaResources.get(0).getType() == MediaResource.Type.AUDIO) {
      return true;
    }

    return false;
  }

  private boolean isPayment(Message message) {
    // The null check comes before reading type, so a message without a sent share yields false
    // instead of throwing.
    boolean hasPayment = message.sentShareAttachment != null
        && message.sentShareAttachment.type == SentShareAttachment.Type.PAYMENT;
    // A payment transaction counts as a payment even without a PAYMENT share.
    hasPayment = hasPayment || (message.paymentTransactionData != null);
    // Because of short-circuiting, the flag is read only when a payment was found; with the flag
    // off, such a message becomes NORMAL.
    return hasPayment && paymentDisplayEnabledProvider.get();
  }
}
