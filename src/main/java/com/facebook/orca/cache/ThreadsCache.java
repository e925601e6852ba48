package com.facebook.orca.cache;

import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.folders.FolderCounts;
import com.facebook.messaging.model.folders.FolderName;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.messages.MessageDraft;
import com.facebook.messaging.model.messages.MessagesCollection;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadCriteria;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.model.threads.ThreadsCollection;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;

/**
 * The threads, messages and users of the signed-in user that the client holds in memory.
 * A thread's summary is kept once, whichever folders list it; a folder's list is the summaries
 * in it, newest activity first. Each thread records the timestamp of its latest cached change
 * and of its latest fetch from the server: a thread is up to date while nothing newer than the
 * fetch has been cached into it.
 */
@ThreadSafe
public class ThreadsCache {
  private static ThreadsCache instance;

  private final Map<ThreadKey, ThreadSummary> threads = Maps.newHashMap();
  private final Map<ThreadKey, Long> cachedTimestamps = Maps.newHashMap();
  private final Map<ThreadKey, Long> lastSyncedTimestamps = Maps.newHashMap();
  private final Map<ThreadKey, MessagesCollection> messages = Maps.newHashMap();
  private final Set<ThreadKey> upToDateMessages = Sets.newHashSet();
  private final Map<FolderName, FolderState> folders = Maps.newHashMap();
  private final Map<UserKey, User> users = Maps.newHashMap();
  private final List<ThreadKey> pinnedThreadKeys = Lists.newArrayList();
  private long pinnedThreadsFetchTime = -1L;
  private ImmutableList<ThreadKey> rankedThreadKeys = ImmutableList.of();

  /**
   * The threads a folder lists, and whether its list came from the server.
   */
  private static class FolderState {
    final Set<ThreadKey> threadKeys = Sets.newHashSet();
    boolean loaded;
    boolean upToDate;
    boolean includesLastThread;
    long fetchTimestamp = -1L;
    @Nullable FolderCounts folderCounts;
  }

  @Inject
  public ThreadsCache() {
  }

  public static synchronized ThreadsCache getInstance(InjectorLike injector) {
    if (instance == null) {
      instance = new ThreadsCache();
    }
    return instance;
  }

  private FolderState folder(FolderName folderName) {
    FolderState state = folders.get(folderName);
    if (state == null) {
      state = new FolderState();
      folders.put(folderName, state);
    }
    return state;
  }

  public synchronized void addUsers(Collection<User> newUsers) {
    for (User user : newUsers) {
      users.put(user.getUserKey(), user);
    }
  }

  @Nullable
  public synchronized User getUser(UserKey userKey) {
    return users.get(userKey);
  }

  public synchronized void setFolderCounts(FolderName folderName, FolderCounts folderCounts) {
    folder(folderName).folderCounts = folderCounts;
  }

  @Nullable
  public synchronized FolderCounts getFolderCounts(FolderName folderName) {
    return folder(folderName).folderCounts;
  }

  /**
   * The folder now lists exactly these threads, as fetched at fetchTimestamp. When
   * keepOtherThreads is set, threads the folder listed before stay in it.
   */
  public synchronized void updateThreadList(
      FolderName folderName,
      ThreadsCollection threadsCollection,
      long fetchTimestamp,
      boolean keepOtherThreads) {
    FolderState state = folder(folderName);
    if (!keepOtherThreads) {
      state.threadKeys.clear();
    }
    putThreads(state, threadsCollection, fetchTimestamp);
    state.loaded = true;
    state.upToDate = true;
    state.includesLastThread = threadsCollection.includesLastThread();
    state.fetchTimestamp = fetchTimestamp;
  }

  /**
   * Older threads of the folder, fetched after its first page.
   */
  public synchronized void addMoreThreads(
      FolderName folderName, ThreadsCollection threadsCollection, long fetchTimestamp) {
    FolderState state = folder(folderName);
    putThreads(state, threadsCollection, fetchTimestamp);
    state.includesLastThread = threadsCollection.includesLastThread();
  }

  private void putThreads(FolderState state, ThreadsCollection threadsCollection, long timestamp) {
    for (ThreadSummary threadSummary : threadsCollection.getThreads()) {
      storeThread(threadSummary, timestamp);
      lastSyncedTimestamps.put(threadSummary.threadKey, timestamp);
      state.threadKeys.add(threadSummary.threadKey);
    }
  }

  public synchronized boolean isThreadListLoaded(FolderName folderName) {
    return folder(folderName).loaded;
  }

