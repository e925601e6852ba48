package com.facebook.ufiservices.cache;

import com.facebook.inject.InjectorLike;
import com.google.common.collect.Iterables;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The comments the viewer posted that the server has not shown back yet, by request id, in the
 * order they were posted. A request put again under the same id is a retry and counts as one.
 */
public class PendingFeedbackCache {
  private final LinkedHashMap<String, PendingFeedback> pending = Maps.newLinkedHashMap();
  /** How often each request id was put, kept across remove so retries are counted. */
  private final Map<String, Integer> attempts = Maps.newHashMap();

  @Inject
  public PendingFeedbackCache() {
  }

  public static PendingFeedbackCache getInstance(InjectorLike injector) {
    return new PendingFeedbackCache();
  }

  public synchronized void put(String requestId, PendingFeedback pendingFeedback) {
    Integer previousAttempts = this.attempts.get(requestId);
    int retries = previousAttempts == null ? 0 : previousAttempts;
    pendingFeedback.setRetryCount(retries);
    this.attempts.put(requestId, retries + 1);
    this.pending.put(requestId, pendingFeedback);
  }

  @Nullable
  public synchronized PendingFeedback getByRequestId(String requestId) {
    return this.pending.get(requestId);
  }

  /** The pending entry at this position, oldest first. */
  public synchronized PendingFeedback getAt(int index) {
    return Iterables.get(this.pending.values(), index);
  }

  public synchronized int size() {
    return this.pending.size();
  }

  /**
   * Drops the entry of a request, e.g. to post it again; the retry count of the id is kept.
   */
  @Nullable
  public synchronized PendingFeedback removeByRequestId(String requestId) {
    return this.pending.remove(requestId);
  }

  /** The server took the comment; the entry goes at the next prune. */
  public synchronized void markPosted(String requestId, @Nullable Object result) {
    PendingFeedback pendingFeedback = this.pending.get(requestId);
    if (pendingFeedback != null) {
      pendingFeedback.markPosted(result);
    }
  }

  /**
   * Drops the entries that the server took, so their comments come from the server from now on.
   */
  public synchronized void prune() {
    Iterator<Map.Entry<String, PendingFeedback>> iterator = this.pending.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry<String, PendingFeedback> entry = iterator.next();
      if (entry.getValue().isPosted()) {
        iterator.remove();
        this.attempts.remove(entry.getKey());
      }
    }
  }
}
