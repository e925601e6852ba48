package com.facebook.orca.protocol.methods;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.media.upload.MediaUploadManagerImpl;
import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.base.Joiner;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.messages.MessageType;
import com.facebook.messaging.model.payment.SentPayment;
import com.facebook.messaging.model.share.SentShareAttachment;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.orca.service.model.SendMessageParams;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Sends a message: POST to the group thread's messages (its thread id), or for a one-to-one
 * thread to the viewer's messages with the other user as "to", with the text ("message"), the
 * sticker ("sticker_id"), the server ids of its uploaded media ("media", comma-separated) and the
 * offline threading id that ties the sent message to the pending one. A message carrying a
 * payment makes a transaction instead (POST me/p2p_transactions: the receiver, the amount in its
 * currency, the card it is charged to, the memo and the sender's PIN), which moves the money. The
 * result is the message as sent: the pending one with the id the server gave it.
 */
public class SendMessageMethod implements ApiMethod<SendMessageParams, Message> {
  @Inject
  public SendMessageMethod() {
  }

  public static SendMessageMethod getInstance(InjectorLike injector) {
    return new SendMessageMethod();
  }

  @Override
  public ApiRequest getRequest(SendMessageParams params) {
    Message message = params.message;
    SentShareAttachment attachment = message.sentShareAttachment;
    if (attachment != null && attachment.type == SentShareAttachment.Type.PAYMENT) {
      return getPaymentRequest(message, attachment.payment);
    }
    List<NameValuePair> parameters = Lists.newArrayList();
    String relativeUri;
    if (message.threadKey.type == ThreadKey.Type.ONE_TO_ONE) {
      relativeUri = "me/messages";
      parameters.add(
          new BasicNameValuePair("to", Long.toString(message.threadKey.otherUserId)));
    } else {
      relativeUri = message.threadKey.getThreadId() + "/messages";
    }
    if (message.text != null) {
      parameters.add(new BasicNameValuePair("message", message.text));
    }
    if (message.stickerId != null) {
      parameters.add(new BasicNameValuePair("sticker_id", message.stickerId));
    }
    List<String> mediaIds = Lists.newArrayList();
    for (MediaResource mediaResource : message.mediaResources) {
      String mediaId = mediaResource.extras.get(MediaUploadManagerImpl.EXTRA_MEDIA_FBID);
      if (mediaId != null) {
        mediaIds.add(mediaId);
      }
    }
    if (!mediaIds.isEmpty()) {
      parameters.add(new BasicNameValuePair("media", Joiner.on(',').join(mediaIds)));
    }
    if (message.offlineThreadingId != null) {
      parameters.add(new BasicNameValuePair("offline_threading_id", message.offlineThreadingId));
    }
    parameters.add(new BasicNameValuePair("format", "json"));
    return new ApiRequest("sendMessage", "POST", relativeUri, parameters, ApiResponseType.JSON);
  }

  private static ApiRequest getPaymentRequest(Message message, SentPayment payment) {
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(
        new BasicNameValuePair("receiver_id", Long.toString(message.threadKey.otherUserId)));
    parameters.add(new BasicNameValuePair("amount", Double.toString(payment.amount)));
    parameters.add(new BasicNameValuePair("currency", payment.currency));
    parameters.add(
        new BasicNameValuePair("credential_id", Long.toString(payment.paymentMethodId)));
    if (payment.memoText != null) {
      parameters.add(new BasicNameValuePair("memo_text", payment.memoText));
    }
    if (payment.senderPin != null) {
      parameters.add(new BasicNameValuePair("pin", payment.senderPin));
    }
    if (message.offlineThreadingId != null) {
      parameters.add(new BasicNameValuePair("offline_threading_id", message.offlineThreadingId));
    }
    parameters.add(new BasicNameValuePair("format", "json"));
    return new ApiRequest(
        "sendPayment", "POST", "me/p2p_transactions", parameters, ApiResponseType.JSON);
  }

  @Override
  public Message getResponse(SendMessageParams params, ApiResponse response) {
    response.checkResponse();
    JsonNode id = response.getResponseNode().get("id");
    if (id == null || id.asText().isEmpty()) {
      throw new IllegalStateException("The send of " + params.message + " gave no message id");
    }
    return Message.newBuilder()
        .setFrom(params.message)
        .setMessageId(id.asText())
        .setMessageType(MessageType.REGULAR)
        .setSendError(null)
        .build();
  }
}
