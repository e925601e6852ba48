package com.facebook.graphql.query;

import java.util.Set;

import javax.annotation.Nullable;

/**
 * Holds the query text plus optional fragments; only the joined text is cached.
 */
public class GraphQlQueryString {
  private String cachedText;
  private final GraphQlFragmentString[] fragments;
  private final Set<String> fragmentNames;
  protected GraphQlQueryParamSet paramSet = new GraphQlQueryParamSet();
  private final String queryBody;
  private final String queryId;
  private final String queryName;
  private final String tail;

  public GraphQlQueryString(String queryName, String queryBody, String queryId, @Nullable String tail, @Nullable GraphQlFragmentString[] fragments, @Nullable Set<String> fragmentNames) {
    this.queryName = queryName;
    this.queryBody = queryBody;
    this.queryId = queryId;
    this.tail = tail;
    this.fragments = fragments;
    // The array and set are kept by reference, so changing the fragments after the first
    // getQueryString call leaves the cached text stale.
    this.fragmentNames = fragmentNames;
  }

  /**
   * Exact capacity for the builder, e.g. body 40 plus fragments 12 and 8 gives 60.
   */
  private int computeLength() {
    int length = this.queryBody.length();
    if (this.fragments != null) {
      for (GraphQlFragmentString fragment : this.fragments) {
        length += fragment.getLength();
      }
    }
    return length;
  }

  public GraphQlQueryParamSet getParamSet() {
    return this.paramSet;
  }

  /**
   * Sets a variable of the query; returns this query so that calls can be chained.
   */
  public GraphQlQueryString setParam(String name, Object value) {
    this.paramSet.getParams().put(name, value);
    return this;
  }

  public String getQueryId() {
    return this.queryId;
  }

  public String getQueryName() {
    return this.queryName;
  }

  // The query body followed by all fragment bodies, built once and cached.
  public String getQueryString() {
    String queryString;
    // Without fragments the body itself is returned and nothing is cached.
    if (this.fragments == null) {
      queryString = this.queryBody;
    } else {
      // Not synchronized; concurrent first calls may each build identical text.
      if (this.cachedText == null) {
        StringBuilder builder = new StringBuilder(computeLength());
        builder.append(this.queryBody);
        for (GraphQlFragmentString fragment : this.fragments) {
          builder.append(fragment.getBody());
        }
        this.cachedText = builder.toString();
      }
      queryString = this.cachedText;
    }
    return queryString;
  }

  public String getTail() {
    return this.tail;
  }

  /**
   * Overridden to true by TypedGraphQLMutationString.
   */
  public boolean isMutation() {
    return false;
  }
}
