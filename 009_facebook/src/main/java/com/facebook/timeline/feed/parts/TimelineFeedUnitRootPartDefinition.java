/*
 * Picks, for each timeline model, one group part definition to render it and returns that
 * definition as the model's only child. Hidden units are checked first and go to the hidden-unit
 * definition. Otherwise the model's runtime class is matched against a class-to-definition map
 * built once in the constructor, in insertion order, and the first definition whose isNeeded
 * accepts the model wins, with FeedUnitAdapter's fallback as the last resort. A map entry's
 * definition is obtained through get only when a model matches its key. One instance is cached per
 * context through getInstance, keyed in the context's property bag.
 */
package com.facebook.timeline.feed.parts;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.PartDefinitionLazys;
import com.facebook.feed.rows.core.FeedUnitAdapter;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.feed.rows.sections.hidden.HiddenUnitGroupPartDefinition;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.timeline.prompt.TimelinePromptData;
import com.facebook.timeline.protiles.model.ProtileModel;
import com.facebook.timeline.protiles.model.ProtilesLoadingData;
import com.facebook.timeline.protiles.rows.ProtilesLoadingIndicatorRootPartDefinition;
import com.facebook.timeline.protiles.rows.ProtilesRootPartDefinition;
import com.facebook.timeline.publish.TimelinePublisherBarModel;
import com.facebook.timeline.rows.TimelineGraphQLStorySelectorPartDefinition;
import com.facebook.timeline.units.model.TimelineSectionData$LoadingIndicator;
import com.facebook.timeline.units.model.TimelineSectionData$NoStoriesMarker;
import com.facebook.timeline.units.model.TimelineSectionData$Scrubber;
import com.facebook.timeline.units.model.TimelineSectionData$SeeAllForYear;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Inject;

/**
 * This part definition is the root of the Timeline adapter. This adapts a single instance of a
 * conforming timeline model to the correct group part definition.
 */
@ContextScoped
public class TimelineFeedUnitRootPartDefinition implements GroupPartDefinition<Object> {
    /**
     * Cache used when the current context has no property bag; it is read and written only while
     * holding the scopeKey lock, so all such contexts share this one instance.
     */
    private static TimelineFeedUnitRootPartDefinition unscopedInstance;
    /**
     * Created once on the first getInstance call and then used both as the property-bag key and as
     * the lock; volatile lets the unsynchronized null check see a fully published object.
     */
    private static volatile Object scopeKey;
    /**
     * Kept as its own field as well as in the map, because the constructor reads it back through
     * getStorySelectorPartDefinition to build the GraphQLStory entry.
     */
    private final Lazy<? extends GroupPartDefinition<?>> storySelectorPartDefinition;
    /**
     * Consulted before the map for any HideableUnit, so a hidden unit never reaches its
     * class-specific definition.
     */
    private final Lazy<HiddenUnitGroupPartDefinition> hiddenUnitGroupPartDefinition;
    /**
     * Maps a model class to its definition; ImmutableMap iterates in insertion order, so the order
     * of the puts is the order of matching.
     */
    private final Map<Class<?>, Lazy<GroupPartDefinition<?>>> partDefinitionsByClass;

    /**
     * Resolves every dependency as a Lazy from the injector that is current inside the context
     * scope, in the constructor's parameter order.
     */
    private static TimelineFeedUnitRootPartDefinition createInstance(InjectorLike injector) {
        return new TimelineFeedUnitRootPartDefinition(
                TimelineScrubberRootPartDefinition.getLazy(injector),
                TimelineSeeAllForYearRootPartDefinition.getLazyInstance(injector),
                TimelinePendingFriendRequestsRootPartDefinition.getLazyInstance(injector),
                TimelineLoadingIndicatorRootPartDefinition.getLazy(injector),
                TimelineGraphQLStorySelectorPartDefinition.getLazy(injector),
                HiddenUnitGroupPartDefinition.getLazyInstance(injector),
                TimelineNoStoriesRootPartDefinition.getLazy(injector),
                ProtilesLoadingIndicatorRootPartDefinition.getLazy(injector),
                ProtilesRootPartDefinition.getLazy(injector),
                TimelinePublisherBarRootPartDefinition.getLazyInstance(injector));
    }

