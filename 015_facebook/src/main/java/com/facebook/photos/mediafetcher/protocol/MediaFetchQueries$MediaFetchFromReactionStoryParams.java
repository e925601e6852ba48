/*
 * Collects the string parameters of the reaction-story media query: the story node id, the after
 * cursor and the page size. Each setter stores one value under its placeholder name through
 * addStringParam and returns this, so the calls can be chained.
 */
package com.facebook.photos.mediafetcher.protocol;

import com.facebook.graphql.query.GraphQlQueryParamSet;

public final class MediaFetchQueries$MediaFetchFromReactionStoryParams extends GraphQlQueryParamSet {
  public MediaFetchQueries$MediaFetchFromReactionStoryParams setId(String param) {
    super.addStringParam("id", param);
    return this;
  }

  public MediaFetchQueries$MediaFetchFromReactionStoryParams setAfterCursor(String param) {
    super.addStringParam("after_cursor", param);
    return this;
  }

  /**
   * The count is passed as text, so a page of 10 attachments is written as "10".
   */
  public MediaFetchQueries$MediaFetchFromReactionStoryParams setFirstCount(String param) {
    super.addStringParam("first_count", param);
    return this;
  }
}
