/*
 * Bundles the pieces of timeline header query data that navigation tiles are built from, and any
 * of them may be null. Callers check hasNavtiles before they build tiles. They then read the
 * friends and about-profile facepiles through the getters, which give back null for a missing
 * connection instead of failing.
 */
package com.facebook.timeline.navtiles;

import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFacepileFields;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFeaturedAboutProfilesConnectionFields;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFeaturedFriendsConnectionFields;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderRecentPhotoFields;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelineTaggedMediaSetFields;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * This class abstracts where we pull data from for the navtiles.
 * Right now, it uses data from the timeline header query.
 */
public class TimelineNavtileSource {
  /**
   * These four fields are public and final, so readers use them directly; each is null when the
   * header response lacked that section.
   */
  public final FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFeaturedAboutProfilesConnectionFields featuredAboutProfiles;
  public final FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFeaturedFriendsConnectionFields featuredFriends;
  public final FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderRecentPhotoFields recentPhoto;
  public final FetchTimelineHeaderGraphQLInterfaces$TimelineTaggedMediaSetFields taggedMediaSet;

  public TimelineNavtileSource(
      @Nullable FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFeaturedAboutProfilesConnectionFields featuredAboutProfiles,
      @Nullable FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFeaturedFriendsConnectionFields featuredFriends,
      @Nullable FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderRecentPhotoFields recentPhoto,
      @Nullable FetchTimelineHeaderGraphQLInterfaces$TimelineTaggedMediaSetFields taggedMediaSet) {
    this.featuredAboutProfiles = featuredAboutProfiles;
    this.featuredFriends = featuredFriends;
    this.recentPhoto = recentPhoto;
    this.taggedMediaSet = taggedMediaSet;
  }

  /**
   * True when at least one of the about profiles, featured friends or recent photo is present.
   * taggedMediaSet is not checked, so a source holding only tagged media reports no navtiles.
   */
  public final boolean hasNavtiles() {
    return this.featuredAboutProfiles != null || this.featuredFriends != null ||
        this.recentPhoto != null;
  }
  
  /**
   * Returns the connection's nodes, or null when featuredAboutProfiles is null, so callers must
   * handle null as well as an empty list.
   */
  public final ImmutableList<? extends FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFacepileFields> getAboutProfilesFacepile() {
    return this.featuredAboutProfiles == null ? null : this.featuredAboutProfiles.getNodes();
  }
  
  /**
   * Follows the same null rule as the about-profiles facepile, applied to featuredFriends.
   */
  public final ImmutableList<? extends FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFacepileFields> getFriendsFacepile() {
    return this.featuredFriends == null ? null : this.featuredFriends.getNodes();
  }
}
