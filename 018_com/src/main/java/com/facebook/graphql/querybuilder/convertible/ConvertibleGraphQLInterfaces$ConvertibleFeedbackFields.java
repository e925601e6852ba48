/*
 * Declares the read-only contract for a feedback model that can be parcelled, persisted and
 * visited: the viewer's permission flags, an id and summary, a GraphQLFeedback view, and optional
 * comment, top-level comment and liker sub-objects.
 */
package com.facebook.graphql.querybuilder.convertible;

import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public abstract interface ConvertibleGraphQLInterfaces$ConvertibleFeedbackFields extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel
{
  /**
   * Marked nullable, so an implementation need not carry an id even though the model is a
   * persistable node.
   */
  @Nullable
  public abstract String getId();

  public abstract boolean canViewerLike();

  public abstract boolean canViewerComment();

  public abstract boolean canViewerShare();

  public abstract boolean doesViewerLike();

  @Nullable
  public abstract String getSummary();

  public abstract GraphQLFeedback getFeedback();

  @Nullable
  public abstract ConvertibleGraphQLInterfaces$ConvertibleFeedbackFields$Comments getComments();

  @Nullable
  public abstract ConvertibleGraphQLInterfaces$ConvertibleFeedbackFields$TopLevelComments getTopLevelComments();

  @Nullable
  public abstract ConvertibleGraphQLInterfaces$ConvertibleFeedbackFields$Likers getLikers();
}
