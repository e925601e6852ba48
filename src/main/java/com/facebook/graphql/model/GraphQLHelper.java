package com.facebook.graphql.model;

import com.facebook.common.util.StringUtil;
import com.facebook.graphql.enums.GraphQLStructuredNamePart;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultNamePartFields;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Reads and builds the parts of models that several places share: the comments and likers of a
 * feedback, page infos, plain texts and images.
 *
 * A feedback keeps its comments in one of two connections: comments (all, threaded) or
 * top_level_comments. Whichever the response carried is used; comments wins when both are there.
 */
public final class GraphQLHelper {
  private GraphQLHelper() {
  }

  /**
   * True when the feedback carries neither comment connection.
   */
  public static boolean areCommentsUnavailable(@Nullable GraphQLFeedback feedback) {
    return feedback == null
        || (feedback.getComments() == null && feedback.getTopLevelComments() == null);
  }

  /**
   * The loaded comments; null when the feedback carries no comment connection.
   */
  @Nullable
  public static ImmutableList<GraphQLComment> getComments(@Nullable GraphQLFeedback feedback) {
    if (feedback == null) {
      return null;
    }
    if (feedback.getComments() != null) {
      return feedback.getComments().getNodes();
    }
    if (feedback.getTopLevelComments() != null) {
      return feedback.getTopLevelComments().getNodes();
    }
    return null;
  }

  /**
   * The total count of comments the server reports (not only the loaded ones); 0 without a
   * comment connection.
   */
  public static int getCommentCount(@Nullable GraphQLFeedback feedback) {
    if (feedback == null) {
      return 0;
    }
    if (feedback.getComments() != null) {
      return feedback.getComments().getCount();
    }
    if (feedback.getTopLevelComments() != null) {
      return feedback.getTopLevelComments().getCount();
    }
    return 0;
  }

  /**
   * The count of top level comments, falling back to all comments when only those were fetched.
   */
  public static int getTotalCommentsCount(@Nullable GraphQLFeedback feedback) {
    if (feedback != null && feedback.getTopLevelComments() != null) {
      return feedback.getTopLevelComments().getCount();
    }
    return getCommentCount(feedback);
  }

  /**
   * How many comments are loaded.
   */
  public static int getLoadedCommentCount(@Nullable GraphQLFeedback feedback) {
    ImmutableList<GraphQLComment> comments = getComments(feedback);
    return comments == null ? 0 : comments.size();
  }

  /**
   * The paging info of the comment connection in use; null without one.
   */
  @Nullable
  public static GraphQLPageInfo getCommentsPageInfo(@Nullable GraphQLFeedback feedback) {
    if (feedback == null) {
      return null;
    }
    if (feedback.getComments() != null) {
      return feedback.getComments().getPageInfo();
    }
    if (feedback.getTopLevelComments() != null) {
      return feedback.getTopLevelComments().getPageInfo();
    }
    return null;
  }

  @Nullable
  public static GraphQLTopLevelCommentsConnection getTopLevelComments(
      @Nullable GraphQLFeedback feedback) {
    return feedback == null ? null : feedback.getTopLevelComments();
  }

  /**
   * Whether a comment with the same id is among the loaded comments.
   */
  public static boolean hasComment(@Nullable GraphQLFeedback feedback, GraphQLComment comment) {
    ImmutableList<GraphQLComment> comments = getComments(feedback);
    if (comments == null || comment == null) {
      return false;
    }
    for (GraphQLComment loaded : comments) {
      if (loaded != null && Objects.equal(loaded.getId(), comment.getId())) {
        return true;
      }
    }
    return false;
  }

  @Nullable
  public static GraphQLLikersOfContentConnection getLikers(@Nullable GraphQLFeedback feedback) {
    return feedback == null ? null : feedback.getLikers();
  }

  @Nullable
  public static GraphQLPageInfo getPageInfo(@Nullable GraphQLLikersOfContentConnection likers) {
    return likers == null ? null : likers.getPageInfo();
  }

  /**
   * A feedback without likers or without comments was fetched only in part, so counts read from
   * it would be wrong.
   */
  public static boolean isFeedbackIncomplete(@Nullable GraphQLFeedback feedback) {
    return feedback == null || feedback.getLikers() == null || areCommentsUnavailable(feedback);
  }

  /**
   * A model that shared caches hold is never changed in place: a changed copy is built instead.
   */
  public static boolean canMutateInPlace(@Nullable FeedUnit feedUnit) {
    return false;
  }

  /**
   * Whether the action link names an item that can be saved.
   */
  public static boolean hasSavableItem(@Nullable GraphQLStoryActionLink actionLink) {
    return actionLink != null && actionLink.getItem() != null;
  }

  public static boolean isValid(@Nullable GraphQLStorySaveInfo storySaveInfo) {
    return storySaveInfo != null;
  }

  public static GraphQLPageInfo createPageInfo(
      @Nullable String startCursor,
      @Nullable String endCursor,
      boolean hasPreviousPage,
      boolean hasNextPage) {
    return new GraphQLPageInfo$Builder()
        .setStartCursor(startCursor)
        .setEndCursor(endCursor)
        .setHasPreviousPage(hasPreviousPage)
        .setHasNextPage(hasNextPage)
        .build();
  }

  /**
   * A page info that names at least one cursor to page from.
   */
  public static boolean isValidPageInfo(@Nullable GraphQLPageInfo pageInfo) {
    return pageInfo != null
        && !(StringUtil.isEmpty(pageInfo.getStartCursor())
            && StringUtil.isEmpty(pageInfo.getEndCursor()));
  }

  /**
   * A text without ranges.
   */
  public static GraphQLTextWithEntities createTextWithEntities(@Nullable String text) {
    return new GraphQLTextWithEntities(text);
  }

  public static GraphQLImage createImage(@Nullable String uri, int width, int height) {
    return new GraphQLImage$Builder().setUriString(uri).setWidth(width).setHeight(height).build();
  }

  /**
   * Width over height; 0 when the image or its height is missing.
   */
  public static float getAspectRatio(@Nullable GraphQLImage image) {
    if (image == null || image.getHeight() == 0) {
      return 0f;
    }
    return (float) image.getWidth() / image.getHeight();
  }

  /**
   * The type id of the entity's object type; 0 when it has none.
   */
  public static int getEntityTypeId(@Nullable GraphQLEntity entity) {
    return (entity == null || entity.getObjectType() == null)
        ? 0
        : entity.getObjectType().getTypeId();
  }

  /**
   * The text of the first name part of the given type, or null when the name has no such part.
   * Offsets and lengths count code points.
   */
  @Nullable
  public static String getNamePart(
      GraphQLStructuredNamePart type,
      @Nullable List<? extends CommonGraphQL2Interfaces$DefaultNamePartFields> parts,
      @Nullable String text) {
    if (parts == null || text == null) {
      return null;
    }
    for (CommonGraphQL2Interfaces$DefaultNamePartFields part : parts) {
      if (type == part.getPart()) {
        int start = text.offsetByCodePoints(0, part.getOffset());
        return text.substring(start, text.offsetByCodePoints(start, part.getLength()));
      }
    }
    return null;
  }
}
