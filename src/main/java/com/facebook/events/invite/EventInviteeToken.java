package com.facebook.events.invite;

import com.facebook.user.model.UserKey;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;

import javax.annotation.Nullable;

/**
 * A person who can be invited to an event, as the invitee picker lists and selects them. The
 * picker groups tokens by section label (no label: the unnamed first section); a disabled token
 * (someone already invited) is shown but cannot be picked.
 */
public class EventInviteeToken extends BaseToken<UserKey> {
  private final UserKey identifier;
  private final String displayName;
  @Nullable private final String imageUrl;
  @Nullable private final String subtitle;
  @Nullable private final String sectionLabel;
  private final boolean enabled;

  public EventInviteeToken(
      UserKey identifier,
      String displayName,
      @Nullable String imageUrl,
      @Nullable String subtitle,
      @Nullable String sectionLabel,
      boolean enabled) {
    super(BaseToken.Type.INVITE);
    this.identifier = identifier;
    this.displayName = displayName;
    this.imageUrl = imageUrl;
    this.subtitle = subtitle;
    this.sectionLabel = sectionLabel;
    this.enabled = enabled;
  }

  public UserKey getIdentifier() {
    return identifier;
  }

  @Override
  public UserKey getValue() {
    return identifier;
  }

  @Override
  public String getDisplayName() {
    return displayName;
  }

  @Override
  public int getIconResId() {
    return 0;
  }

  @Override
  @Nullable
  public String getImageUrl() {
    return imageUrl;
  }

  @Override
  @Nullable
  public String getSubtitle() {
    return subtitle;
  }

  @Nullable
  public String getSectionLabel() {
    return sectionLabel;
  }

  @Override
  public boolean isEnabled() {
    return enabled;
  }

  @Override
  public boolean isPickable() {
    return enabled;
  }

  /**
   * Two tokens for the same person are equal, so a selection survives a reload of the list.
   */
  @Override
  public boolean equals(Object other) {
    return other instanceof EventInviteeToken
        && identifier.equals(((EventInviteeToken) other).identifier);
  }

  @Override
  public int hashCode() {
    return identifier.hashCode();
  }
}
