package com.facebook.ui.typeahead;

import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.search.api.GraphSearchQuery;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class BaseTypeaheadController<T>
    implements TypeaheadFetcher$OnSuggestionsFetchedListener<T>, MemoryTrimmable {

  /**
   * Each item maps to itself, so a lookup with an equal but sparser item returns the richer
   * instance. Only remote results fill it, and reset() empties it.
   */
  private final Map<T, T> knownItems = Maps.newHashMap();
  private final TypeaheadFetchStrategy fetchStrategy;
  private final TypeaheadQueryCache queryCache;
  private final DefaultTypeaheadMemoryCachePolicy memoryCachePolicy;
  private BaseTypeaheadController$OnNewSuggestionsListener<T> newSuggestionsListener;
  public GraphSearchQuery query = GraphSearchQuery.EMPTY;

  public BaseTypeaheadController(
      TypeaheadFetchStrategy fetchStrategy,
      TypeaheadQueryCache queryCache,
      DefaultTypeaheadMemoryCachePolicy memoryCachePolicy) {
    this.fetchStrategy = fetchStrategy;
    this.queryCache = queryCache;
    this.memoryCachePolicy = memoryCachePolicy;

    // Routes fetch results to onSuggestionsFetched and memory trims to trim. This runs before any
    // subclass constructor body.
    fetchStrategy.setOnSuggestionsFetchedListener(this);
    memoryCachePolicy.register(this);
  }

  /**
   * Default applies no filtering.
   */
  protected ImmutableList<T> filterSuggestions(ImmutableList<T> inputSuggestions, String query) {
    return inputSuggestions;
  }

  protected void publishEmptySuggestions() {
    notifyListener(ImmutableList.of());
  }

  protected ImmutableList<T> transformSuggestions(ImmutableList<T> suggestions) {
    return suggestions;
  }

  protected void onSuggestionsUpdated(ImmutableList<T> suggestions) {}

  protected void onCleared() {}

  public void setQuery(GraphSearchQuery query) {
    fetchSuggestions(query);
  }

  /**
   * Returns true when a fetch has been started
   */
  public final boolean fetchSuggestions(GraphSearchQuery query) {
    // This must be set first, because getCachedSuggestions and publishSuggestions read this.query.
    this.query = query;

    ImmutableList<T> publishedSuggestions = ImmutableList.of();
    // Null or empty text publishes an empty list and may clear the caches. A fetch is still
    // started with no published suggestions, and the method returns true.
    if (Strings.isNullOrEmpty(query.getQueryText())) {
      handleEmptyQuery();
    } else if (!query.skipsCachedSuggestions()) {
      // The cached matches are published at once, before any fetch, and are also handed to the
      // fetch strategy.
      publishedSuggestions = getCachedSuggestions();
      onSuggestionsUpdated(publishedSuggestions);

      SuggestionsForText<T> cachedResults = queryCache.get(query.getQueryText());
      // Don't perform a fetch if remote results are already cached for this query.
      if (cachedResults != null && cachedResults.fetchSource == FetchSource.REMOTE) {
        return false;
      }
    }
    fetchStrategy.updateQuery(query, publishedSuggestions);

    return true;
  }

  public final void setOnNewSuggestionsListener(BaseTypeaheadController$OnNewSuggestionsListener<T> newSuggestionsListener) {
    this.newSuggestionsListener = newSuggestionsListener;
  }

  public final void addFetchStateChangedListener(OnFetchStateChangedListener listener) {
    fetchStrategy.setOnFetchStateChangedListener(listener);
  }

  public final String getQueryText() {
    return this.query.getQueryText();
  }

  public final void setRequestParams(ImmutableMap<String, String> requestParams) {
    fetchStrategy.cancelFetch(requestParams);
  }

  @Override
  public final void onSuggestionsFetched(
      ImmutableList<T> suggestions,
      GraphSearchQuery searchQuery,
      FetchSource fetchSource) {
    String resultQuery = normalizeQuery(searchQuery.getQueryText());
    SuggestionsForText<T> fetchResult = new SuggestionsForText<T>(suggestions, resultQuery,
        fetchSource);

    // Remote results are applied even when they answer an older query, because resolveSuggestions
    // filters them against the current text. Local results are applied only if they match the
    // current normalized text; otherwise they are dropped.
    if (fetchSource == FetchSource.REMOTE
        || (resultQuery.equals(normalizeQuery(query.getQueryText()))
            && fetchSource == FetchSource.LOCAL)) {
      selectSuggestions(fetchResult, searchQuery);
    }

    if (fetchSource == FetchSource.REMOTE) {
      for (T item : suggestions) {
        knownItems.put(item, item);
      }

      // TODO: More logic needs to go here to make sure we don't repeatedly cache
      // the same query results when firing off requests for queries that are:
      //
      // 1. Substrings of each other
      // AND
      // 2. Can return duplicate results between queries or nothing
      if (!hasCachedResults(searchQuery.getQueryText()) && !shouldSkipCaching()) {
        queryCache.put(searchQuery.getQueryText(), fetchResult);
      }
    }
  }

  private boolean hasCachedResults(String queryString) {
    String key = normalizeQuery(queryString);
    SuggestionsForText<T> suggestionsForText = queryCache.get(key);
    return suggestionsForText != null && !suggestionsForText.suggestions.isEmpty();
  }

  /**
   * Called when the current query text is empty.
   */
  private void handleEmptyQuery() {
    publishEmptySuggestions();
    if (memoryCachePolicy.shouldClearOnEmptyQuery()) {
      reset();
    }
  }

  @Override
  public final void trim(MemoryTrimType trimType) {
    if (memoryCachePolicy.shouldClearOnTrim(trimType)) {
      reset();
    }
  }

  public boolean shouldSkipCaching() {
    return false;
  }

  private ImmutableList<T> getCachedSuggestions() {
    SuggestionsForText<T> cachedResult = queryCache.lookup(normalizeQuery(query.getQueryText()));
    return publishSuggestions(resolveSuggestions(cachedResult), FetchSource.MEMORY_CACHE);
  }

  /**
   * Takes a new result set and merges it, if necessary, with the cached suggestions for the
   * current query, then publishes the result.
   */
  private ImmutableList<T> selectSuggestions(SuggestionsForText<T> fetchResult,
      GraphSearchQuery searchQuery) {
    // These queries bypass merging and filtering, and the fetched list is published as is.
    if (searchQuery.skipsCachedSuggestions()) {
      return publishSuggestions(fetchResult.suggestions, fetchResult.fetchSource);
    }

    // Pick what we need to merge with the new results
    SuggestionsForText<T> cachedSuggestions =
        queryCache.lookup(normalizeQuery(query.getQueryText()));

    // Filter the new results against the current query
    ImmutableList<T> newResults = resolveSuggestions(fetchResult);

    // Combine old results with new ones and publish them
    ImmutableList<T> suggestions = mergeSuggestions(cachedSuggestions.suggestions, newResults,
              cachedSuggestions.fetchSource);
    // Published under the fetch's source, which decides how updateCache treats the entry.
    return publishSuggestions(suggestions, fetchResult.fetchSource);
  }

  /**
   * Every publish rewrites the current query's cache entry before notifying the listener. The
   * listener gets transformSuggestions output.
   */
  private ImmutableList<T> publishSuggestions(ImmutableList<T> suggestions,
      FetchSource fetchSource) {
    String key = normalizeQuery(query.getQueryText());
    updateCache(new SuggestionsForText<T>(suggestions, key, fetchSource));
    query.getQueryText();
    ImmutableList<T> filteredSuggestions = transformSuggestions(suggestions);
    notifyListener(filteredSuggestions);
    return filteredSuggestions;
  }

  private ImmutableList<T> resolveSuggestions(SuggestionsForText<T> fetchResult) {
    String searchQuery = normalizeQuery(this.query.getQueryText());
    // An empty list, or remote results for exactly the current normalized text, skip
    // filterSuggestions.
    if (fetchResult.suggestions.isEmpty() ||
        (fetchResult.fetchSource == FetchSource.REMOTE && searchQuery.equals(fetchResult.text))) {
      return fetchResult.suggestions;
    }
    return filterSuggestions(fetchResult.suggestions, searchQuery);
  }

  /**
   * Keeps the order of oldResults and appends unseen items from newResults. Duplicates found by equals
   * stay at their first position and go through mergeSuggestion. Example: [A, B] with [B, C] gives
   * [A, merge(B, B), C].
   */
  private ImmutableList<T> mergeSuggestions(ImmutableList<T> oldResults, ImmutableList<T> newResults,
      FetchSource mergeSource) {
    List<T> merged = Lists.newArrayListWithCapacity(oldResults.size() + newResults.size());
    merged.addAll(oldResults);
    for (int i = 0; i < newResults.size(); i++) {
      T item = newResults.get(i);
      int firstIndex = merged.indexOf(item);
      if (firstIndex == -1) {
        merged.add(item);
      } else {
        merged.set(firstIndex, mergeSuggestion(merged.get(firstIndex), item, mergeSource));
      }
    }
    return ImmutableList.copyOf(merged);
  }

  /**
   * Default keeps the existing item and discards the newer duplicate.
   */
  protected T mergeSuggestion(T oldItem, T newItem, FetchSource mergeSource) {
    return oldItem;
  }

  /**
   * Use the information we already know about a set of entities and publish it onto a new set
   * of entities.
   */
  private ImmutableList<T> applyKnownItems(ImmutableList<T> sourceSuggestions) {
    ImmutableList.Builder<T> allInfoSuggestions = new ImmutableList.Builder<T>();
    for (T firstInfoItem : sourceSuggestions) {
      T withAllInfoItem = knownItems.get(firstInfoItem);
      if (withAllInfoItem == null) {
        allInfoSuggestions.add(firstInfoItem);
      } else {
        // The known instance is passed as newItem with LOCAL. The default mergeSuggestion keeps
        // firstInfoItem, so enrichment needs an override.
        allInfoSuggestions.add(mergeSuggestion(firstInfoItem, withAllInfoItem, FetchSource.LOCAL));
      }
    }
    return allInfoSuggestions.build();
  }

  private void notifyListener(ImmutableList<T> suggestions) {
    // Without a listener the suggestions are discarded, but the cache has already been updated.
    if (newSuggestionsListener != null) {
      newSuggestionsListener.onNewSuggestions(applyKnownItems(suggestions));
    }
  }

  /**
   * The default locale makes "Foo" and "foo" share one cache key.
   */
  private static String normalizeQuery(String rawQuery) {
    return rawQuery.toLowerCase(Locale.getDefault());
  }

  private void updateCache(SuggestionsForText<T> newCacheEntry) {
    SuggestionsForText<T> oldCacheEntry = queryCache.get(newCacheEntry.text);

    switch (chooseCacheUpdateType(oldCacheEntry, newCacheEntry)) {
      case OVERWRITE_WITH_NEW:
        queryCache.put(newCacheEntry.text, newCacheEntry);
        break;
      case APPEND_NEW:
        ImmutableList<T> merged = mergeSuggestions(oldCacheEntry.suggestions,
            newCacheEntry.suggestions, newCacheEntry.fetchSource);
        SuggestionsForText<T> mergedEntry = new SuggestionsForText<T>(
            merged, newCacheEntry.text, newCacheEntry.fetchSource);
            queryCache.put(newCacheEntry.text, mergedEntry);
        break;
      default:
    }
  }

  /**
   * A local result never replaces a local or remote entry. Remote results are merged into an
   * existing entry rather than replacing it.
   */
  private BaseTypeaheadController$CacheUpdateType chooseCacheUpdateType(
      SuggestionsForText<T> oldCacheEntry,
      SuggestionsForText newCacheEntry) {
    // Don't cache remote results if skipping caching
    if (newCacheEntry.fetchSource == FetchSource.REMOTE && shouldSkipCaching()) {
      return BaseTypeaheadController$CacheUpdateType.KEEP_OLD;
    // Cache miss.
    } else if (oldCacheEntry == null) {
      return BaseTypeaheadController$CacheUpdateType.OVERWRITE_WITH_NEW;
    // Merge fresh remote results into the existing cache entry.
    } else if (newCacheEntry.fetchSource == FetchSource.REMOTE) {
      return BaseTypeaheadController$CacheUpdateType.APPEND_NEW;
    // Local results replace an entry that came from the memory cache.
    } else if (newCacheEntry.fetchSource == FetchSource.LOCAL
        && oldCacheEntry.fetchSource == FetchSource.MEMORY_CACHE) {
      return BaseTypeaheadController$CacheUpdateType.OVERWRITE_WITH_NEW;
    // Do not update the cache.
    } else {
      return BaseTypeaheadController$CacheUpdateType.KEEP_OLD;
    }
  }

  /**
   * The hook runs after both the query cache and knownItems are empty.
   */
  private void reset() {
    queryCache.clear();
    knownItems.clear();
    onCleared();
  }
}
