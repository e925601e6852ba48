/*
 * Collects place search settings on one private params object through chained setters, each
 * returning the builder, and copies them into a fresh params object on build.
 */
package com.facebook.places.checkin.protocol;

import android.location.Location;

import com.facebook.places.checkin.ipc.SearchType;

import javax.annotation.Nullable;

/**
 * Builds a {@link PlacePickerFetchParams}; what is not set keeps the params' defaults.
 */
public class PlacePickerFetchParams$Builder {
  /**
   * Staging object that the setters write into; it is never handed out, only copied from by build.
   */
  private final PlacePickerFetchParams params = new PlacePickerFetchParams();

  public PlacePickerFetchParams$Builder setQuery(String query) {
    params.setQuery(query);
    return this;
  }

  public PlacePickerFetchParams$Builder setIgnoreCache(boolean ignoreCache) {
    params.setIgnoreCache(ignoreCache);
    return this;
  }

  public PlacePickerFetchParams$Builder setLocation(@Nullable Location location) {
    params.setLocation(location);
    return this;
  }

  public PlacePickerFetchParams$Builder setSearchType(SearchType searchType) {
    params.setSearchType(searchType);
    return this;
  }

  public PlacePickerFetchParams$Builder setIsPrefetch(boolean isPrefetch) {
    params.setIsPrefetch(isPrefetch);
    return this;
  }

  /**
   * Each build returns a new params object, so later setter calls don't change one already
   * built.
   */
  public PlacePickerFetchParams build() {
    PlacePickerFetchParams built = new PlacePickerFetchParams();
    built.setQuery(params.getQuery());
    built.setLocation(params.getLocation());
    built.setSearchType(params.getSearchType());
    // Filter and skip-location have no setter in this builder, so these two copy whatever the
    // staging object holds by default.
    built.setFilter(params.getFilter());
    built.setSkipLocation(params.isSkipLocation());
    built.setIgnoreCache(params.isIgnoreCache());
    built.setIsPrefetch(params.isPrefetch());
    return built;
  }
}
