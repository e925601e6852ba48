/*
 * Builds optimistic GraphQLComment models for a comment the user just composed, so it can be shown
 * before the server confirms it. createPreview assembles a POSTING comment under a temporary id,
 * with an attachment taken from a local media file or a sticker. markPosted later switches that
 * model to SUCCESS and gives its feedback the server id. updateTextAndEntities swaps the body
 * after an edit and raises the edit count. Each of the three methods returns a model built through
 * the GraphQL builders rather than setting fields on the comment it was given.
 */
package com.facebook.api.composer;

import android.net.Uri;

import com.facebook.graphql.enums.GraphQLFeedOptimisticPublishState;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.model.GraphQLMedia$Builder;
import com.facebook.graphql.model.GeneratedGraphQLComment;
import com.facebook.graphql.model.GeneratedGraphQLComment$Builder;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLComment$Builder;
import com.facebook.graphql.model.GraphQLEditHistoryConnection;
import com.facebook.graphql.model.GraphQLEditHistoryConnection$Builder;
import com.facebook.graphql.model.GraphQLEntityAtRange;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLFeedback$Builder;
import com.facebook.graphql.model.GraphQLAggregatedEntitiesAtRange;
import com.facebook.graphql.model.GraphQLImageAtRange;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLImage$Builder;
import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.GraphQLStoryAttachment$Builder;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.ipc.media.MediaItem;
import com.facebook.ipc.media.StickerItem;
import com.facebook.stickers.model.Sticker;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.io.File;
import java.util.List;

import javax.annotation.Nullable;

/**
 *
 * helper to aid in creating graphQLComment object. this is used for
 * optimistic UI mainly.
 * Clients can choose to show this preview model even before the actual server round trip completes.
 *
 */
public class FeedCommentPreview {
  /**
   * create a new graphQLcomment from a freshly composed comment
   */
  public static GraphQLComment createPreview(
      GraphQLActor author,
      String message,
      List<GraphQLEntityAtRange> entities,
      String tempId,
      @Nullable MediaItem mediaItem,
      @Nullable StickerItem stickerItem) {
    // Author and message must be non-null; either being null throws NullPointerException here,
    // before any model is built.
    Preconditions.checkNotNull(author);
    Preconditions.checkNotNull(message);

    // An empty feedback gives the preview non-null feedback, which markPosted later extends
    // instead of starting from nothing.
    GraphQLFeedback defaultFeedback = new GraphQLFeedback$Builder().build();

    // Only the mention entities are carried; image and aggregated ranges are always empty for a
    // freshly composed comment.
    GraphQLTextWithEntities commentText = new GraphQLTextWithEntities(
        message, entities, ImmutableList.<GraphQLImageAtRange>of(),
        ImmutableList.<GraphQLAggregatedEntitiesAtRange>of());

    // These stay null unless a sticker is given. stickerAttachment also stays null, leaving the
    // comment with no attachments, when neither a handled media item nor a sticker is passed.
    String stickerName = null;
    String stickerUri = null;
    ImmutableList<GraphQLStoryAttachment> stickerAttachment = null;
    if (mediaItem != null) {
      // Only the PHOTO, VIDEO and UNKNOWN types build an attachment, and all three get the PHOTO
      // style; any other type matches no case and leaves the attachment null.
      switch (mediaItem.getType()) {
        case PHOTO:
        case VIDEO:
        case UNKNOWN:
          Uri optimisticUri = Uri.fromFile(new File(mediaItem.getPath()));
          GraphQLImage optimisticPreviewImage = new GraphQLImage$Builder()
              .setUriString(optimisticUri.toString())
              .build();
          // An id of -1 means no id and becomes null; any other id is kept as its decimal string,
          // e.g. 42 gives "42".
          String attachmentId = (mediaItem.getId() != -1 ) ? Long.toString(mediaItem.getId()) : null;
          GraphQLMedia optimisticMedia = new GraphQLMedia$Builder()
              .setImage(optimisticPreviewImage)
              .setId(attachmentId)
              .build();
          stickerAttachment = ImmutableList.of(
              new GraphQLStoryAttachment$Builder()
              .setMedia(optimisticMedia)
              .setStyleList(
                  ImmutableList.of(
                      GraphQLStoryAttachmentStyle.PHOTO))
              .build());
          break;
      }
    }

    // This is checked after the media item, so when both are given the sticker attachment replaces
    // the media one.
    if (stickerItem != null) {
      Sticker sticker = stickerItem.getSticker();
      stickerName = sticker.getId();
      stickerUri = sticker.getUri().toString();
      GraphQLMedia media = new GraphQLMedia$Builder()
        .setId(stickerName)
        .setImage(new GraphQLImage$Builder().setUriString(stickerUri).build())
        .setObjectType(new GraphQLObjectType(1210))
        .build();
      stickerAttachment = ImmutableList.of(
          new GraphQLStoryAttachment$Builder()
              .setMedia(media)
              .setStyleList(ImmutableList.of(GraphQLStoryAttachmentStyle.STICKER))
              .build()
              );
    }
    GraphQLComment preview =
      new GraphQLComment$Builder()
        .setAuthor(author)
        .setBody(commentText)
        .setCreatedTime(System.currentTimeMillis() / 1000)
        .setFeedback(defaultFeedback)
        .setPublishState(GraphQLFeedOptimisticPublishState.POSTING)
        .setId(tempId)
        .setAttachments(stickerAttachment)
        .build();
    return preview;
  }

