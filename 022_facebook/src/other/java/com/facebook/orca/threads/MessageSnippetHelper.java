/*
 * Turns a message into the short preview text shown for it, such as a sent-sticker or sent-payment
 * notice. getSnippet classifies the message, then compares its sender with the logged-in user to
 * choose between a you-sent and an other-sent string resource. It fills in the sender's name and,
 * for payments, a formatted amount. Each getInstance call builds a new helper from the injector.
 */
package com.facebook.orca.threads;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.messaging.attachments.AttachmentDataFactory;
import com.facebook.messaging.messageclassifier.MessageClassification;
import com.facebook.messaging.messageclassifier.MessageClassifier;
import com.facebook.messaging.model.threads.Message;
import com.facebook.messaging.model.threads.MessageUtil;
import com.facebook.messaging.payment.enums.CurrencyFormatType;
import com.facebook.messaging.payment.value.input.PaymentCurrencyUtil;
import com.facebook.stickers.model.StickerUtil;
import com.facebook.ui.emoji.Emojis;
import com.facebook.user.model.User;
import com.google.common.base.Objects;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Helper to produce appropriate snippet text for a {@link Message}.
 */
public class MessageSnippetHelper {

  private final Provider<User> loggedInUserProvider;
  private final MessageUtil messageUtil;
  private final MessageClassifier messageClassifier;
  private final AttachmentDataFactory attachmentDataFactory;
  /**
   * Resolved only on the payment branch, so other snippets never create the currency formatter.
   */
  private final Lazy<PaymentCurrencyUtil> currencyUtilLazy;
  private final Resources resources;

  private static MessageSnippetHelper createMessageSnippetHelper(InjectorLike injector) {
    return new MessageSnippetHelper(
        injector.getProviderWithAnnotation(User.class, LoggedInUser.class),
        MessageUtil.getInstance(injector),
        MessageClassifier.getInstance(injector),
        AttachmentDataFactory.getInstance(injector),
        PaymentCurrencyUtil.getLazyInstance(injector),
        ResourcesMethodAutoProvider.getInstance(injector));
  }

  public static MessageSnippetHelper getInstance(InjectorLike injectorLike) {
    return createMessageSnippetHelper(injectorLike);
  }

  @Inject
  public MessageSnippetHelper(
      @LoggedInUser Provider<User> loggedInUserProvider,
      MessageUtil messageUtil,
      MessageClassifier messageClassifier,
      AttachmentDataFactory attachmentDataFactory,
      Lazy<PaymentCurrencyUtil> currencyUtilLazy,
      Resources resources
  ) {

    this.loggedInUserProvider = loggedInUserProvider;
    this.messageUtil = messageUtil;
    this.messageClassifier = messageClassifier;
    this.attachmentDataFactory = attachmentDataFactory;
    this.currencyUtilLazy = currencyUtilLazy;
    this.resources = resources;
  }

  /**
   * Get the snippet text to use for the {@link Message} when displaying it to the user.
   */
  public String getSnippet(Message message) {

    String messageSenderId = message.senderInfo.getId();
    // The logged-in user is read on every call, so the result follows whoever is currently logged
    // in.
    String loggedInUserId = loggedInUserProvider.get().getId();
    // Objects.equal is null-safe and treats two null ids as equal, so a null sender id matches a
    // null user id.
    boolean isOurMessage = Objects.equal(messageSenderId, loggedInUserId);
    String senderDisplayName = message.senderInfo.getName();

    String snippetText;

    MessageClassification classification = messageClassifier.classify(message);

    // Branch order matters: the sticker, audio and video classifications are checked first, then
    // any image attachment, then payment, then the generic text. So a message classified as a
    // payment that also has an image attachment gets the image snippet.
    if (classification == MessageClassification.STICKER) {
      // Emoji stickers show the sticker emoji itself, whoever sent them.
      if (StickerUtil.isEmojiSticker(message.stickerId)) {
        snippetText = Emojis.STICKER_EMOJI;
      } else if (isOurMessage) {
        snippetText = resources.getString(R.string.you_sent_a_sticker_admin_message);
      } else {
        snippetText = resources.getString(R.string.other_sent_a_sticker_admin_message, senderDisplayName);
      }
    } else if (classification == MessageClassification.AUDIO_CLIP) {
      if (isOurMessage) {
        snippetText = resources.getString(R.string.you_sent_a_voice_clip_admin_message);
      } else {
        snippetText = resources.getString(R.string.other_sent_a_voice_clip_admin_message, senderDisplayName);
      }
    } else if (classification == MessageClassification.VIDEO_CLIP) {
      if (isOurMessage) {
        snippetText = resources.getString(R.string.you_sent_a_video_admin_message);
      } else {
        snippetText = resources.getString(R.string.other_sent_a_video_admin_message, senderDisplayName);
      }
    } else if (attachmentDataFactory.hasImageAttachment(message)) {
      if (isOurMessage) {
        snippetText = resources.getString(R.string.you_sent_an_image_admin_message);
      } else {
        snippetText = resources.getString(R.string.other_sent_an_image_admin_message, senderDisplayName);
      }
    } else if (classification == MessageClassification.PAYMENT) {
      String assetValueStr;
      // A payment transaction is preferred when present; otherwise the amount comes from
      // message.payment.
      if (message.paymentTransaction != null) {
        assetValueStr = currencyUtilLazy.get().formatAmountWithCurrencyCode(
          CurrencyFormatType.NO_EMPTY_DECIMALS,
          message.paymentTransaction.getAmount(),
          message.paymentTransaction.getCurrency());
      } else {
        // The value is scaled to cents and cast to int; for example, 12.5 becomes 1250, and the
        // cast drops any fraction left after scaling.
        int amountInCents = (int) (100 * message.payment.amount.value);
        assetValueStr = currencyUtilLazy.get().formatAmountWithCurrencyCode(
          CurrencyFormatType.NO_EMPTY_DECIMALS,
          amountInCents,
          message.payment.amount.currency);
      }

      // For our own payments the formatted amount is the only argument; for other senders the
      // sender's name comes first.
      if (isOurMessage) {
        snippetText = resources.getString(R.string.you_sent_a_payment_admin_message, assetValueStr);
      } else {
        snippetText = resources.getString(
          R.string.other_sent_a_payment_admin_message,
          senderDisplayName,
          assetValueStr);
      }
    } else {
      // Any other message gets the generic sent-a-message text.
      if (isOurMessage) {
        snippetText = resources.getString(R.string.you_sent_a_message_generic_admin_message);
      } else {
        snippetText = resources.getString(R.string.other_sent_a_message_generic_admin_message, senderDisplayName);
      }
    }

    return snippetText;
  }
}
