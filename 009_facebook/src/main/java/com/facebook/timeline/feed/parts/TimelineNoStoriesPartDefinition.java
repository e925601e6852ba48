/*
 * Renders the timeline's no-stories marker as a single static row inflated from a layout resource.
 * Every marker is accepted and bound with a no-op binder, so the row shows only what the inflated
 * layout contains. One instance is kept per Android context through getInstance. Because the class
 * has no dependencies, creating it takes nothing from the injector.
 */
package com.facebook.timeline.feed.parts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.timeline.units.model.TimelineSectionData$NoStoriesMarker;

import javax.inject.Inject;

@ContextScoped
public class TimelineNoStoriesPartDefinition implements SinglePartDefinition<TimelineSectionData$NoStoriesMarker, View> {
    /**
     * One shared row type; its createView inflates the same layout for every no-stories row.
     */
    public static final FeedRowType ROW_TYPE = new NoStoriesRowType();
    private static TimelineNoStoriesPartDefinition singletonInstance;
    private static volatile Object instanceKey;

    static final class NoStoriesRowType extends FeedRowType {
        NoStoriesRowType() {
        }

        @Override
        public final View createView(ViewGroup viewGroup) {
            // With viewGroup as parent and attachToRoot false, the root's XML layout params are
            // applied against viewGroup. The caller attaches the view.
            return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.timeline_no_stories, viewGroup, false);
        }
    }

    private static TimelineNoStoriesPartDefinition createInstance() {
        return new TimelineNoStoriesPartDefinition();
    }

    /**
     * The item is ignored, and every marker gets the same no-op binder from getEmptyBinder.
     */
    public final Binder getBinder(TimelineSectionData$NoStoriesMarker item) {
        return getEmptyBinder();
    }

    @Override
    public final boolean isNeeded(TimelineSectionData$NoStoriesMarker item) {
        // Every marker gets a row; the item is not inspected.
        return true;
    }

    @Inject
    public TimelineNoStoriesPartDefinition() {
    }

    /**
     * Returns the instance bound to the current context, creating and caching it on first use.
     */
    public static TimelineNoStoriesPartDefinition getInstance(InjectorLike injectorLike) {
        // The lock object is created once, with a second check under the class lock so concurrent
        // first callers agree on one key.
        if (instanceKey == null) {
            synchronized (TimelineNoStoriesPartDefinition.class) {
                if (instanceKey == null) {
                    instanceKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        byte oldScope = scopeSet.enterScope((byte) 8);
        try {
            TimelineNoStoriesPartDefinition timelineNoStoriesPartDefinition;
            Context context = injectorLike.getInjector().getInjectorThreadStack().getContext();
            // Without a context on the thread stack there is no per-context cache to use, so
            // provisioning fails with ProvisioningException.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            synchronized (instanceKey) {
                // Contexts with a property bag each hold their own instance under instanceKey;
                // contexts without one share singletonInstance.
                if (propertyBag != null) {
                    timelineNoStoriesPartDefinition = (TimelineNoStoriesPartDefinition) propertyBag.getProperty(instanceKey);
                } else {
                    timelineNoStoriesPartDefinition = singletonInstance;
                }
                // Reading and filling the cache inside the instanceKey lock keeps two threads from
                // creating separate instances for one context.
                if (timelineNoStoriesPartDefinition == null) {
                    InjectorThreadStack threadStack = injectorLike.getInjector().getInjectorThreadStack();
                    // The context scope is entered around creation and always exited in finally,
                    // matching the other context-scoped parts.
                    contextScope.enterScope(context, threadStack);
                    try {
                        threadStack.getCurrentInjector();
                        timelineNoStoriesPartDefinition = createInstance();
                    } finally {
                        ContextScope.exitScope(threadStack);
                    }
                    if (propertyBag != null) {
                        propertyBag.setProperty(instanceKey, timelineNoStoriesPartDefinition);
                    } else {
                        singletonInstance = timelineNoStoriesPartDefinition;
                    }
                }
            }
            return timelineNoStoriesPartDefinition;
        } finally {
            // Restores the scope value saved on entry, whether the method returns or throws.
            scopeSet.exitScope(oldScope);
        }
    }

    public final FeedRowType getRowType() {
        return ROW_TYPE;
    }

    private static Binder<View> getEmptyBinder() {
        // Typed as Binder of View so getBinder can hand the no-op binder to the row's plain View.
        return Binders.noOp();
    }
}
