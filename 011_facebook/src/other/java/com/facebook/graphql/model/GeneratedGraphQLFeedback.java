/*
 * Immutable base for the feedback model: viewer permission and state flags, comment, liker,
 * interactor and seen-by connections, three like sentences, an id, a legacy post id, a url and an
 * acting page. Each of the three constructors fills all fifteen final fields: the no-argument one
 * with false and null, the Parcel one from the stream, and the builder one by copying the
 * builder's public fields. writeToParcel and the Parcel constructor must agree field by field on
 * order and encoding, with booleans as single bytes and strings and nested models in their Parcel
 * formats.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLFeedback implements Parcelable {
  /**
   * Android finds this static field to rebuild objects; it creates the GraphQLFeedback subclass,
   * so that subclass must provide a constructor taking a Parcel.
   */
  public static final Parcelable.Creator<GraphQLFeedback> CREATOR = new Parcelable.Creator<GraphQLFeedback>() {
    public GraphQLFeedback createFromParcel(Parcel source) {
      return new GraphQLFeedback(source);
    }

    public GraphQLFeedback[] newArray(int size) {
      return new GraphQLFeedback[size];
    }
  };

  private GraphQLNode node = null;

  private GraphQLEntity entity = null;

  @JsonProperty("can_viewer_comment")
  public final boolean canViewerComment;

  @JsonProperty("can_viewer_like")
  public final boolean canViewerLike;

  @JsonProperty("comments")
  public final GraphQLCommentsConnection comments;

  @JsonProperty("does_viewer_like")
  public final boolean doesViewerLike;

  @JsonProperty("has_viewer_commented_recently")
  public final boolean hasViewerCommentedRecently;

  @JsonProperty("id")
  public final String id;

  @JsonProperty("interactors")
  public final GraphQLInteractorsConnection interactors;

  @JsonProperty("legacy_api_post_id")
  public final String legacyApiPostId;

  @JsonProperty("like_sentence")
  public final GraphQLTextWithEntities likeSentence;

  @JsonProperty("likers")
  public final GraphQLLikersOfContentConnection likers;

  @JsonProperty("seen_by")
  public final GraphQLSeenByConnection seenBy;

  /**
   * The JSON key is url while the field is urlString, matching the builder's field of the same
   * name.
   */
  @JsonProperty("url")
  public final String urlString;

  @JsonProperty("viewer_acts_as_page")
  public final GraphQLPage viewerActsAsPage;

  @JsonProperty("viewer_does_not_like_sentence")
  public final GraphQLTextWithEntities viewerDoesNotLikeSentence;

  @JsonProperty("viewer_likes_sentence")
  public final GraphQLTextWithEntities viewerLikesSentence;

  public GeneratedGraphQLFeedback() {
    this.canViewerComment = false;
    this.canViewerLike = false;
    this.comments = null;
    this.doesViewerLike = false;
    this.hasViewerCommentedRecently = false;
    this.id = null;
    this.interactors = null;
    this.legacyApiPostId = null;
    this.likeSentence = null;
    this.likers = null;
    this.seenBy = null;
    this.urlString = null;
    this.viewerActsAsPage = null;
    this.viewerDoesNotLikeSentence = null;
    this.viewerLikesSentence = null;
  }

  protected GeneratedGraphQLFeedback(Parcel parcel) {
    // Each boolean comes back true only if its byte is exactly 1, mirroring the 1 or 0 written in
    // writeToParcel.
    this.canViewerComment = parcel.readByte() == 1;
    this.canViewerLike = parcel.readByte() == 1;
    // Each nested model is read with its own class's loader, which Parcel uses to locate that
    // type's creator.
    this.comments = (GraphQLCommentsConnection) parcel.readParcelable(GraphQLCommentsConnection.class.getClassLoader());
    this.doesViewerLike = parcel.readByte() == 1;
    this.hasViewerCommentedRecently = parcel.readByte() == 1;
    this.id = parcel.readString();
    this.interactors = (GraphQLInteractorsConnection) parcel.readParcelable(GraphQLInteractorsConnection.class.getClassLoader());
    this.legacyApiPostId = parcel.readString();
    // likeSentence, viewerDoesNotLikeSentence and viewerLikesSentence share one type, so reading
    // them in a different order than they were written would raise no error and would silently
    // swap the sentences.
    this.likeSentence = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.likers = (GraphQLLikersOfContentConnection) parcel.readParcelable(GraphQLLikersOfContentConnection.class.getClassLoader());
    this.seenBy = (GraphQLSeenByConnection) parcel.readParcelable(GraphQLSeenByConnection.class.getClassLoader());
    this.urlString = parcel.readString();
    this.viewerActsAsPage = (GraphQLPage) parcel.readParcelable(GraphQLPage.class.getClassLoader());
    this.viewerDoesNotLikeSentence = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.viewerLikesSentence = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This order is the contract with the Parcel constructor; a new field has to be added at the
    // same position in both methods.
    dest.writeByte((byte) (canViewerComment ? 1 : 0));
    dest.writeByte((byte) (canViewerLike ? 1 : 0));
    dest.writeParcelable(comments, flags);
    dest.writeByte((byte) (doesViewerLike ? 1 : 0));
    dest.writeByte((byte) (hasViewerCommentedRecently ? 1 : 0));
    dest.writeString(id);
    dest.writeParcelable(interactors, flags);
    dest.writeString(legacyApiPostId);
    dest.writeParcelable(likeSentence, flags);
    dest.writeParcelable(likers, flags);
    dest.writeParcelable(seenBy, flags);
    dest.writeString(urlString);
    dest.writeParcelable(viewerActsAsPage, flags);
    dest.writeParcelable(viewerDoesNotLikeSentence, flags);
    dest.writeParcelable(viewerLikesSentence, flags);
  }

  /**
   * Copies references, not contents, from the builder; the fields are final, so later builder
   * changes do not reach this object, although nested models remain the same instances.
   */
  protected GeneratedGraphQLFeedback(GeneratedGraphQLFeedback$Builder builder) {
    this.canViewerComment = builder.canViewerComment;
    this.canViewerLike = builder.canViewerLike;
    this.comments = builder.comments;
    this.doesViewerLike = builder.doesViewerLike;
    this.hasViewerCommentedRecently = builder.hasViewerCommentedRecently;
    this.id = builder.id;
    this.interactors = builder.interactors;
    this.legacyApiPostId = builder.legacyApiPostId;
    this.likeSentence = builder.likeSentence;
    this.likers = builder.likers;
    this.seenBy = builder.seenBy;
    this.urlString = builder.urlString;
    this.viewerActsAsPage = builder.viewerActsAsPage;
    this.viewerDoesNotLikeSentence = builder.viewerDoesNotLikeSentence;
    this.viewerLikesSentence = builder.viewerLikesSentence;
  }
}
