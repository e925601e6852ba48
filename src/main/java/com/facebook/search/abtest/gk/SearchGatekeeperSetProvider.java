/*
 * Each search gatekeeper name is held once as a string. getGatekeepers reports the three names as
 * this set's gatekeepers, and each PrefKey is derived from the same name through GkPrefKeys, so
 * the key a TriState provider reads is built from the name reported here.
 */
package com.facebook.search.abtest.gk;

import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.gk.GkPrefKeys;
import com.facebook.prefs.shared.PrefKey;
import com.google.common.collect.ImmutableSet;

/**
 * Names the search gatekeepers of this package's annotations, so that they are fetched from the
 * server, and holds the keys their TriState providers read.
 */
public class SearchGatekeeperSetProvider implements GatekeeperSetProvider {
  /**
   * Adding a gatekeeper takes three steps: a name here, a PrefKey below and an entry in
   * getGatekeepers. A name left out of getGatekeepers is not part of the set this class reports.
   */
  static final String DISABLE_KEYWORD_SUGGESTIONS_IN_NULL_STATE =
      "search_disable_keyword_suggestions_in_null_state";
  static final String IS_SPORTS_LIVE_PLAYS_ENABLED = "search_sports_live_plays";
  static final String TYPEAHEAD_SHOW_KEYWORD_ON_SCROLL_UP =
      "search_typeahead_show_keyword_on_scroll_up";

  public static final PrefKey disableKeywordSuggestionsInNullStateGatekeeper =
      GkPrefKeys.forGatekeeper(DISABLE_KEYWORD_SUGGESTIONS_IN_NULL_STATE);
  public static final PrefKey isSportsLivePlaysEnabledGatekeeper =
      GkPrefKeys.forGatekeeper(IS_SPORTS_LIVE_PLAYS_ENABLED);
  public static final PrefKey typeaheadShowKeywordOnScrollUpGatekeeper =
      GkPrefKeys.forGatekeeper(TYPEAHEAD_SHOW_KEYWORD_ON_SCROLL_UP);

  /**
   * Returns a new instance on each call. The class holds no instance fields, so any two instances
   * behave the same.
   */
  public static SearchGatekeeperSetProvider getInstance() {
    return new SearchGatekeeperSetProvider();
  }

  @Override
  public ImmutableSet<String> getGatekeepers() {
    return ImmutableSet.of(
        DISABLE_KEYWORD_SUGGESTIONS_IN_NULL_STATE,
        IS_SPORTS_LIVE_PLAYS_ENABLED,
        TYPEAHEAD_SHOW_KEYWORD_ON_SCROLL_UP);
  }
}
