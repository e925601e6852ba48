/*
 * Works out how a message row groups with its neighbours and when a timestamp divider is needed,
 * based on the sender and the message times. Messages from the same sender less than 60 seconds
 * apart can group. A timestamp break is needed when a header date is shown, when there is no older
 * message, or when the two messages are 10 minutes or more apart. Comparisons with the present use
 * the injected database clock, and one instance per process is created lazily as a singleton.
 */
package com.facebook.orca.threadview;

import com.facebook.common.time.Clock;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.messages.MessageUtil;
import com.facebook.messaging.model.messages.ParticipantInfo;
import com.facebook.orca.database.DbClock;
import com.facebook.orca.database.NeedsDbClock;
import com.google.common.base.Objects;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RowItemUiUtil {
   /**
    * Volatile so that the double-checked locking in getInstance hands other threads a fully built
    * instance.
    */
   private static volatile RowItemUiUtil instance;
   private final MessageUtil messageUtil;
   private final Clock clock;

   private static RowItemUiUtil create(InjectorLike injector) {
      return new RowItemUiUtil(MessageUtil.getInstance(injector), ((Clock) DbClock.getInstance(injector)));
   }
   /**
    * Returns null if no instance exists yet and the injector is null. The first call with an
    * injector creates the instance inside the singleton scope, and later calls ignore their
    * argument.
    */
   public static RowItemUiUtil getInstance(@Nullable InjectorLike injector) {
      if(instance == null) {
         synchronized(RowItemUiUtil.class) {
            if(instance == null && injector != null) {
               ScopeSet scopeSet = ScopeSet.get();
               byte scopeState = scopeSet.enterSingletonScope();

               try {
                  SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                  InjectorThreadStack injectorThreadStack = singletonScope.enterScope();

                  try {
                     // Built from injector.getInjector() while the singleton scope is active; the
                     // finally blocks leave the two scopes in the reverse order of entering them.
                     instance = create(injector.getInjector());
                  } finally {
                     SingletonScope.exitScope(injectorThreadStack);
                  }
               } finally {
                  scopeSet.exitScope(scopeState);
               }
            }
         }
      }

      return instance;
   }

   @Inject
   public RowItemUiUtil(MessageUtil messageUtil, @NeedsDbClock Clock clock)
   {
      this.messageUtil = messageUtil;
      this.clock = clock;
   }

   final RowItemGrouping getGrouping(Message message, boolean hasHeaderDate,
		   @Nullable Message previousMessage, @Nullable Message nextMessage) {
      // The first flag is checked against the next message and the second against the previous
      // one; the timestamp break also uses the previous message.
      return RowItemGrouping.forGrouping(
    		  this.canGroup(message, nextMessage),
    		  this.canGroup(message, previousMessage),
    		  this.needsTimestampBreak(message, hasHeaderDate, previousMessage));
   }

   final RowItemGrouping getGroupingForParticipant(Message message, boolean hasHeaderDate,
		   @Nullable Message previousMessage, ParticipantInfo participantInfo) {
      // Same as getGrouping, except that the first flag compares the message with a participant
      // instead of a following message, measured against the clock's current time.
      return RowItemGrouping.forGrouping(
    		  this.isSameSenderRecent(message, participantInfo),
    		  this.canGroup(message, previousMessage),
    		  this.needsTimestampBreak(message, hasHeaderDate, previousMessage));
   }

   final boolean isSameSenderRecent(Message message, ParticipantInfo participantInfo) {
      // Example: a message at 1,000,000 ms with now at 1,045,000 gives 45,000 < 60,000, so the
      // result is true if the sender keys match. Because of Math.abs, a message stamped up to 60 s
      // in the future also passes.
      return !MessageUtil.isSystemMessage(message) && Objects.equal(message.senderInfo.getUserKey(), participantInfo.getUserKey()) && Math.abs(this.clock.now() - MessageUtil.getTimestampMs(message)) < 60000L;
   }

   static long getGroupingWindowEnd(Message message) {
      // The 60-second window after the message's time in which isSameSenderRecent can still return
      // true.
      return MessageUtil.getTimestampMs(message) + 60000L;
   }

   private boolean canGroup(@Nullable Message m1, @Nullable Message m2) {
      boolean canGroup = false;
      // Null neighbours, system messages and standalone messages never group.
      if(m1 != null && m2 != null && !MessageUtil.isSystemMessage(m1) && !MessageUtil.isSystemMessage(m2) && !MessageUtil.isStandalone(m1) && !MessageUtil.isStandalone(m2)) {
         if(MessageUtil.isSameSender(m1, m2) && MessageUtil.getTimeBetweenMs(m1, m2) < 60000L) {
            canGroup = true;
         }
      }

      return canGroup;
   }

   final boolean needsTimestampBreak(Message newerMessage, boolean showHeaderDate, @Nullable Message olderMessage) {
      // The earlier checks return first, so a null olderMessage never reaches getTimeBetweenMs.
      // Two messages 600,000 ms (10 minutes) apart need a break; 599,999 ms apart do not.
      return showHeaderDate || olderMessage == null || MessageUtil.getTimeBetweenMs(newerMessage, olderMessage) >= 600000L;
   }

   final long getDividerTimestamp(Message olderMessage) {
      long now = this.clock.now();
      // Returns -1 when the older message is within 10 minutes of now, and the current time
      // otherwise. With now at 1,000,000 and the older message at 700,000, the gap is 300,000 <
      // 600,000, so the result is -1; a null older message gives now.
      return olderMessage != null && Math.abs(now - MessageUtil.getTimestampMs(olderMessage)) < 600000L?-1L:now;
   }
}
