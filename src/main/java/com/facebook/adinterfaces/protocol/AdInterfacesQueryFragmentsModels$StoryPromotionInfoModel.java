/*
 * Holds a post's promotion data: an id, a nested CurrencyQuantityModel budget, a spent amount as a
 * long, a nested ConversionPixelModel and a domain flag. Jackson builds it from the promotion_info
 * object of FetchStoryPromotionInfoQuery, and FetchPromotionGraphQL$StoryModel holds it. For
 * parceling, writeToParcel and CREATOR handle five values in one fixed order: the id string, the
 * budget parcelable, the spent long, the pixel parcelable and the flag as an int. Each nested
 * model writes its own fields inside that sequence.
 */
package com.facebook.adinterfaces.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * The promotion of a boosted post as the ad screens read it: the promotion's id, its budget and
 * what of it is spent (in the currency's smallest unit), the conversion pixel it was promoted
 * with, and whether the page has a conversion pixel domain at all.
 */
public class AdInterfacesQueryFragmentsModels$StoryPromotionInfoModel implements Parcelable {
  public static final Creator<AdInterfacesQueryFragmentsModels$StoryPromotionInfoModel> CREATOR =
      new Creator<AdInterfacesQueryFragmentsModels$StoryPromotionInfoModel>() {
        @Override
        public AdInterfacesQueryFragmentsModels$StoryPromotionInfoModel createFromParcel(Parcel in) {
          // This class's loader is handed to both readParcelable calls so the nested model classes
          // can be instantiated. Either nested value may come back null.
          ClassLoader loader = AdInterfacesQueryFragmentsModels$StoryPromotionInfoModel.class.getClassLoader();
          // The read order is string, parcelable, long, parcelable, int. It must match the write
          // order exactly, because Parcel has no field names.
          return new AdInterfacesQueryFragmentsModels$StoryPromotionInfoModel(
              in.readString(),
              (AdInterfacesQueryFragmentsModels$CurrencyQuantityModel) in.readParcelable(loader),
              in.readLong(),
              (AdInterfacesQueryFragmentsModels$ConversionPixelModel) in.readParcelable(loader),
              in.readInt() == 1);
        }

        @Override
        public AdInterfacesQueryFragmentsModels$StoryPromotionInfoModel[] newArray(int size) {
          return new AdInterfacesQueryFragmentsModels$StoryPromotionInfoModel[size];
        }
      };

  @Nullable private final String id;
  /**
   * This may be null when the promotion has no budget. Parcel writes a null parcelable as a marker
   * and reads it back as null.
   */
  @Nullable private final AdInterfacesQueryFragmentsModels$CurrencyQuantityModel budget;
  /**
   * The spend is a primitive long, so it is never null and has no missing value distinct from 0 in
   * this class.
   */
  private final long spent;
  @Nullable private final AdInterfacesQueryFragmentsModels$ConversionPixelModel promotedConversionPixel;
  private final boolean hasAdConversionPixelDomain;

  @JsonCreator
  public AdInterfacesQueryFragmentsModels$StoryPromotionInfoModel(
      @JsonProperty("id") @Nullable String id,
      @JsonProperty("budget") @Nullable AdInterfacesQueryFragmentsModels$CurrencyQuantityModel budget,
      @JsonProperty("spent") long spent,
      @JsonProperty("promoted_conversion_pixel")
          @Nullable AdInterfacesQueryFragmentsModels$ConversionPixelModel promotedConversionPixel,
      @JsonProperty("has_ad_conversion_pixel_domain") boolean hasAdConversionPixelDomain) {
    this.id = id;
    this.budget = budget;
    this.spent = spent;
    this.promotedConversionPixel = promotedConversionPixel;
    this.hasAdConversionPixelDomain = hasAdConversionPixelDomain;
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public AdInterfacesQueryFragmentsModels$CurrencyQuantityModel getBudget() {
    return budget;
  }

  public long getSpent() {
    return spent;
  }

  @Nullable
  public AdInterfacesQueryFragmentsModels$ConversionPixelModel getPromotedConversionPixel() {
    return promotedConversionPixel;
  }

  public boolean getHasAdConversionPixelDomain() {
    return hasAdConversionPixelDomain;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    // The flags are passed through to the budget's own writeToParcel.
    dest.writeParcelable(budget, flags);
    dest.writeLong(spent);
    dest.writeParcelable(promotedConversionPixel, flags);
    // The boolean is written as 1 or 0 to match the == 1 test in createFromParcel.
    dest.writeInt(hasAdConversionPixelDomain ? 1 : 0);
  }
}
