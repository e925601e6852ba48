package com.facebook.composer.minutiae.iconpicker;

import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLModels.MinutiaeIconModel;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLModels.MinutiaeTaggableActivityForIconPickerModel;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLModels.MinutiaeTaggableActivityIconTermsModel;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.HashMap;

public class MinutiaeIconFilter {

  /**
   * Keeps, in input order, the icons that have any term beginning with the query. Matching is
   * case-sensitive, and an empty query keeps every icon that has at least one term.
   */
  public static ArrayList<MinutiaeIconModel> filterIcons(
      String query, ImmutableList<MinutiaeIconModel> icons) {
    ArrayList<MinutiaeIconModel> result = Lists.newArrayList();
    for (MinutiaeIconModel icon : icons) {
      if (matchesPrefix(query, icon)) {
        result.add(icon);
      }
    }
    return result;
  }

  /**
   * Icons are deduplicated by icon text, and a later duplicate replaces an earlier one. The result
   * follows HashMap iteration order, not the input order.
   */
  public static ImmutableList<MinutiaeIconModel> collectUniqueIcons(
      ImmutableList<MinutiaeTaggableActivityForIconPickerModel> taggableActivityForIconPickerModels) {
    // allow for unique icons
    HashMap<String, MinutiaeIconModel> hashMap = Maps.newHashMap();
    for (MinutiaeTaggableActivityForIconPickerModel taggableActivity :
        taggableActivityForIconPickerModels) {
      for (MinutiaeIconModel icon : taggableActivity.getAllIcons().getNodes()) {
        hashMap.put(icon.getIconText(), icon);
      }
    }
    ArrayList<MinutiaeIconModel> icons = Lists.newArrayList();
    for (MinutiaeIconModel icon : hashMap.values()) {
      icons.add(icon);
    }
    return ImmutableList.copyOf(icons);
  }

  /**
   * Returns false for an icon that has no terms.
   */
  private static boolean matchesPrefix(String query, MinutiaeIconModel icon) {
    for (MinutiaeTaggableActivityIconTermsModel.AllTermsModel.NodesModel t :
        icon.getAllTermsModel().getAllTerms().getNodes()) {
      if (t.getText().startsWith(query)) {
        return true;
      }
    }
    return false;
  }
}
