package com.facebook.orca.cache;

import com.facebook.auth.annotations.ViewerContextUserKey;
import com.facebook.auth.module.UserKey_ViewerContextUserKeyMethodAutoProvider;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.folders.FolderName;
import com.facebook.messaging.model.messages.ParticipantInfo;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.user.cache.UserCache;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * What the messaging screens read from the threads cache: threads, users, the viewer, the ranked
 * threads; and how fresh a fetch has to be given what the cache holds.
 */
public class DataCache implements UserCache {
  private final ThreadsCache threadsCache;
  private final Provider<UserKey> viewerUserKeyProvider;

  public static DataCache getInstance(InjectorLike injector) {
    return new DataCache(
        ThreadsCache.getInstance(injector),
        UserKey_ViewerContextUserKeyMethodAutoProvider.getProvider(injector));
  }

  @Inject
  public DataCache(
      ThreadsCache threadsCache, @ViewerContextUserKey Provider<UserKey> viewerUserKeyProvider) {
    this.threadsCache = threadsCache;
    this.viewerUserKeyProvider = viewerUserKeyProvider;
  }

  @Override
  @Nullable
  public User getUser(UserKey userKey) {
    return threadsCache.getUser(userKey);
  }

  @Nullable
  public ThreadSummary getThreadSummary(ThreadKey threadKey) {
    return threadsCache.getThreadSummary(threadKey);
  }

  public UserKey getViewerUserKey() {
    return viewerUserKeyProvider.get();
  }

  /**
   * The participant's first name as their cached user has it, else the first word of their
   * name in the thread.
   */
  @Nullable
  public String getShortName(ParticipantInfo participantInfo) {
    User user = threadsCache.getUser(participantInfo.getUserKey());
    if (user != null && !Strings.isNullOrEmpty(user.getFirstName())) {
      return user.getFirstName();
    }
    String name = participantInfo.getName();
    if (name == null) {
      return null;
    }
    String trimmed = name.trim();
    int space = trimmed.indexOf(' ');
    return space > 0 ? trimmed.substring(0, space) : trimmed;
  }

  public ImmutableList<ThreadKey> getRankedThreadKeys() {
    return threadsCache.getRankedThreadKeys();
  }

  /**
   * A fetch that may use the cache asks the server when the cache cannot answer it: no thread
   * held for a stale-data fetch, no up-to-date thread for a prefer-cache one.
   */
  public DataFreshnessParam adjustThreadFreshness(
      @Nullable ThreadKey threadKey, DataFreshnessParam freshness) {
    ThreadSummary threadSummary = threadKey == null ? null : threadsCache.getThreadSummary(threadKey);
    switch (freshness) {
      case STALE_DATA_OKAY:
        return threadSummary == null ? DataFreshnessParam.CHECK_SERVER_FOR_NEW_DATA : freshness;
      case PREFER_CACHE_IF_UP_TO_DATE:
        return threadSummary == null
            || !threadsCache.isThreadUpToDate(threadKey, threadSummary.folderName)
            ? DataFreshnessParam.CHECK_SERVER_FOR_NEW_DATA
            : freshness;
      default:
        return freshness;
    }
  }

  /**
   * The same for a folder's thread list: not loaded for a stale-data fetch, not up to date for a
   * prefer-cache one.
   */
  public DataFreshnessParam adjustFolderFreshness(
      FolderName folderName, DataFreshnessParam freshness) {
    switch (freshness) {
      case STALE_DATA_OKAY:
        return threadsCache.isThreadListLoaded(folderName)
            ? freshness
            : DataFreshnessParam.CHECK_SERVER_FOR_NEW_DATA;
      case PREFER_CACHE_IF_UP_TO_DATE:
        return threadsCache.isThreadListUpToDate(folderName)
            ? freshness
            : DataFreshnessParam.CHECK_SERVER_FOR_NEW_DATA;
      default:
        return freshness;
    }
  }
}
