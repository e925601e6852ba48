/*
 * Renders a full-screen section label as a shimmering row, gated by a navigation experiment.
 * isNeeded accepts a scrubber only if it is a TimelineSectionLabel, the experiment controller
 * reports shimmering enabled, and the label is both full-screen and displayable. getBinder wraps
 * the model in a binder for FullScreenSectionShimmeringView, and every row shares the static row
 * type. The only instance state is the controller, injected once at creation; getInstance caches
 * one instance per context's property bag, or one shared instance when the context has none.
 */
package com.facebook.timeline.feed.parts;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.timeline.abtest.TimelineNavigationExperimentController;
import com.facebook.timeline.feed.ui.FullScreenSectionShimmeringView;
import com.facebook.timeline.units.model.TimelineSectionData$Scrubber;
import com.facebook.timeline.units.model.TimelineSectionData$TimelineSectionLabel;

import javax.inject.Inject;

@ContextScoped
public class TimelineFullScreenShimmeringSectionPartDefinition 
        implements SinglePartDefinition<TimelineSectionData$Scrubber, FullScreenSectionShimmeringView> {
    public static final FeedRowType rowType = new TimelineFullScreenShimmeringSectionPartDefinition$1();
    private static TimelineFullScreenShimmeringSectionPartDefinition unscopedInstance;
    private static volatile Object scopeKey;
    /**
     * Consulted on every isNeeded call rather than once at construction.
     */
    private final TimelineNavigationExperimentController navigationExperimentController;

    @Inject
    public TimelineFullScreenShimmeringSectionPartDefinition(
            TimelineNavigationExperimentController navigationExperimentController) {
        this.navigationExperimentController = navigationExperimentController;
    }

    /**
     * Gets the controller from the injector that is current inside the context scope set up by
     * getInstance.
     */
    private static TimelineFullScreenShimmeringSectionPartDefinition create(InjectorLike injector) {
        return new TimelineFullScreenShimmeringSectionPartDefinition(
                TimelineNavigationExperimentController.getInstance(injector));
    }

    /**
     * Creates a new binder on each call, holding only the model.
     */
    public final Binder getBinder(TimelineSectionData$Scrubber model) {
        return createBinder(model);
    }

    @Override
    public final boolean isNeeded(TimelineSectionData$Scrubber model) {
        return isShimmeringLabel(model);
    }

    public final FeedRowType getRowType() {
        return rowType;
    }

    // Returns the instance bound to the current context scope, creating it on first use.
    public static TimelineFullScreenShimmeringSectionPartDefinition getInstance(InjectorLike injector) {
        // Double-checked creation of the per-class key, which getInstance uses both as the
        // property-bag key and as its lock.
        if (scopeKey == null) {
            synchronized (TimelineFullScreenShimmeringSectionPartDefinition.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet threadScopeSet = ScopeSet.get();
        byte previousScope = threadScopeSet.enterScope((byte)8);
        try {
            Context context = injector.getInjector().getInjectorThreadStack().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injector.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            synchronized (scopeKey) {
                TimelineFullScreenShimmeringSectionPartDefinition instance;
                if (propertyBag != null) {
                    instance = (TimelineFullScreenShimmeringSectionPartDefinition)propertyBag.getProperty(scopeKey);
                } else {
                    instance = unscopedInstance;
                }
                if (instance == null) {
                    InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();
                    // Entered so that dependencies resolved during creation bind to this context;
                    // exitScope in finally undoes this even if creation throws.
                    contextScope.enterScope(context, injectorThreadStack);
                    try {
                        instance = TimelineFullScreenShimmeringSectionPartDefinition.create(
                                injectorThreadStack.getCurrentInjector());
                    }
                    finally {
                        ContextScope.exitScope(injectorThreadStack);
                    }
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

    private static Binder<FullScreenSectionShimmeringView> createBinder(TimelineSectionData$Scrubber scrubber) {
        return new TimelineFullScreenShimmeringSectionPartDefinition$TimelineFullScreenSectionBinder(scrubber);
    }

    /**
     * The experiment check runs first, so while shimmering is disabled no label is accepted and
     * the label's fields are not read. Example: a label with fullScreen true and shouldDisplay()
     * true is accepted only when isShimmeringEnabled2() returns true. Such a label is also
     * accepted by TimelineFullScreenSectionPartDefinition, whose test is this one without the
     * experiment gate.
     */
    private boolean isShimmeringLabel(TimelineSectionData$Scrubber scrubber) {
        boolean isShimmerLabel = false;
        if (scrubber instanceof TimelineSectionData$TimelineSectionLabel) {
            TimelineSectionData$TimelineSectionLabel sectionLabel = (TimelineSectionData$TimelineSectionLabel)scrubber;
            isShimmerLabel = navigationExperimentController.isShimmeringEnabled2()
                    && sectionLabel.fullScreen
                    && sectionLabel.shouldDisplay();
        }
        return isShimmerLabel;
    }
}
