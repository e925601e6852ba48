/*
 * Renders a timeline scrubber as a full-screen section row, but only when the scrubber is a
 * section label marked fullScreen whose shouldDisplay returns true. isNeeded applies that test,
 * and getBinder wraps the model in a binder for FullScreenSectionView. Every row shares the static
 * row type. The definition holds no state of its own, and getInstance caches one instance per
 * context's property bag, or one shared instance when the context has none.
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
import com.facebook.timeline.feed.ui.FullScreenSectionView;
import com.facebook.timeline.units.model.TimelineSectionData$Scrubber;
import com.facebook.timeline.units.model.TimelineSectionData$TimelineSectionLabel;

import javax.inject.Inject;

@ContextScoped
public class TimelineFullScreenSectionPartDefinition 
        implements SinglePartDefinition<TimelineSectionData$Scrubber, FullScreenSectionView> {
    /**
     * Static, so every instance in every context reports the same row type object.
     */
    public static final FeedRowType rowType = new TimelineFullScreenSectionPartDefinition$1();
    private static TimelineFullScreenSectionPartDefinition unscopedInstance;
    /**
     * Created per class on the first getInstance call and used both as the property-bag key and as
     * the lock that guards the cache.
     */
    private static volatile Object scopeKey;

    @Inject
    public TimelineFullScreenSectionPartDefinition() {
    }

    /**
     * Needs no injector because the constructor takes no dependencies.
     */
    private static TimelineFullScreenSectionPartDefinition create() {
        return new TimelineFullScreenSectionPartDefinition();
    }

    /**
     * Creates a new binder on each call, holding only the given model.
     */
    public final Binder getBinder(TimelineSectionData$Scrubber model) {
        return createBinder(model);
    }

    @Override
    public final boolean isNeeded(TimelineSectionData$Scrubber model) {
        // A scrubber that fails the label test is declined here, which leaves its row to other
        // definitions.
        return isFullScreenLabel(model);
    }

    public final FeedRowType getRowType() {
        return rowType;
    }

    // Returns the instance bound to the current context scope, creating it on first use.
    public static TimelineFullScreenSectionPartDefinition getInstance(InjectorLike injector) {
        if (scopeKey == null) {
            synchronized (TimelineFullScreenSectionPartDefinition.class) {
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
                TimelineFullScreenSectionPartDefinition instance;
                if (propertyBag != null) {
                    instance = (TimelineFullScreenSectionPartDefinition)propertyBag.getProperty(scopeKey);
                } else {
                    instance = unscopedInstance;
                }
                if (instance == null) {
                    InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();
                    contextScope.enterScope(context, injectorThreadStack);
                    try {
                        injectorThreadStack.getCurrentInjector();
                        instance = TimelineFullScreenSectionPartDefinition.create();
                    }
                    finally {
                        ContextScope.exitScope(injectorThreadStack);
                    }
                    // Stored only after creation succeeds, so later calls in this context return
                    // this same object.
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

    private static Binder<FullScreenSectionView> createBinder(TimelineSectionData$Scrubber scrubber) {
        return new TimelineFullScreenSectionPartDefinition$TimelineFullScreenSectionBinder(scrubber);
    }

    /**
     * Example: a section label with fullScreen true and shouldDisplay() true yields true; the same
     * label with fullScreen false, or any scrubber that is not a TimelineSectionLabel, yields
     * false. fullScreen is checked first, so shouldDisplay is not called on a label that is not
     * full-screen.
     */
    private static boolean isFullScreenLabel(TimelineSectionData$Scrubber scrubber) {
        boolean isFullScreenLabel = false;
        if (scrubber instanceof TimelineSectionData$TimelineSectionLabel) {
            TimelineSectionData$TimelineSectionLabel sectionLabel = (TimelineSectionData$TimelineSectionLabel)scrubber;
            isFullScreenLabel = sectionLabel.fullScreen && sectionLabel.shouldDisplay();
        }
        return isFullScreenLabel;
    }
}
