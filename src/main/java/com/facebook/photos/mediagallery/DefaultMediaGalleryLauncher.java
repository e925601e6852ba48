/*
 * Opens the media gallery by building an intent that targets the fragment chrome activity, names
 * the gallery's fragment type and carries the launcher params, then starting it through the secure
 * context helper. One instance is cached per application injector. getInstance builds a new one
 * when the injector changes, and the provider and lazy wrappers call getInstance on each get.
 */
package com.facebook.photos.mediagallery;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.pages.app.ComponentName_FragmentChromeActivityMethodAutoProvider;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncher;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParams;
import com.facebook.photos.mediagallery.launcher.animation.AnimationParamProvider;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * The media gallery launcher that the app uses: opens the gallery screen
 * ({@link FragmentConstants#mediaGalleryFragmentType}) in the fragment chrome activity, with the
 * params in {@link #EXTRA_MEDIA_GALLERY_LAUNCHER_PARAMS}. The animation provider is not passed on:
 * it holds views of the calling screen and cannot travel in an intent.
 */
@Singleton
public class DefaultMediaGalleryLauncher implements MediaGalleryLauncher {
  /**
   * The extra key under which the params travel. MediaGalleryFragmentFactory reads the intent
   * extra, and MediaGalleryFragment reads its arguments, under this same key, so all three must
   * agree.
   */
  public static final String EXTRA_MEDIA_GALLERY_LAUNCHER_PARAMS = "media_gallery_launcher_params";

  private static DefaultMediaGalleryLauncher sInstance;
  /**
   * The application injector that sInstance was built from. It is compared by identity to decide
   * whether sInstance can be reused.
   */
  private static InjectorLike sInstanceInjector;

  private final Provider<ComponentName> fragmentChromeActivityProvider;
  private final SecureContextHelper secureContextHelper;

  @Inject
  public DefaultMediaGalleryLauncher(
      @FragmentChromeActivity Provider<ComponentName> fragmentChromeActivityProvider,
      SecureContextHelper secureContextHelper) {
    this.fragmentChromeActivityProvider = fragmentChromeActivityProvider;
    this.secureContextHelper = secureContextHelper;
  }

  public static DefaultMediaGalleryLauncher getInstance(InjectorLike injector) {
    // Resolving to the application injector first means callers holding different child injectors
    // of one application share one instance.
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (DefaultMediaGalleryLauncher.class) {
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new DefaultMediaGalleryLauncher(
            ComponentName_FragmentChromeActivityMethodAutoProvider.getProvider(applicationInjector),
            DefaultSecureContextHelper.getInstance(applicationInjector));
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  /**
   * Each get goes through getInstance, so the provider picks up an instance rebuilt for a new
   * application injector instead of keeping an old one.
   */
  public static Provider<MediaGalleryLauncher> getProvider(final InjectorLike injector) {
    return new Provider<MediaGalleryLauncher>() {
      @Override
      public MediaGalleryLauncher get() {
        return getInstance(injector);
      }
    };
  }

  public static Lazy<MediaGalleryLauncher> getLazy(final InjectorLike injector) {
    return new Lazy<MediaGalleryLauncher>() {
      @Override
      public MediaGalleryLauncher get() {
        return getInstance(injector);
      }
    };
  }

  @Override
  public void launch(
      Context context,
      MediaGalleryLauncherParams params,
      @Nullable AnimationParamProvider animationParamProvider) {
    // The component is read from the provider on every launch. The params go in as a Parcelable
    // extra, because MediaGalleryFragmentFactory reads them back with getParcelableExtra.
    Intent intent = new Intent()
        .setComponent(fragmentChromeActivityProvider.get())
        .putExtra(UriIntentBuilder.EXTRA_TARGET_FRAGMENT, FragmentConstants.mediaGalleryFragmentType)
        .putExtra(EXTRA_MEDIA_GALLERY_LAUNCHER_PARAMS, params);
    secureContextHelper.startFacebookActivity(intent, context);
  }
}