  // update the preview object when it's stored on server
  public static GraphQLComment markPosted(GraphQLComment preview, String graphQLCommentId) {
    // Keeps any existing feedback fields and sets only the id, and lets the viewer like and reply
    // to it now that it is posted, so earlier feedback data is carried over.
    GraphQLFeedback$Builder defaultFeedback =
        (preview.getFeedback() == null) ? new GraphQLFeedback$Builder() :
            GraphQLFeedback$Builder.from(preview.getFeedback());
    // Liking and replying are switched on once posted. The feedback id becomes the server comment
    // id, while no new id is set on the comment builder in this method.
    GraphQLFeedback updatedFeedback =
        defaultFeedback.setId(graphQLCommentId).setCanViewerLike(true).setCanViewerComment(true).build();

    // The timestamp is taken again at posting time, and preview and pending data are cleared, so
    // the result reads as an ordinary SUCCESS comment.
    return GeneratedGraphQLComment$Builder.toBuilder(preview)
      .setCreatedTime(System.currentTimeMillis() / 1000)
      .setFeedback(updatedFeedback)
      .clearPreviewData()
      .clearPendingData()
      .setPublishState(GraphQLFeedOptimisticPublishState.SUCCESS)
      .build();
  }

  // utility method to re package the new GraphQLtextWithEntities inside feed comment
  public static GraphQLComment updateTextAndEntities(
      GraphQLComment comment,
      String message,
      List<GraphQLEntityAtRange> entities) {
    // The body is rebuilt the same way as in createPreview, with empty image and aggregated
    // ranges.
    GraphQLTextWithEntities commentText = new GraphQLTextWithEntities(
        message, entities, ImmutableList.<GraphQLImageAtRange>of(),
        ImmutableList.<GraphQLAggregatedEntitiesAtRange>of());
    // The edit history carries only a count: a comment with no history gets 1, and an existing
    // count of 2 becomes 3.
    GraphQLEditHistoryConnection editItem = new GraphQLEditHistoryConnection$Builder()
        .setCount((comment.getEditHistory() != null) ? comment.getEditHistory().getCount() + 1 : 1)
        .build();

    // Only the body and edit history are replaced; every other field comes from the builder seeded
    // with the given comment.
    return GeneratedGraphQLComment$Builder.toBuilder(comment)
        .setBody(commentText)
        .setEditHistory(editItem)
       .build();
  }

}
