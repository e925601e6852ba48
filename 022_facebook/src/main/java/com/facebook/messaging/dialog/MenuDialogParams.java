/*
 * Parcelable description of a menu dialog, held in final fields: a title given as a resource id or
 * a string, a non-empty list of items, and optional extra data. The builder constructor validates
 * these values. writeToParcel and the private parcel constructor must use the same field order:
 * the title id, the title string, the item list, then a bundle holding the extra data.
 */
package com.facebook.messaging.dialog;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

public class MenuDialogParams
  implements Parcelable
{
  /**
   * Used by the platform to rebuild instances from a parcel, for example when fragment arguments
   * are restored.
   */
  public static final Parcelable.Creator<MenuDialogParams> CREATOR = new Parcelable.Creator()
  {
    public MenuDialogParams createFromParcel(Parcel in) {
      return new MenuDialogParams(in);
    }

    public MenuDialogParams[] newArray(int size) {
      return new MenuDialogParams[size];
    }
  };
  private final int titleRes;
  private final String title;
  private final ImmutableList<MenuDialogItem> items;
  private final Parcelable extraData;

  public MenuDialogParams(MenuDialogParamsBuilder paramsBuilder)
  {
    this.titleRes = paramsBuilder.getTitleRes();
    this.title = paramsBuilder.getTitle();
    // Copies the builder's list, so items added to the builder afterwards do not reach this
    // object.
    this.items = ImmutableList.copyOf(paramsBuilder.getItems());
    this.extraData = paramsBuilder.getExtraData();

    // Exactly one of the title resource and the title string must be set.
    Preconditions.checkArgument(this.titleRes == 0 ^ this.title == null);
    // An empty item list is rejected with IllegalArgumentException.
    Preconditions.checkArgument(!this.items.isEmpty());
  }

  private MenuDialogParams(Parcel in) {
    this.titleRes = in.readInt();
    this.title = in.readString();
    // Runs none of the builder constructor's checks; values are taken exactly as they were
    // written.
    ArrayList items = in.readArrayList(MenuDialogItem.class.getClassLoader());
    this.items = ImmutableList.copyOf(items);
    Bundle extraDataBundle = in.readBundle(MenuDialogParams.class.getClassLoader());
    this.extraData = extraDataBundle.getParcelable("extra_data");
  }

  public int getTitleRes() {
    return this.titleRes;
  }

  public String getTitle() {
    return this.title;
  }

  public ImmutableList<MenuDialogItem> getItems() {
    return this.items;
  }

  public Parcelable getExtraData() {
    return this.extraData;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.titleRes);
    dest.writeString(this.title);
    dest.writeList(this.items);
    // Wrapping the extra data in a bundle lets it be any Parcelable, including null; it is read
    // back under the same key.
    Bundle extraDataBundle = new Bundle();
    extraDataBundle.putParcelable("extra_data", this.extraData);
    dest.writeBundle(extraDataBundle);
  }
}
