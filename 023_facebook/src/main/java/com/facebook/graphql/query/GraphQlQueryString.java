package com.facebook.graphql.query;

import java.util.Set;

import javax.annotation.Nullable;

/**
 * Holds the query text plus optional fragments; only the joined text is cached.
 */
public class GraphQlQueryString implements IGraphQlQuery {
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
   * For a query that names its parameters and gives its fragments through getFragments(). The
   * hash is the query id and the persisted id is kept as the tail, as above; the parameter names
   * are already in the query text.
   */
  public GraphQlQueryString(String queryName, String queryBody, String queryId, @Nullable String persistedId, @Nullable Set<String> fragmentNames, @Nullable String[] paramNames) {
    this(queryName, queryBody, queryId, persistedId, null, fragmentNames);
  }

  /**
   * The fragments appended to the query body: those given to the constructor, unless a query
   * class returns its own.
   */
  @Nullable
  protected GraphQlFragmentString[] getFragments() {
    return this.fragments;
  }

  /**
   * The key a variable of the query is sent under; a query class maps the names of its variables
   * to their keys, any other name stays as it is.
   */
  protected String normalizeVariableName(String name) {
    return name;
  }

  /**
   * Exact capacity for the builder, e.g. body 40 plus fragments 12 and 8 gives 60.
   */
  private int computeLength(GraphQlFragmentString[] fragments) {
    int length = this.queryBody.length();
    if (fragments != null) {
      for (GraphQlFragmentString fragment : fragments) {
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
    this.paramSet.set(normalizeVariableName(name), value);
    return this;
  }

  @Override
  public String getQueryId() {
    return this.queryId;
  }

  @Override
  public String getQueryName() {
    return this.queryName;
  }

  // The query body followed by all fragment bodies, built once and cached.
  public String getQueryString() {
    String queryString;
    GraphQlFragmentString[] fragments = getFragments();
    // Without fragments the body itself is returned and nothing is cached.
    if (fragments == null) {
      queryString = this.queryBody;
    } else {
      // Not synchronized; concurrent first calls may each build identical text.
      if (this.cachedText == null) {
        StringBuilder builder = new StringBuilder(computeLength(fragments));
        builder.append(this.queryBody);
        for (GraphQlFragmentString fragment : fragments) {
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
