package com.facebook.search.filters.customfiltervalue;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.search.model.MainFilter;
import com.google.common.collect.ImmutableMap;

/**
 * Provides descriptive fuzzy filter text, trying to determine based on the filter
 * type whether it makes sense to show a fuzzy filter linked text or not.
 */
public class FuzzyFilterTextHelper {

  private static final ImmutableMap<String, Integer> fuzzyFilterLabels =
      new ImmutableMap.Builder<String, Integer>()
          .put("employer", R.string.adv_needle_search_fuzzy_filter_workplace)
          .put("city", R.string.adv_needle_search_fuzzy_filter_location)
          .put("school", R.string.adv_needle_search_fuzzy_filter_school)
          .build();

  /**
   * Returns null unless the filter name is "employer", "city" or "school", and the adapter then
   * skips the fuzzy row. The filter must be non-null.
   */
  public static String getFuzzyFilterText(
      Resources resources,
      MainFilter filter,
      String query) {

    Integer labelId = fuzzyFilterLabels.get(filter.getType());
    String labelText = null;
    if (labelId != null) {
      labelText = StringLocaleUtil.format(resources.getString(labelId), query);
    }

    return labelText;
  }
}