  public synchronized boolean isThreadListUpToDate(FolderName folderName) {
    FolderState state = folder(folderName);
    return state.loaded && state.upToDate;
  }

  /**
   * The folder's threads, newest activity first.
   */
  public synchronized ThreadsCollection getThreads(FolderName folderName) {
    FolderState state = folder(folderName);
    List<ThreadSummary> summaries = Lists.newArrayList();
    for (ThreadKey threadKey : state.threadKeys) {
      ThreadSummary threadSummary = threads.get(threadKey);
      if (threadSummary != null) {
        summaries.add(threadSummary);
      }
    }
    Collections.sort(summaries, new Comparator<ThreadSummary>() {
      @Override
      public int compare(ThreadSummary first, ThreadSummary second) {
        return Long.compare(second.lastActivityTimestampMs, first.lastActivityTimestampMs);
      }
    });
    return new ThreadsCollection(ImmutableList.copyOf(summaries), state.includesLastThread);
  }

  /**
   * Every thread summary held, whichever folder lists it.
   */
  public synchronized ImmutableList<ThreadSummary> getCachedEntries() {
    return ImmutableList.copyOf(threads.values());
  }

  /**
   * Stores the summary as of timestamp, and lists it in its folder.
   */
  public synchronized void updateThreadSummary(ThreadSummary threadSummary, long timestamp) {
    storeThread(threadSummary, timestamp);
    if (threadSummary.folderName != null) {
      folder(threadSummary.folderName).threadKeys.add(threadSummary.threadKey);
    }
  }

  /**
   * Replaces the summary, keeping the thread's timestamps and folders.
   */
  public synchronized void putThreadSummary(ThreadSummary threadSummary) {
    threads.put(threadSummary.threadKey, threadSummary);
  }

  private void storeThread(ThreadSummary threadSummary, long timestamp) {
    threads.put(threadSummary.threadKey, threadSummary);
    cachedTimestamps.put(threadSummary.threadKey, timestamp);
  }

  @Nullable
  public synchronized ThreadSummary getThreadSummary(ThreadKey threadKey) {
    return threads.get(threadKey);
  }

  /**
   * By the criteria's thread key, else by its legacy thread id.
   */
  @Nullable
  public synchronized ThreadSummary getThreadSummary(ThreadCriteria threadCriteria) {
    if (threadCriteria.threadKey != null) {
      return threads.get(threadCriteria.threadKey);
    }
    return getThreadSummaryById(threadCriteria.threadId);
  }

  @Nullable
  public synchronized ThreadSummary getThreadSummaryById(@Nullable String threadId) {
    if (threadId == null) {
      return null;
    }
    for (ThreadSummary threadSummary : threads.values()) {
      if (threadId.equals(threadSummary.threadId)) {
        return threadSummary;
      }
    }
    return null;
  }

  @Nullable
  public synchronized ThreadSummary getThreadSummaryInFolder(
      FolderName folderName, ThreadKey threadKey) {
    return folder(folderName).threadKeys.contains(threadKey) ? threads.get(threadKey) : null;
  }

  @Nullable
  public synchronized ThreadSummary getThreadSummaryInFolder(
      FolderName folderName, ThreadCriteria threadCriteria) {
    ThreadSummary threadSummary = getThreadSummary(threadCriteria);
    return threadSummary != null
        && folder(folderName).threadKeys.contains(threadSummary.threadKey)
        ? threadSummary
        : null;
  }

  /**
   * The folder no longer lists the thread; a thread no folder lists is dropped with its
   * messages.
   */
  public synchronized void removeThreadFromFolder(FolderName folderName, ThreadKey threadKey) {
    folder(folderName).threadKeys.remove(threadKey);
    for (FolderState state : folders.values()) {
      if (state.threadKeys.contains(threadKey)) {
        return;
      }
    }
    threads.remove(threadKey);
    messages.remove(threadKey);
    upToDateMessages.remove(threadKey);
    cachedTimestamps.remove(threadKey);
    lastSyncedTimestamps.remove(threadKey);
  }

  public synchronized void markThreadRead(
      FolderName folderName, ThreadKey threadKey, long readTimestampMs) {
    if (folder(folderName).threadKeys.contains(threadKey)) {
      updateReadTimestamp(threadKey, readTimestampMs);
    }
  }

