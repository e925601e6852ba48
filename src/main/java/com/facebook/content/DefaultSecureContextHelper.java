package com.facebook.content;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Pins an intent for this app to this app's package before starting it; an intent for another
 * app is started as a new task unless it comes from an activity.
 */
@Singleton
public class DefaultSecureContextHelper implements SecureContextHelper {

  private static DefaultSecureContextHelper sInstance;

  @Inject
  public DefaultSecureContextHelper() {
  }

  /**
   * The helper keeps no state, so one instance serves every injector.
   */
  public static synchronized DefaultSecureContextHelper getInstance(InjectorLike injector) {
    if (sInstance == null) {
      sInstance = new DefaultSecureContextHelper();
    }
    return sInstance;
  }

  public static Provider<SecureContextHelper> getProvider(final InjectorLike injector) {
    return new Provider<SecureContextHelper>() {
      @Override
      public SecureContextHelper get() {
        return getInstance(injector);
      }
    };
  }

  public static Lazy<SecureContextHelper> getLazy(final InjectorLike injector) {
    return new Lazy<SecureContextHelper>() {
      @Override
      public SecureContextHelper get() {
        return getInstance(injector);
      }
    };
  }

  @Override
  public void startInternalActivity(Intent intent, Context context) {
    context.startActivity(withNewTaskIfNeeded(restrictToPackage(intent, context), context));
  }

  /** A null intent (a screen this program does not have) starts nothing. */
  @Override
  public void startFacebookActivity(@Nullable Intent intent, Context context) {
    if (intent != null) {
      startInternalActivity(intent, context);
    }
  }

  @Override
  public void startExternalActivity(Intent intent, Context context) {
    context.startActivity(withNewTaskIfNeeded(intent, context));
  }

  @Override
  public void startActivityForResult(Intent intent, int requestCode, Activity activity) {
    activity.startActivityForResult(restrictToPackage(intent, activity), requestCode);
  }

  @Override
  public void startActivityForResult(Intent intent, int requestCode, Fragment fragment) {
    fragment.startActivityForResult(restrictToPackage(intent, fragment.getActivity()), requestCode);
  }

  /**
   * An intent without a component of this app gets this app's package, so only this app can
   * answer it.
   * @throws SecurityException when the intent names another app's component
   */
  static Intent restrictToPackage(Intent intent, Context context) {
    String packageName = context.getPackageName();
    ComponentName component = intent.getComponent();
    if (component != null) {
      if (!packageName.equals(component.getPackageName())) {
        throw new SecurityException(
            "Internal intent names another app's component: " + component.flattenToShortString());
      }
      return intent;
    }
    if (intent.getPackage() != null && !packageName.equals(intent.getPackage())) {
      throw new SecurityException("Internal intent names another app: " + intent.getPackage());
    }
    intent.setPackage(packageName);
    return intent;
  }

  private static Intent withNewTaskIfNeeded(Intent intent, Context context) {
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    return intent;
  }
}
