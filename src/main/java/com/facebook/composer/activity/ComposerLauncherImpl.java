/*
 * Starts the composer screen through the secure context helper, from an activity or from a
 * fragment's host activity. Every launch with a configuration, and createIntent, builds its intent
 * in startSession, which registers the session with the tracker before the intent is made. The
 * draft launches instead build a bare intent that carries only the draft's session id, and start
 * it with no request code. The launch that takes a ready intent passes it on unchanged.
 */
package com.facebook.composer.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.composer.draft.ComposerDraft;
import com.facebook.composer.draft.ComposerSessionTracker;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerIntentChecker;
import com.facebook.ipc.composer.launch.ComposerLauncher;

import java.util.UUID;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Opens ComposerActivity. A launch with a configuration starts a composer session under the given
 * (or a new) id in the session tracker; a launch from a draft reopens the draft's session.
 */
public class ComposerLauncherImpl implements ComposerLauncher {
  private final SecureContextHelper secureContextHelper;
  private final ComposerSessionTracker sessionTracker;

  @Inject
  public ComposerLauncherImpl(
      SecureContextHelper secureContextHelper, ComposerSessionTracker sessionTracker) {
    this.secureContextHelper = secureContextHelper;
    this.sessionTracker = sessionTracker;
  }

  /**
   * Builds a new launcher on each call; only the Lazy from getLazy keeps one.
   */
  public static ComposerLauncherImpl getInstance(InjectorLike injector) {
    return new ComposerLauncherImpl(
        DefaultSecureContextHelper.getInstance(injector),
        ComposerSessionTracker.getInstance(injector));
  }

  public static Lazy<ComposerLauncherImpl> getLazy(final InjectorLike injector) {
    return new Lazy<ComposerLauncherImpl>() {
      private ComposerLauncherImpl value;

      // Synchronized, so two threads asking at once still create a single launcher.
      @Override
      public synchronized ComposerLauncherImpl get() {
        if (value == null) {
          value = getInstance(injector);
        }
        return value;
      }
    };
  }

  @Override
  public void launchComposer(
      @Nullable String sessionId,
      ComposerConfiguration configuration,
      int requestCode,
      Activity activity) {
    secureContextHelper.startActivityForResult(
        startSession(sessionId, configuration, activity), requestCode, activity);
  }

  @Override
  public void launchComposerForResult(
      @Nullable String sessionId,
      ComposerConfiguration configuration,
      int requestCode,
      Fragment fragment) {
    // The host activity serves as the intent's context, but the result is delivered to the
    // fragment.
    secureContextHelper.startActivityForResult(
        startSession(sessionId, configuration, fragment.getActivity()), requestCode, fragment);
  }

  @Override
  public void launchComposer(Intent composerIntent, int requestCode, Activity activity) {
    secureContextHelper.startActivityForResult(composerIntent, requestCode, activity);
  }

  @Override
  public void launchFromDraft(ComposerDraft draft, Activity activity) {
    // Started without a request code, so no result comes back to the caller.
    secureContextHelper.startFacebookActivity(draftIntent(draft, activity), activity);
  }

  @Override
  public void launchFromDraft(ComposerDraft draft, Fragment fragment) {
    secureContextHelper.startFacebookActivity(
        draftIntent(draft, fragment.getActivity()), fragment.getActivity());
  }

  /**
   * The intent of a composer opened with the configuration, on a new session, for a caller that
   * starts it itself.
   */
  public Intent createIntent(ComposerConfiguration configuration, Context context) {
    // A null id means each call starts a fresh random session.
    return startSession(null, configuration, context);
  }

  private Intent startSession(
      @Nullable String sessionId, ComposerConfiguration configuration, Context context) {
    // A given id is reused as it is; null gets a new random UUID string, so two launches with null
    // never share a session.
    String session = sessionId != null ? sessionId : UUID.randomUUID().toString();
    // The session is registered before the intent exists, so the composer finds its configuration
    // under that id when it opens.
    sessionTracker.startSession(session, configuration);
    Intent intent = new Intent(context, ComposerActivity.class)
        .putExtra(ComposerIntents.EXTRA_COMPOSER_MODEL_SESSION, session);
    // Source type and target data are put only when set, so the receiving screen sees these extras
    // as absent rather than null.
    if (configuration.sourceType != null) {
      intent.putExtra(ComposerIntentChecker.EXTRA_SOURCE_TYPE, configuration.sourceType);
    }
    if (configuration.initialTargetData != null) {
      intent.putExtra(ComposerIntentChecker.EXTRA_TARGET_DATA, configuration.initialTargetData);
    }
    return intent;
  }

  private static Intent draftIntent(ComposerDraft draft, Context context) {
    return new Intent(context, ComposerActivity.class)
        .putExtra(ComposerIntents.EXTRA_COMPOSER_MODEL_SESSION, draft.composition.sessionId);
  }
}