  public synchronized void updateReadTimestamp(ThreadKey threadKey, long readTimestampMs) {
    ThreadSummary threadSummary = threads.get(threadKey);
    if (threadSummary != null && readTimestampMs > threadSummary.lastReadTimestampMs) {
      threads.put(threadKey, ThreadSummary.newBuilder()
          .copyFrom(threadSummary)
          .setLastReadTimestampMs(readTimestampMs)
          .build());
    }
  }

  /**
   * Moves the thread's cached timestamp forward; false when it already was at or past it.
   */
  public synchronized boolean updateThreadTimestamp(ThreadKey threadKey, long timestamp) {
    if (timestamp <= getCachedTimestamp(threadKey)) {
      return false;
    }
    cachedTimestamps.put(threadKey, timestamp);
    return true;
  }

  public synchronized void setThreadTimestamp(ThreadKey threadKey, long timestamp) {
    cachedTimestamps.put(threadKey, timestamp);
  }

  /**
   * -1 for a thread never cached.
   */
  public synchronized long getCachedTimestamp(ThreadKey threadKey) {
    Long timestamp = cachedTimestamps.get(threadKey);
    return timestamp == null ? -1L : timestamp;
  }

  /**
   * -1 for a thread never fetched from the server.
   */
  public synchronized long getLastSyncedTimestamp(ThreadKey threadKey) {
    Long timestamp = lastSyncedTimestamps.get(threadKey);
    return timestamp == null ? -1L : timestamp;
  }

  public synchronized boolean isThreadUpToDate(ThreadKey threadKey, FolderName folderName) {
    return folder(folderName).threadKeys.contains(threadKey)
        && getLastSyncedTimestamp(threadKey) >= getCachedTimestamp(threadKey);
  }

  /**
   * Messages fetched for a thread of the folder, merged with those held.
   */
  public synchronized void addMessages(FolderName folderName, MessagesCollection newMessages) {
    ThreadKey threadKey = newMessages.getThreadKey();
    if (!folder(folderName).threadKeys.contains(threadKey)) {
      return;
    }
    MessagesCollection held = messages.get(threadKey);
    messages.put(threadKey, held == null
        ? newMessages
        : merge(threadKey, held, newMessages.getMessages(),
            held.includesFirstMessage() || newMessages.includesFirstMessage()));
  }

  /**
   * The thread's messages as fetched with its summary; they are up to date.
   */
  public synchronized void setMessages(ThreadSummary threadSummary, MessagesCollection fetched) {
    messages.put(threadSummary.threadKey, fetched);
    upToDateMessages.add(threadSummary.threadKey);
    lastSyncedTimestamps.put(threadSummary.threadKey, getCachedTimestamp(threadSummary.threadKey));
  }

  /**
   * A new message of a thread the folder lists.
   */
  public synchronized void addMessageToFolder(FolderName folderName, Message message) {
    if (folder(folderName).threadKeys.contains(message.threadKey)) {
      addMessageToThread(message);
    }
  }

  /**
   * A new message, with the summary of its thread after it when there is one, as of timestamp.
   */
  public synchronized void addMessage(
      Message message, @Nullable ThreadSummary threadSummary, long timestamp) {
    addMessageToThread(message);
    if (threadSummary != null) {
      updateThreadSummary(threadSummary, timestamp);
    } else {
      updateThreadTimestamp(message.threadKey, timestamp);
    }
  }

  private void addMessageToThread(Message message) {
    MessagesCollection held = messages.get(message.threadKey);
    if (held == null) {
      messages.put(message.threadKey,
          new MessagesCollection(message.threadKey, ImmutableList.of(message), false));
    } else {
      messages.put(message.threadKey, merge(
          message.threadKey, held, ImmutableList.of(message), held.includesFirstMessage()));
    }
  }

  /**
   * The held messages and the new ones, each id once (a new message replaces the held one),
   * newest first.
   */
  private static MessagesCollection merge(
      ThreadKey threadKey,
      MessagesCollection held,
      List<Message> newMessages,
      boolean includesFirstMessage) {
    Map<String, Message> byId = Maps.newLinkedHashMap();
    for (Message message : held.getMessages()) {
      byId.put(message.id, message);
    }
    for (Message message : newMessages) {
      byId.put(message.id, message);
    }
    List<Message> merged = Lists.newArrayList(byId.values());
    Collections.sort(merged, new Comparator<Message>() {
      @Override
      public int compare(Message first, Message second) {
        return Long.compare(second.timestampMs, first.timestampMs);
      }
    });
    return new MessagesCollection(threadKey, ImmutableList.copyOf(merged), includesFirstMessage);
  }

