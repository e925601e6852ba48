/*
 * Groups the rows for a timeline no-stories marker, and the group always holds exactly one child:
 * the no-stories part. The child list is built once in the constructor and returned unchanged for
 * every item, so each marker expands into the same single static row. Instances are kept per
 * Android context by getInstance. createInstance obtains the child through its own context-scoped
 * getInstance, so root and child are resolved for the same context.
 */
package com.facebook.timeline.feed.parts;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.timeline.units.model.TimelineSectionData$NoStoriesMarker;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

@ContextScoped
public class TimelineNoStoriesRootPartDefinition implements GroupPartDefinition<TimelineSectionData$NoStoriesMarker> {
    private static TimelineNoStoriesRootPartDefinition singletonInstance;
    private static volatile Object instanceKey;
    /**
     * Immutable and fixed at construction; every call to getChildren returns this same list.
     */
    private final ImmutableList<PartDefinition<TimelineSectionData$NoStoriesMarker>> partDefinitions;

    private static TimelineNoStoriesRootPartDefinition createInstance(InjectorLike injectorLike) {
        return new TimelineNoStoriesRootPartDefinition(TimelineNoStoriesPartDefinition.getInstance(injectorLike));
    }

    /**
     * The item is not read: every marker gets the same one-element list.
     */
    public final ImmutableList getChildren(TimelineSectionData$NoStoriesMarker item) {
        return getPartDefinitions();
    }

    @Override
    public final boolean isNeeded(TimelineSectionData$NoStoriesMarker item) {
        // No marker is filtered out at this level; the root always contributes its children.
        return true;
    }

    @Inject
    public TimelineNoStoriesRootPartDefinition(TimelineNoStoriesPartDefinition timelineNoStoriesPartDefinition) {
        // A one-element list holding the injected no-stories part.
        this.partDefinitions = ImmutableList.of(timelineNoStoriesPartDefinition);
    }

    private ImmutableList<PartDefinition<TimelineSectionData$NoStoriesMarker>> getPartDefinitions() {
        return this.partDefinitions;
    }

    /**
     * Returns the instance bound to the current context, creating and caching it on first use.
     */
    public static TimelineNoStoriesRootPartDefinition getInstance(InjectorLike injectorLike) {
        // Creates the shared lock object once; the volatile read lets the fast path skip the class
        // lock after that.
        if (instanceKey == null) {
            synchronized (TimelineNoStoriesRootPartDefinition.class) {
                if (instanceKey == null) {
                    instanceKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        byte oldScope = scopeSet.enterScope((byte) 8);
        try {
            TimelineNoStoriesRootPartDefinition timelineNoStoriesRootPartDefinition;
            Context context = injectorLike.getInjector().getInjectorThreadStack().getContext();
            if (context == null) {
                // The instance is cached per context, so a call with no context on the thread
                // stack fails instead of guessing one.
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // Inside this lock the instance is taken from the context's property bag, or from
            // singletonInstance if the context has no bag, and created and stored on a miss.
            synchronized (instanceKey) {
                if (propertyBag != null) {
                    timelineNoStoriesRootPartDefinition = (TimelineNoStoriesRootPartDefinition) propertyBag.getProperty(instanceKey);
                } else {
                    timelineNoStoriesRootPartDefinition = singletonInstance;
                }
                if (timelineNoStoriesRootPartDefinition == null) {
                    InjectorThreadStack threadStack = injectorLike.getInjector().getInjectorThreadStack();
                    // Creation runs with this context scope entered, so the child part's
                    // getInstance inside createInstance also finds a context; finally always exits
                    // the scope.
                    contextScope.enterScope(context, threadStack);
                    try {
                        timelineNoStoriesRootPartDefinition = createInstance(threadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(threadStack);
                    }
                    if (propertyBag != null) {
                        propertyBag.setProperty(instanceKey, timelineNoStoriesRootPartDefinition);
                    } else {
                        singletonInstance = timelineNoStoriesRootPartDefinition;
                    }
                }
            }
            return timelineNoStoriesRootPartDefinition;
        } finally {
            // Puts back the scope value saved before provisioning, on both normal return and
            // exception.
            scopeSet.exitScope(oldScope);
        }
    }

    public static Lazy<TimelineNoStoriesRootPartDefinition> getLazy(InjectorLike injectorLike) {
        // Returns a Lazy wrapper over the injector instead of resolving the root immediately.
        return new Lazy_TimelineNoStoriesRootPartDefinition__com_facebook_timeline_feed_parts_TimelineNoStoriesRootPartDefinition__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
