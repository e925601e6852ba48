package com.facebook.user.tiles;

import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;
import com.facebook.widget.tiles.TileBadge;

import javax.annotation.Nullable;

/**
 * What a user tile shows: whose picture (the user, when known, else just the key) and which
 * badge is drawn over it.
 */
public class UserTileViewParams {

  private final UserKey userKey;
  @Nullable private final User user;
  private final TileBadge badge;

  private UserTileViewParams(UserKey userKey, @Nullable User user, TileBadge badge) {
    this.userKey = userKey;
    this.user = user;
    this.badge = badge;
  }

  public static UserTileViewParams forUser(User user) {
    return forUser(user, TileBadge.NONE);
  }

  public static UserTileViewParams forUser(User user, TileBadge badge) {
    return new UserTileViewParams(user.getUserKey(), user, badge);
  }

  public static UserTileViewParams forUserKey(UserKey userKey) {
    return forUserKey(userKey, TileBadge.NONE);
  }

  public static UserTileViewParams forUserKey(UserKey userKey, TileBadge badge) {
    return new UserTileViewParams(userKey, null, badge);
  }

  public UserKey getUserKey() {
    return userKey;
  }

  /**
   * The user, null when the tile was made from a key alone.
   */
  @Nullable
  public User getUser() {
    return user;
  }

  public TileBadge getBadge() {
    return badge;
  }
}
