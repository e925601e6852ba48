/*
 * Carries a post's feedback, in the shape of one query fragment, across four routes: Jackson JSON
 * through the annotated serializer and deserializer, Android parcels, GraphQL visitors, and a
 * builder. The nested count models for comments, top-level comments and likers are each nullable
 * and may be absent. The conversions to and from GraphQLFeedback copy id, the viewer flags
 * canViewerLike, canViewerComment and doesViewerLike, and the three counts. canViewerShare and
 * summary take no part in either conversion.
 */
package com.facebook.graphql.querybuilder.convertible;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.model.GraphQLCommentsConnection;
import com.facebook.graphql.model.GraphQLCommentsConnection$Builder;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLFeedback$Builder;
import com.facebook.graphql.model.GraphQLLikersOfContentConnection;
import com.facebook.graphql.model.GraphQLLikersOfContentConnection$Builder;
import com.facebook.graphql.model.GraphQLTopLevelCommentsConnection;
import com.facebook.graphql.model.GraphQLTopLevelCommentsConnection$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The feedback of a post in the shape of the ConvertibleFeedbackFields fragment: what the viewer may
 * do with it, whether they like it, and its like and comment counts. getFeedback converts it to a
 * GraphQLFeedback; fromFeedback goes the other way.
 */
@JsonSerialize(using = ConvertibleGraphQLModels_ConvertibleFeedbackFieldsModelSerializer.class)
@JsonDeserialize(using = ConvertibleGraphQLModels_ConvertibleFeedbackFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel implements ConvertibleGraphQLInterfaces$ConvertibleFeedbackFields, Cloneable {
  /**
   * Rebuilds a model through the parcel constructor; the nested models come back through their own
   * CREATORs.
   */
  public static final Parcelable.Creator<ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel> CREATOR = new Parcelable.Creator<ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel>() {
    @Override
    public ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel createFromParcel(Parcel parcel) {
      return new ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel(parcel);
    }

    @Override
    public ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel[] newArray(int size) {
      return new ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel[size];
    }
  };
  @JsonProperty("id")
  @Nullable
  String id;
  /**
   * A builder that never sets a flag yields false.
   */
  @JsonProperty("can_viewer_like")
  boolean canViewerLike;
  @JsonProperty("can_viewer_comment")
  boolean canViewerComment;
  @JsonProperty("can_viewer_share")
  boolean canViewerShare;
  @JsonProperty("does_viewer_like")
  boolean doesViewerLike;
  @JsonProperty("summary")
  @Nullable
  String summary;
  @JsonProperty("comments")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$CommentsModel comments;
  @JsonProperty("top_level_comments")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$TopLevelCommentsModel topLevelComments;
  @JsonProperty("likers")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel likers;

  public ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel() {
  }

  /**
   * Copies each of the builder's nine fields. The nested models are shared with the builder, not
   * copied.
   */
  ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel(ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$Builder builder) {
    this.id = builder.id;
    this.canViewerLike = builder.canViewerLike;
    this.canViewerComment = builder.canViewerComment;
    this.canViewerShare = builder.canViewerShare;
    this.doesViewerLike = builder.doesViewerLike;
    this.summary = builder.summary;
    this.comments = builder.comments;
    this.topLevelComments = builder.topLevelComments;
    this.likers = builder.likers;
  }

  /**
   * Reads in the exact order writeToParcel writes: id, four flag bytes, summary, then comments,
   * top-level comments and likers. Any change to one side must be made to the other, or every
   * later value is read from the wrong place.
   */
  protected ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel(Parcel parcel) {
    this.id = parcel.readString();
    // A byte of 1 means true. Any other byte reads as false, matching the 1 or 0 that is written.
    this.canViewerLike = parcel.readByte() == 1;
    this.canViewerComment = parcel.readByte() == 1;
    this.canViewerShare = parcel.readByte() == 1;
    this.doesViewerLike = parcel.readByte() == 1;
    this.summary = parcel.readString();
    // Each class loader is passed so Android can find that nested model's CREATOR. A null written
    // by writeParcelable reads back as null.
    this.comments = (ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$CommentsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$CommentsModel.class.getClassLoader());
    this.topLevelComments = (ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$TopLevelCommentsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$TopLevelCommentsModel.class.getClassLoader());
    this.likers = (ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel.class.getClassLoader());
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Override
  public boolean canViewerLike() {
    return canViewerLike;
  }

  @Override
  public boolean canViewerComment() {
    return canViewerComment;
  }

  @Override
  public boolean canViewerShare() {
    return canViewerShare;
  }

  @Override
  public boolean doesViewerLike() {
    return doesViewerLike;
  }

  @Override
  @Nullable
  public String getSummary() {
    return summary;
  }

  @Override
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$CommentsModel getComments() {
    return comments;
  }

  @Override
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$TopLevelCommentsModel getTopLevelComments() {
    return topLevelComments;
  }

  @Override
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel getLikers() {
    return likers;
  }

  /**
   * Returns the same likers instance as getLikers.
   */
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel getLikersModel() {
    return likers;
  }

  /**
   * The same feedback as a GraphQLFeedback, built anew on each call. Connections absent here stay
   * null there.
   */
  @Override
  public GraphQLFeedback getFeedback() {
    // Only id, canViewerLike, canViewerComment and doesViewerLike are set directly. The counts
    // follow only for nested models that are present.
    GraphQLFeedback$Builder builder = new GraphQLFeedback$Builder()
        .setId(id)
        .setCanViewerLike(canViewerLike)
        .setCanViewerComment(canViewerComment)
        .setDoesViewerLike(doesViewerLike);
    // Each count model that is present becomes a new connection holding just its count. For
    // example, likers with count 3 gives a likers connection of count 3.
    if (likers != null) {
      builder.setLikers(new GraphQLLikersOfContentConnection$Builder().setCount(likers.getCount()).build());
    }
    if (comments != null) {
      builder.setComments(new GraphQLCommentsConnection$Builder().setCount(comments.getCount()).build());
    }
    if (topLevelComments != null) {
      builder.setTopLevelComments(
          new GraphQLTopLevelCommentsConnection$Builder().setCount(topLevelComments.getCount()).build());
    }
    return builder.build();
  }

  /**
   * The fields of this fragment read from a GraphQLFeedback; null for a null feedback.
   */
  @Nullable
  public static ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel fromFeedback(@Nullable GraphQLFeedback feedback) {
    if (feedback == null) {
      return null;
    }
    // A new model starts with every field at its default, so canViewerShare stays false and
    // summary stays null here.
    ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel model = new ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel();
    model.id = feedback.getId();
    model.canViewerLike = feedback.getCanViewerLike();
    model.canViewerComment = feedback.getCanViewerComment();
    model.doesViewerLike = feedback.getDoesViewerLike();
    GraphQLLikersOfContentConnection likers = feedback.getLikers();
    if (likers != null) {
      // Likers go through the likers builder. Comments and top-level comments, which have no
      // builder constructor, get their count set on a fresh instance.
      model.likers = new ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel$Builder().setCount(likers.getCount()).build();
    }
    GraphQLCommentsConnection comments = feedback.getComments();
    if (comments != null) {
      model.comments = new ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$CommentsModel();
      model.comments.count = comments.getCount();
    }
    GraphQLTopLevelCommentsConnection topLevelComments = feedback.getTopLevelComments();
    if (topLevelComments != null) {
      model.topLevelComments = new ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$TopLevelCommentsModel();
      model.topLevelComments.count = topLevelComments.getCount();
    }
    return model;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The order and encoding here must match the parcel constructor. Each boolean goes as one
    // byte, 1 or 0.
    parcel.writeString(id);
    parcel.writeByte((byte) (canViewerLike ? 1 : 0));
    parcel.writeByte((byte) (canViewerComment ? 1 : 0));
    parcel.writeByte((byte) (canViewerShare ? 1 : 0));
    parcel.writeByte((byte) (doesViewerLike ? 1 : 0));
    parcel.writeString(summary);
    // flags is passed on to each nested model. A null nested model is written as null and read
    // back as null.
    parcel.writeParcelable(comments, flags);
    parcel.writeParcelable(topLevelComments, flags);
    parcel.writeParcelable(likers, flags);
  }

  /**
   * A shallow copy: the clone shares the nested comment, top-level comment and likers models with
   * this one.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Returns the deserializer's static field map, shared by every instance.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ConvertibleGraphQLModels_ConvertibleFeedbackFieldsModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Scalar fields are visited first, then the three nested models, each under its JSON key and
    // Java name. Nothing is visited when visitModel returns false, but afterVisitModel still runs.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitBooleanField("can_viewer_like", "canViewerLike", canViewerLike, this);
      visitor.visitBooleanField("can_viewer_comment", "canViewerComment", canViewerComment, this);
      visitor.visitBooleanField("can_viewer_share", "canViewerShare", canViewerShare, this);
      visitor.visitBooleanField("does_viewer_like", "doesViewerLike", doesViewerLike, this);
      visitor.visitStringField("summary", "summary", summary, this);
      visitor.visitModelField("comments", "comments", comments, this);
      visitor.visitModelField("top_level_comments", "topLevelComments", topLevelComments, this);
      visitor.visitModelField("likers", "likers", likers, this);
    }
    visitor.afterVisitModel(this);
  }
}
