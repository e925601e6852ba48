/*
 * Collects the three string parameters of the album media query: the node id, the after cursor and
 * the page size. Each setter calls addStringParam and returns this, so the calls can be chained in
 * any order.
 */
package com.facebook.photos.mediafetcher.protocol;

import com.facebook.graphql.query.GraphQlQueryParamSet;

public final class MediaFetchQueries$MediaFetchFromAlbumParams extends GraphQlQueryParamSet {
  public MediaFetchQueries$MediaFetchFromAlbumParams setId(String param) {
    super.addStringParam("id", param);
    return this;
  }

  public MediaFetchQueries$MediaFetchFromAlbumParams setAfterCursor(String param) {
    super.addStringParam("after_cursor", param);
    return this;
  }

  /**
   * The page size is passed as a string, not an int, so a page of 20 items is written as "20".
   */
  public MediaFetchQueries$MediaFetchFromAlbumParams setFirstCount(String param) {
    super.addStringParam("first_count", param);
    return this;
  }
}
