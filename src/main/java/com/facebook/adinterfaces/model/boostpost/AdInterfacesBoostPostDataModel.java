/*
 * Adds the boosted story's extension to the base ad data and carries both through a Parcel: the
 * base fields first, then the extension as one Parcelable. The builder constructor and the parcel
 * constructor both hand the shared part to the base class before setting the extension.
 */
package com.facebook.adinterfaces.model.boostpost;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.adinterfaces.model.BaseAdInterfacesData;

import javax.annotation.Nullable;

/**
 * The data model of a boosted post: the base ad data and the boost's own part, the story being
 * boosted (its extension).
 */
public class AdInterfacesBoostPostDataModel extends BaseAdInterfacesData {
  public static final Parcelable.Creator<AdInterfacesBoostPostDataModel> CREATOR =
      new Parcelable.Creator<AdInterfacesBoostPostDataModel>() {
        @Override
        public AdInterfacesBoostPostDataModel createFromParcel(Parcel in) {
          return new AdInterfacesBoostPostDataModel(in);
        }

        @Override
        public AdInterfacesBoostPostDataModel[] newArray(int size) {
          return new AdInterfacesBoostPostDataModel[size];
        }
      };

  @Nullable private final BoostPostDataModelExtension extension;

  AdInterfacesBoostPostDataModel(AdInterfacesBoostPostDataModel$Builder builder) {
    super(builder);
    this.extension = builder.extension;
  }

  /**
   * super(in) must read the base fields first, so that the parcel is positioned at the extension,
   * which writeToParcel appends last.
   */
  private AdInterfacesBoostPostDataModel(Parcel in) {
    super(in);
    this.extension = in.readParcelable(BoostPostDataModelExtension.class.getClassLoader());
  }

  /**
   * Narrows the interface's return type to the boost-post extension, so callers reach the story
   * without a cast.
   */
  @Override
  @Nullable
  public BoostPostDataModelExtension getDataModelExtension() {
    return extension;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeParcelable(extension, flags);
  }
}
