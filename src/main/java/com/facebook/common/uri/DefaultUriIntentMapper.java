package com.facebook.common.uri;

import android.content.Context;
import android.content.Intent;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Asks each registered {@link UriIntentBuilder} in turn for a link's intent; the first that has
 * one wins. The listeners hear of each mapped link.
 */
@Singleton
public class DefaultUriIntentMapper implements UriIntentMapper {
  private static DefaultUriIntentMapper sInstance;

  private final Provider<Set<UriIntentBuilder>> mBuilders;
  private final Lazy<Set<UriIntentListener>> mListeners;

  @Inject
  public DefaultUriIntentMapper(
      Provider<Set<UriIntentBuilder>> builders, Lazy<Set<UriIntentListener>> listeners) {
    this.mBuilders = builders;
    this.mListeners = listeners;
  }

  /**
   * One instance for the app. With a null injector, the instance if it was built, else null.
   */
  @Nullable
  public static DefaultUriIntentMapper getInstance(@Nullable InjectorLike injector) {
    synchronized (DefaultUriIntentMapper.class) {
      if (sInstance == null && injector != null) {
        sInstance = new DefaultUriIntentMapper(
            STATICDI_MULTIBIND_PROVIDER$UriIntentBuilder.create(injector),
            STATICDI_MULTIBIND_PROVIDER$UriIntentListener.createLazy(injector));
      }
      return sInstance;
    }
  }

  public static Provider<DefaultUriIntentMapper> getProvider(InjectorLike injector) {
    return new Provider_DefaultUriIntentMapper__com_facebook_common_uri_DefaultUriIntentMapper__INJECTED_BY_TemplateInjector(
        injector, false);
  }

  @Override
  @Nullable
  public Intent getIntentForUri(Context context, String uri) {
    for (UriIntentBuilder builder : mBuilders.get()) {
      Intent intent = builder.getIntentForUri(context, uri);
      if (intent != null) {
        for (UriIntentListener listener : mListeners.get()) {
          listener.onIntentForUri(uri, intent);
        }
        return intent;
      }
    }
    return null;
  }
}
