package com.facebook.search.keyword;

import javax.annotation.Nullable;

/**
 * Interface to supply graph search query functions.
 */
public interface KeywordQueryFunctionSupplier {

  /**
   * Any of these may return null. The list controller requires a non-null query.
   */
  @Nullable
  String getQuery();

  @Nullable
  String getFilterParams();

  @Nullable
  String getScope();
}
