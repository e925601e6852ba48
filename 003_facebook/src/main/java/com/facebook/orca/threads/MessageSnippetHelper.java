/*
 * Produces a short text snippet for a message. It picks a string resource by the classifier's
 * category and by whether the logged-in user sent the message. Sticker, audio clip and video clip
 * are checked first. After those, photo attachments take precedence over the payment category, and
 * everything else gets a generic text. Texts about another sender take the sender's name as a
 * format argument, and payment texts also take a formatted amount. getInstance builds a new helper
 * on every call and does not cache one.
 */
package com.facebook.orca.threads;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.auth.module.User_LoggedInUserMethodAutoProvider;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.messaging.attachments.AttachmentDataFactory;
import com.facebook.messaging.messageclassifier.MessageClassification;
import com.facebook.messaging.messageclassifier.MessageClassifier;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.payment.enums.CurrencyFormatType;
import com.facebook.messaging.payment.value.input.PaymentCurrencyUtil;
import com.facebook.stickers.model.StickerUtil;
import com.facebook.ui.emoji.Emojis;
import com.facebook.user.model.User;
import com.google.common.base.Objects;

import javax.inject.Inject;
import javax.inject.Provider;

public class MessageSnippetHelper
{
  private final Provider<User> loggedInUserProvider;
  private final MessageClassifier messageClassifier;
  private final AttachmentDataFactory attachmentDataFactory;
  /**
   * Lazy, so the currency utility is resolved only when a payment snippet is built.
   */
  private final Lazy<PaymentCurrencyUtil> paymentCurrencyUtil;
  private final Resources resources;

  @Inject
  public MessageSnippetHelper(@LoggedInUser Provider<User> loggedInUserProvider, MessageClassifier messageClassifier, AttachmentDataFactory attachmentDataFactory, Lazy<PaymentCurrencyUtil> paymentCurrencyUtil, Resources resources)
  {
    this.loggedInUserProvider = loggedInUserProvider;
    this.messageClassifier = messageClassifier;
    this.attachmentDataFactory = attachmentDataFactory;
    this.paymentCurrencyUtil = paymentCurrencyUtil;
    this.resources = resources;
  }

  public final String getSnippet(Message message)
  {
    // Objects.equal compares the user keys, so two null keys also count as sent by me.
    boolean sentByMe = Objects.equal(message.senderInfo.getUserKey(), this.loggedInUserProvider.get().getUserKey());
    MessageClassification classification = this.messageClassifier.classify(message);
    String snippet;
    // An emoji sticker yields the emoji itself rather than a sentence, whoever sent it.
    if (classification == MessageClassification.STICKER)
      if (StickerUtil.isEmojiSticker(message.stickerId))
        snippet = Emojis.STICKER_EMOJI;
      else if (sentByMe)
        snippet = this.resources.getString(R.string.you_sent_a_sticker_admin_message);
      else
        snippet = this.resources.getString(R.string.other_sent_a_sticker_admin_message, new Object[] { message.senderInfo.getName() });
    else if (classification == MessageClassification.AUDIO_CLIP)
    {
      if (sentByMe)
        snippet = this.resources.getString(R.string.you_sent_a_voice_clip_admin_message);
      else
        snippet = this.resources.getString(R.string.other_sent_a_voice_clip_admin_message, new Object[] { message.senderInfo.getName() });
    }
    else if (classification == MessageClassification.VIDEO_CLIP)
    {
      if (sentByMe)
        snippet = this.resources.getString(R.string.you_sent_a_video_admin_message);
      else
        snippet = this.resources.getString(R.string.other_sent_a_video_admin_message, new Object[] { message.senderInfo.getName() });
    }
    else
    {
      // Checked before the payment category, so a payment message that carries photo attachments
      // reads as a photo.
      if (this.attachmentDataFactory.hasPhotoAttachments(message))
      {
        if (sentByMe)
          snippet = this.resources.getString(R.string.you_sent_a_photo_admin_message);
        else
          snippet = this.resources.getString(R.string.other_sent_a_photo_admin_message, new Object[] { message.senderInfo.getName() });
      }
      else if (classification == MessageClassification.PAYMENT)
      {
        String amount = null;
        // Prefers the transaction amount. Otherwise the sent payment is used and must then be
        // non-null. Its value is converted to minor units so both branches format the same way.
        if (message.paymentTransactionData != null)
        {
          amount = this.paymentCurrencyUtil.get().formatAmountWithCurrencyCode(CurrencyFormatType.NO_EMPTY_DECIMALS, message.paymentTransactionData.getAmount(), message.paymentTransactionData.getCurrency());
        }
        else
        {
          int minorUnits = this.paymentCurrencyUtil.get().toMinorUnits(Double.valueOf(message.sentShareAttachment.payment.amount));
          amount = this.paymentCurrencyUtil.get().formatAmountWithCurrencyCode(CurrencyFormatType.NO_EMPTY_DECIMALS, minorUnits, message.sentShareAttachment.payment.currency);
        }
        // The other-sender payment template takes two arguments: the name first, then the amount.
        if (sentByMe)
          snippet = this.resources.getString(R.string.you_sent_a_payment_admin_message, new Object[] { amount });
        else
          snippet = this.resources.getString(R.string.other_sent_a_payment_admin_message, new Object[] { message.senderInfo.getName(), amount });
      }
      else
      {
        if (sentByMe)
          snippet = this.resources.getString(R.string.you_sent_a_message_generic_admin_message);
        else
          snippet = this.resources.getString(R.string.other_sent_a_message_generic_admin_message, new Object[] { message.senderInfo.getName() });
      }
    }
    return snippet;
  }

  private static MessageSnippetHelper createInstance(InjectorLike injector) {
    return new MessageSnippetHelper(User_LoggedInUserMethodAutoProvider.getProvider(injector), MessageClassifier.getInstance(injector), AttachmentDataFactory.getInstance(injector), PaymentCurrencyUtil.getLazy(injector), ResourcesMethodAutoProvider.getInstance(injector));
  }

  public static MessageSnippetHelper getInstance(InjectorLike injector)
  {
    // No caching: each call wires a fresh helper from the injector's providers.
    return createInstance(injector);
  }
}
