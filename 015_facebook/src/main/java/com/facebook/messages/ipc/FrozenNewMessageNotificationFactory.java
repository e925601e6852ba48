/*
 * Copies the fields of a message and its optional group info into FrozenNewMessageNotification and
 * FrozenGroupMessageInfo values. createNotification reads the sender, ids, texts, channel source
 * and timestamps from the Message and passes the caller's notification text, pending intent and
 * thread id through unchanged. It then hands group info to toFrozenGroupMessageInfo, which returns
 * null when there is none.
 */
package com.facebook.messages.ipc;

import android.app.PendingIntent;

import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.threads.GroupMessageInfo;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.messages.ParticipantInfo;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class FrozenNewMessageNotificationFactory {
    @Inject
    public FrozenNewMessageNotificationFactory() {
    }

    /**
     * Not a singleton: every call returns a new factory, which holds no state.
     */
    public static FrozenNewMessageNotificationFactory getInstance(InjectorLike injector) {
        return new FrozenNewMessageNotificationFactory();
    }

    /**
     * message must be non-null, and message.channelSource must be non-null too, because its name()
     * is called while the notification is built.
     */
    public FrozenNewMessageNotification createNotification(Message message, String notificationText, GroupMessageInfo groupMessageInfo, PendingIntent pendingIntent, String threadId) {
        ParticipantInfo participantInfo = message.senderInfo;
        String senderId;
        // The sender id is kept only for Facebook user keys; no sender, or a sender with another
        // key type, gives a null id, while the name is still read from any non-null sender.
        if (participantInfo != null && participantInfo.getUserKey().isFacebook()) {
            senderId = participantInfo.getUserKey().getId();
        } else {
            senderId = null;
        }
        String senderName = participantInfo != null ? participantInfo.getName() : null;
        return new FrozenNewMessageNotification(message.id, threadId, senderId, senderName, notificationText, message.text, pendingIntent, message.offlineThreadingId, message.channelSource.name(), message.timestampMs, message.sentTimestampMs, toFrozenGroupMessageInfo(groupMessageInfo));
    }

    @Nullable
    private FrozenGroupMessageInfo toFrozenGroupMessageInfo(@Nullable GroupMessageInfo groupMessageInfo) {
        FrozenGroupMessageInfo frozenGroupMessageInfo = null;
        if (groupMessageInfo != null) {
            ImmutableList.Builder<FrozenParticipant> builder = ImmutableList.builder();
            // Unlike the sender, each participant's id is copied whatever its key type.
            for (ParticipantInfo participantInfo : groupMessageInfo.getParticipants()) {
                builder.add(new FrozenParticipant(participantInfo.getUserKey().getId(), participantInfo.getName()));
            }
            // Participants keep their input order in the immutable list.
            frozenGroupMessageInfo = new FrozenGroupMessageInfo(groupMessageInfo.getName(), builder.build(), groupMessageInfo.getImageUrl(), groupMessageInfo.getImageHash());
        }
        return frozenGroupMessageInfo;
    }
}
