package com.facebook.feed.ui.permalink;

import android.content.Context;
import android.net.Uri;

import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Opens the story of a platform key (a post an outside app shared) when the native permalink
 * cannot load it: the key's page in the web view, as {@link FBLinks#WEB_LINK_FORMAT} opens a path.
 */
@Singleton
public class PlatformStoryLauncher {
  private static PlatformStoryLauncher instance;

  private final FbUriIntentHandler uriIntentHandler;

  @Inject
  public PlatformStoryLauncher(FbUriIntentHandler uriIntentHandler) {
    this.uriIntentHandler = uriIntentHandler;
  }

  public static PlatformStoryLauncher getInstance(@Nullable InjectorLike injector) {
    synchronized (PlatformStoryLauncher.class) {
      if (instance == null) {
        instance = new PlatformStoryLauncher(FbUriIntentHandler.getInstance(injector));
      }
      return instance;
    }
  }

  public boolean launch(Context context, String platformKey) {
    return uriIntentHandler.open(
        context, String.format(FBLinks.WEB_LINK_FORMAT, Uri.encode("/" + platformKey)));
  }
}
