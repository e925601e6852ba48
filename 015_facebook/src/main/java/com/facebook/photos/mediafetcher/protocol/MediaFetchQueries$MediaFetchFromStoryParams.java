/*
 * Holds the single parameter of the story media query: setId stores the story id under the "id"
 * key and returns this.
 */
package com.facebook.photos.mediafetcher.protocol;

import com.facebook.graphql.query.GraphQlQueryParamSet;

public final class MediaFetchQueries$MediaFetchFromStoryParams extends GraphQlQueryParamSet {
  public MediaFetchQueries$MediaFetchFromStoryParams setId(String param) {
    super.addStringParam("id", param);
    return this;
  }
}
