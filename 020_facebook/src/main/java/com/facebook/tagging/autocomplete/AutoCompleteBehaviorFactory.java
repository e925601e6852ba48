/*
 * Picks the autocomplete behavior for the word at the cursor. It returns either a shared mention
 * behavior, built once from the text delegate, or a hashtag behavior that fetches suggestions
 * remotely. Hashtag handling needs both the local enable flag and the experiment config; that
 * config is read, and its exposure logged, once, on first need. The other methods forward setup
 * and reset calls to the two behaviors.
 */
package com.facebook.tagging.autocomplete;

import com.facebook.abtest.qe.bootstrap.framework.BaseQuickExperiment;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.feed.rows.abtest.AggregatedTopicStoryExperiment;
import com.facebook.hashtag.parser.HashtagParser;
import com.facebook.inject.Assisted;
import com.facebook.tagging.data.TagTypeaheadDataSource;
import com.facebook.tagging.graphql.utils.MentionsSpannableStringBuilder;
import com.google.common.base.Optional;

import javax.inject.Inject;

public class AutoCompleteBehaviorFactory {
    private boolean hashtagEnabled;
    private AggregatedTopicStoryExperiment.Config hashtagExperimentConfig;
    private final HashtagAutoCompleteBehavior hashtagTypeaheadAdapter;
    private final QuickExperimentController quickExperimentController;
    private final AggregatedTopicStoryExperiment topicStoryExperiment;
    private final MentionsAutoCompleteBehavior typeaheadAdapter;
    /**
     * Handed to the mention behavior at construction; the factory itself only holds it.
     */
    private final AutoCompleteBehavior$GetTextDelegate wordAtDelegate;

    @Inject
    public AutoCompleteBehaviorFactory(@Assisted AutoCompleteBehavior$GetTextDelegate wordAtDelegate, QuickExperimentController quickExperimentController, AggregatedTopicStoryExperiment topicStoryExperiment, HashtagAutoCompleteBehavior hashtagTypeaheadAdapter, MentionsAutoCompleteBehaviorProvider mentionsAutoCompleteBehaviorProvider) {
        this.wordAtDelegate = wordAtDelegate;
        this.quickExperimentController = quickExperimentController;
        this.topicStoryExperiment = topicStoryExperiment;
        this.hashtagTypeaheadAdapter = hashtagTypeaheadAdapter;
        this.typeaheadAdapter = mentionsAutoCompleteBehaviorProvider.create(this.wordAtDelegate);
    }

    public Optional<AutoCompleteBehavior> getBehaviorFor(MentionsSpannableStringBuilder stringBuilder, int cursorWordEnd, CharSequence currentWord) {
        // A word that is just an underscore gets no behavior.
        if (currentWord.toString().equals("_")) {
            return Optional.absent();
        }
        // Anything not introduced by '#' is handled as a mention
        if (stringBuilder.charAt(cursorWordEnd) != '#') {
            return Optional.of(this.typeaheadAdapter);
        }
        // charAt(cursorWordEnd) needs a valid index of stringBuilder or it throws. A '#' word
        // needs both checks to pass, so with hashtags disabled it gets no behavior, and
        // isHashtagAvailable returns before the experiment is touched.
        if (isHashtagAvailable() && HashtagParser.isHashtag("#" + currentWord.toString())) {
            return Optional.of(this.hashtagTypeaheadAdapter);
        }
        return Optional.absent();
    }

    public AutoCompleteBehavior getMentionsBehavior() {
        return this.typeaheadAdapter;
    }

    public void resetBehaviors() {
        this.hashtagTypeaheadAdapter.cancelPendingFetches();
        this.typeaheadAdapter.reset();
    }

    public void setHashtagEnabled(boolean hashtagEnabled) {
        this.hashtagEnabled = hashtagEnabled;
    }

    public void addDataSource(TagTypeaheadDataSource dataSource) {
        this.typeaheadAdapter.addDataSource(dataSource);
    }

    /**
     * The selected id is passed on as the mention behavior's group id.
     */
    public void setSelectedId(Long selectedId) {
        this.typeaheadAdapter.setGroupId(selectedId);
    }

    public void setMentionsEnabled(boolean mentionsAvailable) {
        this.typeaheadAdapter.setEnabled(mentionsAvailable);
    }

    private boolean isHashtagAvailable() {
        // Checked first so that, while hashtags are off, the experiment is neither read nor
        // logged.
        if (!this.hashtagEnabled) {
            return false;
        }
        return getHashtagConfig().isHashtagTypeaheadEnabled();
    }

    private AggregatedTopicStoryExperiment.Config getHashtagConfig() {
        // The config is cached after the first read, so exposure is logged once per factory and
        // later experiment changes are not seen.
        if (this.hashtagExperimentConfig == null) {
            this.quickExperimentController.logExposure((BaseQuickExperiment) this.topicStoryExperiment);
            this.hashtagExperimentConfig = (AggregatedTopicStoryExperiment.Config) this.quickExperimentController.getConfig((BaseQuickExperiment) this.topicStoryExperiment);
        }
        return this.hashtagExperimentConfig;
    }
}
