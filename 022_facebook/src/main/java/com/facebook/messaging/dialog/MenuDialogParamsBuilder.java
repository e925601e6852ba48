/*
 * Mutable builder that collects a menu's title id, its items in insertion order and its extra
 * data. build validates them through the MenuDialogParams constructor, which requires exactly one
 * form of title and at least one item.
 */
package com.facebook.messaging.dialog;

import android.os.Parcelable;

import com.google.common.collect.Lists;

import java.util.List;

public class MenuDialogParamsBuilder
{
  private int titleRes;
  /**
   * Nothing in this builder sets the title string, so build passes its title check only when a
   * nonzero title resource id is set.
   */
  private String title;
  private List<MenuDialogItem> items = Lists.newArrayList();
  private Parcelable extraData;

  public int getTitleRes()
  {
    return this.titleRes;
  }

  public MenuDialogParamsBuilder setTitleRes(int titleRes) {
    this.titleRes = titleRes;
    return this;
  }

  public String getTitle() {
    return this.title;
  }

  public List<MenuDialogItem> getItems() {
    return this.items;
  }

  public MenuDialogParamsBuilder addItem(MenuDialogItem item) {
    this.items.add(item);
    return this;
  }

  public Parcelable getExtraData() {
    return this.extraData;
  }

  public MenuDialogParamsBuilder setExtraData(Parcelable extraData) {
    this.extraData = extraData;
    return this;
  }

  public MenuDialogParams build() {
    return new MenuDialogParams(this);
  }
}
