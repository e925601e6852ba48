/*
 * Collects the fields of one location node so it can be built in code rather than from JSON or a
 * parcel. Each setter stores its argument and returns the builder, so calls can be chained. build
 * then passes the builder to the node's package-private constructor, which copies all eight
 * fields.
 */
package com.facebook.pages.promotion.protocol;

import javax.annotation.Nullable;

/**
 * Builds a place to target from its fields (null or false until set).
 */
public final class FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel$Builder {
  /**
   * The fields are public as well as settable, and the node's constructor reads them directly. A
   * string field never set stays null, and the two flags stay false.
   */
  @Nullable public String countryCode;
  @Nullable public String key;
  @Nullable public String locationType;
  @Nullable public String name;
  @Nullable public String region;
  @Nullable public String regionKey;
  public boolean supportsCity;
  public boolean supportsRegion;

  public FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel$Builder setCountryCode(@Nullable String countryCode) {
    this.countryCode = countryCode;
    return this;
  }

  public FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel$Builder setKey(@Nullable String key) {
    this.key = key;
    return this;
  }

  public FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel$Builder setLocationType(@Nullable String locationType) {
    this.locationType = locationType;
    return this;
  }

  public FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel$Builder setName(@Nullable String name) {
    this.name = name;
    return this;
  }

  public FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel$Builder setRegion(@Nullable String region) {
    this.region = region;
    return this;
  }

  public FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel$Builder setRegionKey(@Nullable String regionKey) {
    this.regionKey = regionKey;
    return this;
  }

  /**
   * A boolean has no unset state, so false here cannot be told apart from an explicit false.
   */
  public FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel$Builder setSupportsCity(boolean supportsCity) {
    this.supportsCity = supportsCity;
    return this;
  }

  public FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel$Builder setSupportsRegion(boolean supportsRegion) {
    this.supportsRegion = supportsRegion;
    return this;
  }

  /**
   * Each call makes a new node from the current field values, so the builder can be reused. Later
   * setter calls do not change nodes already built, because the node copies the values at build
   * time.
   */
  public FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel build() {
    return new FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel(this);
  }
}
