package com.facebook.photos.mediafetcher.query;

import com.facebook.photos.mediafetcher.query.param.QueryParam;
import com.google.common.base.Preconditions;

/**
 * A query is responsible for:
 * 1. Specifies the parameters needed for an abstract media query
 */
public abstract class MediaQuery<QUERY_CONSTRUCTION_PARAM extends QueryParam> {
  protected final QUERY_CONSTRUCTION_PARAM queryParam;

  protected MediaQuery(QUERY_CONSTRUCTION_PARAM queryParam) {
    // Null queryParam throws NullPointerException here, so subclasses can use getQueryParam()
    // without their own null checks.
    this.queryParam = Preconditions.checkNotNull(queryParam);
  }

  protected QUERY_CONSTRUCTION_PARAM getQueryParam() {
    return queryParam;
  }
}
