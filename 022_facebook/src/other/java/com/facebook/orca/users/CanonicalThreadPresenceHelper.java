/*
 * Builds the presence line for a one-to-one thread: which participant to watch, whether that
 * contact is active now, and how long ago they were last active. setThreadNameViewData picks the
 * participant and looks up their User, and setVisible switches whether presence is watched; both
 * end in refreshPresenceKey, which subscribes to PresenceManager for the current key only.
 * Presence pushes arrive through presenceListener, update the cached PresenceState and are passed
 * on to the Listener. The text getters combine that state with a last-active time built from
 * PresenceManager, the read time and ThreadDisplayCache, and format it through LastActiveHelper.
 */
package com.facebook.orca.users;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.counter.GenericAnalyticsCounters;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.config.IsNeueModeEnabled;
import com.facebook.messaging.model.threads.ParticipantInfo;
import com.facebook.orca.cache.DataCache;
import com.facebook.orca.cache.ThreadDisplayCache;
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;
import com.facebook.orca.threadview.MessengerThreadNameViewData;
import com.facebook.orca.users.LastActiveHelper.TextFormat;
import com.facebook.orca.users.LastActiveHelper.Verbosity;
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
 * Provides presence information for the 1-1 thread in the thread view.
 */
public class CanonicalThreadPresenceHelper {

  private final Resources resources;

  private final Provider<Boolean> neueModeEnabled;
  private final AnalyticsLogger analyticsLogger;
  private final GenericAnalyticsCounters analyticsCounters;
  private final PresenceManager presenceManager;
  private final DataCache dataCache;
  private final ThreadDisplayCache threadDisplayCache;
  private final LastActiveHelper lastActiveHelper;

  private MessengerThreadNameViewData threadNameViewData;
  private ParticipantInfo participant;
  /**
   * Compared against the presence last-active time in computeLastActiveTime; whichever is later is
   * kept.
   */
  private long lastReadTimeMs;
  private User user;
  private boolean visible;
  /**
   * Key currently subscribed on presenceManager; null means no subscription is held.
   */
  private UserKey userKey;
  /**
   * Reset to DEFAULT whenever the watched key changes, so a stale state from the previous contact
   * is never reported.
   */
  private PresenceState presenceState = PresenceState.DEFAULT;

  private CanonicalThreadPresenceHelper.Listener listener;

  /**
   * Created once in the constructor so that the same object is passed to both add and remove; a
   * new instance would leave the old subscription in place.
   */
  private final PresenceManager.OnContactPresenceStateChangedListener presenceListener;

  public interface Listener {
    /* Called when the PresenceState changes. */
    public void onPresenceStateChanged(PresenceState state);
  }

  /**
   * Builds a new helper on every call; nothing here caches it.
   */
  public static CanonicalThreadPresenceHelper getInstance(InjectorLike injector) {
    return create(injector);
  }

  private static CanonicalThreadPresenceHelper create(InjectorLike injector) {
    return new CanonicalThreadPresenceHelper(
        (PresenceManager) PagesManagerPresenceManager.getInstance(injector),
        (DataCache) DataCache.getInstance(injector),
        (ThreadDisplayCache) ThreadDisplayCache.getInstance(injector),
        (LastActiveHelper) LastActiveHelper.getInstance(injector),
        (Resources) ResourcesMethodAutoProvider.getInstance(injector),
        Boolean_IsNeueModeEnabledMethodAutoProvider.getProvider(injector),
        (AnalyticsLogger) DefaultAnalyticsLogger.getInstance(injector),
        (GenericAnalyticsCounters) GenericAnalyticsCounters.getInstance(injector));
  }

  @Inject
  public CanonicalThreadPresenceHelper(
      PresenceManager presenceManager,
      DataCache dataCache, ThreadDisplayCache threadDisplayCache, LastActiveHelper lastActiveHelper,
      Resources resources, @IsNeueModeEnabled Provider<Boolean> neueModeEnabled,
      AnalyticsLogger analyticsLogger, GenericAnalyticsCounters analyticsCounters) {
    this.presenceManager = presenceManager;
    this.dataCache = dataCache;
    this.threadDisplayCache = threadDisplayCache;
    this.lastActiveHelper = lastActiveHelper;
    this.resources = resources;
    this.neueModeEnabled = neueModeEnabled;
    this.analyticsLogger = analyticsLogger;
    this.analyticsCounters = analyticsCounters;
    this.presenceListener = new PresenceManager.OnContactPresenceStateChangedListener() {

      @Override
      public void onContactPresenceStateChanged(UserKey userKey, PresenceState presenceState) {
        onPresenceStateChanged(userKey, presenceState);
      }
    };
  }

  /**
   * Hiding the view clears the presence key, which unsubscribes from presence updates until it is
   * shown again.
   */
  public void setVisible(boolean visible) {
    this.visible = visible;
    refreshPresenceKey();
  }

  /**
   * Passing null clears the participant, read time and user, and (via refreshPresenceKey) drops
   * any subscription.
   */
  public void setThreadNameViewData(MessengerThreadNameViewData threadNameViewData) {
    this.threadNameViewData = threadNameViewData;

    if (this.threadNameViewData != null) {
      this.participant = this.threadNameViewData.getParticipantInfo();
      this.lastReadTimeMs = this.threadNameViewData.getParticipantId();
    } else {
      this.participant = null;
      this.lastReadTimeMs = 0;
    }

    if (this.participant != null) {
      // May be null if the cache has no entry; computeLastActiveTime then returns 0 and no
      // relative text is produced.
      this.user = dataCache.getUser(participant.getUserKey());
    } else {
      this.user = null;
    }

    refreshPresenceKey();
  }

