/*
 * Turns an incoming message and its push data into a NewMessageNotification, with display text and
 * a message that always carries text. When the message has no text, both the display text and the
 * copied message use a snippet from MessageSnippetHelper. Messages that are not one-to-one get the
 * sender name as a prefix.
 */
package com.facebook.orca.notify;

import com.facebook.common.util.StringUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.messages.MessageUtil;
import com.facebook.orca.threads.MessageSnippetHelper;
import com.facebook.push.PushProperty;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class NewMessageNotificationFactory {
    private final MessageUtil messageUtil;
    private final MessageSnippetHelper messageSnippetHelper;

    private static NewMessageNotificationFactory createInstance(InjectorLike injector) {
        return new NewMessageNotificationFactory(MessageUtil.getInstance(injector), MessageSnippetHelper.getInstance(injector));
    }

    public NewMessageNotification create(Message message, PushProperty pushProperty) {
        return new NewMessageNotification(getNotificationText(message), withSnippetText(message), null, null, pushProperty, null, null, NewMessageNotification$MessengerUserStatus.UNKNOWN);
    }

    @Nullable
    private String getNotificationText(Message message) {
        // An empty sender name yields null text, even when the message has text.
        String senderName = message.senderInfo.getName();
        String text = message.text;
        if (StringUtil.isEmpty(senderName)) {
            return null;
        }
        if (text == null) {
            return this.messageSnippetHelper.getSnippet(message);
        }
        // One-to-one messages show the text alone; others add the sender as a prefix, e.g. sender
        // Ann and text hi give "Ann: hi".
        return !this.messageUtil.isOneToOneMessage(message) ? senderName + ": " + text : text;
    }

    private Message withSnippetText(Message message) {
        if (message.text == null) {
            // A copy is built rather than changing the given message; a message that already has
            // text is returned as is.
            message = Message.newBuilder().setFrom(message).setText(this.messageSnippetHelper.getSnippet(message)).build();
        }
        return message;
    }

    public static NewMessageNotificationFactory getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    @Inject
    public NewMessageNotificationFactory(MessageUtil messageUtil, MessageSnippetHelper messageSnippetHelper) {
        this.messageUtil = messageUtil;
        this.messageSnippetHelper = messageSnippetHelper;
    }
}
