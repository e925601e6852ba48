/*
 * Mutable builder that collects an item's id, its label (as a resource id or a string), a
 * description and extra data. build hands the builder itself to the MenuDialogItem constructor.
 * Every setter returns this so calls can be chained, and fields left unset stay 0 or null.
 */
package com.facebook.messaging.dialog;

import android.os.Parcelable;

public class MenuDialogItemBuilder
{
  private int itemId;
  private int textRes;
  private String text;
  private String description;
  private Parcelable extraData;

  public MenuDialogItemBuilder setItemId(int itemId)
  {
    this.itemId = itemId;
    return this;
  }

  public int getItemId() {
    return this.itemId;
  }

  public MenuDialogItemBuilder setTextRes(int textRes) {
    this.textRes = textRes;
    return this;
  }

  public int getTextRes() {
    return this.textRes;
  }

  public String getText()
  {
    return this.text;
  }

  public MenuDialogItemBuilder setText(String text) {
    this.text = text;
    return this;
  }

  public MenuDialogItemBuilder setDescription(String description) {
    this.description = description;
    return this;
  }

  public String getDescription() {
    return this.description;
  }

  public MenuDialogItemBuilder setExtraData(Parcelable extraData) {
    this.extraData = extraData;
    return this;
  }

  public Parcelable getExtraData() {
    return this.extraData;
  }

  public MenuDialogItem build() {
    return new MenuDialogItem(this);
  }
}
