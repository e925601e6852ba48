package com.facebook.graphql.executor;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.graphql.executor.request.MutationRequest;
import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.graphql.query.TypedGraphQLMutationString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.http.interfaces.RequestPriority;
import com.google.common.collect.ImmutableSet;

import java.util.Map;
import java.util.Set;

/**
 * A GraphQL query to run: the query, its variables, and how the executor may use its cache.
 */
public class GraphQLRequest<T> {
  /** How long a cached answer is good for when the request says nothing else. */
  public static final long DEFAULT_MAX_CACHE_AGE_MS = 24L * 60 * 60 * 1000;

  private final TypedGraphQlQueryString<T> query;
  private GraphQLCachePolicy cachePolicy = GraphQLCachePolicy.NETWORK_ONLY;
  private long maxCacheAgeMs = DEFAULT_MAX_CACHE_AGE_MS;
  private boolean cacheEnabled = true;
  private CallerContext callerContext;
  private RequestPriority requestPriority = RequestPriority.INTERACTIVE;
  private GraphQLCacheKeySerializer cacheKeySerializer;
  private Set<String> cacheTags = ImmutableSet.of();

  protected GraphQLRequest(TypedGraphQlQueryString<T> query) {
    this.query = query;
  }

  public static <T> GraphQLRequest<T> create(TypedGraphQlQueryString<T> query) {
    return new GraphQLRequest<T>(query);
  }

  public static <T> MutationRequest<T> createMutationRequest(
      TypedGraphQLMutationString<T> mutation) {
    return new MutationRequest<T>(mutation);
  }

  public TypedGraphQlQueryString<T> getQuery() {
    return query;
  }

  /** The variables of the query. */
  public GraphQlQueryParamSet getQueryParams() {
    return query.getParamSet();
  }

  /** Adds the variables to the query's. */
  public GraphQLRequest<T> setParams(GraphQlQueryParamSet params) {
    for (Map.Entry<String, Object> param : params.getParams().entrySet()) {
      query.setParam(param.getKey(), param.getValue());
    }
    return this;
  }

  public GraphQLCachePolicy getCachePolicy() {
    return cachePolicy;
  }

  public GraphQLRequest<T> setCachePolicy(GraphQLCachePolicy cachePolicy) {
    this.cachePolicy = cachePolicy;
    return this;
  }

  public long getMaxCacheAgeMs() {
    return maxCacheAgeMs;
  }

  /** How old, in seconds, a cached answer may be. */
  public GraphQLRequest<T> setMaxCacheAge(long maxCacheAgeSeconds) {
    this.maxCacheAgeMs = maxCacheAgeSeconds * 1000;
    return this;
  }

  public boolean isCacheEnabled() {
    return cacheEnabled;
  }

  /** With the cache off, the request goes to the server whatever its cache policy says. */
  public GraphQLRequest<T> setCacheEnabled(boolean cacheEnabled) {
    this.cacheEnabled = cacheEnabled;
    return this;
  }

  /** The serializer that makes this request's cache key, or null for the executor's own key. */
  public GraphQLCacheKeySerializer getCacheKeySerializer() {
    return cacheKeySerializer;
  }

  public GraphQLRequest<T> setCacheKeySerializer(GraphQLCacheKeySerializer cacheKeySerializer) {
    this.cacheKeySerializer = cacheKeySerializer;
    return this;
  }

  /** The tags the answer is kept under, so that clearing by a tag drops it. */
  public Set<String> getCacheTags() {
    return cacheTags;
  }

  public GraphQLRequest<T> setCacheTags(Set<String> cacheTags) {
    this.cacheTags = ImmutableSet.copyOf(cacheTags);
    return this;
  }

  public CallerContext getCallerContext() {
    return callerContext;
  }

  public GraphQLRequest<T> setCallerContext(CallerContext callerContext) {
    this.callerContext = callerContext;
    return this;
  }

  public RequestPriority getRequestPriority() {
    return requestPriority;
  }

  public GraphQLRequest<T> setRequestPriority(RequestPriority requestPriority) {
    this.requestPriority = requestPriority;
    return this;
  }
}
