/*
 * Orders categories with a Collator by the name the current user would see, so employees are
 * sorted by employee names and everyone else by public names.
 */
package com.facebook.bugreporter.activity.categorylist;

import com.facebook.auth.annotations.IsMeUserAnEmployee;
import com.facebook.common.util.TriState;

import java.text.Collator;
import java.util.Comparator;

import javax.inject.Inject;

public class CategoryInfoComparator implements Comparator<CategoryInfo> {
  private final Collator collator;
  private final TriState isEmployee;

  @Override
  public int compare(CategoryInfo lhs, CategoryInfo rhs) {
    return compareCategories(lhs, rhs);
  }

  @Inject
  public CategoryInfoComparator(
      Collator collator,
      @IsMeUserAnEmployee TriState isEmployee) {
    this.collator = collator;
    this.isEmployee = isEmployee;
  }

  /**
   * Returns the collator's result; zero means the two displayed names collate as equal.
   */
  public int compareCategories(CategoryInfo lhs, CategoryInfo rhs) {
    return collator.compare(lhs.getNameFor(isEmployee), rhs.getNameFor(isEmployee));
  }
}
