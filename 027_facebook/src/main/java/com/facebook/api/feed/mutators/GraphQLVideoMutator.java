/*
 * Builds an updated copy of a video that records whether a viewer now likes it. updateLike copies
 * the share story and its feedback, marks that copy as liked or not, and rebuilds the video with
 * the new story and with feedback from FeedbackMutator.setViewerLike. updateVideoFeedback wraps
 * that result in a FeedbackableMutatorResult. getInstance makes a new mutator on each call, while
 * getLazy hands back a Lazy that builds one on first use.
 */
package com.facebook.api.feed.mutators;

import com.facebook.graphql.model.GraphQLFeedback$Builder;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.facebook.graphql.model.GraphQLVideo$Builder;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLVideo;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

public class GraphQLVideoMutator {
    private final FeedbackMutator feedbackMutator;

    private static GraphQLVideoMutator createInstance(InjectorLike injectorLike) {
        return new GraphQLVideoMutator(FeedbackMutator.getInstance(injectorLike));
    }

    public static GraphQLVideoMutator getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    @Inject
    public GraphQLVideoMutator(FeedbackMutator feedbackMutator) {
        this.feedbackMutator = feedbackMutator;
    }

    /**
     * With no share story, the same video object comes back and its own feedback is not touched.
     * Otherwise both the share story and the video's feedback are replaced in the returned copy.
     */
    public final GraphQLVideo updateLike(GraphQLVideo videoToUpdate, GraphQLActor viewer, boolean isNowLiked) {
        GraphQLStory existingShareStory = videoToUpdate.getShareStory();
        if (existingShareStory != null) {
            // setLiked is called on a copy of the share story and of its feedback, so the video's
            // original share story is left as it was.
            GraphQLStory newShareStory = GraphQLStory$Builder.fromStory(existingShareStory).setFeedback(existingShareStory.getFeedback() == null ? null : GraphQLFeedback$Builder.from(existingShareStory.getFeedback()).build()).build();
            newShareStory.setLiked(isNowLiked);
            // The video's own feedback is updated separately from the share story's, through
            // FeedbackMutator.setViewerLike with the same viewer and flag.
            return GraphQLVideo$Builder.fromVideo(videoToUpdate).setShareStory(newShareStory).setFeedback(this.feedbackMutator.setViewerLike(videoToUpdate.getFeedback(), viewer, isNowLiked)).build();
        }
        return videoToUpdate;
    }

    /**
     * Sets whether the actor likes the video (FeedbackableMutator's video case).
     */
    public final FeedbackableMutatorResult updateVideoFeedback(GraphQLVideo video, GraphQLActor actor, boolean isNowLiked) {
        return new FeedbackableMutatorResult(updateLike(video, actor, isNowLiked));
    }

    /**
     * Nothing is created here; the returned Lazy builds the mutator from this injector the first
     * time get() is called.
     */
    public static Lazy<GraphQLVideoMutator> getLazy(InjectorLike injectorLike) {
        return new Lazy_GraphQLVideoMutator__com_facebook_api_feed_mutators_GraphQLVideoMutator__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
