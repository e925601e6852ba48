/*
 * Tracks the presence of the one other participant in a thread and turns it into "last active"
 * text. Both setEnabled and setThreadNameViewData funnel into refreshPresenceKey, which keeps a
 * presence subscription on the participant's user key only while the helper is enabled. Presence
 * callbacks update the shared presenceState and notify the registered listener when it changes.
 * The text getters combine that state with the server last-active timestamp, the read-receipt time
 * and the thread's last sent time, then hand the formatting to LastActiveHelper.
 */
package com.facebook.orca.users;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.CounterLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.config.IsNeueModeEnabled;
import com.facebook.messaging.model.messages.ParticipantInfo;
import com.facebook.orca.cache.DataCache;
import com.facebook.orca.cache.ThreadDisplayCache;
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;
import com.facebook.orca.threadview.MessengerThreadNameViewData;
import com.facebook.pages.app.mqtt.PagesManagerPresenceManager;
import com.facebook.presence.Availability;
import com.facebook.presence.PresenceManager;
import com.facebook.presence.PresenceState;
import com.facebook.user.model.LastActive;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;
import com.google.common.base.Objects;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Code for finding the presence of the peer in the canonical thread.
 */
public class CanonicalThreadPresenceHelper {
  private final PresenceManager presenceManager;
  private final DataCache dataCache;
  private final LastActiveHelper lastActiveHelper;
  private final Resources resources;
  private final CounterLogger counterLogger;
  private final Provider<Boolean> isNeueModeEnabled;
  private final AnalyticsLogger analyticsLogger;
  private final ThreadDisplayCache threadDisplayCache;
  /**
   * While false, refreshPresenceKey drops any subscription, so presenceState stays DEFAULT and the
   * text getters see no availability.
   */
  private boolean enabled;
  private MessengerThreadNameViewData threadNameViewData;
  private @Nullable ParticipantInfo participant;
  private @Nullable User user;
  /**
   * Key currently registered with presenceManager; null means nothing is subscribed.
   */
  private @Nullable UserKey presenceKey;
  private PresenceState presenceState = PresenceState.DEFAULT;
  /**
   * Compared in milliseconds against the server timestamp in getLastActiveTime; reset to 0 when
   * the view data is cleared.
   */
  private long readReceiptTime;
  private CanonicalThreadPresenceHelper$Listener listener;

  /**
   * Resolves every dependency from the injector; the presence manager comes from
   * PagesManagerPresenceManager and is used through the PresenceManager interface.
   */
  private static CanonicalThreadPresenceHelper construct(InjectorLike injector) {
    return new CanonicalThreadPresenceHelper(
        (PresenceManager) PagesManagerPresenceManager.getInstance(injector),
        DataCache.getInstance(injector),
        ThreadDisplayCache.getInstance(injector),
        LastActiveHelper.getInstance(injector),
        ResourcesMethodAutoProvider.getInstance(injector),
        Boolean_IsNeueModeEnabledMethodAutoProvider.createProvider(injector),
        AnalyticsLoggerMethodAutoProvider.getInstance(injector),
        CounterLogger.getInstance(injector));
  }

  public static CanonicalThreadPresenceHelper createInstance(InjectorLike injector) {
    return construct(injector);
  }

  @Inject
  public CanonicalThreadPresenceHelper(
      PresenceManager presenceManager,
      DataCache dataCache,
      ThreadDisplayCache threadDisplayCache,
      LastActiveHelper lastActiveHelper,
      Resources resources,
      @IsNeueModeEnabled Provider<Boolean> isNeueModeEnabled,
      AnalyticsLogger analyticsLogger,
      CounterLogger counterLogger) {
    this.presenceManager = presenceManager;
    this.dataCache = dataCache;
    this.threadDisplayCache = threadDisplayCache;
    this.lastActiveHelper = lastActiveHelper;
    this.resources = resources;
    this.isNeueModeEnabled = isNeueModeEnabled;
    this.analyticsLogger = analyticsLogger;
    this.counterLogger = counterLogger;
  }

