package com.facebook.search.results.rows.model;

/**
 * A search result that is shown as one feed story rather than as a module of items.
 */
public abstract class SearchResultsBaseFeedUnit {
}
