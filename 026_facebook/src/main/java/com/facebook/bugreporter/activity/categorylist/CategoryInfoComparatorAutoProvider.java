/*
 * Builds a CategoryInfoComparator for the injector from a Collator and the employee TriState
 * qualified by IsMeUserAnEmployee, making a new comparator on each get call.
 */
package com.facebook.bugreporter.activity.categorylist;

import com.facebook.auth.annotations.IsMeUserAnEmployee;
import com.facebook.common.util.TriState;
import com.facebook.inject.AbstractProvider;

import java.text.Collator;

public final class CategoryInfoComparatorAutoProvider extends AbstractProvider<CategoryInfoComparator> {
  @Override
  public CategoryInfoComparator get() {
      return createComparator();
  }

  public CategoryInfoComparator createComparator() {
    return new CategoryInfoComparator(getInstance(Collator.class), getInstanceWithAnnotation(TriState.class, IsMeUserAnEmployee.class));
  }
}