  /**
   * Can be called before or after the thread data is set, because both setters recompute the
   * presence key from the current fields.
   */
  public final void setEnabled(boolean enabled) {
    this.enabled = enabled;
    refreshPresenceKey();
  }

  /**
   * Passing null clears the participant, the user and readReceiptTime, which unsubscribes presence
   * once refreshPresenceKey runs.
   */
  public final void setThreadNameViewData(MessengerThreadNameViewData threadNameViewData) {
    this.threadNameViewData = threadNameViewData;
    if (this.threadNameViewData != null) {
      this.participant = this.threadNameViewData.getParticipantInfo();
      this.readReceiptTime = this.threadNameViewData.getParticipantId();
    } else {
      this.participant = null;
      this.readReceiptTime = 0;
    }
    if (this.participant != null) {
      // The cached user may be missing; with a null user, getLastActiveTime returns 0 and only the
      // availability-based text can appear.
      this.user = this.dataCache.getUser(this.participant.getUserKey());
    } else {
      this.user = null;
    }
    refreshPresenceKey();
  }

  public final ParticipantInfo getParticipant() {
    return participant;
  }

  public final boolean hasParticipant() {
    return this.participant != null;
  }

  public final void setListener(CanonicalThreadPresenceHelper$Listener listener) {
    this.listener = listener;
  }

  public final PresenceState getPresenceState() {
    return presenceState;
  }

  /**
   * Checks in order: available gives the verbose "active now" text, then a non-zero last-active
   * time is formatted, then a mobile-only state gives the mobile string, but only when neue mode
   * is off; otherwise it returns null.
   */
  public final String getLastActiveText(LastActiveHelper$TextFormat textFormat) {
    if (isAvailable()) {
      return lastActiveHelper.getDefaultText(LastActiveHelper$Verbosity.VERBOSE, textFormat);
    } else if (getLastActiveTime() != 0) {
      return formatLastActive(textFormat);
    } else if (presenceState.isMobile() && !isNeueModeEnabled.get()) {
      return resources.getString(R.string.presence_mobile);
    }

    return null;
  }

  /**
   * Same order as getLastActiveText but with no mobile fallback, so a user who is neither
   * available nor recently active yields null.
   */
  public final String getAbbreviatedLastActiveText(LastActiveHelper$TextFormat textFormat) {
    String text = null;
    if (isAvailable()) {
      text = lastActiveHelper.getDefaultText(LastActiveHelper$Verbosity.ABBREVIATED, textFormat);
    } else if (getLastActiveTime() != 0) {
      text = formatAbbreviatedLastActive(textFormat);
    }
    return text;
  }

  /**
   * A disabled helper, or an enabled one with no participant, both resolve to a null key.
   */
  private void refreshPresenceKey() {
    UserKey peerUserKey = null;
    if (enabled) {
      if (participant != null) {
        peerUserKey = participant.getUserKey();
      }
      setPresenceKey(peerUserKey);
    } else {
      setPresenceKey((UserKey) null);
    }
  }

  private void setPresenceKey(@Nullable UserKey newPresenceKey) {
    // Objects.equal treats two nulls as equal, so repeated calls with the same key keep the
    // existing subscription and state.
    if (Objects.equal(newPresenceKey, this.presenceKey)) {
      // Nothing has changed
      return;
    }
    // The state is reset first, so that it stays DEFAULT when the new key is null.
    presenceState = PresenceState.DEFAULT;
    if (presenceKey != null) {
      // The old key must be unregistered before presenceKey is overwritten, or its listener could
      // no longer be removed.
      presenceManager.removeListener(presenceKey, presenceListener);
    }
    presenceKey = newPresenceKey;
    if (presenceKey != null) {
      presenceManager.addListener(presenceKey, presenceListener);
      // Seeds the state from the manager's current value instead of waiting for the first
      // callback.
      presenceState = presenceManager.getPresenceState(presenceKey);
    }
  }

