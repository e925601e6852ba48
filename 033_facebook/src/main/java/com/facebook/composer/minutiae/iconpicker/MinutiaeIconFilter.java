/*
 * Static helpers that prepare icon lists for the picker. collectUniqueIcons flattens the icons of
 * every taggable activity into one list with duplicates removed, treating two icons as duplicates
 * when their icon text is equal. filterIcons then narrows a list to the icons that have at least
 * one term beginning with the search query.
 */
package com.facebook.composer.minutiae.iconpicker;

import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLModels$MinutiaeIconModel;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$NodesModel;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.HashMap;

public class MinutiaeIconFilter {

  public static ArrayList<MinutiaeDefaultsGraphQLModels$MinutiaeIconModel> filterIcons(
      String query, ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaeIconModel> icons) {
    ArrayList<MinutiaeDefaultsGraphQLModels$MinutiaeIconModel> result = Lists.newArrayList();
    for (MinutiaeDefaultsGraphQLModels$MinutiaeIconModel icon : icons) {
      // Matching icons keep their input order.
      if (matchesPrefix(query, icon)) {
        result.add(icon);
      }
    }
    return result;
  }

  public static ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaeIconModel> collectUniqueIcons(
      ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel> taggableActivityForIconPickerModels) {
    // allow for unique icons
    HashMap<String, MinutiaeDefaultsGraphQLModels$MinutiaeIconModel> hashMap = Maps.newHashMap();
    for (MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel taggableActivity :
        taggableActivityForIconPickerModels) {
      for (MinutiaeDefaultsGraphQLModels$MinutiaeIconModel icon : taggableActivity.getAllIcons().getNodes()) {
        // Keying by icon text keeps only the last icon seen per text. For example, if activities A
        // [x, y] and B [y2] give y and y2 the same text, the map ends with x and y2.
        hashMap.put(icon.getIconText(), icon);
      }
    }
    ArrayList<MinutiaeDefaultsGraphQLModels$MinutiaeIconModel> icons = Lists.newArrayList();
    // The output order follows HashMap iteration, not the order of the activities or their icons.
    for (MinutiaeDefaultsGraphQLModels$MinutiaeIconModel icon : hashMap.values()) {
      icons.add(icon);
    }
    return ImmutableList.copyOf(icons);
  }

  private static boolean matchesPrefix(String query, MinutiaeDefaultsGraphQLModels$MinutiaeIconModel icon) {
    for (MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityIconTermsModel$AllTermsModel$NodesModel t :
        icon.getAllTermsModel().getNodes()) {
      // The comparison is case-sensitive, and an icon with no terms never matches.
      if (t.getText().startsWith(query)) {
        return true;
      }
    }
    return false;
  }
}
