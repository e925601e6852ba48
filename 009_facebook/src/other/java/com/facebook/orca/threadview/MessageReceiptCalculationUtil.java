/*
 * Works out which of a thread's recent messages each participant's receipt belongs under, and
 * builds a map from message to its delivered/read info. calculateReadInfo tests the messages
 * against every participant and records at most one message per participant, in exactly one of
 * three scratch maps held on the instance (read, delivery, displayed). It then turns those maps
 * into MessageDeliveredReadInfo entries, delivery first, so a delivery entry wins over read and
 * displayed entries for the same message. Instances come from getInstance, scoped per context, so
 * every caller in that context shares the scratch maps. splitParticipantsByReceipt is a static
 * helper that sorts the other participants of one message into read and received lists.
 */
package com.facebook.orca.threadview;

import android.content.Context;
import android.util.Pair;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.deliveryreceipt.Boolean_IsDisplayOfDeliveryReceiptsEnabledGatekeeperAutoProvider;
import com.facebook.messaging.deliveryreceipt.IsDisplayOfDeliveryReceiptsEnabled;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.messages.MessageType;
import com.facebook.messaging.model.messages.MessageUtil;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadParticipant;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.user.model.UserKey;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

@ContextScoped
public class MessageReceiptCalculationUtil {
    private static MessageReceiptCalculationUtil instance = null;
    private static volatile Object instanceKey;
    /**
     * Scratch maps, like readMap and displayedMap, from participant to the message holding their
     * receipt; each calculateReadInfo call clears and refills them, so calls on one instance must
     * not overlap.
     */
    private final Map<ThreadParticipant, Message> deliveryMap;
    /**
     * Gatekeeper value, read once per calculation; remote delivery receipts are used only when it
     * is true and the thread is one-to-one.
     */
    private final Provider<Boolean> displayReceiptsEnabledProvider;
    private final Map<ThreadParticipant, Message> displayedMap;
    private final Map<ThreadParticipant, Message> readMap;

    @Inject
    public MessageReceiptCalculationUtil(@IsDisplayOfDeliveryReceiptsEnabled Provider<Boolean> displayReceiptsEnabledProvider) {
        super();
        this.deliveryMap = Maps.newHashMap();
        this.readMap = Maps.newHashMap();
        this.displayedMap = Maps.newHashMap();
        this.displayReceiptsEnabledProvider = displayReceiptsEnabledProvider;
    }

    private static MessageReceiptCalculationUtil createInstance(InjectorLike injector) {
        return new MessageReceiptCalculationUtil(Boolean_IsDisplayOfDeliveryReceiptsEnabledGatekeeperAutoProvider.getProvider(injector));
    }

    // One instance per context: kept in the context's property bag, or in a static field when the context has none.
    public static MessageReceiptCalculationUtil getInstance(InjectorLike injector) {
        // Lazily creates the object that serves both as the property bag key and as the lock for
        // lookup and creation; volatile plus the second check keep two threads from creating
        // different keys.
        if(instanceKey == null) {
            synchronized(MessageReceiptCalculationUtil.class) {
                if(instanceKey == null) {
                    instanceKey = new Object();
                }
            }
        }

        ScopeSet enterScopes = ScopeSet.get();
        // The previous scope state is kept and restored in the finally block, even when
        // provisioning throws.
        byte oldScopes = enterScopes.enterScope((byte) 8);
        MessageReceiptCalculationUtil messageReceiptCalculationUtil;
        try {
            Context context = injector.getInjector().getContext();
            if(context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }

            ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
            PropertyBag contextStorage = ContextScope.getPropertyBag(context);
            // Lookup and creation happen under one lock, so two threads asking for the same
            // context get the same instance.
            synchronized(instanceKey) {
                if(contextStorage != null) {
                    messageReceiptCalculationUtil = (MessageReceiptCalculationUtil) contextStorage.getProperty(instanceKey);
                }
                else {
                    messageReceiptCalculationUtil = instance;
                }

                if(messageReceiptCalculationUtil == null) {
                    InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
                    // The new instance is built inside the context scope so its provider resolves
                    // against this context; the scope is exited in finally.
                    contextScope.enterScope(context, threadStack);
                    try {
                        messageReceiptCalculationUtil = createInstance(threadStack.getCurrentInjector());
                    }
                    finally {
                        ContextScope.exitScope(threadStack);
                    }

                    if(contextStorage != null) {
                        contextStorage.setProperty(instanceKey, messageReceiptCalculationUtil);
                    }
                    else {
                        instance = messageReceiptCalculationUtil;
                    }
                }
            }
        }
        finally {
            enterScopes.exitScope(oldScopes);
        }
        return messageReceiptCalculationUtil;
    }

