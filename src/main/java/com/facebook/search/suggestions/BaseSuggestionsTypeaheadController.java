package com.facebook.search.suggestions;

import com.facebook.search.api.GraphSearchQuery;
import com.facebook.search.model.TypeaheadUnit;
import com.facebook.search.suggestions.nullstate.NullStateSupplier;
import com.facebook.ui.typeahead.BaseTypeaheadController;
import com.facebook.ui.typeahead.DefaultTypeaheadMemoryCachePolicy;
import com.facebook.ui.typeahead.OnFetchStateChangedListener;
import com.facebook.ui.typeahead.TypeaheadFetchStrategy;
import com.facebook.ui.typeahead.TypeaheadQueryCache;
import com.facebook.ui.typeahead.TypeaheadSessionIDProvider;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;

/**
 * Typeahead controller of the search suggestions screen: typed queries go through the base
 * controller's fetch and cache, and an empty box shows the null state from the supplier.
 */
public abstract class BaseSuggestionsTypeaheadController
    extends BaseTypeaheadController<TypeaheadUnit> {
  private final NullStateSupplier nullStateSupplier;
  @Nullable private BaseSuggestionsTypeaheadController$OnLoadNullStateListener loadNullStateListener;

  public BaseSuggestionsTypeaheadController(
      NullStateSupplier nullStateSupplier,
      TypeaheadFetchStrategy fetchStrategy,
      TypeaheadQueryCache queryCache,
      DefaultTypeaheadMemoryCachePolicy memoryCachePolicy) {
    super(fetchStrategy, queryCache, memoryCachePolicy);
    this.nullStateSupplier = nullStateSupplier;
  }

  /** Turns the suggestions to publish into the units shown. */
  protected abstract ImmutableList<TypeaheadUnit> processSuggestions(
      ImmutableList<TypeaheadUnit> suggestions);

  public abstract boolean isSuggestionsCacheEnabled();

  public abstract void cacheSuggestions(ImmutableList<TypeaheadUnit> suggestions);

  public abstract void clearSuggestionsCache();

  public abstract void setFetchLimit(int limit);

  public abstract void setSessionIdProvider(TypeaheadSessionIDProvider sessionIdProvider);

  /**
   * Published suggestions are processed, and kept in the suggestions cache when it is on.
   */
  @Override
  protected final ImmutableList<TypeaheadUnit> transformSuggestions(
      ImmutableList<TypeaheadUnit> suggestions) {
    ImmutableList<TypeaheadUnit> processed = processSuggestions(suggestions);
    if (isSuggestionsCacheEnabled()) {
      cacheSuggestions(processed);
    }
    return processed;
  }

  /** The query caches were emptied: the suggestions cache goes with them. */
  @Override
  protected final void onCleared() {
    clearSuggestionsCache();
  }

  /** Returns true when a fetch was started for the query. */
  public final boolean startQuery(GraphSearchQuery query) {
    return fetchSuggestions(query);
  }

  public final void setQueryLimit(int limit) {
    setFetchLimit(limit);
  }

  /** Params that go with the fetches from now on; the running fetch is cancelled with them. */
  public final void setExtraParams(ImmutableMap<String, String> extraParams) {
    setRequestParams(extraParams);
  }

  public final void setOnFetchStateChangedListener(OnFetchStateChangedListener listener) {
    addFetchStateChangedListener(listener);
  }

  public final void setOnLoadNullStateListener(
      @Nullable BaseSuggestionsTypeaheadController$OnLoadNullStateListener listener) {
    this.loadNullStateListener = listener;
  }

  /** Hands the supplier's current null-state groups and readiness to the listener, if any. */
  public final void loadNullState() {
    if (loadNullStateListener != null) {
      loadNullStateListener.onNullStateReady(
          nullStateSupplier.get(), nullStateSupplier.getReadiness());
    }
  }
}
