package com.facebook.reaction;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.facebook.base.fragment.FbFragment;
import com.facebook.graphql.calls.ReactionTriggerInputTriggerData;
import com.facebook.inject.InjectorLike;
import com.facebook.reaction.fragment.ReactionDialogFragment;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the reaction sessions of the app by id (a composer session id, a story id, or a fresh id
 * per explore tap): the surface each runs on, whether its units were requested, whether it runs or
 * stopped, and the fragment that shows its units.
 */
@Singleton
public class ReactionSessionManager {
  static final String FRAGMENT_TAG = "reaction_dialog_fragment";

  private static ReactionSessionManager instance;

  private final Map<String, Session> sessions = Maps.newHashMap();

  @Inject
  public ReactionSessionManager() {
  }

  public static synchronized ReactionSessionManager getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      instance = new ReactionSessionManager();
    }
    return instance;
  }

  public synchronized void createSession(
      String sessionId, ReactionTriggerInputTriggerData.Surface surface) {
    createSession(sessionId, surface, null);
  }

  /**
   * A new session replaces one of the same id.
   *
   * @param sessionSetting how the experiment in force shows this session's units, or null
   */
  public synchronized void createSession(
      String sessionId,
      ReactionTriggerInputTriggerData.Surface surface,
      @Nullable String sessionSetting) {
    sessions.put(sessionId, new Session(surface, sessionSetting));
  }

  /**
   * Creates the session and starts it at once.
   */
  public synchronized void openSession(
      String sessionId, ReactionTriggerInputTriggerData.Surface surface) {
    createSession(sessionId, surface);
    startSession(sessionId);
  }

  public synchronized void startSession(String sessionId) {
    Session session = sessions.get(sessionId);
    if (session != null) {
      session.started = true;
      session.stopped = false;
    }
  }

  public synchronized void stopSession(String sessionId) {
    Session session = sessions.get(sessionId);
    if (session != null) {
      session.stopped = true;
    }
  }

  /**
   * The units of the session were asked for.
   */
  public synchronized void markSessionRequested(String sessionId) {
    Session session = sessions.get(sessionId);
    if (session != null) {
      session.requested = true;
    }
  }

  /**
   * Shows the session's units over the given fragment, which then hears of the session until it
   * unregisters. retry fetches the units again when the dialog asks for it.
   */
  public synchronized void showReactionFragment(
      String sessionId, @Nullable FbFragment listener, @Nullable Runnable retry) {
    Session session = sessions.get(sessionId);
    if (session == null || listener == null) {
      return;
    }
    session.listener = listener;
    session.retry = retry;
    show(sessionId, listener.getFragmentManager());
  }

  /**
   * Shows the session's units over the activity of the context, for sessions that no fragment
   * hosts (an external share's composer has finished).
   */
  public synchronized void launchSession(String sessionId, Context context) {
    if (sessions.containsKey(sessionId) && context instanceof FragmentActivity) {
      show(sessionId, ((FragmentActivity) context).getSupportFragmentManager());
    }
  }

  /**
   * Runs the retry that showReactionFragment was given for the session.
   */
  public void retry(String sessionId) {
    Runnable retry;
    synchronized (this) {
      Session session = sessions.get(sessionId);
      retry = session == null ? null : session.retry;
    }
    if (retry != null) {
      retry.run();
    }
  }

  /**
   * The fragment no longer hears of the session; a stopped session without a listener is
   * dropped.
   */
  public synchronized void unregisterListener(String sessionId, FbFragment listener) {
    Session session = sessions.get(sessionId);
    if (session == null || session.listener != listener) {
      return;
    }
    session.listener = null;
    session.retry = null;
    if (session.stopped) {
      sessions.remove(sessionId);
    }
  }

  private static void show(String sessionId, @Nullable FragmentManager fragmentManager) {
    if (fragmentManager == null) {
      return;
    }
    ReactionDialogFragment fragment = new ReactionDialogFragment();
    Bundle args = new Bundle();
    args.putString(ReactionDialogFragment.ARG_SESSION_ID, sessionId);
    fragment.setArguments(args);
    fragment.show(fragmentManager, FRAGMENT_TAG);
  }

  private static class Session {
    final ReactionTriggerInputTriggerData.Surface surface;
    @Nullable final String sessionSetting;
    boolean requested;
    boolean started;
    boolean stopped;
    @Nullable FbFragment listener;
    @Nullable Runnable retry;

    Session(ReactionTriggerInputTriggerData.Surface surface, @Nullable String sessionSetting) {
      this.surface = surface;
      this.sessionSetting = sessionSetting;
    }
  }
}
