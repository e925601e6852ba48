/*
 * Turns timeline loading-indicator items into feed rows. It supplies the row type that builds a
 * padded LoadingIndicatorView, decides per item whether a row is needed, and hands out a fresh
 * binder per item that does the showing, logging and retry handling. One instance is kept per
 * Android context through getInstance, which builds it from the injector's performance logger,
 * events stream and resources. The error text is resolved once in the constructor and shared with
 * every binder this instance creates.
 */
package com.facebook.timeline.feed.parts;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.timeline.logging.TimelinePerformanceLogger;
import com.facebook.timeline.units.model.TimelineSectionData$LoadingIndicator;
import com.facebook.widget.loadingindicator.LoadingIndicatorView;

import javax.inject.Inject;

@ContextScoped
public class TimelineLoadingIndicatorPartDefinition implements SinglePartDefinition<TimelineSectionData$LoadingIndicator, LoadingIndicatorView> {
    private static TimelineLoadingIndicatorPartDefinition singletonInstance;
    private static volatile Object instanceKey;
    /**
     * Shared by every instance; the view its createView builds is what each binder later casts to
     * LoadingIndicatorView.
     */
    public static final FeedRowType ROW_TYPE = new LoadingIndicatorRowType();
    final TimelinePerformanceLogger performanceLogger;
    final EventsStream eventsStream;
    /**
     * Looked up once at construction; binders pass it to showError together with their retry
     * listener.
     */
    final String errorText;

    static final class LoadingIndicatorRowType extends FeedRowType {
        LoadingIndicatorRowType() {
        }

        @Override
        public final View createView(ViewGroup viewGroup) {
            LoadingIndicatorView loadingIndicatorView = new LoadingIndicatorView(viewGroup.getContext());
            Resources resources = viewGroup.getResources();
            int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.timeline_story_loading_indicator_padding);
            // Only top and bottom get padding: a dimension of p pixels gives (0, p, 0, p), with no
            // horizontal padding.
            loadingIndicatorView.setPadding(0, dimensionPixelSize, 0, dimensionPixelSize);
            return loadingIndicatorView;
        }
    }

    /**
     * Pulls each dependency from the injector that getInstance passes in while the context scope
     * is entered.
     */
    private static TimelineLoadingIndicatorPartDefinition createInstance(InjectorLike injectorLike) {
        return new TimelineLoadingIndicatorPartDefinition(TimelinePerformanceLogger.getInstance(injectorLike), EventsStream.getInstance(injectorLike), ResourcesMethodAutoProvider.getInstance(injectorLike));
    }

    @Override
    public final boolean isNeeded(TimelineSectionData$LoadingIndicator item) {
        TimelineSectionData$LoadingIndicator loadingIndicator = item;
        // Items marked invisible return false, so this part makes no row for them.
        return !loadingIndicator.isInvisible();
    }

    /**
     * Returns the instance bound to the current context, creating and caching it on first use.
     */
    public static TimelineLoadingIndicatorPartDefinition getInstance(InjectorLike injectorLike) {
        // The lock object is created once under the class lock; because the field is volatile, the
        // unlocked first check sees a key published by another thread.
        if (instanceKey == null) {
            synchronized (TimelineLoadingIndicatorPartDefinition.class) {
                if (instanceKey == null) {
                    instanceKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope value is kept so the finally block can restore it even when
        // provisioning throws.
        byte oldScope = scopeSet.enterScope((byte) 8);
        try {
            TimelineLoadingIndicatorPartDefinition timelineLoadingIndicatorPartDefinition;
            Context context = injectorLike.getInjector().getInjectorThreadStack().getContext();
            // A context on the injector thread stack is required, since the cached instance is
            // keyed to it; without one provisioning fails.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            synchronized (instanceKey) {
                // A context with a property bag caches the instance under instanceKey per context;
                // a context without one falls back to the static singletonInstance, shared by all
                // such contexts.
                if (propertyBag != null) {
                    timelineLoadingIndicatorPartDefinition = (TimelineLoadingIndicatorPartDefinition) propertyBag.getProperty(instanceKey);
                } else {
                    timelineLoadingIndicatorPartDefinition = singletonInstance;
                }
                // Lookup, creation and storage all happen under the instanceKey lock, so two
                // threads asking for the same context get one instance.
                if (timelineLoadingIndicatorPartDefinition == null) {
                    InjectorThreadStack threadStack = injectorLike.getInjector().getInjectorThreadStack();
                    // The context scope is entered only on a cache miss and exited in finally, so
                    // a throwing constructor still leaves the thread stack as it was.
                    contextScope.enterScope(context, threadStack);
                    try {
                        timelineLoadingIndicatorPartDefinition = createInstance(threadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(threadStack);
                    }
                    if (propertyBag != null) {
                        propertyBag.setProperty(instanceKey, timelineLoadingIndicatorPartDefinition);
                    } else {
                        singletonInstance = timelineLoadingIndicatorPartDefinition;
                    }
                }
            }
            return timelineLoadingIndicatorPartDefinition;
        } finally {
            scopeSet.exitScope(oldScope);
        }
    }

    @Inject
    public TimelineLoadingIndicatorPartDefinition(TimelinePerformanceLogger timelinePerformanceLogger, EventsStream eventsStream, Resources resources) {
        this.performanceLogger = timelinePerformanceLogger;
        this.eventsStream = eventsStream;
        this.errorText = resources.getString(R.string.timeline_error_loading_stories);
    }

    public final FeedRowType getRowType() {
        return ROW_TYPE;
    }

    @Override
    public final Binder<LoadingIndicatorView> getBinder(TimelineSectionData$LoadingIndicator loadingIndicator) {
        // A new binder is made per item, so the fields each binder sets in prepare are never
        // shared between rows.
        return new TimelineLoadingIndicatorPartDefinition$TimelineLoadingIndicatorBinder(this, loadingIndicator);
    }
}