  public ParticipantInfo getParticipant() {
    return this.participant;
  }

  public boolean hasParticipant() {
    return this.participant != null;
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public PresenceState getPresenceState() {
    return this.presenceState;
  }

  /**
   * Checks run in order: active now, then a known last-active time, then the mobile fallback (only
   * when neue mode is off); null if none applies.
   */
  public String getLastActiveText(TextFormat format) {
    if (isAvailable()) {
      return lastActiveHelper.getLastActiveTextForVerbosity(Verbosity.VERBOSE, format);
    } else if (computeLastActiveTime() != 0) {
      return getRelativeLastActiveText(format);
    } else if (this.presenceState.isOnMobile() && !neueModeEnabled.get()) {
      return resources.getString(R.string.presence_mobile);
    }
    return null;
  }

  /**
   * Same as getLastActiveText but without the mobile fallback, so null is returned when there is
   * no known time.
   */
  public String getAbbreviatedLastActiveText(TextFormat format) {
    if (isAvailable()) {
      return lastActiveHelper.getLastActiveTextForVerbosity(Verbosity.ABBREVIATED, format);
    } else if (computeLastActiveTime() != 0) {
      return getAbbreviatedRelativeLastActiveText(format);
    }
    return null;
  }

  /**
   * A participant's key is watched only while visible; otherwise null is passed so the old
   * subscription is removed.
   */
  private void refreshPresenceKey() {
    if (visible) {
      setPresenceUserKey(this.participant != null ? this.participant.getUserKey() : null);
    } else {
      setPresenceUserKey((UserKey) null);
    }
  }

  /**
   * Does nothing when the key is unchanged, so repeated setVisible(true) calls do not
   * re-subscribe. The listener is not notified here; callers read getPresenceState after a change.
   */
  private void setPresenceUserKey(@Nullable UserKey userKey) {
    if (!Objects.equal(userKey, this.userKey)) {
      this.presenceState = PresenceState.DEFAULT;

      if (this.userKey != null) {
        presenceManager.removeContactPresenceListener(this.userKey, presenceListener);
      }

      this.userKey = userKey;

      if (this.userKey != null) {
        presenceManager.addContactPresenceListener(this.userKey, presenceListener);
        // Seeds the state from the manager right away instead of waiting for the next push.
        this.presenceState = presenceManager.getPresenceState(this.userKey);
      }
    }
  }

  private void onPresenceStateChanged(UserKey userKey, PresenceState presenceState) {
    // Pushes for any other contact, or arriving after the key was cleared, are ignored.
    if (this.userKey != null && Objects.equal(userKey, this.userKey)) {
      // Compared by reference; the listener fires only when a different state object arrives.
      if (this.presenceState != presenceState) {
        this.presenceState = presenceState;

        if (listener != null) {
          listener.onPresenceStateChanged(presenceState);
        }
      }
    }
  }

  /**
   * Starts from the presence LastActive and moves it later using the read time and last sent time,
   * logging each gap. Example: presence says 1000, last sent is 5000: a 4000 ms "last_sent_time"
   * event is logged and 5000 is used. Returns 0 when there is no user or no LastActive; the hints
   * alone are not used.
   */
  private long computeLastActiveTime() {
    long lastActiveTime = 0;

    if (user != null) {
      LastActive lastActive = presenceManager.getLastActive(user.getUserKey());

      if (lastActive != null) {
        analyticsCounters.increment("presense_checks", 1);

        lastActiveTime = lastActive.getLastActiveTime();

        // Use the incoming read receipt time as a hint.
        if (lastReadTimeMs > lastActiveTime) {
          logOutdatedLastActive("read_receipt_time", lastReadTimeMs - lastActiveTime);

          lastActiveTime = lastReadTimeMs;
        }

        // Use the time of the last sent message as a hint.
        Long lastSentTimeMs = threadDisplayCache.getLastSentTimeMs(user.getUserKey());
        if (lastSentTimeMs != null && lastSentTimeMs > lastActiveTime) {
          logOutdatedLastActive("last_sent_time", lastSentTimeMs - lastActiveTime);

          lastActiveTime = lastSentTimeMs;
        }

        // Replaces the time with now when the contact is available, or with 0 when it is more than
        // four days old.
        lastActiveTime = lastActiveHelper.getAdjustedLastActive(lastActiveTime,
            presenceState.getAvailability());
      }
    }

    return lastActiveTime;
  }

  /**
   * Records how far behind the presence time was, along with the current availability.
   */
  private void logOutdatedLastActive(String source, long outdatedByMs) {
    HoneyClientEvent event = new HoneyClientEvent("outdated_last_active_time");
    event.addParameter("source", source);
    event.addParameter("outdated_by_ms", outdatedByMs);
    event.addStringParameter("availability", presenceState.getAvailability().toString());
    analyticsLogger.reportEvent(event);
  }

  private boolean isAvailable() {
    return presenceState.getAvailability() == Availability.AVAILABLE;
  }

  private String getRelativeLastActiveText(TextFormat format) {
    // An empty string, not null, is returned without a user.
    return user == null ? "" :
        lastActiveHelper.getRelativeLastActive(computeLastActiveTime(), format);
  }

  private String getAbbreviatedRelativeLastActiveText(TextFormat format) {
    return user == null ? "" :
        lastActiveHelper.getAbbreviatedRelativeLastActive(computeLastActiveTime(), format);
  }
}
