/*
 * Answers questions about a thread's participants relative to one viewer user key: who the other
 * participant is, whether the viewer takes part, and which participant info to show for a
 * message's sender. getUserScopedInstance keeps one instance per user scope in that scope's object
 * map and builds it on first request from the viewer-context user key. getProvider reaches the
 * same path through the generated provider class. User keys are compared with Guava's
 * Objects.equal, so two null keys count as equal.
 */
package com.facebook.orca.threads;

import android.content.Context;

import com.facebook.auth.annotations.ViewerContextUserKey;
import com.facebook.auth.module.UserKey_ViewerContextUserKeyMethodAutoProvider;
import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.messages.ParticipantInfo;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadParticipant;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.user.model.UserKey;
import com.google.common.base.Objects;

import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Helpers for looking up thread participants relative to the viewer.
 */
@UserScoped
public class ThreadParticipantUtils {
  /**
   * May be null; getOtherParticipant then skips its search and returns the first participant.
   */
  private UserKey userKey;

  @Inject
  public ThreadParticipantUtils(@ViewerContextUserKey UserKey userKey) {
    this.userKey = userKey;
  }

  /**
   * @return the first participant other than the viewer, or the first
   *         participant of the thread if there is no other participant
   *         or the viewer is unknown
   */
  public final ThreadParticipant getOtherParticipant(ThreadSummary threadSummary) {
    // Example: participants [viewer, A, B] return A; a list holding only the viewer runs through
    // the loop and returns the viewer via get(0).
    if (userKey != null) {
      for (ThreadParticipant participant : threadSummary.participants) {
        // Skip the current user.
        if (Objects.equal(participant.getUserKey(), userKey)) {
          continue;
        }
        return participant;
      }
    }
    return threadSummary.participants.get(0);
  }

  public final ThreadParticipant getOneToOneParticipant(ThreadSummary threadSummary) {
    // A null summary or any thread key type other than ONE_TO_ONE yields null instead of a
    // participant.
    if (threadSummary == null
        || threadSummary.threadKey.type != ThreadKey.Type.ONE_TO_ONE) {
      return null;
    }
    return getOtherParticipant(threadSummary);
  }

  /**
   * With a null viewer key, only a participant whose key is also null produces true.
   */
  public final boolean isParticipant(ThreadSummary threadSummary) {
    for (ThreadParticipant participant : threadSummary.participants) {
      if (Objects.equal(participant.getUserKey(), userKey)) {
        return true;
      }
    }
    return false;
  }

  /*
   * Determine the sender info of a message as displayed in a thread.
   *
   * Uses the matching entry of the thread's participant list when there is one,
   * otherwise the sender info carried by the message.
   */
  public static ParticipantInfo getSenderInfo(ThreadSummary thread, Message message) {
    // Static and independent of the viewer: a null thread keeps the message's own sender info, and
    // the first participant with an equal user key wins.
    ParticipantInfo senderInfo = message.senderInfo;
    if (thread != null) {
      for (ThreadParticipant participant : thread.participants) {
        if (Objects.equal(participant.getUserKey(), senderInfo.getUserKey())) {
          senderInfo = participant.getParticipantInfo();
          break;
        }
      }
    }
    return senderInfo;
  }

  private static Class<?> selfClass = ThreadParticipantUtils.class;
  // Key of the instance in the user scope's object map.
  private static volatile Object lock;

  private static ThreadParticipantUtils createForViewer(final InjectorLike injector) {
    return new ThreadParticipantUtils(UserKey_ViewerContextUserKeyMethodAutoProvider.getInstance(injector));
  }

  public static Provider<ThreadParticipantUtils> getProvider(final InjectorLike injector) {
    return new Provider_ThreadParticipantUtils__com_facebook_orca_threads_ThreadParticipantUtils__INJECTED_BY_TemplateInjector(injector);
  }

  public static ThreadParticipantUtils getUserScopedInstance(final InjectorLike injector) {
    // Double-checked creation of this class's map key: the volatile field makes the assigned
    // object visible to other threads, and the synchronized re-check keeps two threads from
    // creating different keys.
    if (lock == null) {
      synchronized (ThreadParticipantUtils.class) {
        if (lock == null) {
          lock = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = UserScopeMethodAutoProvider.getUserScope();
    Context context = injector.getInjector().getScopeAwareInjector().getContext();
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo userScopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap scopedObjects = userScopeInfo.getScopedObjects();
      Object instance = scopedObjects.get(lock);
      // The scope's NULL_INSTANCE sentinel marks a stored null, so null is returned and nothing is
      // built.
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        // The previous scope value is saved and restored in finally, so the scope set returns to
        // its former state even if construction throws.
        byte oldScopes = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack injectorThreadStack = userScope.enterScope(userScopeInfo);
          ThreadParticipantUtils created;
          try {
            created = createForViewer(injectorThreadStack.getCurrentInjector());
          } finally {
            UserScope.exitScope(injectorThreadStack);
          }
          // If another thread stored an instance first, putIfAbsent returns that one and the one
          // just built is discarded, so every caller in the scope gets the same object.
          instance = scopedObjects.putIfAbsent(lock, created);
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(oldScopes);
        }
      }
      return (ThreadParticipantUtils) instance;
    } finally {
      // Released on every exit, including the sentinel return and exceptions.
      userScopeInfo.release();
    }
  }
}
