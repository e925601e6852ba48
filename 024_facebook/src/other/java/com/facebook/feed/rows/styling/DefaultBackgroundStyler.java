/*
 * Implements BackgroundStyler by choosing a Position where the caller gives none and forwarding
 * every request to BackgroundStylerBinderFactory, which builds the binder. Story-level methods
 * derive a position from whether the story is a substory and has a follow-up section, and
 * getStoryBinderAtPosition rewrites only TOP, according to divider needs. Several overloads funnel
 * into getDualPositionUnitBinderWithOffsets, filling in a null secondary position and -1 offsets
 * when the caller supplies none. The multi-row flag is read from an experiment once per instance
 * and passed to every binder, and getInstance caches one styler per Android context.
 */
package com.facebook.feed.rows.styling;

import android.content.Context;
import android.view.View;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.abtest.MultiRowBackgroundStylerExperiment;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.story.util.GraphQLStoryUtil;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Converts {@link BackgroundStyler} calls into {@link BackgroundStylerBinder}s
 *
 * @see BackgroundStyler
 * @see BackgroundStylerBinder
 */
@ContextScoped
public class DefaultBackgroundStyler implements BackgroundStyler {

    private static DefaultBackgroundStyler instance;
    /**
     * Doubles as the property-bag key and the creation lock.
     */
    private static volatile Object instanceKey;
    private final BackgroundStylerBinderFactory binderFactory;
    private final QuickExperimentController experimentController;
    private final MultiRowBackgroundStylerExperiment multiRowExperiment;
    /**
     * Set once at construction, so an existing styler keeps the value it read then.
     */
    private final boolean multiRowEnabled;
    private final GraphQLStoryUtil storyUtil;

    private static DefaultBackgroundStyler createInstance(InjectorLike injector) {
        return new DefaultBackgroundStyler(
                BackgroundStylerBinderFactory.getInstance(injector),
                GraphQLStoryUtil.getInstance(injector),
                QuickExperimentControllerImpl.getInstance(injector),
                (MultiRowBackgroundStylerExperiment) MultiRowBackgroundStylerExperiment.getInstance(injector));
    }

