package com.facebook.bugreporter.activity.categorylist;

import android.content.Context;
import android.widget.TextView;

import com.facebook.common.util.TriState;

import javax.annotation.Nullable;

/**
 * A row of the bug reporter's category list: the category's name as the user may see it
 * (employees see the employee name).
 */
public class CategoryListItemView extends TextView {
  private final TriState isEmployee;

  public CategoryListItemView(Context context, TriState isEmployee) {
    super(context);
    this.isEmployee = isEmployee;
    setTextAppearance(context, android.R.style.TextAppearance_Medium);
    int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
    setPadding(padding, padding, padding, padding);
  }

  public void setCategoryInfo(@Nullable CategoryInfo categoryInfo) {
    setText(categoryInfo == null ? null : categoryInfo.getNameFor(isEmployee));
  }
}
