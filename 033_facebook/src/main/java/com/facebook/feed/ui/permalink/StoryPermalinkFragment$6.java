/*
 * After a review posts successfully, this callback clears the loading state and passes the result
 * data, cast to GraphQLContactRecommendationField, to the fragment's recommendation update. Only
 * success is overridden here; other outcomes keep the base class behaviour.
 */
package com.facebook.feed.ui.permalink;

import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.model.GraphQLContactRecommendationField;
import com.facebook.reviews.util.intent.ReviewComposerLauncherAndHandler$PostReviewCallbackBase;

class StoryPermalinkFragment$6 extends ReviewComposerLauncherAndHandler$PostReviewCallbackBase {
    final StoryPermalinkFragment fragment;

    StoryPermalinkFragment$6(StoryPermalinkFragment storyPermalinkFragment) {
        this.fragment = storyPermalinkFragment;
    }

    @Override
    public void onSuccess(OperationResult operationResult) {
        StoryPermalinkFragment.setLoading(this.fragment, false);
        StoryPermalinkFragment.updateRecommendation(this.fragment, (GraphQLContactRecommendationField) operationResult.getResultData());
    }
}
