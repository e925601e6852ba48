/*
 * Holds a preview template string and its list of tokens, parcelled as the string followed by a
 * typed list. The Parcel constructor rebuilds the tokens through the token model's CREATOR and
 * wraps them in an ImmutableList, so the list cannot change after construction.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * The activity's preview template for a post that tags no one: its text and the tokens to insert
 * into it. In a Parcel: the text, then the token list.
 */
public final class PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel$PreviewTemplateNoTagsModel implements Parcelable {
  /**
   * Delegates to the Parcel constructor, the class's only constructor.
   */
  public static final Parcelable.Creator<PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel$PreviewTemplateNoTagsModel> CREATOR =
      new Parcelable.Creator<PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel$PreviewTemplateNoTagsModel>() {
        @Override
        public PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel$PreviewTemplateNoTagsModel createFromParcel(Parcel in) {
          return new PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel$PreviewTemplateNoTagsModel(in);
        }

        @Override
        public PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel$PreviewTemplateNoTagsModel[] newArray(int size) {
          return new PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel$PreviewTemplateNoTagsModel[size];
        }
      };

  /**
   * Nullable because readString returns null for a string that was written as null.
   */
  @Nullable private final String templateString;
  private final ImmutableList<PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel$PreviewTemplateNoTagsModel$TemplateTokensModel> templateTokens;

  PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel$PreviewTemplateNoTagsModel(Parcel in) {
    // Must read the string before the list, in the order writeToParcel writes them.
    templateString = in.readString();
    templateTokens = ImmutableList.copyOf(in.createTypedArrayList(
        PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel$PreviewTemplateNoTagsModel$TemplateTokensModel.CREATOR));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(templateString);
    // Each token is written with its own writeToParcel, which createTypedArrayList reverses with
    // the token CREATOR.
    dest.writeTypedList(templateTokens);
  }
}
