/*
 * Base for search-result tab specs, keeping a title, icon, display style, topic keyword prefix and
 * tab fixed at construction, with subclasses supplying the values and createFragment.
 * buildQuerySpec turns a caller's query parts into a KeywordTypeaheadUnit tagged with this spec's
 * single display style. applyQuerySpec then hands such a spec to a fragment, acting only on
 * GraphSearchResultFragment instances.
 */
package com.facebook.search.results.fragment.spec;

import android.content.res.Resources;
import android.support.v4.app.Fragment;

import com.facebook.graphql.calls.ExactMatchInputExactMatch;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.search.logging.SearchResultsSource;
import com.facebook.search.model.GraphSearchQuerySpec;
import com.facebook.search.model.KeywordTypeaheadUnit;
import com.facebook.search.model.KeywordTypeaheadUnit$Builder;
import com.facebook.search.results.fragment.GraphSearchResultFragment;
import com.facebook.search.results.fragment.tabs.SearchResultsTab;
import com.google.common.collect.ImmutableList;

public abstract class AbstractFragmentSpec<T extends GraphSearchResultFragment>
    implements GraphSearchResultFragmentSpecification<T> {

  private final String title;
  private final int iconResId;
  private final GraphQLGraphSearchResultsDisplayStyle displayStyle;
  /**
   * Read only by buildQuerySpec, and only when the query function is "content".
   */
  private final String keywordPrefix;
  private final SearchResultsTab tab;

  public AbstractFragmentSpec(Resources resources,
                              GraphQLGraphSearchResultsDisplayStyle displayStyle,
                              int titleResId, int iconResId, String keywordPrefix,
                              SearchResultsTab tab) {
    // The string is resolved once here, so getTitle returns the text as it was at construction.
    this.title = resources.getString(titleResId);
    this.iconResId = iconResId;
    this.displayStyle = displayStyle;
    this.keywordPrefix = keywordPrefix;
    this.tab = tab;
  }

  private GraphQLGraphSearchResultsDisplayStyle getDisplayStyle() {
    return displayStyle;
  }

  @Override
  public final String getTitle() {
    return title;
  }

  @Override
  public final int getIconResId() {
    return iconResId;
  }

  @Override
  public final GraphSearchQuerySpec buildQuerySpec(
      String title,
      String typeName,
      String keywords,
      String queryFunction,
      ExactMatchInputExactMatch exactMatch) {
    // Topical searches get a display name built from the keywords
    if (queryFunction.equals("content")) {
      // The caller's typeName is replaced only for "content"; for example, the Apps spec builds
      // the display name from the keywords and "keywords_apps". Any other function keeps the given
      // typeName, and a null queryFunction throws NullPointerException at the equals call above.
      typeName = KeywordTypeaheadUnit.forTopic(keywords, keywordPrefix);
    }
    // Title becomes the keyword, typeName the display name, keywords the display text and
    // queryFunction the legacy query. The style list always holds exactly this spec's one display
    // style.
    KeywordTypeaheadUnit kwUnit = new KeywordTypeaheadUnit$Builder()
        .setKeyword(title)
        .setDisplayName(typeName)
        .setDisplayText(keywords)
        .setLegacyQuery(queryFunction)
        .setExactMatch(exactMatch)
        .setDisplayStyles(ImmutableList.of(getDisplayStyle()))
        .build();
    return kwUnit;
  }

  /**
   * The registry uses this value as the map key for the spec.
   */
  public final SearchResultsTab getTab() {
    return tab;
  }

  @Override
  public final void applyQuerySpec(
          Fragment fragment,
          GraphSearchQuerySpec graphSearchQuerySpec,
          String focusedId,
          SearchResultsSource searchResultsSource) {
    // A fragment of any other type gets no query spec and no error.
    if (fragment instanceof GraphSearchResultFragment) {
      GraphSearchResultFragment graphSearchResultFragment = (GraphSearchResultFragment) fragment;
      graphSearchResultFragment.setQuerySpec(graphSearchQuerySpec, focusedId, searchResultsSource);
    }
  }

}
