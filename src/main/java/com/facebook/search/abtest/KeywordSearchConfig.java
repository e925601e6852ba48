package com.facebook.search.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * What the keyword search experiment's group parameters say about the result page's modules.
 */
@Immutable
public class KeywordSearchConfig {
  public final boolean trendingEnabled;
  public final boolean topVideoModuleEnabled;
  private final boolean liveConversationsEnabled;
  private final boolean eyewitnessModuleEnabled;
  private final boolean livePlaysEnabled;
  private final int fetchCount;

  public KeywordSearchConfig(
      boolean trendingEnabled,
      boolean topVideoModuleEnabled,
      boolean liveConversationsEnabled,
      boolean eyewitnessModuleEnabled,
      boolean livePlaysEnabled,
      int fetchCount) {
    this.trendingEnabled = trendingEnabled;
    this.topVideoModuleEnabled = topVideoModuleEnabled;
    this.liveConversationsEnabled = liveConversationsEnabled;
    this.eyewitnessModuleEnabled = eyewitnessModuleEnabled;
    this.livePlaysEnabled = livePlaysEnabled;
    this.fetchCount = fetchCount;
  }

  public final boolean isLiveConversationsEnabled() {
    return liveConversationsEnabled;
  }

  public final boolean isEyewitnessModuleEnabled() {
    return eyewitnessModuleEnabled;
  }

  public final boolean isLivePlaysEnabled() {
    return livePlaysEnabled;
  }

  /**
   * How many modules one keyword search page asks the server for.
   */
  public final int getFetchCount() {
    return fetchCount;
  }
}
