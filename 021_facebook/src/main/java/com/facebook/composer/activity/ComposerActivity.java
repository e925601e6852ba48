/*
 * Hosts the composer screen as a single ComposerFragment and routes activity events to it. On
 * creation it pulls its loggers and intent checker from FbInjector, starts launch timing,
 * normalizes and validates the launch intent, logs a start event, then adds a new fragment built
 * from that intent or, after a restore, looks up the one the fragment manager brought back. User
 * interaction and back presses are handed to the fragment, and pause is reported to the
 * performance logger. The static launch flag is shared by every instance in the process, so only
 * the first launch reports it as unset.
 */
package com.facebook.composer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsActivity;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.composer.analytics.ComposerAnalyticsLogger;
import com.facebook.composer.analytics.ComposerPerformanceLogger;
import com.facebook.composer.ui.underwood.ActionUpTouchInterceptorFrameLayout;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.composer.intent.ComposerIntentChecker;

import javax.inject.Inject;

public final class ComposerActivity extends FbFragmentActivity implements AnalyticsActivity {
  // Whether the composer has already been opened once in this process.
  private static boolean wasLaunched;
  /**
   * Null until onActivityCreate assigns it, which is why onUserInteraction and onBackPressed check
   * it before use.
   */
  private ComposerFragment fragment;
  private ComposerAnalyticsLogger analyticsLogger;
  private ComposerIntentChecker intentChecker;
  private ComposerPerformanceLogger performanceLogger;

  /**
   * Called from injectFromContext; all three fields stay null until then, so onActivityCreate runs
   * injection right after super and before touching any of them.
   */
  @Inject
  public final void injectDependencies(
      ComposerAnalyticsLogger analyticsLogger,
      ComposerIntentChecker intentChecker,
      ComposerPerformanceLogger performanceLogger) {
    this.analyticsLogger = analyticsLogger;
    this.intentChecker = intentChecker;
    this.performanceLogger = performanceLogger;
  }

  @Override
  public void onActivityCreate(Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    injectInto(ComposerActivity.class, this);
    // The flag is read before it is set: the first launch in a process passes false, and every
    // later launch, including re-creation after rotation, passes true.
    this.performanceLogger.beginComposerLaunch(wasLaunched);
    wasLaunched = true;
    // ARGB value with full alpha, so the window background is opaque white.
    getWindow().getDecorView().setBackgroundColor(0xffffffff);

    Intent intent = getIntent();
    // Normalize before anything reads the intent, so the source lookup, validation and the
    // fragment all see the same normalized copy; setIntent then makes later getIntent calls return
    // it too.
    intent = intentChecker.normalize(intent);
    String composerSource = intentChecker.getComposerSource(intent);
    intentChecker.validate(intent);
    setIntent(intent);

    analyticsLogger.logEvent(ComposerAnalyticsLogger.Events.COMPOSER_TEXT_START, composerSource);
    setContentView(R.layout.composer_activity);

    // A null bundle means a fresh start; on re-creation the fragment manager has already restored
    // the fragment into the container, so adding another would stack a second one there.
    if (savedInstanceState == null) {
      fragment = ComposerFragment.newInstance(intent);
      getSupportFragmentManager().beginTransaction().add(R.id.composer_layout, fragment).commit();
    } else {
      fragment = (ComposerFragment) getSupportFragmentManager().findFragmentById(R.id.composer_layout);
    }

    // Runs after both branches have assigned fragment, so the interceptor reaches the new or the
    // restored instance.
    ActionUpTouchInterceptorFrameLayout touchInterceptorLayout =
        (ActionUpTouchInterceptorFrameLayout) findView(R.id.composer_frame);
    fragment.setTouchInterceptor(touchInterceptorLayout);
  }

  @Override
  public AnalyticsTag getAnalyticsTag() {
    return AnalyticsTag.COMPOSER;
  }

  @Override
  public void onUserInteraction() {
    // The fragment is told first, then the framework's default handling runs.
    if (fragment != null) {
      fragment.onUserInteraction();
    }
    super.onUserInteraction();
  }

  @Override
  public void onPause() {
    performanceLogger.onActivityPause();
    super.onPause();
  }

  @Override
  public void onBackPressed() {
    // With no fragment the default back behaviour runs; otherwise the fragment decides, and
    // returning false keeps the activity open.
    if (fragment == null || fragment.shouldFinishOnBackPressed()) {
      super.onBackPressed();
    }
  }

  /**
   * The type parameter ties the class token to the context's own type; the activity serves as both
   * the instance to fill and the context the injector is found from.
   */
  private static <T extends Context> void injectInto(Class<T> clazz, T context) {
    injectFromContext(clazz, context, context);
  }

  /**
   * The instance is cast to ComposerActivity, so this only works when called with one; each
   * dependency is fetched from the injector tied to the given context.
   */
  private static void injectFromContext(Class clazz, Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((ComposerActivity) instance)
        .injectDependencies(
            ComposerAnalyticsLogger.getInstance(injector),
            ComposerIntentChecker.getInstance(injector),
            ComposerPerformanceLogger.getInstance(injector));
  }
}
