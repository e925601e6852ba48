/*
 * Model for an admin-info GraphQL object, holding a promotion flag, a status description and four
 * optional child models in final fields. Instances come from Jackson through the annotated
 * deserializer and serializer, from an Android Parcel through CREATOR, or from a builder whose
 * values the private constructor copies. The Parcel constructor and writeToParcel must keep one
 * field order: flag byte, description string, then insights summary, scheduled posts, promotion
 * info and draft posts. Each interface getter returns the same object as the matching typed Model
 * getter, and accept walks the non-null children in that same order for a model visitor.
 */
package com.facebook.pages.common.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModelDeserializer.class)
@JsonSerialize(using = FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel
    implements FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery$AdminInfo, Cloneable {
  /**
   * Android uses this creator to rebuild instances from a Parcel through the private Parcel
   * constructor; newArray only allocates an array of the given size whose entries are all null.
   */
  public static final Parcelable.Creator<FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel> CREATOR = new Parcelable.Creator<FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel>() {
    public FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel createFromParcel(Parcel parcel) {
      return new FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel(parcel);
    }

    public FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel[] newArray(int size) {
      return new FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel[size];
    } 
  };
  @JsonProperty("all_draft_posts")
  @Nullable
  final FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllDraftPostsModel allDraftPosts;
  @JsonProperty("all_scheduled_posts")
  @Nullable
  final FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel allScheduledPosts;
  @JsonProperty("boosted_page_like_promotion_info")
  @Nullable
  final FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$BoostedPageLikePromotionInfoModel boostedPageLikePromotionInfo;
  @JsonProperty("boosted_page_like_promotion_status_description")
  @Nullable
  final String boostedPageLikePromotionStatusDescription;
  /**
   * A primitive, so it is never null; in a Parcel it is stored as one byte.
   */
  @JsonProperty("can_viewer_promote_for_page_likes")
  final boolean canViewerPromoteForPageLikes;
  @JsonProperty("page_insights_summary")
  @Nullable
  final FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel pageInsightsSummary;

  /**
   * Each interface getter delegates to its typed Model getter, so both return the same child
   * object, or null when the field is null.
   */
  @Override
  public FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery$AdminInfo$PageInsightsSummary getPageInsightsSummary() {
    return getPageInsightsSummaryModel();
  }

  @Override
  public FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery$AdminInfo$AllScheduledPosts getAllScheduledPosts() {
    return getAllScheduledPostsModel();
  }

  @Override
  public FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery$AdminInfo$BoostedPageLikePromotionInfo getBoostedPageLikePromotionInfo() {
    return getBoostedPageLikePromotionInfoModel();
  }

  @Override
  public FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery$AdminInfo$AllDraftPosts getAllDraftPosts() {
    return getAllDraftPostsModel();
  }

  /**
   * Builds the model from a fresh Builder, so every field takes whatever default that builder
   * holds.
   */
  private FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel() {
    this(new FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$Builder());
  }

  /**
   * Reads in exactly the order writeToParcel writes; swapping any two reads would put values in
   * the wrong fields or fail a cast. The flag is true only for byte 1, so byte 0 gives false and
   * so does any other byte value.
   */
  private FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel(Parcel parcel) {
    this.canViewerPromoteForPageLikes = parcel.readByte() == (byte)1;
    this.boostedPageLikePromotionStatusDescription = parcel.readString();
    this.pageInsightsSummary = (FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel)parcel.readParcelable(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel.class.getClassLoader());
    this.allScheduledPosts = (FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel)parcel.readParcelable(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel.class.getClassLoader());
    this.boostedPageLikePromotionInfo = (FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$BoostedPageLikePromotionInfoModel)parcel.readParcelable(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$BoostedPageLikePromotionInfoModel.class.getClassLoader());
    this.allDraftPosts = (FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllDraftPostsModel)parcel.readParcelable(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllDraftPostsModel.class.getClassLoader());
  }

  /**
   * Returning 0 tells Android that the flattened form holds no special objects such as file
   * descriptors.
   */
  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    parcel.writeByte((byte)(canViewerPromoteForPageLikes ? 1 : 0));
    parcel.writeString(boostedPageLikePromotionStatusDescription);
    parcel.writeParcelable(pageInsightsSummary, i);
    parcel.writeParcelable(allScheduledPosts, i);
    parcel.writeParcelable(boostedPageLikePromotionInfo, i);
    parcel.writeParcelable(allDraftPosts, i);
  }

  @Override
  public final Object clone() {
    try {
      return super.clone();
    } catch (Throwable undeclared$) {
      // rethrow$ never returns; writing throw before it only tells the compiler that this branch
      // ends.
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Copies references, not child objects, so later changes to the builder's fields do not reach
   * this model, but the child models themselves are shared with the builder.
   */
  private FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$Builder builder) {
    this.canViewerPromoteForPageLikes = builder.canViewerPromoteForPageLikes;
    this.boostedPageLikePromotionStatusDescription = builder.boostedPageLikePromotionStatusDescription;
    this.pageInsightsSummary = builder.pageInsightsSummary;
    this.allScheduledPosts = builder.allScheduledPosts;
    this.boostedPageLikePromotionInfo = builder.boostedPageLikePromotionInfo;
    this.allDraftPosts = builder.allDraftPosts;
  }

  @Override
  public final boolean getCanViewerPromoteForPageLikes() {
    return this.canViewerPromoteForPageLikes;
  }

  @Override
  @Nullable
  public final String getBoostedPageLikePromotionStatusDescription() {
    return this.boostedPageLikePromotionStatusDescription;
  }

  @Nullable
  public final FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel getPageInsightsSummaryModel() {
    return this.pageInsightsSummary;
  }

  @Nullable
  public final FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel getAllScheduledPostsModel() {
    return this.allScheduledPosts;
  }

  @Nullable
  public final FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$BoostedPageLikePromotionInfoModel getBoostedPageLikePromotionInfoModel() {
    return this.boostedPageLikePromotionInfo;
  }

  @Nullable
  public final FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllDraftPostsModel getAllDraftPostsModel() {
    return this.allDraftPosts;
  }

  @Nonnull
  public final Map<String, FbJsonField> getFieldCodesAndObjects() {
    // Returns the deserializer's static map itself, so every instance and every call gets the same
    // map object.
    return FetchPageActivityGraphQLModels_FetchPageActivityQueryModel_AdminInfoModelDeserializer.jsonFields;
  }

  public final GraphQLObjectType.ObjectType getObjectType() {
    // Fixed at PageAdminInfo for every instance, whatever the field values are.
    return GraphQLObjectType.ObjectType.PageAdminInfo;
  }

  // Passes the visitor on to each non-null child model when the visitor asks for them.
  @Override
  public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
    // The result of visitModel decides only whether the children are visited, in the order
    // insights, scheduled posts, promotion info, drafts; null children are skipped.
    if (graphQLModelVisitor.visitModel(this)) {
      if (pageInsightsSummary != null) {
        pageInsightsSummary.accept(graphQLModelVisitor);
      }
      if (allScheduledPosts != null) {
        allScheduledPosts.accept(graphQLModelVisitor);
      }
      if (boostedPageLikePromotionInfo != null) {
        boostedPageLikePromotionInfo.accept(graphQLModelVisitor);
      }
      if (allDraftPosts != null) {
        allDraftPosts.accept(graphQLModelVisitor);
      }
    }
    // Runs even when visitModel returned false, so each visitModel call on this model is paired
    // with an afterVisitModel call.
    graphQLModelVisitor.afterVisitModel(this);
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast to T is unchecked and erased at runtime, so the same throwable object is thrown
    // without wrapping, even a checked exception.
    throw (T) thrown;
  }
}
