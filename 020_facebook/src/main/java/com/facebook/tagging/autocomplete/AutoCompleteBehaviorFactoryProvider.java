/*
 * Assisted provider that builds a factory from the caller's text delegate, taking the experiment
 * controller, topic-story experiment, hashtag behavior and mention behavior provider from the
 * injector.
 */
package com.facebook.tagging.autocomplete;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.feed.rows.abtest.AggregatedTopicStoryExperiment;
import com.facebook.inject.AbstractAssistedProvider;

public class AutoCompleteBehaviorFactoryProvider extends AbstractAssistedProvider<AutoCompleteBehaviorFactory> {
    public AutoCompleteBehaviorFactory create(AutoCompleteBehavior$GetTextDelegate wordAtDelegate) {
        return new AutoCompleteBehaviorFactory(wordAtDelegate, getInstance(QuickExperimentController.class), AggregatedTopicStoryExperiment.getInstance(this), HashtagAutoCompleteBehavior.getInstance(this), getInstance(MentionsAutoCompleteBehaviorProvider.class));
    }
}
