/*
 * Builds cache keys of the form name:id:locale, with a fourth segment that holds the hash of the
 * parameters when a parameter set is given. The locale is read from the provider on every call, so
 * a locale change produces different keys. Each parameter name is followed directly by its value,
 * or by its list items joined with no separator, in the map's iteration order. For example, {a:
 * "1", b: ["x", "y"]} hashes the string "a1bxy".
 */
package com.facebook.graphql.cache;

import com.facebook.common.util.SecureHashUtil;
import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.graphql.query.IGraphQlQuery;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * We use this to create keys for our cache.
 */
public class KeyFactory {

  private final Provider<Locale> localeProvider;

  @Inject
  public KeyFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  public String createKey(IGraphQlQuery query, GraphQlQueryParamSet paramSet) {
    StringBuilder builder = new StringBuilder();
    builder.append(query.getQueryName());
    builder.append(':');
    builder.append(query.getQueryId());
    builder.append(':');
    builder.append(localeProvider.get().toString());

    // A null parameter set leaves the key with three segments and no hash.
    if (paramSet != null) {
      StringBuilder paramBuilder = new StringBuilder();
      for (Map.Entry<String, Object> member : paramSet.getParams().entrySet()) {
        paramBuilder.append(member.getKey());
        if (member.getValue() instanceof List) {
          for (String item : (List<String>) member.getValue()) {
            paramBuilder.append(item);
          }
        } else {
          paramBuilder.append(member.getValue());
        }
      }
      builder.append(':');
      builder.append(SecureHashUtil.hash(paramBuilder.toString()));
    }
    return builder.toString();
  }
}
