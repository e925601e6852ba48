/*
 * Wraps a whole User as a USER-type token. The display name and picture URL come from the user,
 * getValue returns the user itself, and equality goes by the user's key.
 */
package com.facebook.widget.tokenizedtypeahead.model;

import com.facebook.user.model.User;
import com.google.common.base.Objects;

public class UserToken extends BaseToken {
  private final User user;

  @Override
  public Object getValue() {
    return getUser();
  }

  public UserToken(User user) {
    super(BaseToken.Type.USER);
    this.user = user;
  }

  @Override
  public String getDisplayName() {
    return this.user.getDisplayName();
  }

  @Override
  public int getBadgeResId() {
    return -1;
  }

  @Override
  public int getIconResId() {
    return -1;
  }

  @Override
  public String getImageUrl() {
    // As in SimpleUserToken, rows load the picture URL as the icon.
    return this.user.getPictureUrl();
  }

  public User getUser() {
    return this.user;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(this.user.getUserKey());
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A SimpleUserToken with the same key is not equal to a UserToken, because the instanceof
    // check needs a UserToken.
    if (!(o instanceof UserToken)) {
      return false;
    }
    return this.user.getUserKey().equals(((UserToken) o).getUser().getUserKey());
  }
}
