/*
 * An immutable value made through the nested Builder. Callers set fields in any order, then
 * build() copies them into the final fields. Only the query is required. Every other field falls
 * back to the Builder's defaults: 0 for limit and photo size, false for graph picture, null for
 * session and filter, "[]" for entity ids and an empty list of types.
 */
package com.facebook.search.api.protocol;

import com.facebook.search.api.GraphSearchQuery;
import com.facebook.search.api.SearchTypeaheadResult;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * What one server typeahead request asks for: the typed query, how many results of which kinds,
 * the ids of the entities already shown, the typeahead session and the picture size.
 */
public class FetchSearchTypeaheadResultParams {
  private final GraphSearchQuery query;
  /**
   * Sent as-is as the limit parameter. No range is enforced here, so a builder without setLimit
   * sends 0.
   */
  private final int limit;
  private final String entityIds;
  @Nullable private final String sessionId;
  /**
   * SearchTypeaheadApiMethod joins the server names of these kinds into its type parameter, so an
   * empty list sends an empty type.
   */
  private final ImmutableList<SearchTypeaheadResult.Type> resultTypes;
  private final boolean graphPictureEnabled;
  private final int photoSize;
  @Nullable private final String filter;

  private FetchSearchTypeaheadResultParams(Builder builder) {
    this.query = Preconditions.checkNotNull(builder.query);
    this.limit = builder.limit;
    this.entityIds = builder.entityIds;
    this.sessionId = builder.sessionId;
    // The builder's list is stored directly, so params built from one builder share the same
    // ImmutableList.
    this.resultTypes = builder.resultTypes;
    this.graphPictureEnabled = builder.graphPictureEnabled;
    this.photoSize = builder.photoSize;
    this.filter = builder.filter;
  }

  public GraphSearchQuery getQuery() {
    return query;
  }

  public int getLimit() {
    return limit;
  }

  /** The ids of the entities already shown, as "[id1,id2]". */
  public String getEntityIds() {
    return entityIds;
  }

  @Nullable
  public String getSessionId() {
    return sessionId;
  }

  public ImmutableList<SearchTypeaheadResult.Type> getResultTypes() {
    return resultTypes;
  }

  /** When true, people without a photo get their graph picture on the device, not from here. */
  public boolean isGraphPictureEnabled() {
    return graphPictureEnabled;
  }

  public int getPhotoSize() {
    return photoSize;
  }

  @Nullable
  public String getFilter() {
    return filter;
  }

  public static class Builder {
    private GraphSearchQuery query;
    private int limit;
    /**
     * Default used when no ids are set. It is an empty list in the same bracketed form the getter
     * documents.
     */
    private String entityIds = "[]";
    /**
     * Stays null unless set. A null session id is left out of the request rather than sent empty,
     * and the filter below works the same way.
     */
    @Nullable private String sessionId;
    /**
     * Empty rather than null, so the request code can loop over the types without a null check.
     */
    private ImmutableList<SearchTypeaheadResult.Type> resultTypes = ImmutableList.of();
    private boolean graphPictureEnabled;
    private int photoSize;
    @Nullable private String filter;

    public Builder setQuery(GraphSearchQuery query) {
      this.query = query;
      return this;
    }

    public Builder setLimit(int limit) {
      this.limit = limit;
      return this;
    }

    /**
     * Expects the whole bracketed string, for example "[12,34]". The builder neither formats nor
     * checks it.
     */
    public Builder setEntityIds(String entityIds) {
      this.entityIds = entityIds;
      return this;
    }

    public Builder setSessionId(@Nullable String sessionId) {
      this.sessionId = sessionId;
      return this;
    }

    public Builder setResultTypes(ImmutableList<SearchTypeaheadResult.Type> resultTypes) {
      this.resultTypes = resultTypes;
      return this;
    }

    public Builder setGraphPictureEnabled(boolean graphPictureEnabled) {
      this.graphPictureEnabled = graphPictureEnabled;
      return this;
    }

    public Builder setPhotoSize(int photoSize) {
      this.photoSize = photoSize;
      return this;
    }

    public Builder setFilter(@Nullable String filter) {
      this.filter = filter;
      return this;
    }

    /** Throws NullPointerException when no query was set. */
    public FetchSearchTypeaheadResultParams build() {
      return new FetchSearchTypeaheadResultParams(this);
    }
  }
}