    // Returns the instance bound to the current context scope, creating it on first use.
    public static TimelineFeedUnitRootPartDefinition getInstance(InjectorLike injector) {
        // Double-checked creation of the shared key: the class lock is taken only while the key is
        // still null, and the second check stops two racing threads from each creating a key.
        if (scopeKey == null) {
            synchronized (TimelineFeedUnitRootPartDefinition.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet threadScopeSet = ScopeSet.get();
        // Switches the thread's scope for the length of provisioning; the finally block restores
        // the previous value even if provisioning throws.
        byte previousScope = threadScopeSet.enterScope((byte)8);
        try {
            Context context = injector.getInjector().getInjectorThreadStack().getContext();
            // A context-scoped instance needs a context to attach to, so a call outside a context
            // scope fails rather than creating an instance.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injector.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // Holding this lock through lookup and creation means concurrent callers in the same
            // context get the same instance, not two.
            synchronized (scopeKey) {
                TimelineFeedUnitRootPartDefinition instance;
                // Each context with a property bag gets its own instance; without a bag, the
                // static unscopedInstance is used.
                if (propertyBag != null) {
                    instance = (TimelineFeedUnitRootPartDefinition)propertyBag.getProperty(scopeKey);
                } else {
                    instance = unscopedInstance;
                }
                if (instance == null) {
                    InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();
                    // The context scope is entered around creation so that context-scoped
                    // dependencies resolved while constructing attach to this context; exitScope
                    // runs in finally so a failed construction does not leave the scope entered.
                    contextScope.enterScope(context, injectorThreadStack);
                    try {
                        instance = TimelineFeedUnitRootPartDefinition.createInstance(
                                injectorThreadStack.getCurrentInjector());
                    }
                    finally {
                        ContextScope.exitScope(injectorThreadStack);
                    }
                    // Caching happens only after creation succeeds, so an exception leaves the
                    // cache empty and the next call tries again.
                    if (propertyBag != null) {
                        propertyBag.setProperty(scopeKey, instance);
                    } else {
                        unscopedInstance = instance;
                    }
                }
                return instance;
            }
        }
        finally {
            threadScopeSet.exitScope(previousScope);
        }
    }

    /**
     * Allows the raw Lazy cast used to build the GraphQLStory entry below.
     */
    @SuppressWarnings("unchecked")
    @Inject
    public TimelineFeedUnitRootPartDefinition(
            Lazy<TimelineScrubberRootPartDefinition> scrubberPartDefinition,
            Lazy<TimelineSeeAllForYearRootPartDefinition> seeAllForYearPartDefinition,
            Lazy<TimelinePendingFriendRequestsRootPartDefinition> pendingFriendRequestsPartDefinition,
            Lazy<TimelineLoadingIndicatorRootPartDefinition> loadingIndicatorPartDefinition,
            Lazy<TimelineGraphQLStorySelectorPartDefinition> storySelectorPartDefinition,
            Lazy<HiddenUnitGroupPartDefinition> hiddenUnitGroupPartDefinition,
            Lazy<TimelineNoStoriesRootPartDefinition> noStoriesPartDefinition,
            Lazy<ProtilesLoadingIndicatorRootPartDefinition> protilesLoadingIndicatorPartDefinition,
            Lazy<ProtilesRootPartDefinition> protilesPartDefinition,
            Lazy<TimelinePublisherBarRootPartDefinition> publisherBarPartDefinition) {
        this.storySelectorPartDefinition = storySelectorPartDefinition;
        this.hiddenUnitGroupPartDefinition = hiddenUnitGroupPartDefinition;
        // selectPartDefinition tries entries in this order, so a model that is an instance of more
        // than one key class goes to the earliest key whose definition accepts it; reordering
        // these puts changes which definition renders such a model.
        this.partDefinitionsByClass = ImmutableMap.<Class<?>, Lazy<GroupPartDefinition<?>>>builder()
                .put(
                        GraphQLStory.class,
                        PartDefinitionLazys.asGroupPartDefinitionLazy(
                                (Lazy)getStorySelectorPartDefinition()))
                .put(
                        TimelineSectionData$Scrubber.class,
                        PartDefinitionLazys.asGroupPartDefinitionLazy(scrubberPartDefinition))
                .put(
                        TimelineSectionData$SeeAllForYear.class,
                        PartDefinitionLazys.asGroupPartDefinitionLazy(seeAllForYearPartDefinition))
                .put(
                        TimelinePromptData.class,
                        PartDefinitionLazys.asGroupPartDefinitionLazy(pendingFriendRequestsPartDefinition))
                .put(
                        TimelineSectionData$LoadingIndicator.class,
                        PartDefinitionLazys.asGroupPartDefinitionLazy(loadingIndicatorPartDefinition))
                .put(
                        TimelineSectionData$NoStoriesMarker.class,
                        PartDefinitionLazys.asGroupPartDefinitionLazy(noStoriesPartDefinition))
                .put(
                        ProtilesLoadingData.class,
                        PartDefinitionLazys.asGroupPartDefinitionLazy(protilesLoadingIndicatorPartDefinition))
                .put(
                        ProtileModel.class,
                        PartDefinitionLazys.asGroupPartDefinitionLazy(protilesPartDefinition))
                .put(
                        TimelinePublisherBarModel.class,
                        PartDefinitionLazys.asGroupPartDefinitionLazy(publisherBarPartDefinition))
                .build();
    }

    @Override
    public final boolean isNeeded(Object model) {
        // The root always takes part; how the model is shown is left to the child it selects.
        return true;
    }

    public final ImmutableList<PartDefinition<Object>> getChildren(Object model) {
        // Wraps the one selected definition in a one-element list; the raw cast lets a definition
        // typed for a narrower model sit in a list typed for Object.
        return ImmutableList.<PartDefinition<Object>>of((PartDefinition)selectPartDefinition(model));
    }

    private GroupPartDefinition<? extends Object> selectPartDefinition(Object model) {
        // A hidden HideableUnit goes to the hidden-unit definition; a HideableUnit that is not
        // hidden falls through to the class map like any other model.
        if (model instanceof HideableUnit) {
            HideableUnit item = (HideableUnit)model;
            if (hiddenUnitGroupPartDefinition.get().isHidden(item)) {
                return hiddenUnitGroupPartDefinition.get();
            }
        }

        // Matching uses isInstance, so subclasses of a key class match too. Example: a
        // ProtileModel matches the ProtileModel key; if that definition's isNeeded returns false,
        // the loop goes on to the TimelinePublisherBarModel key, and if that does not match
        // either, the fallback is returned.
        for (Map.Entry<Class<?>, Lazy<GroupPartDefinition<?>>> entry :
                partDefinitionsByClass.entrySet()) {
            if (entry.getKey().isInstance(model)) {
                // Only a matching entry's Lazy is resolved here, so definitions for kinds of model
                // that never appear are not obtained by this loop.
                GroupPartDefinition defn = entry.getValue().get();
                if (defn.isNeeded(model)) {
                    return defn;
                }
            }
        }

        // Reached when no key matches the model or every matching definition declines it.
        return FeedUnitAdapter.FALLBACK_PART_DEFINITION;
    }

    private Lazy<? extends GroupPartDefinition<?>> getStorySelectorPartDefinition() {
        return storySelectorPartDefinition;
    }

    /**
     * Returns a Lazy built over the given injector, the same form in which createInstance obtains
     * this class's own dependencies.
     */
    public static Lazy<TimelineFeedUnitRootPartDefinition> getLazyInstance(InjectorLike injector) {
        return new Lazy_TimelineFeedUnitRootPartDefinition__com_facebook_timeline_feed_parts_TimelineFeedUnitRootPartDefinition__INJECTED_BY_TemplateInjector(injector);
    }

}
