package com.facebook.events.invite;

import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClock;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import java.util.EnumMap;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Logs how the viewer used the invite screens. Each screen is a sub-session, started when it
 * shows and ended when it hides; the sub-session's end event says how long it was shown and how
 * many invitees were added and removed in it. Shared by all invite screens.
 */
@Singleton
public class InviteSessionLogger {
  private static final String MODULE = "event_invite";
  static final String SUB_SESSION_EVENT = "event_invite_sub_session";

  private static volatile InviteSessionLogger instance;

  private final AnalyticsLogger analyticsLogger;
  private final MonotonicClock clock;
  private final Map<InviteSubSession$InviteSubSessionTypes, InviteSessionLogger$SubSession>
      openSubSessions =
          new EnumMap<InviteSubSession$InviteSubSessionTypes, InviteSessionLogger$SubSession>(
              InviteSubSession$InviteSubSessionTypes.class);

  @Inject
  public InviteSessionLogger(AnalyticsLogger analyticsLogger, MonotonicClock clock) {
    this.analyticsLogger = analyticsLogger;
    this.clock = clock;
  }

  public static InviteSessionLogger getInstance(@Nullable InjectorLike injector) {
    synchronized (InviteSessionLogger.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousState = scopeSet.enterSingletonScope();
        try {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack injectorThreadState = scope.enterScope();
          try {
            InjectorLike applicationInjector = injector.getApplicationInjector();
            instance = new InviteSessionLogger(
                DefaultAnalyticsLogger.getInstance(applicationInjector),
                RealtimeSinceBootClock.getInstance());
          } finally {
            scope.exitScope(injectorThreadState);
          }
        } finally {
          scopeSet.exitScope(previousState);
        }
      }
    }
    return instance;
  }

  /**
   * Starts the sub-session of a screen. Starting one already open restarts it, dropping its counts.
   */
  public synchronized void startSubSession(InviteSubSession$InviteSubSessionTypes type) {
    openSubSessions.put(type, new InviteSessionLogger$SubSession(clock.now()));
  }

  /**
   * Ends the sub-session of a screen and logs it. Ending one that is not open logs nothing.
   */
  public synchronized void endSubSession(InviteSubSession$InviteSubSessionTypes type) {
    InviteSessionLogger$SubSession subSession = openSubSessions.remove(type);
    if (subSession == null) {
      return;
    }
    analyticsLogger.reportEvent(new HoneyClientEvent(SUB_SESSION_EVENT)
        .setModule(MODULE)
        .addParameter("sub_session", type.getAnalyticsName())
        .addParameter("duration_ms", clock.now() - subSession.startTime)
        .addParameter("invitees_added", subSession.inviteesAdded)
        .addParameter("invitees_removed", subSession.inviteesRemoved));
  }

  /**
   * Counts an invitee picked in the given sub-session; ignored when it is not open.
   */
  public synchronized void logInviteeAdded(InviteSubSession$InviteSubSessionTypes type) {
    InviteSessionLogger$SubSession subSession = openSubSessions.get(type);
    if (subSession != null) {
      subSession.inviteesAdded++;
    }
  }

  /**
   * Counts an invitee unpicked in the given sub-session; ignored when it is not open.
   */
  public synchronized void logInviteeRemoved(InviteSubSession$InviteSubSessionTypes type) {
    InviteSessionLogger$SubSession subSession = openSubSessions.get(type);
    if (subSession != null) {
      subSession.inviteesRemoved++;
    }
  }
}
