/*
 * Provides one BackgroundStylerBinderFactory per Android context and builds BackgroundStylerBinder
 * objects from the resolvers and utilities it was created with. getInstance caches the factory in
 * the context's property bag, or in a static field when the context has none, and creates it
 * inside that context's scope on first request. createBinder and createUnitBinder then pass the
 * stored collaborators, plus the per-call styling arguments, straight to the binder constructor.
 * Binders themselves are not cached: each create call returns a new one.
 */
package com.facebook.feed.rows.styling;

import android.content.Context;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.styling.BackgroundStyler.Position;
import com.facebook.feed.viewstate.SeenStateUtil;
import com.facebook.feed.viewstate.UnseenStoryFringingManager;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.story.util.GraphQLStoryUtil;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.annotation.Nullable;
import javax.inject.Inject;

@ContextScoped
public class BackgroundStylerBinderFactory {
    /**
     * Shared instance, used only for contexts without a property bag.
     */
    private static BackgroundStylerBinderFactory instance;
    /**
     * Serves both as the property-bag key and as the lock guarding creation; it is volatile so the
     * double-checked creation below publishes it to other threads.
     */
    private static volatile Object instanceKey;
    private final Context context;
    private final FbErrorReporter errorReporter;
    private final PositionResolver positionResolver;
    private final BackgroundResourceResolver backgroundResolver;
    private final PaddingStyleResolver paddingResolver;
    private final GraphQLStoryUtil storyUtil;
    private final UnseenStoryFringingManager unseenFringingManager;
    private final SeenStateUtil seenStateUtil;

    private static BackgroundStylerBinderFactory createInstance(InjectorLike injector) {
        return new BackgroundStylerBinderFactory(
                (Context) injector.getInstance(Context.class),
                FbErrorReporterImpl.getInstance(injector),
                DefaultBackgroundResourceResolver.getInstance(injector),
                DefaultPaddingStyleResolver.getInstance(injector),
                GraphQLStoryUtil.getInstance(injector),
                UnseenStoryFringingManager.getInstance(injector),
                SeenStateUtil.getInstance(injector),
                PositionResolver.getInstance(injector));
    }

    public static BackgroundStylerBinderFactory getInstance(InjectorLike injector) {
        // Double-checked creation leaves a single key object even when two threads arrive here at
        // once.
        if (instanceKey == null) {
            synchronized (BackgroundStylerBinderFactory.class) {
                if (instanceKey == null) {
                    instanceKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope value is kept so the finally block can restore it even if
        // provisioning throws.
        byte oldScope = scopeSet.enterScope((byte) 8);
        BackgroundStylerBinderFactory factory;
        try {
            // Context-scoped provisioning needs an active context on the injector's scope stack;
            // without one, the call fails rather than creating an unscoped factory.
            Context scopeContext = injector.getScopeAwareInjector().getCurrentScopeStack().getContext();
            if (scopeContext == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope scope = (ContextScope) injector.getInstance(ContextScope.class);
            // One instance per context property bag, or a shared one when the context has no bag
            PropertyBag bag = ContextScope.getPropertyBag(scopeContext);
            // Holding the key's lock across both lookup and creation means concurrent first
            // requests for the same context get one shared factory.
            synchronized (instanceKey) {
                if (bag != null) {
                    factory = (BackgroundStylerBinderFactory) bag.getProperty(instanceKey);
                } else {
                    factory = instance;
                }
                if (factory == null) {
                    InjectorThreadStack stack = injector.getScopeAwareInjector().getInjectorThreadStack();
                    // Dependencies are resolved while the context scope is entered, so
                    // context-scoped collaborators such as the resource resolver are looked up for
                    // this same context; exitScope runs in finally even if creation fails.
                    scope.enterScope(scopeContext, stack);
                    try {
                        factory = createInstance(stack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(stack);
                    }
                    // Only a successful creation is cached; an exception propagates before this
                    // point, leaving the bag or field empty so the next call retries.
                    if (bag != null) {
                        bag.setProperty(instanceKey, factory);
                    } else {
                        instance = factory;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(oldScope);
        }
        return factory;
    }

    @Inject
    public BackgroundStylerBinderFactory(
            Context context,
            FbErrorReporter errorReporter,
            BackgroundResourceResolver backgroundResolver,
            PaddingStyleResolver paddingResolver,
            GraphQLStoryUtil storyUtil,
            UnseenStoryFringingManager unseenFringingManager,
            SeenStateUtil seenStateUtil,
            PositionResolver positionResolver) {
        this.context = context;
        this.errorReporter = errorReporter;
        this.backgroundResolver = backgroundResolver;
        this.paddingResolver = paddingResolver;
        this.storyUtil = storyUtil;
        this.unseenFringingManager = unseenFringingManager;
        this.seenStateUtil = seenStateUtil;
        this.positionResolver = positionResolver;
    }

    /**
     * Creates a new background styler binder that is not tied to a feed unit
     */
    public final BackgroundStylerBinder createBinder(
            PaddingStyle paddingStyle,
            Position primaryPosition,
            boolean multiRowEnabled) {
        // Without a feed unit, the binder receives null for the secondary position, the unit and
        // the three story-related helpers, and -1 for both heights.
        return new BackgroundStylerBinder(
            context,
            errorReporter,
            positionResolver,
            backgroundResolver,
            paddingResolver,
            paddingStyle,
            primaryPosition,
            null,
            -1,
            -1,
            multiRowEnabled,
            null,
            null,
            null,
            null);
    }

    /**
     * Creates a new background styler binder for the given feed unit
     */
    public final BackgroundStylerBinder createUnitBinder(
            FeedUnit feedUnit,
            PaddingStyle paddingStyle,
            Position primaryPosition,
            @Nullable Position secondaryPosition,
            int primaryBackgroundHeight,
            int secondaryBackgroundHeight,
            boolean multiRowEnabled) {
        // DefaultBackgroundStyler fills the two height arguments with its relative offsets, or
        // with -1 when none were given, and may pass null for the secondary position.
        return new BackgroundStylerBinder(
            context,
            errorReporter,
            positionResolver,
            backgroundResolver,
            paddingResolver,
            paddingStyle,
            primaryPosition,
            secondaryPosition,
            primaryBackgroundHeight,
            secondaryBackgroundHeight,
            multiRowEnabled,
            feedUnit,
            storyUtil,
            unseenFringingManager,
            seenStateUtil);
    }
}
