/*
 * Holds a conversion pixel's id, name and full status text, all nullable strings. Jackson builds
 * it from JSON, and Android parcels carry it. writeToParcel and CREATOR handle the three strings
 * in the same fixed order. StoryPromotionInfoModel nests it as the promoted pixel.
 */
package com.facebook.adinterfaces.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * A conversion pixel of an ad account: its id, its name and the full text of its status.
 */
public class AdInterfacesQueryFragmentsModels$ConversionPixelModel implements Parcelable {
  public static final Creator<AdInterfacesQueryFragmentsModels$ConversionPixelModel> CREATOR =
      new Creator<AdInterfacesQueryFragmentsModels$ConversionPixelModel>() {
        @Override
        public AdInterfacesQueryFragmentsModels$ConversionPixelModel createFromParcel(Parcel in) {
          // Java evaluates arguments left to right, so the three reads fill id, name and
          // statusDescFull in the order writeToParcel wrote them.
          return new AdInterfacesQueryFragmentsModels$ConversionPixelModel(
              in.readString(), in.readString(), in.readString());
        }

        @Override
        public AdInterfacesQueryFragmentsModels$ConversionPixelModel[] newArray(int size) {
          return new AdInterfacesQueryFragmentsModels$ConversionPixelModel[size];
        }
      };

  /**
   * Any of these may be null. Parcel.writeString accepts null, and readString returns it as null.
   */
  @Nullable private final String id;
  @Nullable private final String name;
  @Nullable private final String statusDescFull;

  @JsonCreator
  public AdInterfacesQueryFragmentsModels$ConversionPixelModel(
      @JsonProperty("id") @Nullable String id,
      @JsonProperty("name") @Nullable String name,
      @JsonProperty("status_desc_full") @Nullable String statusDescFull) {
    this.id = id;
    this.name = name;
    this.statusDescFull = statusDescFull;
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getName() {
    return name;
  }

  @Nullable
  public String getStatusDescFull() {
    return statusDescFull;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order must stay id, name, status, or createFromParcel will put the strings into
    // the wrong fields.
    dest.writeString(id);
    dest.writeString(name);
    dest.writeString(statusDescFull);
  }
}
