/*
 * Holds the story to boost, the promotion info fetched for it and the pixel id the user picks, and
 * moves all three through a Parcel. The story and promotion info are fixed at construction; only
 * the pixel id changes later, through its setter. The parcel order is story, pixel id, then
 * promotion info, and the reading constructor and writeToParcel must both keep it.
 */
package com.facebook.adinterfaces.model.boostpost;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$StoryPromotionInfoModel;
import com.facebook.graphql.model.GraphQLStory;

import javax.annotation.Nullable;

/**
 * What a boost-post promotion adds to the ad data: the story being boosted (with its feedback,
 * insights and promotion info) and the conversion pixel picked for it, if any.
 */
public class BoostPostDataModelExtension implements Parcelable {

  public static final Parcelable.Creator<BoostPostDataModelExtension> CREATOR =
      new Parcelable.Creator<BoostPostDataModelExtension>() {
        @Override
        public BoostPostDataModelExtension createFromParcel(Parcel parcel) {
          return new BoostPostDataModelExtension(parcel);
        }

        @Override
        public BoostPostDataModelExtension[] newArray(int size) {
          return new BoostPostDataModelExtension[size];
        }
      };

  private final GraphQLStory story;
  @Nullable private final AdInterfacesQueryFragmentsModels$StoryPromotionInfoModel promotionInfo;
  @Nullable private String selectedConversionPixelId;

  /**
   * Used before any promotion info is known, so getPromotionInfo then returns null.
   */
  public BoostPostDataModelExtension(GraphQLStory story) {
    this(story, null);
  }

  /**
   * The picked pixel starts as null; only the setter or a parcel gives it a value.
   */
  public BoostPostDataModelExtension(
      GraphQLStory story, @Nullable AdInterfacesQueryFragmentsModels$StoryPromotionInfoModel promotionInfo) {
    this.story = story;
    this.promotionInfo = promotionInfo;
  }

  protected BoostPostDataModelExtension(Parcel parcel) {
    this.story = parcel.readParcelable(GraphQLStory.class.getClassLoader());
    this.selectedConversionPixelId = parcel.readString();
    this.promotionInfo = parcel.readParcelable(
        AdInterfacesQueryFragmentsModels$StoryPromotionInfoModel.class.getClassLoader());
  }

  public GraphQLStory getStory() {
    return story;
  }

  /** The post's promotion (budget, spend, conversion pixel); null before it is fetched. */
  @Nullable
  public AdInterfacesQueryFragmentsModels$StoryPromotionInfoModel getPromotionInfo() {
    return promotionInfo;
  }

  /**
   * Reads the id from the story, so a null story makes this throw NullPointerException.
   */
  public String getStoryId() {
    return story.getId();
  }

  @Nullable
  public String getSelectedConversionPixelId() {
    return selectedConversionPixelId;
  }

  public void setSelectedConversionPixelId(@Nullable String selectedConversionPixelId) {
    this.selectedConversionPixelId = selectedConversionPixelId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(story, flags);
    dest.writeString(selectedConversionPixelId);
    dest.writeParcelable(promotionInfo, flags);
  }
}
