/*
 * Opens the destination for a tapped profile tile. Photo tiles launch the media gallery, starting
 * at the tapped item, and friend tiles open the profile URI with the profile info in a bundle. Any
 * other section type is ignored. The gallery launcher and its params factory are held as providers
 * and resolved on each photo click.
 */
package com.facebook.timeline.protiles.util;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.graphql.enums.GraphQLProfileTileSectionType;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;
import com.facebook.photos.mediagallery.DefaultMediaGalleryLauncher;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParamsFactory;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncher;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParams;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParams$Builder;
import com.facebook.timeline.intent.ModelBundle;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class ProtilesClickHandler
{
  /**
   * Holds the lazily created singleton; it is volatile so the unlocked check in getInstance sees a
   * fully constructed object.
   */
  private static volatile ProtilesClickHandler instance;
  private final FbUriIntentHandler uriIntentHandler;
  /**
   * Providers rather than instances: each photo click calls get() to obtain the launcher and the
   * params factory.
   */
  private final Provider<MediaGalleryLauncher> mediaGalleryLauncher;
  private final Provider<MediaGalleryLauncherParamsFactory> mediaGalleryLauncherParamsFactory;

  private static ProtilesClickHandler createInstance(InjectorLike like)
  {
    return new ProtilesClickHandler(FbUriIntentHandler.getInstance(like),
        DefaultMediaGalleryLauncher.getProvider(like), MediaGalleryLauncherParamsFactory.getProvider(like));
  }

  // Lazily creates the singleton inside the singleton scope of the application injector.
  public static ProtilesClickHandler getInstance(@Nullable InjectorLike like)
  {
    if (instance == null) {
      synchronized (ProtilesClickHandler.class) {
        // Checks again under the lock so only one instance is built; a null injector leaves the
        // instance null.
        if (instance == null && like != null) {
          ScopeSet set = ScopeSet.get();
          byte previousState = set.getScope();
          try {
            InjectorThreadStack stack = like.getInstance(SingletonScope.class).enterScope();
            try {
              instance = createInstance(like.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            set.exitScope(previousState);
          }
        }
      }
    }
    return instance;
  }
  
  @Inject
  public ProtilesClickHandler(FbUriIntentHandler uriIntentHandler, Provider<MediaGalleryLauncher> mediaGalleryLauncher, Provider<MediaGalleryLauncherParamsFactory> mediaGalleryLauncherParamsFactory)
  {
    this.uriIntentHandler = uriIntentHandler;
    this.mediaGalleryLauncher = mediaGalleryLauncher;
    this.mediaGalleryLauncherParamsFactory = mediaGalleryLauncherParamsFactory;
  }
  
  public final void openSection(Context context, GraphQLProfileTileSectionType sectionType, String id, Uri imageUri, @Nullable String mediasetId, @Nullable String name)
  {
    switch (sectionType)
    {
    case PHOTOS:
    {
      MediaGalleryLauncherParams$Builder builder;
      // With a mediaset id, the gallery covers the whole set; without one, it covers a one-element
      // list holding just this id.
      if (mediasetId != null) {
        builder = this.mediaGalleryLauncherParamsFactory.get().forMediaset(mediasetId);
      } else {
        builder = this.mediaGalleryLauncherParamsFactory.get().forMediaIds(ImmutableList.of(id));
      }
      // In both cases the gallery starts at the tapped id and reuses the tile's image Uri for the
      // first image fetch, with the source logged as the timeline's photos of the user.
      MediaGalleryLauncherParams params = builder.setGallerySource(PhotoLoggingConstants.FullscreenGallerySource.TIMELINE_PHOTOS_OF_USER).setStartMediaId(id).setFetchImageParams(FetchImageParams.fromUri(imageUri)).build();
      this.mediaGalleryLauncher.get().launch(context, params, null);
      break;
    }
    case FRIENDS:
    {
      // The bundle carries the id, the image Uri as a string and the name to the profile screen;
      // the target URI is formed by putting the id into the profile link format.
      Bundle bundle = new Bundle();
      ModelBundle.putProfileInfo(bundle, id, imageUri.toString(), name);
      String uri = StringLocaleUtil.format(FBLinks.PROFILE_FORMAT, id);
      this.uriIntentHandler.open(context, uri, bundle);
      break;
    }
    // Section types other than PHOTOS and FRIENDS do nothing on click.
    default:
      break;
    }
  }
}
