/*
 * Holds the keyword search page's module switches and module fetch count, built by
 * KeywordSearchQuickExperiment from its group parameters and never changed afterwards.
 */
package com.facebook.search.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * What the keyword search experiment's group parameters say about the result page's modules.
 */
@Immutable
public class KeywordSearchConfig {
  /**
   * Unlike the other switches, this one and topVideoModuleEnabled are public fields read directly,
   * with no getter.
   */
  public final boolean trendingEnabled;
  public final boolean topVideoModuleEnabled;
  private final boolean liveConversationsEnabled;
  private final boolean eyewitnessModuleEnabled;
  private final boolean livePlaysEnabled;
  private final boolean sportsModuleEnabled;
  private final boolean searchComposerModuleEnabled;
  private final boolean headlinesModuleEnabled;
  /**
   * Stored as given, with no range check; KeywordSearchQuickExperiment supplies 10 when
   * fetch_count is absent.
   */
  private final int fetchCount;

  /**
   * Argument order must match the call in KeywordSearchQuickExperiment.getConfig: eight booleans
   * in a row are easy to swap, and a swapped pair still compiles while turning the wrong module on
   * or off.
   */
  public KeywordSearchConfig(
      boolean trendingEnabled,
      boolean topVideoModuleEnabled,
      boolean liveConversationsEnabled,
      boolean eyewitnessModuleEnabled,
      boolean livePlaysEnabled,
      boolean sportsModuleEnabled,
      boolean searchComposerModuleEnabled,
      boolean headlinesModuleEnabled,
      int fetchCount) {
    this.trendingEnabled = trendingEnabled;
    this.topVideoModuleEnabled = topVideoModuleEnabled;
    this.liveConversationsEnabled = liveConversationsEnabled;
    this.eyewitnessModuleEnabled = eyewitnessModuleEnabled;
    this.livePlaysEnabled = livePlaysEnabled;
    this.sportsModuleEnabled = sportsModuleEnabled;
    this.searchComposerModuleEnabled = searchComposerModuleEnabled;
    this.headlinesModuleEnabled = headlinesModuleEnabled;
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

  public final boolean isSportsModuleEnabled() {
    return sportsModuleEnabled;
  }

  public final boolean isSearchComposerModuleEnabled() {
    return searchComposerModuleEnabled;
  }

  public final boolean isHeadlinesModuleEnabled() {
    return headlinesModuleEnabled;
  }

  /**
   * How many modules one keyword search page asks the server for.
   */
  public final int getFetchCount() {
    return fetchCount;
  }
}
