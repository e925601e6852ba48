/*
 * Holds one immutable menu entry and moves it across a Parcel. A builder fills the fields for new
 * items, and CREATOR rebuilds items from a parcel through the private constructor. writeToParcel
 * and that constructor must keep the same field order.
 */
package com.facebook.messaging.dialog;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One item of a MenuDialogFragment. A text resource of 0 means the literal text is shown.
 */
public class MenuDialogItem implements Parcelable {
  private final int itemId;
  private final int textRes;
  private final String text;
  private final String description;
  private final Parcelable extraData;

  MenuDialogItem(MenuDialogItemBuilder builder) {
    this.itemId = builder.getItemId();
    this.textRes = builder.getTextRes();
    this.text = builder.getText();
    this.description = builder.getDescription();
    this.extraData = builder.getExtraData();
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them: itemId, textRes, text,
   * description, extraData; reordering either side corrupts every field after the change.
   */
  private MenuDialogItem(Parcel in) {
    this.itemId = in.readInt();
    this.textRes = in.readInt();
    this.text = in.readString();
    this.description = in.readString();
    // MenuDialogItem's class loader is used to instantiate extraData, so its class must be visible
    // to that loader.
    this.extraData = in.readParcelable(MenuDialogItem.class.getClassLoader());
  }

  public int getItemId() {
    return itemId;
  }

  public int getTextRes() {
    return textRes;
  }

  public String getText() {
    return text;
  }

  public String getDescription() {
    return description;
  }

  public Parcelable getExtraData() {
    return extraData;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(itemId);
    dest.writeInt(textRes);
    dest.writeString(text);
    dest.writeString(description);
    // flags is passed through so extraData follows the same write rules as the enclosing item.
    dest.writeParcelable(extraData, flags);
  }

  public static final Parcelable.Creator<MenuDialogItem> CREATOR = new Parcelable.Creator<MenuDialogItem>() {
    @Override
    public MenuDialogItem createFromParcel(Parcel source) {
      return new MenuDialogItem(source);
    }

    @Override
    public MenuDialogItem[] newArray(int size) {
      return new MenuDialogItem[size];
    }
  };
}