    public final Map<Message, MessageDeliveredReadInfo> calculateReadInfo(List<Message> recentMessages, ThreadSummary threadSummary, UserKey currentUserKey, boolean mergeSenderReceipts) {
        List<Message> recentMessagesCopy = Lists.newArrayList(recentMessages);
        this.deliveryMap.clear();
        this.readMap.clear();
        this.displayedMap.clear();
        Map<ThreadParticipant, Message> deliveryMap = this.deliveryMap;
        Map<ThreadParticipant, Message> readMap = this.readMap;
        Map<ThreadParticipant, Message> displayedMap = this.displayedMap;
        boolean isOneToOne = threadSummary.getThreadKey().getType() == ThreadKey.Type.ONE_TO_ONE;
        boolean isDisplayRemoteDeliveryReceiptsEnabled = this.displayReceiptsEnabledProvider.get() && isOneToOne;
        for(Message message : recentMessagesCopy) {
            // Only REGULAR messages can carry receipts; other types are skipped. Every participant
            // is tested against each message in turn, and the first message in list order that
            // qualifies claims that participant, since any later check sees participantHasReceipt
            // already true.
            if(message.type == MessageType.REGULAR) {
                boolean isMessageFromCurrentUser = isMessageFromUser(currentUserKey, message);
                for(Iterator iterator = threadSummary.getParticipants().iterator(); iterator.hasNext();) {
                    ThreadParticipant receiptParticipant = (ThreadParticipant) iterator.next();
                    // With mergeSenderReceipts set, the read map is never filled, so only delivery
                    // and displayed entries count as an existing receipt.
                    boolean participantHasReceipt = (readMap.containsKey(receiptParticipant) && !mergeSenderReceipts)
                            || deliveryMap.containsKey(receiptParticipant)
                            || displayedMap.containsKey(receiptParticipant);
                    boolean participantSentTheCurrentMessage = isMessageFromParticipant(receiptParticipant, message);
                    // Without merging, a message another participant sent marks that participant's
                    // read receipt position.
                    if(!mergeSenderReceipts && !participantHasReceipt && !isMessageFromCurrentUser && participantSentTheCurrentMessage) {
                        readMap.put(receiptParticipant, message);
                        participantHasReceipt = true;
                    }

                    boolean participantIsCurrentUser = receiptParticipant.getUserKey().equals(currentUserKey);
                    boolean participantReadTheCurrentMessage = receiptParticipant.getLastReadTimestamp() >= MessageUtil.getTimestamp(message);
                    // Delivery entry: for the sender when merging, otherwise for anyone whose
                    // lastReadTimestamp is at or after the message's. Example: in a one-to-one
                    // thread B has read up to 100, and the current user sent messages at 120 then
                    // 90; at 120 B fails the test, at 90 B passes, so the message at 90 gets B.
                    if(!participantHasReceipt && !participantIsCurrentUser
                            && ((participantSentTheCurrentMessage && mergeSenderReceipts)
                                    || (!participantSentTheCurrentMessage && participantReadTheCurrentMessage))) {
                        deliveryMap.put(receiptParticipant, message);
                        participantHasReceipt = true;
                    }

                    // A displayed entry needs the gate and one-to-one check, a message sent by the
                    // current user, and its id matching the participant's delivered message id; a
                    // null id never matches.
                    boolean isLastDeliveredMessage = message.id != null && message.id.equals(receiptParticipant.getDeliveredMessageId());
                    if(isDisplayRemoteDeliveryReceiptsEnabled && !participantHasReceipt && isMessageFromCurrentUser
                            && !participantIsCurrentUser && isLastDeliveredMessage) {
                        displayedMap.put(receiptParticipant, message);
                    }
                }
            }
        }

        HashMap<Message, MessageDeliveredReadInfo> receiptsMap = Maps.newHashMap();
        // Delivery entries go in first; read and displayed entries add only a message that has no
        // info yet, so they never override a delivery.
        addParticipantReceipts(deliveryMap, receiptsMap, isOneToOne);
        addReadReceipts(readMap, receiptsMap);
        if(isDisplayRemoteDeliveryReceiptsEnabled) {
            addDisplayedReceipts(displayedMap, receiptsMap);
        }

        return receiptsMap;
    }

