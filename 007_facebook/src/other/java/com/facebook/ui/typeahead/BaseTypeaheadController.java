/*
 * Keeps the current typeahead query and a cache of suggestion lists keyed by lowercased query
 * text, and pushes merged lists to one listener. A non-empty query first publishes the cached list
 * for its longest cached prefix. That list then goes to the fetch strategy, whose results come
 * back through onSuggestionsFetched and are merged and published again. Subclasses shape output
 * through filterSuggestions, postProcessSuggestions, mergeItem and getDefaultSuggestions, which
 * change nothing by default.
 */
package com.facebook.ui.typeahead;

import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class BaseTypeaheadController<T> implements TypeaheadFetcher$OnSuggestionsFetchedListener<T> {
    /**
     * Keyed by lowercased query; existing entries change only as cacheSuggestions allows, and all
     * are dropped when the query turns null or empty.
     */
    public final Map<String, SuggestionsForText<T>> suggestionsByQuery = Maps.newHashMap();
    /**
     * Maps each item from a REMOTE fetch to itself, so the last equal remote instance can be
     * merged over a suggestion on every publish.
     */
    public final Map<T, T> localItems = Maps.newHashMap();
    /**
     * Returned by findSuggestionsForPrefix when no key prefixes the query; its UNSET source then
     * reaches mergeItem.
     */
    private final SuggestionsForText<T> emptySuggestions = new SuggestionsForText(ImmutableList.of(), "", FetchSource.UNSET);
    private final TypeaheadFetchStrategy fetchStrategy;
    private OnNewSuggestionsListener<T> newSuggestionsListener;
    public String query = "";

    protected ImmutableList<T> filterSuggestions(ImmutableList<T> suggestions, String query) {
        return suggestions;
    }

    protected void refreshSuggestions() {
        notifySuggestions(getDefaultSuggestions());
    }

    protected ImmutableList<T> getDefaultSuggestions() {
        return ImmutableList.of();
    }

    protected ImmutableList<T> postProcessSuggestions(ImmutableList<T> suggestions, String query) {
        return suggestions;
    }

    public BaseTypeaheadController(TypeaheadFetchStrategy fetchStrategy) {
        this.fetchStrategy = fetchStrategy;
        this.fetchStrategy.addSuggestionsListener(this);
    }

    public void setQuery(String query) {
        updateQuery(query);
    }

    /**
     * An empty or null query clears both caches and publishes the defaults, and the strategy gets
     * an empty list; otherwise it gets the list just published from memory.
     */
    public void updateQuery(String query) {
        this.query = query;
        ImmutableList memCacheSuggestions = ImmutableList.of();
        if (Strings.isNullOrEmpty(query)) {
            resetAndRefresh();
        } else {
            memCacheSuggestions = loadFromCache();
        }
        this.fetchStrategy.fetchSuggestions(query, memCacheSuggestions);
    }

    public final void setOnNewSuggestionsListener(OnNewSuggestionsListener onNewSuggestionsListener) {
        this.newSuggestionsListener = onNewSuggestionsListener;
    }

    public final void addFetchStateListener(OnFetchStateChangedListener fetchStateChangedListener) {
        this.fetchStrategy.addFetchStateListener(fetchStateChangedListener);
    }

    public final String getQuery() {
        return this.query;
    }

    public final void cancelFetch() {
        this.fetchStrategy.cancelFetch();
    }

    @Override
    public final void onSuggestionsFetched(ImmutableList<T> suggestions, String query, FetchSource fetchSource) {
        String normalized = normalizeText(query);
        SuggestionsForText entry = new SuggestionsForText(suggestions, normalized, fetchSource);
        if (fetchSource == FetchSource.REMOTE || (normalized.equals(normalizeText(this.query)) && fetchSource == FetchSource.LOCAL)) {
            mergeWithCache(entry);
        }
        if (fetchSource == FetchSource.REMOTE) {
            for (T item : suggestions) {
                this.localItems.put(item, item);
            }
            // The raw remote list is also kept under its own query, for later queries it prefixes,
            // unless a non-empty list is already there.
            if (!hasCachedSuggestions(query)) {
                this.suggestionsByQuery.put(normalized, entry);
            }
        }
    }

    private boolean hasCachedSuggestions(String query) {
        String normalized = normalizeText(query);
        SuggestionsForText<T> cachedSuggestions = this.suggestionsByQuery.get(normalized);
        return cachedSuggestions != null && !cachedSuggestions.suggestions.isEmpty();
    }

    private void resetAndRefresh() {
        clearCaches();
        refreshSuggestions();
    }

    /**
     * Example: with keys "j" and "jo", query "Joh" takes the "jo" list, filters it, caches it
     * under "joh" as MEMORY_CACHE and notifies.
     */
    private ImmutableList<T> loadFromCache() {
        return publishSuggestions(resolveSuggestions(findSuggestionsForPrefix(this.query)), FetchSource.MEMORY_CACHE);
    }

    /**
     * The fetched list is filtered to the current query if it came for other text. It is published
     * with the fetched source, which decides through shouldReplace whether the cache entry
     * changes.
     */
    private ImmutableList<T> mergeWithCache(SuggestionsForText<T> entry) {
        SuggestionsForText<T> cachedEntry = findSuggestionsForPrefix(this.query);
        ImmutableList<T> remoteSuggestions = resolveSuggestions(entry);
        return publishSuggestions(mergeSuggestions(cachedEntry.suggestions, remoteSuggestions, cachedEntry.source), entry.source);
    }

    /**
     * The cache keeps the list before post-processing and local overrides; only the notified list
     * has both.
     */
    private ImmutableList<T> publishSuggestions(ImmutableList<T> suggestions, FetchSource fetchSource) {
        String normalized = normalizeText(this.query);
        cacheSuggestions(new SuggestionsForText(suggestions, normalized, fetchSource));
        ImmutableList<T> result = postProcessSuggestions(suggestions, this.query);
        notifySuggestions(result);
        return result;
    }

    private ImmutableList<T> resolveSuggestions(SuggestionsForText<T> entry) {
        String normalized = normalizeText(this.query);
        if (entry.suggestions.isEmpty() || normalized.equals(entry.normalizedText)) {
            return entry.suggestions;
        }
        return filterSuggestions(entry.suggestions, normalized);
    }

    /**
     * Old items keep their order, unseen new items are appended, and equal ones go through
     * mergeItem. Example: old [A, B], new [B', C] gives [A, mergeItem(B, B'), C]. mergeWithCache
     * passes the cached entry's source here.
     */
    public final ImmutableList<T> mergeSuggestions(ImmutableList<T> oldSuggestions, ImmutableList<T> newSuggestions, FetchSource fetchSource) {
        List<T> result = Lists.newArrayListWithCapacity(oldSuggestions.size() + newSuggestions.size());
        result.addAll(oldSuggestions);
        for (int i = 0; i < newSuggestions.size(); i++) {
            T suggestion = newSuggestions.get(i);
            int index = result.indexOf(suggestion);
            if (index == -1) {
                result.add(suggestion);
            } else {
                result.set(index, mergeItem(result.get(index), suggestion, fetchSource));
            }
        }
        return ImmutableList.copyOf(result);
    }

    /**
     * Returning the cached item leaves applyLocalOverrides without effect.
     */
    protected T mergeItem(T itemInCache, T itemFromSource, FetchSource fetchSource) {
        return itemInCache;
    }

    private ImmutableList<T> applyLocalOverrides(ImmutableList<T> suggestions) {
        ImmutableList.Builder<T> b = new ImmutableList.Builder();
        for (T suggestion : suggestions) {
            T localSuggestion = this.localItems.get(suggestion);
            if (localSuggestion == null) {
                b.add(suggestion);
            } else {
                b.add(mergeItem(suggestion, localSuggestion, FetchSource.LOCAL));
            }
        }
        return b.build();
    }

    // Picks the longest cached key that is a prefix of the normalized query.
    private SuggestionsForText<T> findSuggestionsForPrefix(String query) {
        String normalized = normalizeText(query);
        String bestKey = null;
        for (String key : this.suggestionsByQuery.keySet()) {
            // Of equal-length keys, the first one met in HashMap order is kept.
            if (bestKey == null || key.length() > bestKey.length()) {
                if (normalized.startsWith(key)) {
                    bestKey = key;
                }
            }
        }
        return bestKey != null ? this.suggestionsByQuery.get(bestKey) : this.emptySuggestions;
    }

    protected void notifySuggestions(ImmutableList<T> suggestions) {
        if (this.newSuggestionsListener != null) {
            this.newSuggestionsListener.onNewSuggestions(applyLocalOverrides(suggestions));
        }
    }

    private static String normalizeText(String input) {
        // Keys depend on the default locale, so one query can map to different keys on different
        // devices.
        return input.toLowerCase(Locale.getDefault());
    }

    /**
     * A new key is always stored, and a MEMORY_CACHE entry never replaces an existing one.
     */
    private void cacheSuggestions(SuggestionsForText<T> entry) {
        String normalizedKey = entry.normalizedText;
        SuggestionsForText<T> old = this.suggestionsByQuery.get(normalizedKey);
        if (old == null || shouldReplace(old, entry)) {
            this.suggestionsByQuery.put(normalizedKey, entry);
        }
    }

    // Remote results always win; local results only replace memory-cache results.
    private static boolean shouldReplace(SuggestionsForText<?> old, SuggestionsForText<?> entry) {
        return entry.source == FetchSource.REMOTE || (entry.source == FetchSource.LOCAL && old.source == FetchSource.MEMORY_CACHE);
    }

    private void clearCaches() {
        this.suggestionsByQuery.clear();
        this.localItems.clear();
    }
}
