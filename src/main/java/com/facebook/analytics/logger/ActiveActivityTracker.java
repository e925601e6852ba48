/*
 * Follows activity lifecycle callbacks to remember the resumed activity and exposes that
 * activity's analytics tag. onResume records an activity. onPause clears the record only if the
 * paused activity is the one recorded.
 */
package com.facebook.analytics.logger;

import android.app.Activity;

import com.facebook.analytics.tagging.AnalyticsActivity;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagProvider;
import com.facebook.common.activitylistener.AbstractFbActivityListener;

import java.lang.ref.WeakReference;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps which activity is resumed, and gives its analytics tag to whom asks.
 */
@Singleton
public class ActiveActivityTracker extends AbstractFbActivityListener
    implements AnalyticsTagProvider {

  /**
   * Held weakly so that this singleton does not keep an activity alive. get() can then yield null
   * even before onPause.
   */
  @Nullable private WeakReference<Activity> activeActivity;

  @Inject
  public ActiveActivityTracker() {
  }

  @Override
  public synchronized void onResume(Activity activity) {
    activeActivity = new WeakReference<Activity>(activity);
  }

  @Override
  public synchronized void onPause(Activity activity) {
    // An identity check: if B's onResume arrives before A's onPause, pausing A leaves B recorded.
    if (getActiveActivity() == activity) {
      activeActivity = null;
    }
  }

  @Nullable
  public synchronized Activity getActiveActivity() {
    return activeActivity == null ? null : activeActivity.get();
  }

  @Nullable
  @Override
  public AnalyticsTag getAnalyticsTag() {
    // Reads the activity once through the synchronized getter, so the type check and the cast
    // below act on the same object.
    Activity activity = getActiveActivity();
    // Returns null when no activity is recorded or the activity does not implement
    // AnalyticsActivity.
    return activity instanceof AnalyticsActivity
        ? ((AnalyticsActivity) activity).getAnalyticsTag()
        : null;
  }
}
