/*
 * Builds intents that open the native permalink fragment in the fragment-chrome activity, with the
 * caller's story ids attached as a parcelable extra. One instance is cached per application
 * injector, and createIntent asks the provider for the component on each call.
 */
package com.facebook.ipc.feed;

import android.content.ComponentName;
import android.content.Intent;

import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.inject.InjectorLike;
import com.facebook.pages.app.ComponentName_FragmentChromeActivityMethodAutoProvider;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Makes the intent that opens the permalink screen of one story
 * ({@link FragmentConstants#nativePermalinkFragmentType}), with the story's ids in
 * {@link #EXTRA_PERMALINK_PARAMS}.
 */
@Singleton
public class ViewPermalinkIntentFactory {
  /**
   * Extra key under which createIntent stores the PermalinkStoryIdParams.
   */
  public static final String EXTRA_PERMALINK_PARAMS = "permalink_param";

  /**
   * Cached instance and the application injector it was built for; both are read and written only
   * under the class lock.
   */
  private static ViewPermalinkIntentFactory sInstance;
  private static InjectorLike sInstanceInjector;

  private final Provider<ComponentName> fragmentChromeActivityProvider;

  @Inject
  public ViewPermalinkIntentFactory(
      @FragmentChromeActivity Provider<ComponentName> fragmentChromeActivityProvider) {
    this.fragmentChromeActivityProvider = fragmentChromeActivityProvider;
  }

  public static ViewPermalinkIntentFactory getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (ViewPermalinkIntentFactory.class) {
      // Rebuilds when nothing is cached or the application injector differs, so getInstance never
      // returns an instance made for another application injector.
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new ViewPermalinkIntentFactory(
            ComponentName_FragmentChromeActivityMethodAutoProvider.getProvider(applicationInjector));
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  public Intent createIntent(PermalinkStoryIdParams params) {
    return new Intent()
        .setComponent(fragmentChromeActivityProvider.get())
        .putExtra(UriIntentBuilder.EXTRA_TARGET_FRAGMENT, FragmentConstants.nativePermalinkFragmentType)
        .putExtra(EXTRA_PERMALINK_PARAMS, params);
  }
}
