/*
 * Static entry point for the media fetch queries. Each factory method returns a new query object
 * rather than a shared one, so parameters set on one object do not leak into another. It also
 * builds the MediaPageInfo fragment that the paged queries include.
 */
package com.facebook.photos.mediafetcher.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;

public final class MediaFetchQueries {
  /**
   * Applies to the PageInfo type and selects the start, end and delta cursors plus the has-next
   * and has-previous flags. A new fragment object is built on each call.
   */
  public static final GraphQlFragmentString getMediaPageInfoFragment() {
    return new GraphQlFragmentString("MediaPageInfo",
        "QueryFragment MediaPageInfo : PageInfo {delta_cursor,end_cursor,has_next_page,has_previous_page,start_cursor}");
  }

  public static final MediaFetchQueries$MediaFetchByIdsString getMediaFetchByIdsString() {
    return new MediaFetchQueries$MediaFetchByIdsString();
  }

  public static final MediaFetchQueries$MediaFetchFromAlbumString getMediaFetchFromAlbumString() {
    return new MediaFetchQueries$MediaFetchFromAlbumString();
  }

  public static final MediaFetchQueries$MediaFetchFromReactionStoryString getMediaFetchFromReactionStoryString() {
    return new MediaFetchQueries$MediaFetchFromReactionStoryString();
  }

  public static final MediaFetchQueries$MediaFetchFromStoryString getMediaFetchFromStoryString() {
    return new MediaFetchQueries$MediaFetchFromStoryString();
  }

  /**
   * Like the other factories, this returns a fresh query object on each call.
   */
  public static final MediaFetchQueries$MediaFetchFromMediaSetIdString fetchFromMediaSetIdQuery() {
    return new MediaFetchQueries$MediaFetchFromMediaSetIdString();
  }

  public static final MediaFetchQueries$MediaFetchFromMediaSetTokenString fetchFromMediaSetTokenQuery() {
    return new MediaFetchQueries$MediaFetchFromMediaSetTokenString();
  }
}
