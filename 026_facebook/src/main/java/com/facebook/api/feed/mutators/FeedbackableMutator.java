package com.facebook.api.feed.mutators;

import com.facebook.inject.InjectorLike;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.graphql.model.Feedbackable;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLVideo;

import javax.inject.Inject;

public class FeedbackableMutator {
  private final FeedStoryMutator feedStoryMutator;
  private final GraphQLVideoMutator videoMutator;
  private final FbErrorReporter errorReporter;

  /**
   * A new instance on every call (not a singleton).
   */
  public static FeedbackableMutator getInstance(InjectorLike injector) {
    return new FeedbackableMutator(
        injector.getInstance(FeedStoryMutator.class),
        injector.getInstance(GraphQLVideoMutator.class),
        injector.getInstance(FbErrorReporter.class));
  }

  @Inject
  public FeedbackableMutator(
      FeedStoryMutator feedStoryMutator,
      GraphQLVideoMutator videoMutator,
      FbErrorReporter errorReporter
      ) {
    this.feedStoryMutator = feedStoryMutator;
    this.videoMutator = videoMutator;
    this.errorReporter = errorReporter;
  }

  /**
   * Passes the Feedbackable to the story or video mutator, depending on its type. For any other
   * type an error is reported and null is returned.
   *
   * @param feedbackable    Feedbackable to mutate
   * @param creatorActor    actor passed on to the mutator
   * @param likedByActor    flag passed on to the mutator
   * @return                the mutator's result, or null if no mutator handles the type
   */
  public FeedbackableMutatorResult mutateFeedbackable(
      Feedbackable feedbackable, GraphQLActor creatorActor, boolean likedByActor) {
    // Dispatch is by runtime type. Any other type is reported and gives null, so callers must
    // handle a null result; a null feedbackable fails both checks and throws at getClass.
    if (feedbackable instanceof GraphQLStory) {
      return feedStoryMutator.updateStoryFeedback(
          (GraphQLStory) feedbackable, creatorActor, likedByActor);
    } else if (feedbackable instanceof GraphQLVideo) {
      return videoMutator.updateVideoFeedback(
          (GraphQLVideo) feedbackable, creatorActor, likedByActor);
    } else {
      errorReporter.reportError(
          FeedbackableMutator.class.getSimpleName(),
          "No mutator defined for " + feedbackable.getClass().getSimpleName()
      );
      return null;
    }
  }
}
