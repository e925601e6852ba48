package com.facebook.profile.api;

/**
 * Who looks at which profile: the profile's id, the viewer's id and a byte of flags about the
 * viewer's relation to the profile (0 for none).
 */
public class ProfileViewerContext {
  private final long profileId;
  private final long viewerId;
  private final byte flags;

  public ProfileViewerContext(long profileId, long viewerId, byte flags) {
    this.profileId = profileId;
    this.viewerId = viewerId;
    this.flags = flags;
  }
}
