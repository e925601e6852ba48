/*
 * Applies a comment like toggle to the permalink story locally. The event is acted on only when
 * its feedback id matches the current story's feedback id and both the feedback controller and the
 * feed adapter exist. The mutator returns a feed unit and an updated story, which go to the
 * fragment, the controller and the adapter. The new feedback is then passed on along with the
 * story held before the change.
 */
package com.facebook.feed.ui.permalink;

import com.facebook.api.feed.mutators.FeedStoryMutator;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLStory;
import com.google.common.base.Objects;

class StoryPermalinkFragment$CommentLikeClickedEventSubscriber extends UfiEvents.CommentLikeClickedEventSubscriber {
    final StoryPermalinkFragment fragment;

    StoryPermalinkFragment$CommentLikeClickedEventSubscriber(StoryPermalinkFragment storyPermalinkFragment) {
        this.fragment = storyPermalinkFragment;
    }

    @Override
    public void onEvent(UfiEvents.CommentLikeClickedEvent commentLikeClickedEvent) {
        // This is captured before the mutation so updateFeedback can compare the old story with
        // the new feedback.
        GraphQLStory previousStory = this.fragment.story;
        GraphQLStory currentStory = this.fragment.getCurrentStory();
        // Objects.equal treats two null ids as equal, so a null feedback id matches an event whose
        // feedbackId is also null.
        if (currentStory != null && currentStory.getFeedback() != null && Objects.equal(currentStory.getFeedback().getId(), commentLikeClickedEvent.feedbackId) && this.fragment.feedbackController != null && this.fragment.feedAdapter != null) {
            FeedStoryMutator.Result result = this.fragment.feedStoryMutator.toggleCommentLike(currentStory, commentLikeClickedEvent.comment, this.fragment.getCurrentUser());
            // The feed unit becomes fragment.story and goes to the adapter, while the separate
            // updated story goes to the controller.
            this.fragment.story = (GraphQLStory) result.getFeedUnit();
            this.fragment.feedbackController.updateStory(result.getUpdatedStory());
            this.fragment.feedAdapter.setStory(this.fragment.story);
            GraphQLFeedback feedback = result.getUpdatedStory().getFeedback();
            this.fragment.updateFeedback(previousStory, feedback, "permalink_comment_like");
        }
    }
}
