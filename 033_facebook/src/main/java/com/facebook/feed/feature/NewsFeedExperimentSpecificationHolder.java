/*
 * Declares which quick experiments the news feed registers, pairing each experiment name with the
 * class that turns its parameters into a config. The set is built once in the constructor and
 * returned unchanged by getSpecifications. getInstance builds a fresh holder on every call,
 * fetching the name helper from the injector.
 */
package com.facebook.feed.feature;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentNameUtil;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.feed.rows.abtest.AggregatedTopicStoryExperiment;
import com.facebook.feed.ui.FlyoutLinkBufferQuickExperiment;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class NewsFeedExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
    /**
     * Fixed at construction and immutable, so a caller holding it from getSpecifications cannot
     * add or remove entries.
     */
    private final ImmutableSet<QuickExperimentSpecification> specifications;
    
    private static NewsFeedExperimentSpecificationHolder create(InjectorLike injector) {
        return new NewsFeedExperimentSpecificationHolder(QuickExperimentNameUtil.getInstance(injector));
    }
    
    public static NewsFeedExperimentSpecificationHolder getInstance(InjectorLike injector) {
        return create(injector);
    }
    
    @Inject
    public NewsFeedExperimentSpecificationHolder(QuickExperimentNameUtil quickExperimentNameUtil) {
        // Each builder chain sets a name and an experiment class and builds one specification, and
        // the set keeps them in argument order. Every name is a literal except the feed recycling
        // one, which goes through quickExperimentNameUtil.getExperimentName. That registered name
        // therefore depends on what the helper returns, not on the literal alone.
        this.specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("fb4a_topic_pivots_01_16").setExperimentClass(TopicPivotsQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("saved_sash_style").setExperimentClass(SavedSashStyleExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("fb4a_flyout_link_click_buffer").setExperimentClass(FlyoutLinkBufferQuickExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("friends_birthday_today_hscroll_10_09").setExperimentClass(CelebrationsButtonActionExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_instagram_photo_chaining").setExperimentClass(IGPhotoChainingExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("fb4a_animated_gifs").setExperimentClass(AnimatedGifShareExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_long_press_modal_v2").setExperimentClass(LongPressModalExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName(quickExperimentNameUtil.getExperimentName("fb4a_feed_recycling")).setExperimentClass(FeedRecyclerExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("fb4a_aggregated_topics_11_6").setExperimentClass(AggregatedTopicStoryExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("fb4a_scissors").setExperimentClass(NewsFeedScissorsExperiment.class).build());
    }
    
    /**
     * Returns the same immutable set object on every call, not a copy.
     */
    public Set<QuickExperimentSpecification> getSpecifications() {
        return this.specifications;
    }
}