    private static boolean isMessageFromUser(UserKey currentUser, Message recentMessage) {
        return currentUser.equals(recentMessage.sender.getUserKey());
    }

    private static boolean isMessageFromParticipant(ThreadParticipant participant, Message latestMessage) {
        return isMessageFromUser(participant.getUserKey(), latestMessage);
    }

    private static void addParticipantReceipts(Map<ThreadParticipant, Message> deliveryMap, Map<Message, MessageDeliveredReadInfo> receiptsMap, boolean isOneToOneThread) {
        for(Map.Entry<ThreadParticipant, Message> entry : deliveryMap.entrySet()) {
            ThreadParticipant participant = entry.getKey();
            Message message = entry.getValue();
            // Info is created once per message: in one-to-one threads it carries the
            // lastReadTimestamp of the first participant iterated for it, otherwise no timestamp;
            // every participant is then added to it.
            if(!receiptsMap.containsKey(message)) {
                receiptsMap.put(message, isOneToOneThread ? MessageDeliveredReadInfo.withTimestamp(participant.getLastReadTimestamp()) : MessageDeliveredReadInfo.create());
            }

            RowReceiptParticipant receiptParticipant = new RowReceiptParticipant(participant.getParticipantInfo(), participant.getLastReadTimestamp());
            receiptsMap.get(message).addParticipant(receiptParticipant);
        }
    }

    private static void addReadReceipts(Map<ThreadParticipant, Message> readMap, Map<Message, MessageDeliveredReadInfo> receiptsMap) {
        for(Map.Entry<ThreadParticipant, Message> entry : readMap.entrySet()) {
            ThreadParticipant participant = entry.getKey();
            Message message = entry.getValue();
            if(!receiptsMap.containsKey(message)) {
                // Read info names only the participant whose entry created it; a second read entry
                // for the same message is ignored.
                receiptsMap.put(message, MessageDeliveredReadInfo.forReadParticipant(participant.getParticipantInfo()));
            }
        }
    }

    private static void addDisplayedReceipts(Map<ThreadParticipant, Message> displayedMap, Map<Message, MessageDeliveredReadInfo> receiptsMap) {
        for(Map.Entry<ThreadParticipant, Message> entry : displayedMap.entrySet()) {
            ThreadParticipant participant = entry.getKey();
            Message message = entry.getValue();
            if(!receiptsMap.containsKey(message)) {
                receiptsMap.put(message, MessageDeliveredReadInfo.forDisplayedParticipant(participant.getParticipantInfo()));
            }
        }
    }

    /**
     * Static and stateless: every participant but the current user goes into the first list if
     * they sent latestMessage or read up to its timestamp, otherwise into the second. Example: for
     * a message at 50, B who read up to 60 goes to the read list, and C who read up to 40 goes to
     * the received list.
     */
    public static Pair<List<ThreadParticipant>, List<ThreadParticipant>> splitParticipantsByReceipt(Message latestMessage, ThreadSummary threadSummary, UserKey currentUserKey) {
        List<ThreadParticipant> participantsWhoRead = Lists.newArrayList();
        List<ThreadParticipant> participantsWhoReceived = Lists.newArrayList();
        for(Iterator iterator = threadSummary.getParticipants().iterator(); iterator.hasNext();) {
            ThreadParticipant participant = (ThreadParticipant) iterator.next();
            boolean isMessageFromParticipant = isMessageFromParticipant(participant, latestMessage);
            boolean isParticipantCurrentUser = participant.getUserKey().equals(currentUserKey);
            boolean isMessageReadByParticipant = participant.getLastReadTimestamp() >= MessageUtil.getTimestamp(latestMessage);
            if(!isParticipantCurrentUser) {
                if(isMessageFromParticipant || isMessageReadByParticipant) {
                    participantsWhoRead.add(participant);
                    continue;
                }
                participantsWhoReceived.add(participant);
            }
        }

        // Pair.first holds the readers and Pair.second the receivers.
        return new Pair<>(participantsWhoRead, participantsWhoReceived);
    }
}
