package com.facebook.search.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * How search typeahead uses the bootstrap (on-device) entity index: how often the index is
 * refetched, how many local entities a query returns, and how cached entities are matched and
 * shown.
 */
@Immutable
public class BootstrapFeatureConfig {
  private final long refreshIntervalMs;
  private final int searchLimit;
  private final boolean showCacheableUnits;
  private final boolean formatCacheableTitles;
  private final boolean phoneticTitleEnabled;
  private final boolean prefixMatchForAllTokensEnabled;

  public BootstrapFeatureConfig(
      long refreshIntervalMs,
      int searchLimit,
      boolean showCacheableUnits,
      boolean formatCacheableTitles,
      boolean phoneticTitleEnabled,
      boolean prefixMatchForAllTokensEnabled) {
    this.refreshIntervalMs = refreshIntervalMs;
    this.searchLimit = searchLimit;
    this.showCacheableUnits = showCacheableUnits;
    this.formatCacheableTitles = formatCacheableTitles;
    this.phoneticTitleEnabled = phoneticTitleEnabled;
    this.prefixMatchForAllTokensEnabled = prefixMatchForAllTokensEnabled;
  }

  /** The least time between two fetches of the bootstrap index. */
  public final long getRefreshIntervalMs() {
    return refreshIntervalMs;
  }

  /** The most entities a local typeahead query returns. */
  public final int getSearchLimit() {
    return searchLimit;
  }

  /** Whether entities from the local index are listed with the others as they come. */
  public final boolean shouldShowCacheableUnits() {
    return showCacheableUnits;
  }

  /** Whether the titles of entities from the local index get the matched text highlighted. */
  public final boolean shouldFormatCacheableTitles() {
    return formatCacheableTitles;
  }

  /** Whether entities from the local index show the phonetic form of their name. */
  public final boolean isPhoneticTitleEnabled() {
    return phoneticTitleEnabled;
  }

  /** Whether every typed token, not only the last, may match a name token by prefix. */
  public final boolean isPrefixMatchForAllTokensEnabled() {
    return prefixMatchForAllTokensEnabled;
  }
}
