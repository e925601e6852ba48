/*
 * Describes one keyword search results tab. It covers how to create the tab's fragment, what title
 * to show, how to build a query spec from the raw and parsed text, session id and bootstrap type,
 * and how to apply that spec to a fragment.
 */
package com.facebook.search.keyword.fragmentspec;

import android.support.v4.app.Fragment;

import com.facebook.search.constants.GraphSearchConstants;
import com.facebook.search.model.GraphSearchQuerySpec;
import com.facebook.search.results.GraphSearchResultFragment;

public abstract interface GraphSearchResultFragmentSpecification<T extends GraphSearchResultFragment> {
  public abstract T createFragment();

  public abstract String getTitle();

  public abstract GraphSearchQuerySpec buildQuerySpec(String rawQueryText, String parsedQueryText, String typeahead_sid, String bootstrapQueryType);

  public abstract void applyToFragment(Fragment fragment, GraphSearchQuerySpec querySpec, String sourceTag, GraphSearchConstants.SearchType storyType); 
}
