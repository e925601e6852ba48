/*
 * Supplies the row for a loading indicator that should stay invisible. isNeeded accepts an
 * indicator only when its isInvisible() returns true, getBinder creates a binder that carries this
 * definition and the model, and the shared row type creates an empty View. The binder reads
 * performanceLogger through its definition reference to report the initial-units indicator.
 * getInstance caches one instance per context's property bag, or one shared instance when the
 * context has none, and builds it with the logger from the injector current inside the entered
 * context scope.
 */
package com.facebook.timeline.feed.parts;

import android.content.Context;
import android.view.View;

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
import com.facebook.timeline.logging.TimelinePerformanceLogger;
import com.facebook.timeline.units.model.TimelineSectionData$LoadingIndicator;

import javax.inject.Inject;

/**
 * View part definition for an invisible loading indicator row. While the initial units load, it
 * reports the indicator being bound and unbound to the performance logger.
 */
@ContextScoped
public class TimelineInvisibleLoadingIndicatorPartDefinition
        implements SinglePartDefinition<
        TimelineSectionData$LoadingIndicator, View> {
    /**
     * Static, so every row shares the same type, and its views are plain empty Views.
     */
    public static final FeedRowType rowType = new TimelineInvisibleLoadingIndicatorPartDefinition$1();
    /**
     * Package-private so the binder, which holds this definition, can reach the logger when it
     * binds and unbinds.
     */
    final TimelinePerformanceLogger performanceLogger;
    private static TimelineInvisibleLoadingIndicatorPartDefinition unscopedInstance;
    /**
     * Created once per class on the first getInstance call; it is both the property-bag key and
     * the lock around the cache.
     */
    private static volatile Object scopeKey;

    @Inject
    public TimelineInvisibleLoadingIndicatorPartDefinition(TimelinePerformanceLogger performanceLogger) {
        this.performanceLogger = performanceLogger;
    }

    private static TimelineInvisibleLoadingIndicatorPartDefinition create(InjectorLike injector) {
        return new TimelineInvisibleLoadingIndicatorPartDefinition(
                TimelinePerformanceLogger.getInstance(injector));
    }

    /**
     * Returns a new binder for each model.
     */
    public final Binder getBinder(TimelineSectionData$LoadingIndicator model) {
        return createBinder(model);
    }

    @Override
    public final boolean isNeeded(TimelineSectionData$LoadingIndicator model) {
        // An indicator whose isInvisible() is false is declined here, which leaves it to other
        // definitions.
        return isIndicatorActive(model);
    }

    public final FeedRowType getRowType() {
        return rowType;
    }

    // Returns the instance bound to the current context scope, creating it on first use.
    public static TimelineInvisibleLoadingIndicatorPartDefinition getInstance(InjectorLike injector) {
        if (scopeKey == null) {
            synchronized (TimelineInvisibleLoadingIndicatorPartDefinition.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet threadScopeSet = ScopeSet.get();
        byte previousScope = threadScopeSet.enterScope((byte)8);
        try {
            Context context = injector.getInjector().getInjectorThreadStack().getContext();
            // Without a context there is nowhere to cache a context-scoped instance, so
            // provisioning fails.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injector.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            synchronized (scopeKey) {
                TimelineInvisibleLoadingIndicatorPartDefinition instance;
                if (propertyBag != null) {
                    instance = (TimelineInvisibleLoadingIndicatorPartDefinition)propertyBag.getProperty(scopeKey);
                } else {
                    instance = unscopedInstance;
                }
                if (instance == null) {
                    InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();
                    contextScope.enterScope(context, injectorThreadStack);
                    try {
                        instance = TimelineInvisibleLoadingIndicatorPartDefinition.create(
                                injectorThreadStack.getCurrentInjector());
                    }
                    finally {
                        ContextScope.exitScope(injectorThreadStack);
                    }
                    // Stored only after creation succeeds, so a failed creation leaves the cache
                    // empty and the next call tries again.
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
     * Passes this definition so the binder can reach performanceLogger; the binder logs only when
     * the indicator's sectionId is null.
     */
    private Binder<View> createBinder(TimelineSectionData$LoadingIndicator loadingIndicator) {
        return new TimelineInvisibleLoadingIndicatorPartDefinition$TimelineInvisibleLoadingIndicatorBinder(
                this,
                loadingIndicator);
    }

    private static boolean isIndicatorActive(TimelineSectionData$LoadingIndicator loadingIndicator) {
        return loadingIndicator.isInvisible();
    }
}
