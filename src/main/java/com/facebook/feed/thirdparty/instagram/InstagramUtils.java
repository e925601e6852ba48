package com.facebook.feed.thirdparty.instagram;

import android.content.Context;
import android.content.pm.PackageManager;

import com.facebook.graphql.model.GraphQLApplication;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.photos.galleryutil.GalleryDeepLinkBinder$DeepLinkBinderConfig;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Stories posted from the Instagram app, and links from them into that app. A story is from
 * Instagram when the Android package of the app it was posted with is Instagram's; a link into
 * the app can only open when that package is installed here.
 */
public class InstagramUtils {
  static final String INSTAGRAM_PACKAGE_NAME = "com.instagram.android";

  private final PackageManager packageManager;

  @Inject
  public InstagramUtils(PackageManager packageManager) {
    this.packageManager = packageManager;
  }

  public static InstagramUtils getInstance(InjectorLike injector) {
    Context context = injector.getInstance(Context.class);
    return new InstagramUtils(context.getPackageManager());
  }

  public static boolean isInstagramStory(@Nullable GraphQLStory story) {
    if (story == null) {
      return false;
    }
    GraphQLApplication application = story.getApplication();
    return application != null
        && application.androidAppConfig != null
        && INSTAGRAM_PACKAGE_NAME.equals(application.androidAppConfig.packageName);
  }

  /**
   * Whether a link from this entry point can open in the Instagram app: the app is installed.
   */
  public boolean isDeepLinkEnabled(InstagramEntryPoint entryPoint) {
    try {
      packageManager.getPackageInfo(INSTAGRAM_PACKAGE_NAME, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  public GalleryDeepLinkBinder$DeepLinkBinderConfig getDeepLinkBinderConfig() {
    return new GalleryDeepLinkBinder$DeepLinkBinderConfig();
  }
}
