/*
 * Keeps a map from session key to a session record holding its start time, its configuration and
 * the latest draft. Sessions are opened with startSession, gain drafts through updateDraft,
 * matched by the draft's session id, and are removed with endSession. Every method touching the
 * map synchronizes on the instance, so dumpSessions sees a consistent set while it serializes each
 * record to JSON.
 */
package com.facebook.composer.draft;

import com.facebook.common.json.FbObjectMapper;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

@ThreadSafe
@Singleton
public class ComposerSessionTracker {
  private static final Class<?> logTag = ComposerSessionTracker.class;

  private static ComposerSessionTracker instance;

  private static ComposerSessionTracker createInstance(InjectorLike injector) {
    return new ComposerSessionTracker(
        (Clock) SystemClockMethodAutoProvider.getInstance(injector),
        FbObjectMapper.getInstance(injector));
  }

  /** Returns the singleton, creating it inside the singleton scope on first use. */
  public static ComposerSessionTracker getInstance(@Nullable InjectorLike injector) {
    synchronized (ComposerSessionTracker.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScopes = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousScopes);
        }
      }
    }
    return instance;
  }

  private final Clock clock;
  /**
   * Plain HashMap, so every access must hold this instance's lock.
   */
  @GuardedBy("this")
  private final Map<String, ComposerSessionTracker$Session> sessions;
  private FbObjectMapper objectMapper;

  @Inject
  public ComposerSessionTracker(
      Clock clock,
      FbObjectMapper objectMapper) {
    this.clock = clock;
    this.sessions = Maps.newHashMap();
    this.objectMapper = objectMapper;
  }

  /**
   * A repeated key replaces the old record, resetting its start time and dropping its draft.
   */
  public synchronized void startSession(String sessionKey, ComposerConfiguration configuration) {
    sessions.put(sessionKey, new ComposerSessionTracker$Session(
        clock.now(),
        configuration,
        null));
  }

  /** The configuration the session was started with, or null for a session not tracked. */
  @Nullable
  public synchronized ComposerConfiguration getConfiguration(String sessionKey) {
    // Returns null both for an unknown key and for a session started with a null configuration.
    ComposerSessionTracker$Session session = sessions.get(sessionKey);
    return session == null ? null : session.configuration;
  }

  public synchronized void endSession(String sessionKey) {
    sessions.remove(sessionKey);
  }

  /**
   * Drafts whose session is not open are ignored. The record is replaced rather than edited,
   * keeping start time and configuration and swapping in the new draft.
   */
  public synchronized void updateDraft(ComposerDraft draft) {
    String sessionKey = draft.composition.sessionId;
    ComposerSessionTracker$Session session = sessions.get(sessionKey);
    if (session != null) {
      sessions.put(sessionKey, new ComposerSessionTracker$Session(
          session.startTime,
          session.configuration,
          draft));
    }
  }

  /**
   * Output is one key=JSON line per session, in hash-map order; an empty map yields an empty
   * string.
   */
  public synchronized String dumpSessions() {
    StringBuilder builder = new StringBuilder();
    try {
      for (String key : sessions.keySet()) {
        builder
            .append(key)
            .append("=")
            .append(objectMapper.writeValueAsString(sessions.get(key)))
            .append("\n");
      }
      return builder.toString();
    } catch (JsonProcessingException e) {
      BLog.debug(logTag, "Couldn't dump composer sessions", e);
      return "";
    }
  }

  /**
   * Passes true, so the returned handle captures the current scope and builds the tracker only
   * when get is first called.
   */
  public static Lazy<ComposerSessionTracker> getLazy(InjectorLike injector) {
    return new Provider_ComposerSessionTracker__com_facebook_composer_draft_ComposerSessionTracker__INJECTED_BY_TemplateInjector(
        injector, true);
  }
}
