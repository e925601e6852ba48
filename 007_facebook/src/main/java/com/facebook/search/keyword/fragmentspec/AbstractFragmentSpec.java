/*
 * Shared base for the per-tab keyword search result specs. Each subclass passes in a display
 * style, a title string resource, a keyword tag and a tab type, and supplies its own fragment.
 * This class resolves the title once, builds a keyword suggestion query limited to the tab's
 * single display style, and passes a query spec to result fragments. Callers build a spec with
 * buildQuerySpec and then give it to applyToFragment for a fragment made by createFragment.
 */
package com.facebook.search.keyword.fragmentspec;

import android.content.res.Resources;
import android.support.v4.app.Fragment;

import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.search.constants.GraphSearchConstants;
import com.facebook.search.keyword.KeywordSearchTabType;
import com.facebook.search.model.GraphSearchQuerySpec;
import com.facebook.search.model.KeywordSuggestion;
import com.facebook.search.results.GraphSearchResultFragment;
import com.google.common.collect.ImmutableList;

public abstract class AbstractFragmentSpec<T extends GraphSearchResultFragment>
  implements GraphSearchResultFragmentSpecification<T>
{
  private final GraphQLGraphSearchResultsDisplayStyle displayStyle;
  private final String title;
  private final String keywordTag;
  private final KeywordSearchTabType tabType;

  public AbstractFragmentSpec(Resources resources, GraphQLGraphSearchResultsDisplayStyle displayStyle, int titleResId, String keywordTag, KeywordSearchTabType tabType)
  {
    this.displayStyle = displayStyle;
    // The title is resolved eagerly, at construction. A missing string resource therefore throws
    // here rather than when the tab is shown.
    this.title = resources.getString(titleResId);
    this.keywordTag = keywordTag;
    this.tabType = tabType;
  }

  private GraphQLGraphSearchResultsDisplayStyle getDisplayStyle()
  {
    return this.displayStyle;
  }

  @Override
  public final String getTitle()
  {
    return this.title;
  }

  @Override
  public final GraphSearchQuerySpec buildQuerySpec(String rawQueryText, String parsedQueryText, String typeahead_sid, String bootstrapQueryType)
  {
    // Content queries are combined with this tab's keyword tag.
    String keywordTag = bootstrapQueryType.equals("content") ? KeywordSuggestion.buildTaggedQuery(parsedQueryText, this.keywordTag) : parsedQueryText;

    // The local keywordTag holds either the tagged query or the untagged parsed text.
    // bootstrapQueryType must be non-null because equals is called on it. Any value other than
    // "content" leaves the parsed text untagged.
    KeywordSuggestion.Builder ksBuilder = new KeywordSuggestion.Builder().setRawQueryText(rawQueryText).setKeywordTag(keywordTag).setTypeaheadSessionId(typeahead_sid).setBootstrapQueryType(bootstrapQueryType);
    // The display styles list always holds exactly one entry, this tab's style.
    GraphSearchQuerySpec ks = ksBuilder.setDisplayStyles(ImmutableList.of(getDisplayStyle())).build();
    return ks; 
  }

  public final KeywordSearchTabType getTabType()
  {
    return this.tabType;
  }

  @Override
  public final void applyToFragment(Fragment fragment, GraphSearchQuerySpec querySpec, String sourceTag, GraphSearchConstants.SearchType storyType)
  {
    // A fragment of any other type is skipped without error, so no query is set on it.
    if ((fragment instanceof GraphSearchResultFragment)) {
      ((GraphSearchResultFragment)fragment).setQuery(querySpec, sourceTag, storyType);
    }
  }
}
