/*
 * Works out which message in a list of thread messages carries each participant's read, seen or
 * delivered marker. computeReceipts walks the messages in list order. For each regular message and
 * each participant, it tests whether that participant already holds a marker and, if not, whether
 * this message earns one, filling three maps keyed by participant. The maps are then merged into a
 * result keyed by message. Read entries are added first, so they win over seen and delivered
 * entries for the same message. Gatekeeper providers and the viewer's user key decide which rules
 * apply, and getInstance keeps one instance per context.
 */
package com.facebook.orca.threadview;

import android.content.Context;

import com.facebook.auth.annotations.ViewerContextUserKey;
import com.facebook.auth.module.UserKey_ViewerContextUserKeyMethodAutoProvider;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.deliveryreceipt.Boolean_IsDisplayOfDeliveryReceiptsEnabledGatekeeperAutoProvider;
import com.facebook.messaging.deliveryreceipt.Boolean_IsNewSendingStatesUIEnabledGatekeeperAutoProvider;
import com.facebook.messaging.deliveryreceipt.IsDisplayOfDeliveryReceiptsEnabled;
import com.facebook.messaging.deliveryreceipt.IsNewSendingStatesUIEnabled;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.messages.MessageType;
import com.facebook.messaging.model.messages.MessageUtil;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadParticipant;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.user.model.UserKey;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * A handy util class for computing delivery + read receipts.
 */
@ContextScoped
public class MessageReceiptCalculationUtil {
  private final Provider<UserKey> userKeyProvider;
  private final Provider<Boolean> isDisplayReceiptsEnabledProvider;
  private final Provider<Boolean> isNewSendingStatesUiEnabledProvider;

  // Key of the per-context instance in the context's property bag; also used as the lock
  private static volatile Object injectionKey;
  // Instance used when the context scope has no property bag
  private static MessageReceiptCalculationUtil contextlessInstance;

  /**
   * The providers are passed through, so the viewer key and both gates are read on every
   * computeReceipts call rather than fixed at construction.
   */
  private static MessageReceiptCalculationUtil createInstance(InjectorLike injector) {
    return new MessageReceiptCalculationUtil(
        UserKey_ViewerContextUserKeyMethodAutoProvider.getProvider(injector),
        Boolean_IsDisplayOfDeliveryReceiptsEnabledGatekeeperAutoProvider.getProvider(injector),
        Boolean_IsNewSendingStatesUIEnabledGatekeeperAutoProvider.getProvider(injector));
  }

