/*
 * Holds the parameters of the by-ids media query: setIds stores the list under the "ids" key and
 * returns this, so calls can be chained.
 */
package com.facebook.photos.mediafetcher.protocol;

import com.facebook.graphql.query.GraphQlQueryParamSet;

import java.util.List;

public final class MediaFetchQueries$MediaFetchByIdsParams extends GraphQlQueryParamSet {
  public MediaFetchQueries$MediaFetchByIdsParams setIds(List<String> param) {
    super.addListParam("ids", param);
    return this;
  }
}
