/*
 * Mutable builder for SearchThreadNameAndParticipantsParams: each setter returns the builder for
 * chaining, and build hands the builder to the params constructor, which copies its current
 * values. The constructor is package-private, so outside code starts from newBuilder.
 */
package com.facebook.orca.service.model;

import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class SearchThreadNameAndParticipantsParamsBuilder {
  /**
   * Defaults used when a setter is not called: limit 20, empty search text, participants excluded.
   */
  private int limit = 20;
  private String searchText = "";
  private boolean includeParticipants = false;

  SearchThreadNameAndParticipantsParamsBuilder() {
  }

  public int getLimit() {
    return limit;
  }

  public SearchThreadNameAndParticipantsParamsBuilder setLimit(int limit) {
    this.limit = limit;
    return this;
  }

  public String getSearchText() {
    return searchText;
  }

  public SearchThreadNameAndParticipantsParamsBuilder setSearchText(String searchText) {
    this.searchText = searchText;
    return this;
  }

  public boolean isIncludeParticipants() {
    return includeParticipants;
  }

  public SearchThreadNameAndParticipantsParamsBuilder setIncludeParticipants(
      boolean includeParticipants) {
    this.includeParticipants = includeParticipants;
    return this;
  }

  public SearchThreadNameAndParticipantsParams build() {
    return new SearchThreadNameAndParticipantsParams(this);
  }
}