  public static MessageReceiptCalculationUtil getInstance(InjectorLike injector) {
    // The shared key is created once with double-checked locking. The field is volatile so that
    // another thread sees the fully published object.
    if (injectionKey == null) {
      synchronized (MessageReceiptCalculationUtil.class) {
        if (injectionKey == null) {
          injectionKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // The previous scope is restored in the finally block, even when provisioning throws.
    byte previousScope = scopeSet.enterScope((byte) 8);
    MessageReceiptCalculationUtil instance;
    try {
      Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
      // Without a context there is nowhere to store a scoped instance, so this fails instead of
      // creating an unscoped one.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      PropertyBag propertyBag = injector.getInstance(ContextScope.class).getPropertyBag(context);
      // Locking on the key stops two callers in the same context from each creating an instance.
      synchronized (injectionKey) {
        if (propertyBag != null) {
          instance = (MessageReceiptCalculationUtil) propertyBag.getProperty(injectionKey);
        } else {
          instance = contextlessInstance;
        }
        if (instance == null) {
          instance = createInstance(injector);
          if (propertyBag != null) {
            propertyBag.setProperty(injectionKey, instance);
          } else {
            contextlessInstance = instance;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScope);
    }
    return instance;
  }

  @Inject
  public MessageReceiptCalculationUtil(@ViewerContextUserKey Provider<UserKey> userKeyProvider, @IsDisplayOfDeliveryReceiptsEnabled Provider<Boolean> isDisplayReceiptsEnabledProvider, @IsNewSendingStatesUIEnabled Provider<Boolean> isNewSendingStatesUiEnabledProvider) {
    this.userKeyProvider = userKeyProvider;
    this.isDisplayReceiptsEnabledProvider = isDisplayReceiptsEnabledProvider;
    this.isNewSendingStatesUiEnabledProvider = isNewSendingStatesUiEnabledProvider;
  }

  public Map<Message, MessageDeliveredReadInfo> computeReceipts(List<Message> originalMessages, ThreadSummary thread) {
    // Works on a copy of the caller's list.
    List<Message> messages = Lists.newArrayList(originalMessages);
    UserKey currentUserKey = this.userKeyProvider.get();
    Map<ThreadParticipant, Message> deliverdReceiptMap = Maps.newHashMap();
    Map<ThreadParticipant, Message> seenReceiptMap = Maps.newHashMap();
    Map<ThreadParticipant, Message> othersDeliveredReceiptMap = Maps.newHashMap();
    boolean isThreadOneToOne = thread.threadKey.type == ThreadKey.Type.ONE_TO_ONE;
    // Other-delivered markers are computed only for one-to-one threads with the display gate on.
    boolean othersAreDisplayReceiptsEnabled = this.isDisplayReceiptsEnabledProvider.get() && isThreadOneToOne;
    for (Message message : messages) {
      // Only REGULAR messages get markers; every other type is skipped for all participants.
      if (message.type == MessageType.REGULAR) {
        boolean sentByUser = isSentByUser(currentUserKey, message);
        for (ThreadParticipant participant : thread.participants) {
          boolean hasSeenBefore;
          boolean hasDeliveredBefore;
          boolean seenReceiptEnabled = false;
          // hasSeenBefore becomes true when the participant already holds a read or
          // other-delivered marker, or holds a seen marker while the new sending-states UI is off.
          // Such a participant is passed over for every later map.
          if (seenReceiptMap.containsKey(participant)) {
            seenReceiptEnabled = !this.isNewSendingStatesUiEnabledProvider.get();
          }
          if (seenReceiptEnabled || deliverdReceiptMap.containsKey(participant) || othersDeliveredReceiptMap.containsKey(participant)) {
            hasSeenBefore = true;
          } else {
            hasSeenBefore = false;
          }
          boolean newSendingStateUIEnabled = this.isNewSendingStatesUiEnabledProvider.get();
          boolean sentByParticipant = isSentByParticipant(participant, message);
          // A seen marker is given only under the old UI. It goes to a message this participant
          // sent that the viewer did not, and only when the participant has no earlier marker.
          if (!newSendingStateUIEnabled && !hasSeenBefore && !sentByUser && sentByParticipant) {
            seenReceiptMap.put(participant, message);
            hasSeenBefore = true;
          }
          boolean isCurrentUser = participant.getUserKey().equals(currentUserKey);
          // For example, a participant whose last read receipt is at 1000 ms gets true for a
          // message at 900 or at 1000, and false for a message at 1100.
          if (participant.getLastReadReceiptTimestampMs() >= MessageUtil.getTimestampMs(message)) {
            hasDeliveredBefore = true;
          } else {
            hasDeliveredBefore = false;
          }
          // A read marker goes to a participant other than the viewer in two cases. Under the new
          // UI, it goes to a message they sent. Otherwise it goes to a message someone else sent,
          // once their read receipt is at or past it. If the list runs newest first, this marker
          // lands on the newest message they have read.
          boolean newSeenReceiptEnabled = newSendingStateUIEnabled && sentByParticipant;
          boolean inboxReceiptEnabled = !sentByParticipant && hasDeliveredBefore;
          if (!hasSeenBefore && !isCurrentUser && (newSeenReceiptEnabled || inboxReceiptEnabled)) {
            deliverdReceiptMap.put(participant, message);
            hasSeenBefore = true;
          }
          // A message whose id is not yet assigned is never the last delivered message.
          boolean isLastDeliveredMessage = message.id != null && message.id.equals(participant.getLastDeliveredMessageId());
          // A delivered marker goes to a message the viewer sent whose id equals this
          // participant's last delivered message id, for a participant with no earlier marker.
          if (othersAreDisplayReceiptsEnabled && !hasSeenBefore && sentByUser && !isCurrentUser && isLastDeliveredMessage) {
            othersDeliveredReceiptMap.put(participant, message);
          }
        }
      }
    }
    Map<Message, MessageDeliveredReadInfo> retVal = Maps.newHashMap();
    // Read entries go in first. The seen and delivered passes only fill messages that have no
    // entry yet, so read wins, then seen, then delivered.
    addReceiptsForParticipants(deliverdReceiptMap, retVal, isThreadOneToOne);
    addSeenReceipts(seenReceiptMap, retVal);
    if (othersAreDisplayReceiptsEnabled) {
      addDeliveredReceipts(othersDeliveredReceiptMap, retVal);
    }
    return retVal;
  }

  private static boolean isSentByUser(UserKey userKey, Message message) {
    // Requires message.senderInfo to be non-null.
    return userKey.equals(message.senderInfo.getUserKey());
  }

  private static boolean isSentByParticipant(ThreadParticipant participant, Message message) {
    return isSentByUser(participant.getUserKey(), message);
  }

  /**
   * Several participants may map to one message. The first to create the entry sets its kind: a
   * one-to-one read info carrying that participant's timestamp, or a group read info. Every
   * participant is then added as a reader with its own timestamp.
   */
  private static void addReceiptsForParticipants(Map<ThreadParticipant, Message> map, Map<Message, MessageDeliveredReadInfo> outMap, boolean isOneToOneThread) {
    for (Map.Entry<ThreadParticipant, Message> entry : map.entrySet()) {
      ThreadParticipant participant = entry.getKey();
      Message message = entry.getValue();
      if (!outMap.containsKey(message)) {
        outMap.put(message, isOneToOneThread ? MessageDeliveredReadInfo.createReadInfo(participant.getLastReadReceiptTimestampMs()) : MessageDeliveredReadInfo.createGroupReadInfo());
      }
      RowReceiptParticipant rowReceiptParticipant = new RowReceiptParticipant(participant.getParticipantInfo(), participant.getLastReadReceiptTimestampMs());
      outMap.get(message).addReader(rowReceiptParticipant);
    }
  }

  /**
   * For each message, only the first participant in HashMap iteration order sets the seen info.
   * Later participants for that message are dropped.
   */
  private static void addSeenReceipts(Map<ThreadParticipant, Message> map, Map<Message, MessageDeliveredReadInfo> outMap) {
    for (Map.Entry<ThreadParticipant, Message> entry : map.entrySet()) {
      ThreadParticipant participant = entry.getKey();
      Message message = entry.getValue();
      if (!outMap.containsKey(message)) {
        outMap.put(message, MessageDeliveredReadInfo.createSeenInfo(participant.getParticipantInfo()));
      }
    }
  }

  /**
   * Follows the same first-entry rule as addSeenReceipts, but produces delivered info.
   */
  private static void addDeliveredReceipts(Map<ThreadParticipant, Message> map, Map<Message, MessageDeliveredReadInfo> outMap) {
    for (Map.Entry<ThreadParticipant, Message> entry : map.entrySet()) {
      ThreadParticipant participant = entry.getKey();
      Message message = entry.getValue();
      if (!outMap.containsKey(message)) {
        outMap.put(message, MessageDeliveredReadInfo.createDeliveredInfo(participant.getParticipantInfo()));
      }
    }
  }
}
