/*
 * Models an ad account as Jackson reads it from a JSON query answer and as it is passed between
 * screens in a Parcel. The JSON creator and the three-argument constructor both end in one
 * constructor. That constructor turns a missing pixel list into an empty ImmutableList, so
 * getConversionPixels never returns null. writeToParcel and CREATOR use the same order: id, name,
 * currency, then the pixel list.
 */
package com.facebook.adinterfaces.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * An ad account a page admin can pay for promotions from: its id, name and currency code.
 */
public class AdInterfacesQueryFragmentsModels$AdAccountModel implements Parcelable {
  public static final Creator<AdInterfacesQueryFragmentsModels$AdAccountModel> CREATOR =
      new Creator<AdInterfacesQueryFragmentsModels$AdAccountModel>() {
        @Override
        public AdInterfacesQueryFragmentsModels$AdAccountModel createFromParcel(Parcel in) {
          // Reads the strings in writeToParcel's order. readString returns null where null was
          // written, so a null id, name or currency survives the trip.
          String id = in.readString();
          String name = in.readString();
          String currency = in.readString();
          List<AdInterfacesQueryFragmentsModels$ConversionPixelModel> conversionPixels =
              new ArrayList<AdInterfacesQueryFragmentsModels$ConversionPixelModel>();
          // readTypedList rebuilds each pixel through the pixel model's CREATOR. The constructor
          // then copies the filled list.
          in.readTypedList(conversionPixels, AdInterfacesQueryFragmentsModels$ConversionPixelModel.CREATOR);
          return new AdInterfacesQueryFragmentsModels$AdAccountModel(id, name, currency, conversionPixels);
        }

        @Override
        public AdInterfacesQueryFragmentsModels$AdAccountModel[] newArray(int size) {
          return new AdInterfacesQueryFragmentsModels$AdAccountModel[size];
        }
      };

  @Nullable private final String id;
  @Nullable private final String name;
  @Nullable private final String currency;
  private final ImmutableList<AdInterfacesQueryFragmentsModels$ConversionPixelModel> conversionPixels;

  public AdInterfacesQueryFragmentsModels$AdAccountModel(
      @Nullable String id, @Nullable String name, @Nullable String currency) {
    // For accounts built without pixels; the null becomes an empty list in the constructor below.
    this(id, name, currency, null);
  }

  @JsonCreator
  public AdInterfacesQueryFragmentsModels$AdAccountModel(
      @JsonProperty("id") @Nullable String id,
      @JsonProperty("name") @Nullable String name,
      @JsonProperty("currency") @Nullable String currency,
      @JsonProperty("conversion_pixels")
          @Nullable List<AdInterfacesQueryFragmentsModels$ConversionPixelModel> conversionPixels) {
    this.id = id;
    // copyOf takes a snapshot of the caller's list, so later changes to that list don't show here.
    // Guava's copyOf throws NullPointerException on a null element.
    this.conversionPixels = conversionPixels == null
        ? ImmutableList.<AdInterfacesQueryFragmentsModels$ConversionPixelModel>of()
        : ImmutableList.copyOf(conversionPixels);
    this.name = name;
    this.currency = currency;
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
  public String getCurrency() {
    return currency;
  }

  /** The account's conversion pixels a promotion can report to. */
  public ImmutableList<AdInterfacesQueryFragmentsModels$ConversionPixelModel> getConversionPixels() {
    return conversionPixels;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(name);
    dest.writeString(currency);
    dest.writeTypedList(conversionPixels);
  }
}
