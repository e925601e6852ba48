/*
 * Turns each add-comment mutation result into a visitor that appends the new comment to cached
 * feedback. The factory holds only the feedback mutator, which each visitor it creates reaches
 * through its factory reference.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.api.feed.mutators.FeedbackMutator;
import com.facebook.api.graphql.CommentsServiceModels$AddCommentModel;
import com.facebook.graphql.executor.iface.CacheVisitor;
import com.facebook.graphql.executor.iface.CustomMutationVisitorFactory;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class CommentCreateCacheVisitorFactory
    implements CustomMutationVisitorFactory<CommentsServiceModels$AddCommentModel> {
  final FeedbackMutator feedbackMutator;

  private static CommentCreateCacheVisitorFactory createInstance(InjectorLike injector) {
    return new CommentCreateCacheVisitorFactory(FeedbackMutator.getInstance(injector));
  }

  /**
   * Each call builds a new factory; nothing is cached here.
   */
  public static CommentCreateCacheVisitorFactory getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public CommentCreateCacheVisitorFactory(final FeedbackMutator feedbackMutator) {
    this.feedbackMutator = feedbackMutator;
  }

  /**
   * The mutation result class this factory handles.
   */
  public Class getModelClass() {
    return CommentsServiceModels$AddCommentModel.class;
  }

  @Override
  public CacheVisitor createVisitor(final CommentsServiceModels$AddCommentModel fetchResult) {
    // The feedback id is read once here and handed to the visitor, so the result's feedback must
    // be non-null.
    final String feedbackId = fetchResult.getFeedback().getId();

    return new CommentCreateCacheVisitorFactory$1(this, feedbackId, fetchResult);
  }
}
