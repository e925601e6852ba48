package com.facebook.orca.cache;

import com.facebook.auth.annotations.ViewerContextUserKey;
import com.facebook.auth.module.UserKey_ViewerContextUserKeyMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.messages.ParticipantInfo;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadParticipant;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.user.model.UserKey;
import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * What the thread list shows that is derived from the threads cache: the display name of each
 * thread, and when each user last sent a message. Cleared whenever the threads or users it was
 * derived from change.
 */
@Singleton
public class ThreadDisplayCache {
  private static ThreadDisplayCache instance;

  private final Map<ThreadKey, String> displayNames = Maps.newHashMap();
  private final Map<UserKey, Long> lastSentTimes = Maps.newHashMap();
  private final Provider<UserKey> viewerUserKeyProvider;

  @Inject
  public ThreadDisplayCache(@ViewerContextUserKey Provider<UserKey> viewerUserKeyProvider) {
    this.viewerUserKeyProvider = viewerUserKeyProvider;
  }

  public static synchronized ThreadDisplayCache getInstance(InjectorLike injector) {
    if (instance == null) {
      instance = new ThreadDisplayCache(
          UserKey_ViewerContextUserKeyMethodAutoProvider.getProvider(injector));
    }
    return instance;
  }

  /**
   * The thread's own name, or else the names of its participants other than the viewer, comma
   * separated; a one-to-one thread is named for the other person its key names.
   */
  public synchronized String getThreadDisplayName(ThreadSummary threadSummary) {
    String displayName = displayNames.get(threadSummary.threadKey);
    if (displayName == null) {
      if (threadSummary.hasName()) {
        displayName = threadSummary.name;
      } else {
        ThreadKey threadKey = threadSummary.threadKey;
        String otherUserId = threadKey.type == ThreadKey.Type.ONE_TO_ONE
            ? Long.toString(threadKey.otherUserId) : null;
        UserKey viewer = viewerUserKeyProvider.get();
        List<String> names = Lists.newArrayList();
        for (ThreadParticipant participant : threadSummary.participants) {
          ParticipantInfo info = participant.getParticipantInfo();
          if (info != null && !Strings.isNullOrEmpty(info.getName())
              && !info.getUserKey().equals(viewer)
              && (otherUserId == null || otherUserId.equals(info.getUserKey().getId()))) {
            names.add(info.getName());
          }
        }
        displayName = Joiner.on(", ").join(names);
      }
      displayNames.put(threadSummary.threadKey, displayName);
    }
    return displayName;
  }

  /**
   * Records a message sent by the user at that time; an older time than the one known is
   * ignored.
   */
  public synchronized void updateUserTimestamp(UserKey userKey, long timestampMs) {
    Long known = lastSentTimes.get(userKey);
    if (known == null || known < timestampMs) {
      lastSentTimes.put(userKey, timestampMs);
    }
  }

  /**
   * When the user last sent a message, or null if no message of theirs was seen.
   */
  @Nullable
  public synchronized Long getLastSentTime(UserKey userKey) {
    return lastSentTimes.get(userKey);
  }

  /**
   * Drops the display names; they are rebuilt from the current threads when next asked for.
   */
  public synchronized void clear() {
    displayNames.clear();
  }
}
