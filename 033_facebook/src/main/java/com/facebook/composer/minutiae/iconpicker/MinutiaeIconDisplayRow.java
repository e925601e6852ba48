/*
 * One MINUTIAE_ICON row of the icon list. MinutiaeIconListStyleHelper fills it through addIcon, up
 * to iconsPerRow icons, and IconAdapter reads getIcons when binding the row's cells.
 */
package com.facebook.composer.minutiae.iconpicker;

import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLInterfaces$MinutiaeIcon;
import com.google.common.collect.Lists;

import java.util.ArrayList;

public class MinutiaeIconDisplayRow extends DisplayRow {

  private final ArrayList<MinutiaeDefaultsGraphQLInterfaces$MinutiaeIcon> icons;

  public MinutiaeIconDisplayRow() {
    super(RowType.MINUTIAE_ICON);
    icons = Lists.newArrayList();
  }

  void addIcon(MinutiaeDefaultsGraphQLInterfaces$MinutiaeIcon icon) {
    icons.add(icon);
  }

  int getIconCount() {
    return icons.size();
  }

  /**
   * Returns the row's own list, not a copy, so changes made through it show up in the row.
   */
  ArrayList<MinutiaeDefaultsGraphQLInterfaces$MinutiaeIcon> getIcons() {
    return icons;
  }

}
