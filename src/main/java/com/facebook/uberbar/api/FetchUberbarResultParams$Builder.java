/*
 * Collects the search text, limit, result kinds and photo size, then hands them to the params
 * constructor, which copies the kinds into an immutable list.
 */
package com.facebook.uberbar.api;

import com.facebook.ipc.data.uberbar.UberbarResult;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Builds the params of a search bar search; the text is required.
 */
public class FetchUberbarResultParams$Builder {
  private String query;
  /**
   * limit and photoSize stay 0 and types stays empty unless their setters are called.
   */
  private int limit;
  private List<UberbarResult.Type> types = ImmutableList.of();
  private int photoSize;

  public FetchUberbarResultParams$Builder setQuery(String query) {
    this.query = query;
    return this;
  }

  public FetchUberbarResultParams$Builder setLimit(int limit) {
    this.limit = limit;
    return this;
  }

  public FetchUberbarResultParams$Builder setTypes(List<UberbarResult.Type> types) {
    this.types = types;
    return this;
  }

  public FetchUberbarResultParams$Builder setPhotoSize(int photoSize) {
    this.photoSize = photoSize;
    return this;
  }

  public FetchUberbarResultParams build() {
    // Throws NullPointerException if setQuery was never called or was given null; a null types
    // list fails in the constructor's copy.
    return new FetchUberbarResultParams(Preconditions.checkNotNull(query), limit, types, photoSize);
  }
}
