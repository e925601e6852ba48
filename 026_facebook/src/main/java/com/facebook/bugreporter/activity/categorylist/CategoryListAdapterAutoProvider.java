/*
 * Builds a CategoryListAdapter for the injector from the Context and the employee TriState
 * qualified by IsMeUserAnEmployee, making a new adapter on each get call.
 */
package com.facebook.bugreporter.activity.categorylist;

import android.content.Context;

import com.facebook.auth.annotations.IsMeUserAnEmployee;
import com.facebook.common.util.TriState;
import com.facebook.inject.AbstractProvider;

public final class CategoryListAdapterAutoProvider extends AbstractProvider<CategoryListAdapter> {
  @Override
  public CategoryListAdapter get() {
      return createAdapter();
  }

  public CategoryListAdapter createAdapter() {
    return new CategoryListAdapter(getInstance(Context.class), getInstanceWithAnnotation(TriState.class, IsMeUserAnEmployee.class));
  }
}
