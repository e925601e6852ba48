package com.facebook.user.tiles;

import android.net.Uri;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.user.cache.UserCache;
import com.facebook.user.model.User;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Picks the picture a user tile shows: the user's own picture url when the tile's user (or the
 * cached user of its key) has one, else the user's picture as the server serves it by id, sized
 * to the tile.
 */
public class UserTileViewLogic {

  private final Provider<UserCache> userCache;
  private final Provider<PlatformAppHttpConfig> httpConfig;
  private final FbErrorReporter errorReporter;

  public UserTileViewLogic(
      Provider<UserCache> userCache,
      Provider<PlatformAppHttpConfig> httpConfig,
      FbErrorReporter errorReporter) {
    this.userCache = userCache;
    this.httpConfig = httpConfig;
    this.errorReporter = errorReporter;
  }

  /**
   * Null (no picture) when there are no params.
   */
  @Nullable
  public FetchImageParams getFetchImageParams(
      @Nullable UserTileViewParams params, int width, int height) {
    if (params == null) {
      return null;
    }
    User user = params.getUser();
    if (user == null) {
      UserCache cache = userCache.get();
      user = cache == null ? null : cache.getUser(params.getUserKey());
    }
    String pictureUrl = user == null ? null : user.getPictureUrl();
    if (pictureUrl != null) {
      return FetchImageParams.fromUriAndSize(Uri.parse(pictureUrl), width, height);
    }
    String id = params.getUserKey().getId();
    if (id == null) {
      errorReporter.reportError("user_tile_no_id", "User tile without an id: " + params.getUserKey());
      return null;
    }
    return FetchImageParams.fromUriAndSize(getPictureUri(id, width, height), width, height);
  }

  /**
   * The url of the user's picture as the server serves it by id, sized to the tile.
   */
  public String getTileUrl(String userId, int width, int height) {
    return getPictureUri(userId, width, height).toString();
  }

  private Uri getPictureUri(String userId, int width, int height) {
    return httpConfig.get().newUriBuilder()
        .appendPath(userId)
        .appendPath("picture")
        .appendQueryParameter("width", String.valueOf(width))
        .appendQueryParameter("height", String.valueOf(height))
        .build();
  }
}
