package com.facebook.composer.minutiae.iconpicker;

import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLModels$MinutiaeIconModel;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.ArrayList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Helper class to create the DisplayRows from the passed in taggable activities
 */
public class MinutiaeIconListStyleHelper {
  /**
   * Translates the given ImmutableList collection of MinutiaeTaggableActivityForIconPickerModels,
   * and an instance of one of them for a suggestion, into a set of instances inherited from
   * DisplayRow
   *
   * @param taggableActivities the collection representing all the taggable activities available
   * @param iconsPerRow the number of icons to be shown in each row
   * @param suggestedTaggableActivity an instance of one of the taggable activities found in
   *        taggableActivities
   * @return an ArrayList of corresponding DisplayRow instances
   */
  public static ArrayList<DisplayRow> buildRows(
      ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel> taggableActivities,
      int iconsPerRow,
      MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel suggestedTaggableActivity) {
    // The suggested activity's rows always come first. Other activities with the same title are
    // skipped, so titles are assumed to identify activities. The suggestion must be non-null
    // whenever taggableActivities is non-empty.
    ArrayList<DisplayRow> rows = appendRows(null, suggestedTaggableActivity, iconsPerRow);
    for (MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel taggableActivity : taggableActivities) {
      if (!taggableActivity.getTitle().equals(suggestedTaggableActivity.getTitle())) {
        // appendRows returns a new list each time, so the result has to be reassigned.
        rows = appendRows(rows, taggableActivity, iconsPerRow);
      }
    }
    return rows;
  }

  /**
   * Creates DisplayRow instances which group icons according to a fixed number of icons-per-row.
   *
   * @param icons the icons to display
   * @param iconsPerRow the number of icons to be shown in each row
   * @return an ArrayList of corresponding DisplayRow instances
   */
  public static ArrayList<? extends DisplayRow> groupIconsIntoRows(
      ArrayList<MinutiaeDefaultsGraphQLModels$MinutiaeIconModel> icons, int iconsPerRow) {
    // Starts a new row when there is none yet or the last one is full. For example, 7 icons at 3
    // per row give rows of 3, 3 and 1; no icons give an empty list.
    ArrayList<MinutiaeIconDisplayRow> rows = Lists.newArrayList();
    for (MinutiaeDefaultsGraphQLModels$MinutiaeIconModel iconModel : icons) {
      if (rows.isEmpty()) {
        rows.add(new MinutiaeIconDisplayRow());
      } else if (rows.get(rows.size() - 1).getIconCount() == iconsPerRow) {
        rows.add(new MinutiaeIconDisplayRow());
      }
      rows.get(rows.size() - 1).addIcon(iconModel);
    }
    return rows;
  }

  /**
   * Appends more rows to an existing set
   *
   * @param rows an existing collection of DisplayRow instances to which more rows are appended. A
   *        copy of this list is made
   * @param taggableActivity the instance from which more DisplayRows will be appended
   * @param iconsPerRow the number of icons to be shown in each row
   * @return an ArrayList of DisplayRow instances. The calling code should overwrite its reference
   *         as this method effectively performs an immutable mutation of the object referenced by
   *         the first param
   */
  @Nonnull
  private static ArrayList<DisplayRow> appendRows(
      @Nullable ArrayList<DisplayRow> rows,
      MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel taggableActivity,
      int iconsPerRow) {
    // Make a copy of the incoming reference; don't mutate it
    ArrayList<DisplayRow> result =
        rows != null
            ? Lists.newArrayList(rows)
            : Lists.<DisplayRow>newArrayList();

    // An activity without icons adds nothing, not even its heading row.
    if (!hasNoIcons(taggableActivity)) {
      result.add(new TextDisplayRow());
      ((TextDisplayRow) result.get(result.size() - 1))
          .setText(taggableActivity.getAccessibilityText());
      ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaeIconModel> icons = taggableActivity.getAllIcons().getNodes();
      // A new row starts at indices 0, iconsPerRow, 2 × iconsPerRow and so on. For example, 5
      // icons at 2 per row give a heading, then rows of 2, 2 and 1. The adapter blanks the unused
      // cells of a partial row.
      for (int i = 0; i < icons.size(); i++) {
        if (i % iconsPerRow == 0) {
          result.add(new MinutiaeIconDisplayRow());
        }
        ((MinutiaeIconDisplayRow) result.get(result.size() - 1)).addIcon(icons.get(i));
      }
    }
    return result;
  }

  /**
   * Null-safe at every level, and true for a null activity.
   */
  public static boolean hasNoIcons(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel taggableActivity) {
    return taggableActivity == null
        || taggableActivity.getAllIcons() == null
        || taggableActivity.getAllIcons().getNodes() == null
        || taggableActivity.getAllIcons().getNodes().isEmpty();
  }
}
