/*
 * Defines a USER-type token that holds a user's name, a second string and a key, with mutable
 * pickable and enabled flags. Rows read getImageUrl, which returns that second string. Equality
 * and hashing go only by the user key.
 */
package com.facebook.widget.tokenizedtypeahead.model;

import com.facebook.user.model.Name;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;
import com.google.common.base.Objects;

import javax.annotation.concurrent.Immutable;

@Immutable
public class SimpleUserToken extends BaseToken {
  private final Name name;
  /**
   * The User constructor fills this with the user's picture URL, and getImageUrl returns it.
   */
  private final String subtitle;
  private final UserKey userKey;
  private boolean pickable;
  /**
   * Starts true in every constructor, since none of them assigns it.
   */
  private boolean enabled = true;

  @Override
  public Object getValue() {
    return getUserKey();
  }

  public SimpleUserToken(Name name, String subtitle, UserKey userKey) {
    super(BaseToken.Type.USER);
    this.name = name;
    this.subtitle = subtitle;
    this.userKey = userKey;
    this.pickable = true;
  }

  /**
   * Keeps only the name, the picture URL and the user key from the User.
   */
  public SimpleUserToken(User user) {
    super(BaseToken.Type.USER);
    this.name = user.getName();
    this.subtitle = user.getPictureUrl();
    this.userKey = user.getUserKey();
    this.pickable = true;
  }

  /**
   * The copy starts with pickable and enabled both true, whatever the source token's flags are,
   * because it goes through the three-argument constructor.
   */
  public SimpleUserToken(SimpleUserToken token) {
    this(token.name, token.subtitle, token.userKey);
  }

  @Override
  public String getDisplayName() {
    return this.name.getDisplayName();
  }

  public Name getName() {
    return this.name;
  }

  @Override
  public int getBadgeResId() {
    // A value of -1 is not positive, so rows skip the resource icon and fall back to the image URL
    // or the bitmap.
    return -1;
  }

  @Override
  public int getIconResId() {
    return -1;
  }

  @Override
  public String getImageUrl() {
    return this.subtitle;
  }

  public UserKey getUserKey() {
    return this.userKey;
  }

  /**
   * Hashes only the key to match equals, so tokens equal by key land in the same bucket.
   */
  @Override
  public int hashCode() {
    return Objects.hashCode(this.userKey);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SimpleUserToken)) {
      return false;
    }
    // Name, subtitle and the flags are ignored: two tokens with the same key are equal even if one
    // is disabled.
    return this.userKey.equals(((SimpleUserToken) o).userKey);
  }

  @Override
  public boolean isPickable() {
    return this.pickable;
  }

  public void setPickable(boolean pickable) {
    this.pickable = pickable;
  }

  @Override
  public boolean isEnabled() {
    return this.enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
