/*
 * Nullable accessors for a keyword query's text, filters and function.
 */
package com.facebook.search.keyword;

import javax.annotation.Nullable;

public interface KeywordQueryFunctionSupplier {
  @Nullable
  String getQueryText();

  @Nullable
  String getQueryFilters();

  @Nullable
  String getQueryFunction();
}
