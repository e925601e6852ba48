/*
 * Keeps one app-wide DefaultFeedIntentBuilder. It is built from the application context, the
 * default URI intent mapper, the default secure context helper and a Provider of the fragment
 * chrome activity component. getInstance builds it under a class lock the first time it is given a
 * non-null injector, and getProvider wraps that lookup for callers that want a Provider of
 * IFeedIntentBuilder.
 */
package com.facebook.pages.app.feed.impl;

import android.content.ComponentName;
import android.content.Context;

import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.common.uri.UriIntentMapper;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.inject.InjectorLike;
import com.facebook.intent.feed.DefaultFeedIntentBuilder;
import com.facebook.intent.feed.IFeedIntentBuilder;
import com.facebook.pages.app.ComponentName_FragmentChromeActivityMethodAutoProvider;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * The feed intent builder of this app: the default one, shared by all its surfaces.
 */
@Singleton
public class PagesManagerFeedIntentBuilder extends DefaultFeedIntentBuilder {

  /**
   * Set once, inside the class lock, and never reset.
   */
  private static PagesManagerFeedIntentBuilder sInstance;

  @Inject
  public PagesManagerFeedIntentBuilder(
      Context context,
      UriIntentMapper uriIntentMapper,
      SecureContextHelper secureContextHelper,
      @FragmentChromeActivity Provider<ComponentName> fragmentChromeActivityProvider) {
    super(context, uriIntentMapper, secureContextHelper, fragmentChromeActivityProvider);
  }

  /**
   * One instance for the app. With a null injector, the instance if it was built, else null.
   */
  @Nullable
  public static PagesManagerFeedIntentBuilder getInstance(@Nullable InjectorLike injector) {
    // The lock makes the null check and the build one step, so concurrent first calls build a
    // single instance.
    synchronized (PagesManagerFeedIntentBuilder.class) {
      if (sInstance == null && injector != null) {
        // Uses the application context instead of the injector's Context directly, so the
        // singleton keeps only the application context. The component provider is lazy, so the
        // chrome activity ComponentName is built only when it is requested.
        sInstance = new PagesManagerFeedIntentBuilder(
            injector.getInstance(Context.class).getApplicationContext(),
            DefaultUriIntentMapper.getInstance(injector),
            DefaultSecureContextHelper.getInstance(injector),
            ComponentName_FragmentChromeActivityMethodAutoProvider.getProvider(injector));
      }
      return sInstance;
    }
  }

  public static Provider<IFeedIntentBuilder> getProvider(final InjectorLike injector) {
    return new Provider<IFeedIntentBuilder>() {
      @Override
      public IFeedIntentBuilder get() {
        // This returns null while nothing has been built and the captured injector is null.
        return getInstance(injector);
      }
    };
  }
}