  /**
   * Held as a single field so the same object passed to addListener can later be passed to
   * removeListener.
   */
  private final PresenceManager.OnContactPresenceStateChangedListener presenceListener =
    new PresenceManager.OnContactPresenceStateChangedListener() {
    @Override
    public final void onContactPresenceStateChanged(UserKey userKey, PresenceState presenceState) {
      CanonicalThreadPresenceHelper.this.onPresenceChanged(userKey, presenceState);
    }
  };

  /**
   * Ignores callbacks for any other key and repeated identical states, so the listener fires only
   * on an actual change.
   */
  private void onPresenceChanged(UserKey userKey, PresenceState updatedPresenceState) {
    if ((presenceKey != null) && Objects.equal(userKey, presenceKey)) {
      if (this.presenceState != updatedPresenceState) {
        this.presenceState = updatedPresenceState;
        if (listener != null) {
          listener.onPresenceStateChanged(updatedPresenceState);
        }
      }
    }
  }

  /**
   * Picks the latest of three timestamps. Example: server 1000, read receipt 5000, last sent 3000
   * gives 5000; read_receipt_time is logged as outdated by 4000 and last_sent_time is not logged.
   * It returns 0 when there is no user or no LastActive.
   */
  private long getLastActiveTime() {
    long lastActiveTime = 0;
    if (user != null) {
      LastActive lastActive = this.presenceManager.getLastActive(user.getUserKey());
      if (lastActive != null) {
        counterLogger.increment("presense_checks");
        long lastActiveFromServer = lastActive.getTimestamp();
        // Use the latest of the server time, the read receipt time and the last sent time.
        if (readReceiptTime > lastActiveFromServer) {
          logOutdatedLastActive("read_receipt_time", readReceiptTime - lastActiveFromServer);
          lastActiveFromServer = readReceiptTime;
        }
        Long lastSentTimeFromMessages = threadDisplayCache.getLastSentTime(user.getUserKey());
        if (lastSentTimeFromMessages != null && lastSentTimeFromMessages > lastActiveFromServer) {
          logOutdatedLastActive("last_sent_time",
              lastSentTimeFromMessages - lastActiveFromServer);
          lastActiveFromServer = lastSentTimeFromMessages;
        }
        // Available users map to the current time, and anything older than four days maps to 0,
        // which the callers treat as having no last-active text.
        lastActiveTime = LastActiveHelper.computeLastActiveTime(
            lastActiveFromServer,
            presenceState.getAvailability());
      }
    }
    return lastActiveTime;
  }

  /**
   * Reports how far the server timestamp lagged behind a local source, tagged with the current
   * availability.
   */
  private void logOutdatedLastActive(String sourceTime, long diffFromLastActive) {
    HoneyClientEvent event = new HoneyClientEvent("outdated_last_active_time");
    event.addParameter("source", sourceTime);
    event.addParameter("outdated_by_ms", diffFromLastActive);
    event.addParameter("availability", presenceState.getAvailability().toString());

    analyticsLogger.reportEvent(event);
  }

  private boolean isAvailable() {
    return (presenceState.getAvailability() == Availability.AVAILABLE);
  }

  /**
   * This calls getLastActiveTime again, so the counter and any outdated-time events fire a second
   * time for the same text request.
   */
  private String formatLastActive(LastActiveHelper$TextFormat textFormat) {
    return (user == null) ? "" :
        lastActiveHelper.formatLastActive(getLastActiveTime(), textFormat);
  }

  private String formatAbbreviatedLastActive(LastActiveHelper$TextFormat textFormat) {
    return (user == null) ? "" :
        lastActiveHelper.formatAbbreviatedLastActive(getLastActiveTime(), textFormat);
  }
}
