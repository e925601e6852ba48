/*
 * Collects GraphQL query variables in a hash map through chained put calls, then hands that map,
 * wrapped read-only, to a new GraphQlQueryParamSet on build. putLong stores the decimal string, so
 * 42L is kept as "42". The other put methods store the value as given, and a repeated name
 * replaces the earlier value.
 */
package com.facebook.graphql.query;

import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.List;
import java.util.Map;

@Deprecated
public final class GraphQlQueryParamSet$Builder {
    private Map<String, Object> params;

    public GraphQlQueryParamSet$Builder() {
      this.params = Maps.newHashMap();
    }

    public GraphQlQueryParamSet$Builder putLong(String name, long value) {
      this.params.put(name, Long.toString(value));
      return this;
    }

    public GraphQlQueryParamSet$Builder putString(String name, String value) {
      this.params.put(name, value);
      return this;
    }

    public GraphQlQueryParamSet$Builder putList(String name, List<String> value) {
      this.params.put(name, value);
      return this;
    }

    public GraphQlQueryParamSet$Builder putJsonPath(String name, JsonPathValue value) {
      this.params.put(name, value);
      return this;
    }

    public GraphQlQueryParamSet build() {
      // After this the builder's own map is also the read-only wrapper, so any later put on this
      // builder throws UnsupportedOperationException.
      this.params = Collections.unmodifiableMap(this.params);
      return new GraphQlQueryParamSet(this.params);
    }
  }
