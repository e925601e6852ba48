/*
 * Lists the eight child parts that make up one substory of an aggregated hashtag story, in the
 * order they are added: facepile header, story header, content text, attachments, location,
 * limited attached story, bling bar and top-level footer. The group is always needed, and
 * getChildren returns the same list for every story. One instance lives per context; getInstance
 * builds it on first use with dependencies drawn from the entered context scope.
 */
package com.facebook.feed.rows.sections;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.feed.rows.sections.header.AggregatedHashtagFacepileHeaderPartDefinition;
import com.facebook.feed.rows.sections.header.AggregatedHashtagStoryHeaderPartDefinition;
import com.facebook.feedplugins.graphqlstory.footer.BlingBarSelectorPartDefinition;
import com.facebook.feedplugins.graphqlstory.footer.TopLevelFooterPartSelector;
import com.facebook.feedplugins.graphqlstory.location.LocationSelectorPartDefinition;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

@ContextScoped
public class AggregatedHashtagSubstoryGroupPartDefinition implements GroupPartDefinition<GraphQLStory> {
    private static AggregatedHashtagSubstoryGroupPartDefinition instance;
    private static volatile Object lock;
    /**
     * Built once in the constructor and never changed; shared by every story passed to
     * getChildren.
     */
    private final ImmutableList<PartDefinition<GraphQLStory>> parts;

    private static AggregatedHashtagSubstoryGroupPartDefinition newInstance(InjectorLike injector) {
        // Each child is obtained through its own getInstance with the injector from the entered
        // context scope.
        return new AggregatedHashtagSubstoryGroupPartDefinition((AggregatedHashtagFacepileHeaderPartDefinition) AggregatedHashtagFacepileHeaderPartDefinition.getInstance(injector), (AggregatedHashtagStoryHeaderPartDefinition) AggregatedHashtagStoryHeaderPartDefinition.getInstance(injector), (AggregatedHashtagContentTextPartDefinition) AggregatedHashtagContentTextPartDefinition.getInstance(injector), (AttachmentsPartDefinition) AttachmentsPartDefinition.getInstance(injector), (LocationSelectorPartDefinition) LocationSelectorPartDefinition.getInstance(injector), (LimitedAttachedStoryPartDefinition) LimitedAttachedStoryPartDefinition.getInstance(injector), (BlingBarSelectorPartDefinition) BlingBarSelectorPartDefinition.getInstance(injector), (TopLevelFooterPartSelector) TopLevelFooterPartSelector.getInstance(injector));
    }

    /**
     * Ignores the story and returns the shared list.
     */
    @Override
    public final ImmutableList<PartDefinition<GraphQLStory>> getChildren(GraphQLStory graphQLStory) {
        return getParts();
    }

    @Override
    public final boolean isNeeded(GraphQLStory graphQLStory) {
        // Always true, so the story check is left to the parent, such as
        // AggregatedHashtagGroupPartDefinition's isNeeded.
        return true;
    }

    @Inject
    public AggregatedHashtagSubstoryGroupPartDefinition(AggregatedHashtagFacepileHeaderPartDefinition facepileHeaderPartDefinition, AggregatedHashtagStoryHeaderPartDefinition aggregatedHashtagStoryHeaderPartDefinition, AggregatedHashtagContentTextPartDefinition aggregatedHashtagContentTextPartDefinition, AttachmentsPartDefinition attachmentsPartDefinition, LocationSelectorPartDefinition locationSelectorPartDefinition, LimitedAttachedStoryPartDefinition limitedAttachedStoryPartDefinition, BlingBarSelectorPartDefinition blingBarSelectorPartDefinition, TopLevelFooterPartSelector topLevelFooterPartSelector) {
        // The builder order is the order returned by getChildren; moving an add changes the
        // sequence of child parts.
        this.parts = ImmutableList.<PartDefinition<GraphQLStory>>builder().add(facepileHeaderPartDefinition).add(aggregatedHashtagStoryHeaderPartDefinition).add(aggregatedHashtagContentTextPartDefinition).add(attachmentsPartDefinition).add(locationSelectorPartDefinition).add(limitedAttachedStoryPartDefinition).add(blingBarSelectorPartDefinition).add(topLevelFooterPartSelector).build();
    }

    private ImmutableList<PartDefinition<GraphQLStory>> getParts() {
        return this.parts;
    }

    // Returns the instance held by the current context scope, creating it on first use.
    public static AggregatedHashtagSubstoryGroupPartDefinition getInstance(InjectorLike injector) {
        // Double-checked creation of the lock; the volatile field makes the new object visible to
        // threads that skip the synchronized block.
        if (lock == null) {
            synchronized (AggregatedHashtagSubstoryGroupPartDefinition.class) {
                if (lock == null) {
                    lock = new Object();
                }
            }
        }
        ScopeSet $ss_key = ScopeSet.get();
        // Saves the scope state before the lookup; the finally block restores it.
        byte $ss_snapshot = $ss_key.enterScope((byte) 8);
        try {
            AggregatedHashtagSubstoryGroupPartDefinition aggregatedHashtagSubstoryGroupPartDefinition;
            Context $ss_context = injector.getInjector().getScopeAwareInjector().getContext();
            // Calling outside a context scope fails fast with ProvisioningException rather than
            // creating an unscoped instance.
            if ($ss_context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
            PropertyBag $ss_propertyBag = ContextScope.getPropertyBag($ss_context);
            synchronized (lock) {
                AggregatedHashtagSubstoryGroupPartDefinition cachedDefinition;
                // With a property bag the instance lives in the context, keyed by lock; without
                // one it falls back to the static field shared by all contexts that have no bag.
                if ($ss_propertyBag != null) {
                    cachedDefinition = (AggregatedHashtagSubstoryGroupPartDefinition) $ss_propertyBag.getProperty(lock);
                } else {
                    cachedDefinition = instance;
                }
                // Built inside the context scope so its eight dependencies resolve for this
                // context; exitScope runs in finally, and a failed build caches nothing.
                if (cachedDefinition == null) {
                    InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
                    contextScope.enterScope($ss_context, threadStack);
                    try {
                        aggregatedHashtagSubstoryGroupPartDefinition = newInstance(threadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(threadStack);
                    }
                    if ($ss_propertyBag != null) {
                        // Stored where the lookup looked, so the next call in this context returns
                        // this same object.
                        $ss_propertyBag.setProperty(lock, aggregatedHashtagSubstoryGroupPartDefinition);
                    } else {
                        instance = aggregatedHashtagSubstoryGroupPartDefinition;
                    }
                } else {
                    aggregatedHashtagSubstoryGroupPartDefinition = cachedDefinition;
                }
            }
            return aggregatedHashtagSubstoryGroupPartDefinition;
        } finally {
            $ss_key.exitScope($ss_snapshot);
        }
    }
}
