/*
 * Drives the value typeahead for one MainFilter. An empty query is answered from the filter's own
 * values, posted to the main thread. Other queries go through the synchronous fetch strategy to
 * CustomFilterValueTypeaheadFetcher, which the constructor registers as its remote fetcher.
 * Through the base class hooks, fetched values that are already selected are dropped, and the rest
 * are narrowed by TypeaheadSuggestionsFilterValueFilterer. setMainFilter supplies both the local
 * values and the filter id the fetcher sends, and resetAndRefresh sets the fetch limit.
 */
package com.facebook.search.filters.customfiltervalue;

import android.os.Handler;
import android.os.Looper;

import com.facebook.common.memory.MemoryManager;
import com.facebook.inject.InjectorLike;
import com.facebook.search.api.GraphSearchQuery;
import com.facebook.search.model.FilterValue;
import com.facebook.search.model.MainFilter;
import com.facebook.ui.typeahead.BaseTypeaheadController;
import com.facebook.ui.typeahead.DefaultTypeaheadMemoryCachePolicy;
import com.facebook.ui.typeahead.FetchSource;
import com.facebook.ui.typeahead.SynchronousTypeaheadFetchStrategy;
import com.facebook.ui.typeahead.TypeaheadQueryCache;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public class CustomFilterValueTypeaheadController
    extends BaseTypeaheadController<FilterValue> {

  private final CustomFilterValueTypeaheadFetcher fetcher;
  private final TypeaheadSuggestionsFilterValueFilterer filterer;

  /**
   * The filter's own values, returned for an empty query; empty until setMainFilter gets a
   * non-null filter.
   */
  private ImmutableList<FilterValue> suggestions = ImmutableList.of();
  /**
   * Bound to the main looper, so posted runnables run on the UI thread whatever thread posts them.
   */
  private final Handler uiHandler = new Handler(Looper.getMainLooper());

  public static CustomFilterValueTypeaheadController getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public CustomFilterValueTypeaheadController(
      SynchronousTypeaheadFetchStrategy<FilterValue> fetchStrategy,
      CustomFilterValueTypeaheadFetcher fetcher,
      TypeaheadSuggestionsFilterValueFilterer filterer,
      TypeaheadQueryCache queryCache,
      DefaultTypeaheadMemoryCachePolicy memoryCachePolicy) {
    super(fetchStrategy, queryCache, memoryCachePolicy);
    this.fetcher = fetcher;
    this.filterer = filterer;
    // From here on the strategy's remote fetches call this fetcher's startFetch.
    fetchStrategy.setRemoteFetcher(this.fetcher);
  }

  public final void setMainFilter(MainFilter mainFilter) {
    // Reset the query before switching filters.
    setQuery(GraphSearchQuery.EMPTY);
    // A null filter still resets the query but keeps the previous values and filter id.
    if (mainFilter != null) {
      this.suggestions = mainFilter.getValues();
      // The fetcher sends this id as the first argument to the data loader.
      fetcher.setQuery(mainFilter.getId());
    }
  }

  public final void resetAndRefresh() {
    // Caps each remote fetch at 10 values; nothing else is reset here.
    fetcher.setLimit(10);
  }

  /**
   * An empty query shows the filter's own values, as if fetched locally: answered on the UI thread
   * after the caller is done (so setMainFilter's values and the caller's listener are in place),
   * and dropped if the query changed meanwhile.
   */
  @Override
  protected final void publishEmptySuggestions() {
    // Captured now so the posted run reports the query that was current when it was scheduled.
    final GraphSearchQuery emptyQuery = query;
    uiHandler.post(new Runnable() {
      @Override
      public void run() {
        onSuggestionsFetched(suggestions, emptyQuery, FetchSource.LOCAL);
      }
    });
  }

  @Override
  protected final ImmutableList<FilterValue> transformSuggestions(ImmutableList<FilterValue> newSuggestions) {
    ImmutableList.Builder<FilterValue> builder = new ImmutableList.Builder<FilterValue>();
    for (FilterValue suggestion : newSuggestions) {
      // Example: [A selected, B, C] becomes [B, C]; an empty input gives an empty list.
      if (!suggestion.isSelected()) {
        builder.add(suggestion);
      }
    }
    return builder.build();
  }

  @Override
  protected final ImmutableList<FilterValue> filterSuggestions(
      ImmutableList<FilterValue> newSuggestions,
      String query) {
    return filterer.filterValues(newSuggestions, query);
  }

  private static CustomFilterValueTypeaheadController createInstance(InjectorLike injector) {
    return new CustomFilterValueTypeaheadController(
        SynchronousTypeaheadFetchStrategy.getInstance(injector),
        CustomFilterValueTypeaheadFetcher.getInstance(injector),
        TypeaheadSuggestionsFilterValueFilterer.getInstance(injector),
        new TypeaheadQueryCache(),
        new DefaultTypeaheadMemoryCachePolicy(MemoryManager.getInstance(injector)));
  }
}