  public synchronized void deleteMessages(ThreadKey threadKey, Collection<String> messageIds) {
    MessagesCollection held = messages.get(threadKey);
    if (held == null) {
      return;
    }
    ImmutableList.Builder<Message> kept = ImmutableList.builder();
    for (Message message : held.getMessages()) {
      if (!messageIds.contains(message.id)) {
        kept.add(message);
      }
    }
    messages.put(threadKey,
        new MessagesCollection(threadKey, kept.build(), held.includesFirstMessage()));
  }

  @Nullable
  public synchronized MessagesCollection getMessages(FolderName folderName, ThreadKey threadKey) {
    return folder(folderName).threadKeys.contains(threadKey) ? messages.get(threadKey) : null;
  }

  /**
   * Whether the held messages of the thread are up to date and hold count messages (or all the
   * thread has).
   */
  public synchronized boolean hasUpToDateMessages(
      ThreadKey threadKey, int count, FolderName folderName) {
    MessagesCollection held = getMessages(folderName, threadKey);
    return held != null
        && upToDateMessages.contains(threadKey)
        && isThreadUpToDate(threadKey, folderName)
        && (held.containsAtLeast(count) || held.includesFirstMessage());
  }

  public synchronized void setDraft(ThreadSummary threadSummary, @Nullable MessageDraft draft) {
    threads.put(threadSummary.threadKey,
        ThreadSummary.newBuilder().copyFrom(threadSummary).setDraft(draft).build());
  }

  /**
   * The pinned threads as fetched at fetchTimestamp, in their order; their summaries are stored
   * too. When fetched is set they are up to date with the server.
   */
  public synchronized void setPinnedThreads(
      List<ThreadSummary> pinnedThreads, long fetchTimestamp, boolean fetched) {
    pinnedThreadKeys.clear();
    for (ThreadSummary threadSummary : pinnedThreads) {
      pinnedThreadKeys.add(threadSummary.threadKey);
      storeThread(threadSummary, fetchTimestamp);
      if (fetched) {
        lastSyncedTimestamps.put(threadSummary.threadKey, fetchTimestamp);
      }
    }
    pinnedThreadsFetchTime = fetchTimestamp;
  }

  /**
   * The pinned threads were fetched at that time and there were none.
   */
  public synchronized void setPinnedThreadsFetchTime(long fetchTimestamp) {
    pinnedThreadKeys.clear();
    pinnedThreadsFetchTime = fetchTimestamp;
  }

  /**
   * The summaries of the pinned threads that are held, in pinned order.
   */
  public synchronized List<ThreadSummary> getPinnedThreads() {
    List<ThreadSummary> pinned = Lists.newArrayList();
    for (ThreadKey threadKey : pinnedThreadKeys) {
      ThreadSummary threadSummary = threads.get(threadKey);
      if (threadSummary != null) {
        pinned.add(threadSummary);
      }
    }
    return pinned;
  }

  public synchronized void replacePinnedThreads(List<ThreadKey> orderedThreadKeys) {
    pinnedThreadKeys.clear();
    pinnedThreadKeys.addAll(orderedThreadKeys);
  }

  public synchronized void addPinnedThread(ThreadKey threadKey) {
    if (!pinnedThreadKeys.contains(threadKey)) {
      pinnedThreadKeys.add(0, threadKey);
    }
  }

  public synchronized void unpinThread(ThreadKey threadKey) {
    pinnedThreadKeys.remove(threadKey);
  }

  /**
   * The threads ranked for a ranking: the primary ranking first, then the secondary one, each
   * thread once.
   */
  public synchronized void setRankedThreads(
      String rankingKey,
      List<ThreadKey> primaryRanking,
      List<ThreadKey> secondaryRanking,
      long fetchTimestamp) {
    List<ThreadKey> ranked = Lists.newArrayList(primaryRanking);
    for (ThreadKey threadKey : secondaryRanking) {
      if (!ranked.contains(threadKey)) {
        ranked.add(threadKey);
      }
    }
    rankedThreadKeys = ImmutableList.copyOf(ranked);
  }

  public synchronized ImmutableList<ThreadKey> getRankedThreadKeys() {
    return rankedThreadKeys;
  }

  /**
   * Drops everything held.
   */
  public synchronized void clear() {
    threads.clear();
    cachedTimestamps.clear();
    lastSyncedTimestamps.clear();
    messages.clear();
    upToDateMessages.clear();
    folders.clear();
    users.clear();
    pinnedThreadKeys.clear();
    pinnedThreadsFetchTime = -1L;
    rankedThreadKeys = ImmutableList.of();
  }
}
