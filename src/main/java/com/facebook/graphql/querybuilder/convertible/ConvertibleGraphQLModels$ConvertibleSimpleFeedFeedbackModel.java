/*
 * Moves three optional count parts through Android Parcels only; it has no JSON or visitor
 * support. The fields are final and set once in the Parcel constructor. The constructor reads the
 * parts in the same order writeToParcel writes them: likers, comments, then top-level comments.
 */
package com.facebook.graphql.querybuilder.convertible;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

/**
 * The simple feedback of a feed unit: its likers, comments and top-level comments, each a count.
 * In a Parcel each part is a presence flag followed by the part itself.
 */
public final class ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel implements Parcelable {
  public static final Parcelable.Creator<ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel> CREATOR =
      new ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$1();

  /**
   * Null when the parcel's flag for this part was 0.
   */
  @Nullable private final ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$LikersModel likers;
  @Nullable private final ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$CommentsModel comments;
  @Nullable private final ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$TopLevelCommentsModel topLevelComments;

  ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel(Parcel in) {
    // Only a flag of exactly 0 means absent, and any other int is read as present. For a parcel
    // holding 0, 1, comments data, 0, the result has only comments set.
    likers = in.readInt() == 0 ? null
        : ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$LikersModel.CREATOR.createFromParcel(in);
    comments = in.readInt() == 0 ? null
        : ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$CommentsModel.CREATOR.createFromParcel(in);
    topLevelComments = in.readInt() == 0 ? null
        : ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$TopLevelCommentsModel.CREATOR.createFromParcel(in);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Flag 1 when present, 0 when absent. The part's data follows only when present, so the reader
    // must check the flag before reading the part.
    dest.writeInt(likers == null ? 0 : 1);
    if (likers != null) {
      likers.writeToParcel(dest, flags);
    }
    dest.writeInt(comments == null ? 0 : 1);
    if (comments != null) {
      comments.writeToParcel(dest, flags);
    }
    dest.writeInt(topLevelComments == null ? 0 : 1);
    if (topLevelComments != null) {
      topLevelComments.writeToParcel(dest, flags);
    }
  }
}