    public static DefaultBackgroundStyler getInstance(InjectorLike injector) {
        if (instanceKey == null) {
            synchronized (DefaultBackgroundStyler.class) {
                if (instanceKey == null) {
                    instanceKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        byte oldScope = scopeSet.enterScope((byte) 8);
        DefaultBackgroundStyler styler;
        try {
            Context scopeContext = injector.getScopeAwareInjector().getCurrentScopeStack().getContext();
            // Fails with ProvisioningException, rather than caching a styler, when no context is
            // active.
            if (scopeContext == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope scope = (ContextScope) injector.getInstance(ContextScope.class);
            // One instance per context property bag, or a shared one when the context has no bag
            PropertyBag bag = ContextScope.getPropertyBag(scopeContext);
            // Locking on the class key makes lookup and creation one step, so concurrent first
            // calls share one styler.
            synchronized (instanceKey) {
                if (bag != null) {
                    styler = (DefaultBackgroundStyler) bag.getProperty(instanceKey);
                } else {
                    styler = instance;
                }
                if (styler == null) {
                    InjectorThreadStack stack = injector.getScopeAwareInjector().getInjectorThreadStack();
                    scope.enterScope(scopeContext, stack);
                    try {
                        styler = createInstance(stack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(stack);
                    }
                    // Cached only after createInstance returns; a thrown exception leaves nothing
                    // stored.
                    if (bag != null) {
                        bag.setProperty(instanceKey, styler);
                    } else {
                        instance = styler;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(oldScope);
        }
        return styler;
    }

    @Inject
    public DefaultBackgroundStyler(
            BackgroundStylerBinderFactory binderFactory,
            GraphQLStoryUtil storyUtil,
            QuickExperimentController experimentController,
            MultiRowBackgroundStylerExperiment multiRowExperiment) {
        this.binderFactory = binderFactory;
        this.storyUtil = storyUtil;
        this.experimentController = experimentController;
        this.multiRowExperiment = multiRowExperiment;
        // Exposure is logged before the config is read, once for each constructed styler.
        this.experimentController.trackExposure(this.multiRowExperiment);
        MultiRowBackgroundStylerExperiment.Config qeConfig =
                (MultiRowBackgroundStylerExperiment.Config) experimentController.getConfig(multiRowExperiment);
        this.multiRowEnabled = qeConfig.isEnabled();
    }

    @Override
    public final Binder<View> getBinder(Position position, PaddingStyle paddingStyle) {
        return binderFactory.createBinder(paddingStyle, position, multiRowEnabled);
    }

    @Override
    public final Binder<View> getUnitBinder(FeedUnit feedUnit, Position position,
            PaddingStyle paddingStyle) {
        // Gives the same factory call as getDualPositionUnitBinder with a null secondary position,
        // made directly.
        return binderFactory.createUnitBinder(feedUnit, paddingStyle, position,
                null, -1, -1, multiRowEnabled);
    }

    @Override
    public final Binder<View> getUnitBinderWithOffsets(
            FeedUnit feedUnit,
            Position position,
            PaddingStyle paddingStyle,
            int relativeTopOffset,
            int relativeBottomOffset) {
        // The single position becomes the primary one; the two offsets fill the primary and
        // secondary slots, in that order.
        return getDualPositionUnitBinderWithOffsets(feedUnit, position, null,
                paddingStyle, relativeTopOffset, relativeBottomOffset);
    }

    @Override
    public final Binder<View> getDualPositionUnitBinder(FeedUnit feedUnit, Position primaryPosition,
                                                        Position secondaryPosition,
                                                        PaddingStyle paddingStyle) {
        return getDualPositionUnitBinderWithOffsets(feedUnit, primaryPosition, secondaryPosition,
                paddingStyle, -1, -1);
    }

    @Override
    public final Binder<View> getDualPositionUnitBinderWithOffsets(
            FeedUnit feedUnit,
            Position primaryPosition,
            @Nullable Position secondaryPosition,
            PaddingStyle paddingStyle,
            int primaryRelativeOffset,
            int secondaryRelativeOffset) {
        // The offsets arrive in the factory's height parameters; -1 is what the other overloads
        // pass when an offset is absent.
        return binderFactory
                .createUnitBinder(feedUnit, paddingStyle, primaryPosition, secondaryPosition,
                        primaryRelativeOffset, secondaryRelativeOffset, multiRowEnabled);
    }

    @Override
    public final Binder<View> getStoryBinderWithOffset(
            GraphQLStory story,
            PaddingStyle paddingStyle,
            int relativeTopOffset) {
        Position position = getStoryPosition(story, paddingStyle);
        // Only the top offset is supplied; the secondary slot gets -1 and no secondary position.
        return getDualPositionUnitBinderWithOffsets(story, position, null,
                paddingStyle, relativeTopOffset, -1);
    }

    private Position getDefaultPosition(GraphQLStory story) {
        Position position;
        // Example: a substory without a follow-up section sits at BOTTOM, while a substory with
        // one, or any non-substory, sits at MIDDLE.
        if (story.isSubstory() && !GraphQLStoryUtil.hasFollowUpSection(story)) {
            position = Position.BOTTOM;
        } else {
            position = Position.MIDDLE;
        }
        return position;
    }

    @Override
    public final Position getStoryPosition(GraphQLStory story, PaddingStyle paddingStyle) {
        // The position returned depends only on the story; paddingStyle does not change it.
        paddingStyle.getStyleInfo();
        Position defaultPosition = getDefaultPosition(story);
        return defaultPosition;
    }

    @Override
    public final Binder<View> getStoryBinder(GraphQLStory story, PaddingStyle paddingStyle) {
        Position position = getStoryPosition(story, paddingStyle);
        // Routes through getUnitBinder, so no offsets and no secondary position are set.
        return getUnitBinder((FeedUnit) story, position, paddingStyle);
    }

    @Override
    public final Binder<View> getStoryBinderWithIndex(GraphQLStory story, PaddingStyle paddingStyle,
            int index) {
        Position position = getStoryPosition(story, paddingStyle);
        // The index is passed as the relative top offset, with -1 for the secondary offset.
        return getUnitBinderWithOffsets(story, position, paddingStyle, index, -1);
    }

    @Override
    public final Binder<View> getStoryBinderAtPosition(GraphQLStory story, Position position,
            PaddingStyle paddingStyle) {
        // Only TOP is rewritten; every other position is used as given.
        return getUnitBinder((FeedUnit) story,
                position == Position.TOP ? resolveTopPosition(story) : position, paddingStyle);
    }

    private Position resolveTopPosition(GraphQLStory graphQLStory) {
        // Example: a non-substory for which needsTopDivider or hasDividerAbove is true gets
        // DIVIDER_TOP. A substory always gets TOP, and so does a non-substory that meets neither
        // divider condition.
        return (graphQLStory.isSubstory() || GraphQLStoryUtil.needsTopDivider(graphQLStory)
                || GraphQLStoryUtil.hasDividerAbove(graphQLStory)) ?
                (graphQLStory.isSubstory() ? Position.TOP : Position.DIVIDER_TOP) :
                Position.TOP;
    }
}
