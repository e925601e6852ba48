/*
 * Builds MessengerThreadNameViewData, the data a name view needs, either from a ThreadSummary or
 * from a single User. For a thread it takes the display name from ThreadDisplayCache, and it reads
 * the other participant's info and last sent time using ThreadParticipantUtils and the same cache.
 * getInstance keeps one instance per user scope in that scope's concurrent map and creates it
 * lazily inside the user scope.
 */
package com.facebook.orca.common.ui.widgets.text;

import android.content.Context;

import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.model.messages.ParticipantInfo;
import com.facebook.messaging.model.threads.ThreadParticipant;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.cache.ThreadDisplayCache;
import com.facebook.orca.threads.ThreadParticipantUtils;
import com.facebook.orca.threadview.MessengerThreadNameViewData;
import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;

import java.util.concurrent.ConcurrentMap;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * This creates MessengerThreadNameViewData for threads and users.
 */
@UserScoped
public class MessengerThreadNameViewDataFactory {
  // Key of this class's instance in the user scope
  private static volatile Object scopeKey;

  private final ThreadDisplayCache threadDisplayCache;
  private final ThreadParticipantUtils threadParticipantUtils;

  /**
   * Called by getInstance after it enters the user scope, so user-scoped dependencies resolve for
   * the same user.
   */
  private static MessengerThreadNameViewDataFactory createInstance(InjectorLike injector) {
    return new MessengerThreadNameViewDataFactory(
        ThreadDisplayCache.getInstance(injector),
        ThreadParticipantUtils.getUserScopedInstance(injector));
  }

  /**
   * Returns the instance for the current user scope, creating it on first use.
   */
  public static MessengerThreadNameViewDataFactory getInstance(InjectorLike injector) {
    // Double-checked lazy creation of the map key; the volatile field lets the unlocked read see a
    // fully built object.
    if (scopeKey == null) {
      synchronized (MessengerThreadNameViewDataFactory.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = injector.getInstance(UserScope.class);
    Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    // The scope info is released in the outer finally on every path, including the early null
    // return and an exception during creation.
    UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap instances = scopeInfo.getScopedInstances();
      Object instance = instances.get(scopeKey);
      // A stored NULL_INSTANCE marker records that an earlier creation gave null, so null is
      // returned without building again.
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        // Creation runs inside both the byte-coded scope and the user scope, and each is exited in
        // its own finally so that a throwing constructor still restores both.
        byte previousScope = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
          MessengerThreadNameViewDataFactory created;
          try {
            created = createInstance(injector);
          } finally {
            userScope.exitScope(threadStack);
          }
          // A null result is stored as the marker, so later calls get a hit instead of retrying.
          if (created == null) {
            instance = instances.putIfAbsent(scopeKey, UserScope.NULL_INSTANCE);
          } else {
            // putIfAbsent returns the value another thread stored first, if any; that value wins
            // and this thread's object is dropped, so every caller in the scope shares one
            // instance.
            instance = instances.putIfAbsent(scopeKey, created);
          }
          // A null from putIfAbsent means this thread's value was the one stored.
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return (MessengerThreadNameViewDataFactory) instance;
    } finally {
      scopeInfo.release();
    }
  }

  @Inject
  public MessengerThreadNameViewDataFactory(
      ThreadDisplayCache threadDisplayCache,
      ThreadParticipantUtils threadParticipantUtils) {
    this.threadDisplayCache = threadDisplayCache;
    this.threadParticipantUtils = threadParticipantUtils;
  }

  /**
   * Creates the MessengerThreadNameViewData for a ThreadSummary.
   */
  @Nullable
  public MessengerThreadNameViewData createThreadNameViewData(ThreadSummary threadSummary) {
    if (threadSummary == null) {
      return null;
    }

    // Participant info and last sent time come only from the other participant, and both lookups
    // are skipped when there is none.
    ThreadParticipant pic = threadParticipantUtils.getOtherParticipant(threadSummary);
    ParticipantInfo picInfo = (pic == null) ? null : pic.getParticipantInfo();
    // -1 marks that there is no other participant, or no message of theirs seen, and so no
    // timestamp.
    Long picLastSentTime = (pic == null) ? null : threadDisplayCache.getLastSentTime(pic.getUserKey());
    long picMessageTimestamp = (picLastSentTime == null) ? -1 : picLastSentTime;

    // The thread's own hasName flag and raw name go alongside the cache's display name, which is
    // wrapped as a one-element list.
    return new MessengerThreadNameViewData(
        threadSummary.hasName(),
        threadSummary.name,
        ImmutableList.of(threadDisplayCache.getThreadDisplayName(threadSummary)),
        picInfo,
        picMessageTimestamp);
  }

  /**
   * Creates the MessengerThreadNameViewData for a User.
   */
  public MessengerThreadNameViewData createUserNameViewData(User user) {
    // A null user gives null, as a null thread does.
    if (user == null) {
      return null;
    }

    String userDisplayName = user.getDisplayName();

    ParticipantInfo participantInfo =
        new ParticipantInfo(user.getUserKey(), userDisplayName);

    // A single user has no thread name, so hasName is false and the name is null. The display name
    // serves as both the single name and the ParticipantInfo name, and the timestamp is -1 because
    // no sent time is known.
    return new MessengerThreadNameViewData(
        false,
        null,
        ImmutableList.of(userDisplayName),
        participantInfo,
        -1);
  }

  /**
   * Returns a provider over this injector for callers that need the factory later rather than at
   * once.
   */
  public static Provider<MessengerThreadNameViewDataFactory> getProvider(InjectorLike injector) {
    return (Provider) new Provider_MessengerThreadNameViewDataFactory__com_facebook_orca_common_ui_widgets_text_MessengerThreadNameViewDataFactory__INJECTED_BY_TemplateInjector(injector);
  }
}
