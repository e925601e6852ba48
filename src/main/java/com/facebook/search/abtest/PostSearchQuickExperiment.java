package com.facebook.search.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.concurrent.Immutable;
import javax.inject.Inject;

/**
 * Quick experiment "post_search_2015_01_29": whether a submitted search opens the keyword search
 * result tabs, whether those results show a people module, whether recent searches include
 * keyword suggestions, and whether typeahead suggestions are grouped by type under headers. Absent
 * parameters leave all four off.
 */
public class PostSearchQuickExperiment implements QuickExperiment<PostSearchQuickExperiment.Config> {

  /**
   * What the experiment's group parameters say.
   */
  @Immutable
  public static class Config {
    public final boolean enabled;
    public final boolean usersModuleEnabled;
    public final boolean includeKeywordSuggestions;
    public final boolean groupSuggestionsByType;

    public Config(
        boolean enabled,
        boolean usersModuleEnabled,
        boolean includeKeywordSuggestions,
        boolean groupSuggestionsByType) {
      this.enabled = enabled;
      this.usersModuleEnabled = usersModuleEnabled;
      this.includeKeywordSuggestions = includeKeywordSuggestions;
      this.groupSuggestionsByType = groupSuggestionsByType;
    }
  }

  @Inject
  public PostSearchQuickExperiment() {
  }

  @Override
  public final Object getConfig(QuickExperimentParameters parameters) {
    return new Config(
        parameters.getBoolean("enabled", false),
        parameters.getBoolean("users_module_enabled", false),
        parameters.getBoolean("include_keyword_suggestions", false),
        parameters.getBoolean("group_suggestions_by_type", false));
  }

  /**
   * Holds no state, so each call returns a new instance.
   */
  public static PostSearchQuickExperiment getInstance(InjectorLike injector) {
    return new PostSearchQuickExperiment();
  }
}
