/*
 * Supplies groups of null-state suggestions and reports their readiness, which is none yet, partly
 * loaded or fully loaded.
 */
package com.facebook.search.suggestions.nullstate;

import com.facebook.search.model.SuggestionGroup;
import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableList;

public interface NullStateSupplier extends Supplier<ImmutableList<SuggestionGroup>> {

  public enum Readiness {
    NOT_READY,
    PARTIAL,
    FULL
  }

  Readiness getReadiness();
}
