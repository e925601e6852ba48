/*
 * Holds one token of an activity preview template, a position plus a nullable token type, and
 * converts it both ways with the GraphQL token model. The Parcel creator reads the int and then
 * the serialized enum, the same order writeToParcel writes them, so the two must change together.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLActivityTemplateTokenType;
import com.facebook.graphql.model.GraphQLActivityTemplateToken;
import com.facebook.graphql.model.GraphQLActivityTemplateToken$Builder;

import javax.annotation.Nullable;

/**
 * A token of the activity's preview template: where in the template string it goes and what it
 * stands for. In a Parcel: the position, then the type.
 */
public final class PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel$PreviewTemplateNoTagsModel$TemplateTokensModel implements Parcelable {
  /**
   * The reading order is fixed by writeToParcel: the int first, then the Serializable. Changing
   * one side without the other would read the type's bytes as the position.
   */
  public static final Parcelable.Creator<PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel$PreviewTemplateNoTagsModel$TemplateTokensModel> CREATOR =
      new Parcelable.Creator<PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel$PreviewTemplateNoTagsModel$TemplateTokensModel>() {
        @Override
        public PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel$PreviewTemplateNoTagsModel$TemplateTokensModel createFromParcel(Parcel in) {
          return new PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel$PreviewTemplateNoTagsModel$TemplateTokensModel(
              in.readInt(), (GraphQLActivityTemplateTokenType) in.readSerializable());
        }

        @Override
        public PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel$PreviewTemplateNoTagsModel$TemplateTokensModel[] newArray(int size) {
          return new PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel$PreviewTemplateNoTagsModel$TemplateTokensModel[size];
        }
      };

  private final int tokenPosition;
  /**
   * May be null. writeSerializable and readSerializable carry a null through the Parcel as null.
   */
  @Nullable private final GraphQLActivityTemplateTokenType tokenType;

  PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel$PreviewTemplateNoTagsModel$TemplateTokensModel(
      int tokenPosition, @Nullable GraphQLActivityTemplateTokenType tokenType) {
    this.tokenPosition = tokenPosition;
    this.tokenType = tokenType;
  }

  /** The token as the GraphQL model holds it; both fields are copied as they are. */
  public GraphQLActivityTemplateToken toGraphQLActivityTemplateToken() {
    // Each call builds a new GraphQL token, and a null type is passed on as null.
    return new GraphQLActivityTemplateToken$Builder()
        .setTokenPosition(tokenPosition)
        .setTokenType(tokenType)
        .build();
  }

  /** The token model of a GraphQL token; null for null. */
  @Nullable
  public static PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel$PreviewTemplateNoTagsModel$TemplateTokensModel fromGraphQLActivityTemplateToken(
      @Nullable GraphQLActivityTemplateToken token) {
    // Checks for null first, since both getters would throw NullPointerException on a null token.
    return token == null ? null
        : new PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityModel$PreviewTemplateNoTagsModel$TemplateTokensModel(
            token.getTokenPosition(), token.getTokenType());
  }

  @Override
  public int describeContents() {
    // Zero because no file descriptors are written.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Position first, then type, matching the read order in CREATOR.
    dest.writeInt(tokenPosition);
    dest.writeSerializable(tokenType);
  }
}
