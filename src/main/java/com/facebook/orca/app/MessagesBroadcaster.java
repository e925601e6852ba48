/*
 * Builds local broadcast intents for thread and user changes and sends them through the broadcast
 * manager passed to the constructor. Three of the thread-update senders share one action and
 * differ only in which extras they add. The two bundle helpers only assemble extras for a thread
 * update and send nothing; the traced one adds trace data on top of the plain bundle.
 */
package com.facebook.orca.app;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.fbtrace.FbTraceNode;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Tells the app's screens, by local broadcast, that threads or users changed.
 */
public class MessagesBroadcaster {
  /**
   * The plain, timed and changed thread updates all use this one action, so only the extras
   * present tell them apart.
   */
  public static final String ACTION_THREAD_UPDATED = "com.facebook.orca.ACTION_THREAD_UPDATED";
  public static final String ACTION_THREAD_REMOVED = "com.facebook.orca.ACTION_THREAD_REMOVED";
  public static final String ACTION_USERS_UPDATED = "com.facebook.orca.ACTION_USERS_UPDATED";

  /**
   * Every thread broadcast and both bundles set this key; the other extras appear only in some of
   * them.
   */
  public static final String EXTRA_THREAD_KEY = "thread_key";
  public static final String EXTRA_THREAD_SUMMARY = "thread_summary";
  /**
   * Set only by broadcastThreadUpdatedAt, as a long.
   */
  public static final String EXTRA_UPDATED_AT_MS = "updated_at_ms";
  public static final String EXTRA_LOAD_TIME_MS = "load_time_ms";
  /**
   * Holds the cause's name as a string rather than the enum, so readers turn it back with
   * ThreadUpdateCause.valueOf.
   */
  public static final String EXTRA_UPDATE_CAUSE = "update_cause";
  public static final String EXTRA_FBTRACE_NODE = "fbtrace_node";
  public static final String EXTRA_EVENT_TIMESTAMP_MS = "event_timestamp_ms";
  /**
   * Present only when the traced bundle was given a non-null id list.
   */
  public static final String EXTRA_MHT_TRACE_IDS = "mht_trace_ids";

  /**
   * Why a thread update was sent.
   */
  public enum ThreadUpdateCause {
    THREAD_CHANGED,
    DELIVERY_RECEIPT
  }

  private final FbBroadcastManager broadcastManager;

  /**
   * Creates a new broadcaster on every call, wired to the LocalFbBroadcastManager obtained from
   * the injector.
   */
  public static MessagesBroadcaster getInstance(InjectorLike injector) {
    return new MessagesBroadcaster(LocalFbBroadcastManager.getInstance(injector));
  }

  @Inject
  public MessagesBroadcaster(FbBroadcastManager broadcastManager) {
    this.broadcastManager = broadcastManager;
  }

  public void broadcastThreadUpdated(ThreadKey threadKey) {
    Intent intent = new Intent(ACTION_THREAD_UPDATED);
    intent.putExtra(EXTRA_THREAD_KEY, threadKey);
    // Only the key is attached, so this update carries neither a time nor a cause.
    broadcastManager.sendBroadcast(intent);
  }

  public void broadcastThreadUpdatedAt(ThreadKey threadKey, long updatedAtMs) {
    Intent intent = new Intent(ACTION_THREAD_UPDATED);
    intent.putExtra(EXTRA_THREAD_KEY, threadKey);
    // Stored as a long, so it is read back with getLongExtra.
    intent.putExtra(EXTRA_UPDATED_AT_MS, updatedAtMs);
    broadcastManager.sendBroadcast(intent);
  }

  public void broadcastThreadChanged(ThreadKey threadKey) {
    Intent intent = new Intent(ACTION_THREAD_UPDATED);
    intent.putExtra(EXTRA_THREAD_KEY, threadKey);
    // name() stores the constant's text, here "THREAD_CHANGED".
    intent.putExtra(EXTRA_UPDATE_CAUSE, ThreadUpdateCause.THREAD_CHANGED.name());
    broadcastManager.sendBroadcast(intent);
  }

  public void broadcastThreadRemoved(ThreadKey threadKey) {
    Intent intent = new Intent(ACTION_THREAD_REMOVED);
    intent.putExtra(EXTRA_THREAD_KEY, threadKey);
    broadcastManager.sendBroadcast(intent);
  }

  public void broadcastUsersUpdated() {
    // Carries no extras; the action alone says that user data changed.
    broadcastManager.sendBroadcast(new Intent(ACTION_USERS_UPDATED));
  }

  /**
   * The extras of a thread update that carries the loaded summary.
   */
  public Bundle createThreadUpdatedBundle(ThreadSummary thread, long loadTimeMs) {
    Bundle bundle = new Bundle();
    // The key is stored on its own as well as inside the summary under the next key.
    bundle.putParcelable(EXTRA_THREAD_KEY, thread.threadKey);
    bundle.putParcelable(EXTRA_THREAD_SUMMARY, thread);
    bundle.putLong(EXTRA_LOAD_TIME_MS, loadTimeMs);
    return bundle;
  }

  /**
   * As {@link #createThreadUpdatedBundle}, with the trace of the event that caused the update.
   */
  public Bundle createTracedThreadUpdatedBundle(
      ThreadSummary thread,
      long loadTimeMs,
      FbTraceNode fbTraceNode,
      long eventTimestampMs,
      @Nullable List<String> mhtTraceIds) {
    // Starts from the plain bundle, so the traced one has all of its extras plus the trace ones.
    Bundle bundle = createThreadUpdatedBundle(thread, loadTimeMs);
    bundle.putParcelable(EXTRA_FBTRACE_NODE, fbTraceNode);
    bundle.putLong(EXTRA_EVENT_TIMESTAMP_MS, eventTimestampMs);
    // A null list leaves the key absent instead of storing null.
    if (mhtTraceIds != null) {
      // Copied because putStringArrayList takes only an ArrayList; the copy also keeps later
      // changes to the caller's list out of the bundle.
      bundle.putStringArrayList(EXTRA_MHT_TRACE_IDS, new ArrayList<String>(mhtTraceIds));
    }
    return bundle;
  }
}
