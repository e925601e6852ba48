/*
 * Groups the rows of an aggregated hashtag story: a text header followed by the substory group,
 * which receives the story unchanged through an identity mapping. The group is needed only when
 * the story is an aggregated hashtag story and the aggregated topic story experiment is enabled.
 * For such stories the exposure is logged on every isNeeded call before the config is consulted.
 * The list of children is built once in the constructor and returned for every story, and one
 * instance lives per context, obtained through getInstance.
 */
package com.facebook.feed.rows.sections;

import android.content.Context;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.abtest.AggregatedTopicStoryExperiment;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinitions;
import com.facebook.feed.rows.sections.header.AggregatedHashtagTextHeaderPartDefinition;
import com.facebook.feedplugins.hashtag.fragment.HashtagAggregatedStory;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

@ContextScoped
public class AggregatedHashtagGroupPartDefinition implements GroupPartDefinition<GraphQLStory> {
    private static AggregatedHashtagGroupPartDefinition instance;
    private static volatile Object lock;
    /**
     * Passes the parent story through as-is, so the substory group sees the same GraphQLStory
     * object.
     */
    private static final Function<GraphQLStory, GraphQLStory> identityFunction = new Function<GraphQLStory, GraphQLStory>() {
        @Override
        public GraphQLStory apply(GraphQLStory story) {
            return story;
        }
    };
    /**
     * Null until the first enabled check; from then on it is held for the life of this instance,
     * so later config changes are not picked up by it.
     */
    private AggregatedTopicStoryExperiment.Config config;
    private final AggregatedTopicStoryExperiment experiment;
    private final QuickExperimentController experimentController;
    /**
     * Fixed at construction; getChildren ignores its argument and always returns this same list.
     */
    private final ImmutableList<PartDefinition<GraphQLStory>> parts;

    private static AggregatedHashtagGroupPartDefinition newInstance(InjectorLike injector) {
        // All four dependencies come from the injector of the entered context scope; the
        // experiment controller is obtained from QuickExperimentControllerImpl.
        return new AggregatedHashtagGroupPartDefinition((AggregatedHashtagTextHeaderPartDefinition) AggregatedHashtagTextHeaderPartDefinition.getInstance(injector), (AggregatedHashtagSubstoryGroupPartDefinition) AggregatedHashtagSubstoryGroupPartDefinition.getInstance(injector), (AggregatedTopicStoryExperiment) AggregatedTopicStoryExperiment.getInstance(injector), (QuickExperimentController) QuickExperimentControllerImpl.getInstance(injector));
    }

    @Override
    public final ImmutableList<PartDefinition<GraphQLStory>> getChildren(GraphQLStory graphQLStory) {
        return getParts();
    }

    @Override
    public final boolean isNeeded(GraphQLStory graphQLStory) {
        // Example: a non-aggregated story returns false with no exposure logged; an aggregated
        // story logs exposure and then returns the experiment's enabled flag.
        return isHashtagAggregated(graphQLStory);
    }

    // Returns the instance held by the current context scope, creating it on first use.
    public static AggregatedHashtagGroupPartDefinition getInstance(InjectorLike injector) {
        // The lock is created once under the class monitor; because the field is volatile, a
        // thread that sees it non-null also sees the finished object.
        if (lock == null) {
            synchronized (AggregatedHashtagGroupPartDefinition.class) {
                if (lock == null) {
                    lock = new Object();
                }
            }
        }
        ScopeSet $ss_key = ScopeSet.get();
        byte $ss_snapshot = $ss_key.enterScope((byte) 8);
        try {
            AggregatedHashtagGroupPartDefinition aggregatedHashtagGroupPartDefinition;
            Context $ss_context = injector.getInjector().getScopeAwareInjector().getContext();
            if ($ss_context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
            PropertyBag $ss_propertyBag = ContextScope.getPropertyBag($ss_context);
            synchronized (lock) {
                AggregatedHashtagGroupPartDefinition cachedDefinition;
                // The lock object doubles as this class's key in the context property bag; without
                // a bag the static instance is used.
                if ($ss_propertyBag != null) {
                    cachedDefinition = (AggregatedHashtagGroupPartDefinition) $ss_propertyBag.getProperty(lock);
                } else {
                    cachedDefinition = instance;
                }
                // On a miss the definition is built inside the context scope, with exitScope in
                // finally; if construction throws, nothing is stored and the next call retries.
                if (cachedDefinition == null) {
                    InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
                    contextScope.enterScope($ss_context, threadStack);
                    try {
                        aggregatedHashtagGroupPartDefinition = newInstance(threadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(threadStack);
                    }
                    if ($ss_propertyBag != null) {
                        $ss_propertyBag.setProperty(lock, aggregatedHashtagGroupPartDefinition);
                    } else {
                        instance = aggregatedHashtagGroupPartDefinition;
                    }
                } else {
                    aggregatedHashtagGroupPartDefinition = cachedDefinition;
                }
            }
            return aggregatedHashtagGroupPartDefinition;
        } finally {
            // Restores the scope snapshot taken on entry, whether the lookup returned or threw.
            $ss_key.exitScope($ss_snapshot);
        }
    }

    @Inject
    public AggregatedHashtagGroupPartDefinition(AggregatedHashtagTextHeaderPartDefinition aggregatedHashtagTextHeaderPartDefinition, AggregatedHashtagSubstoryGroupPartDefinition aggregatedHashtagSubstoryGroupPartDefinition, AggregatedTopicStoryExperiment experiment, QuickExperimentController experimentController) {
        this.experiment = experiment;
        this.experimentController = experimentController;
        // The header comes first and the mapped substory group second in the children list.
        this.parts = ImmutableList.<PartDefinition<GraphQLStory>>builder().add(aggregatedHashtagTextHeaderPartDefinition).add(PartDefinitions.map(aggregatedHashtagSubstoryGroupPartDefinition, identityFunction)).build();
    }

    private boolean isHashtagAggregated(GraphQLStory graphQLStory) {
        if (!HashtagAggregatedStory.isAggregatedStory(graphQLStory)) {
            return false;
        }
        // Exposure is logged on each call for an aggregated story, before and regardless of the
        // enabled result.
        this.experimentController.logExposure(this.experiment);
        return isExperimentEnabled();
    }

    private ImmutableList<PartDefinition<GraphQLStory>> getParts() {
        return this.parts;
    }

    // The experiment config is read once and then kept.
    private boolean isExperimentEnabled() {
        if (this.config == null) {
            this.config = (AggregatedTopicStoryExperiment.Config) this.experimentController.getConfig(this.experiment);
        }
        return this.config.isEnabled();
    }
}
