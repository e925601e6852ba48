/*
 * Supplies a ListView with category rows: setCategories replaces the list and notifies observers,
 * and getView fills a CategoryListItemView with the category at each position. The isEmployee
 * value is handed to each row view it creates.
 */
package com.facebook.bugreporter.activity.categorylist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.auth.annotations.IsMeUserAnEmployee;
import com.facebook.common.invariants.Invariants;
import com.facebook.common.util.TriState;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public class CategoryListAdapter extends BaseAdapter {
  /**
   * Stays null until setCategories is called, so setCategories has to run before the list asks for
   * a count.
   */
  private ImmutableList<CategoryInfo> categories;
  private final Context context;
  private final TriState isEmployee;

  @Override
  public Object getItem(int i) {
    return getCategory(i);
  }

  @Inject
  public CategoryListAdapter(
      Context context,
      @IsMeUserAnEmployee TriState isEmployee) {
    this.context = context;
    this.isEmployee = isEmployee;
  }

  public void setCategories(ImmutableList<CategoryInfo> categories) {
    this.categories = categories;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return this.categories.size();
  }

  public CategoryInfo getCategory(int i) {
    // Positions at or past the end yield null rather than throwing.
    return i < this.categories.size() ? this.categories.get(i) : null;
  }

  @Override
  public long getItemId(int i) {
    // Ids come from the category id, with -1 for positions past the end; with stable ids declared,
    // an id follows its category rather than its position.
    return i < this.categories.size() ? this.categories.get(i).getId() : -1;
  }

  @Override
  public boolean hasStableIds() {
    return true;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewgroup) {
    CategoryListItemView cli = (CategoryListItemView) view;
    Invariants.checkArgument(i <= categories.size(), "listview index is not valid");

    // A recycled row is reused; a new row is created only when none is passed in.
    if (cli == null) {
      cli = new CategoryListItemView(context, isEmployee);
    }

    cli.setCategoryInfo(getCategory(i));
    return cli;
  }

}
