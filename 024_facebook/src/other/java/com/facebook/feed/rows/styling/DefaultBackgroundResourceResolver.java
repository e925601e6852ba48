/*
 * Maps each background Position to a BackgroundResourceDefinition and returns the drawable it
 * yields for a given padding and seen state. The constructor reads the gap-section-removal
 * experiment once, logs exposure, and picks padded or unpadded variants for the top, bottom and
 * box backgrounds and their unseen borders, so that choice stays fixed for the life of an
 * instance. getInstance keeps one resolver per Android context in the same way
 * BackgroundStylerBinderFactory does. The shorter getDrawableForState overload and
 * getDefaultDrawable fill in defaults before delegating to the four-argument lookup.
 */
package com.facebook.feed.rows.styling;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.abtest.GapSectionRemovalExperiment;
import com.facebook.feed.rows.styling.BackgroundStyler.Position;
import com.facebook.graphql.enums.GraphQLStorySeenState;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.google.common.collect.Maps;

import java.util.EnumMap;

import javax.inject.Inject;

@ContextScoped
public class DefaultBackgroundResourceResolver implements BackgroundResourceResolver {
    /**
     * Used only for contexts that have no property bag.
     */
    private static DefaultBackgroundResourceResolver instance;
    /**
     * Both the property-bag key and the creation lock; it is volatile for the double-checked setup
     * in getInstance.
     */
    private static volatile Object instanceKey;
    /**
     * Filled once in the constructor with eight entries and only read afterwards.
     */
    private final EnumMap<Position, BackgroundResourceDefinition> resourcesByPosition;

    private static DefaultBackgroundResourceResolver createInstance(InjectorLike injector) {
        return new DefaultBackgroundResourceResolver(
                QuickExperimentControllerImpl.getInstance(injector),
                (GapSectionRemovalExperiment) GapSectionRemovalExperiment.getInstance(injector));
    }

    @Inject
    public DefaultBackgroundResourceResolver(
            QuickExperimentController quickExperimentController,
            GapSectionRemovalExperiment gapSectionRemovalExperiment) {
        GapSectionRemovalExperiment.Config qeConfig =
                (GapSectionRemovalExperiment.Config) quickExperimentController.getConfig(gapSectionRemovalExperiment);
        // Exposure is logged each time a resolver is constructed; getInstance constructs at most
        // one per property bag, plus one shared instance for contexts without a bag.
        quickExperimentController.trackExposure(gapSectionRemovalExperiment);

        int topDrawableId;
        int bottomDrawableId;
        int topLastSeenDrawableId;
        int bottomLastSeenDrawableId;
        int boxDrawableId;

        // Only five ids depend on the experiment: the TOP, BOTTOM and BOX main drawables and the
        // TOP and BOTTOM unseen borders; every other entry uses the same resource in both arms.
        if (qeConfig.isEnabled()) {
            topDrawableId = R.drawable.feed_item_generic_bg_top_padded;
            bottomDrawableId = R.drawable.feed_item_generic_bg_bottom_padded;
            topLastSeenDrawableId = R.drawable.unseen_feed_item_generic_bg_top_border_padded;
            bottomLastSeenDrawableId = R.drawable.unseen_feed_item_generic_bg_bottom_border_padded;
            boxDrawableId = R.drawable.feed_item_generic_bg_box_padded;
        } else {
            topDrawableId = R.drawable.feed_item_generic_bg_top;
            bottomDrawableId = R.drawable.feed_item_generic_bg_bottom;
            topLastSeenDrawableId = R.drawable.unseen_feed_item_generic_bg_top_border;
            bottomLastSeenDrawableId = R.drawable.unseen_feed_item_generic_bg_bottom_border;
            boxDrawableId = R.drawable.feed_item_generic_bg_box;
        }

        // Each definition takes four drawable ids. In every entry the last two come from the
        // unseen_ resource family, and the fourth is always
        // unseen_feed_item_generic_bg_middle_border. The three divider positions repeat one
        // drawable in their first two slots and share the same third id.
        resourcesByPosition = Maps.newEnumMap(Position.class);
        resourcesByPosition.put(Position.TOP, new BackgroundResourceDefinition(
                topDrawableId,
                R.drawable.feed_item_generic_bg_inner_top_substory,
                topLastSeenDrawableId,
                R.drawable.unseen_feed_item_generic_bg_middle_border));
        resourcesByPosition.put(Position.DIVIDER_TOP, new BackgroundResourceDefinition(
                R.drawable.feed_item_generic_bg_top_divider,
                R.drawable.feed_item_generic_bg_top_divider,
                R.drawable.unseen_feed_item_generic_bg_feed_middle_with_top_divider_border,
                R.drawable.unseen_feed_item_generic_bg_middle_border));
        resourcesByPosition.put(Position.DIVIDER_BOTTOM, new BackgroundResourceDefinition(
                R.drawable.feed_item_generic_bg_bottom_divider,
                R.drawable.feed_item_generic_bg_bottom_divider,
                R.drawable.unseen_feed_item_generic_bg_feed_middle_with_top_divider_border,
                R.drawable.unseen_feed_item_generic_bg_middle_border));
        resourcesByPosition.put(Position.DIVIDER_BOTTOM_NON_TOP, new BackgroundResourceDefinition(
                R.drawable.feed_item_generic_bg_bottom_divider_nontop,
                R.drawable.feed_item_generic_bg_bottom_divider_nontop,
                R.drawable.unseen_feed_item_generic_bg_feed_middle_with_top_divider_border,
                R.drawable.unseen_feed_item_generic_bg_middle_border));
        resourcesByPosition.put(Position.MIDDLE, new BackgroundResourceDefinition(
                R.drawable.feed_item_generic_bg_middle,
                R.drawable.feed_item_generic_bg_inner_middle,
                R.drawable.unseen_feed_item_generic_bg_middle_border,
                R.drawable.unseen_feed_item_generic_bg_middle_border));
        resourcesByPosition.put(Position.BOX, new BackgroundResourceDefinition(
                boxDrawableId,
                R.drawable.feed_item_generic_bg_inner_box,
                R.drawable.unseen_feed_item_generic_bg_middle_border,
                R.drawable.unseen_feed_item_generic_bg_middle_border));
        resourcesByPosition.put(Position.BOTTOM, new BackgroundResourceDefinition(
                bottomDrawableId,
                R.drawable.feed_item_generic_bg_inner_bottom_with_followup_section,
                bottomLastSeenDrawableId,
                R.drawable.unseen_feed_item_generic_bg_middle_border));
        // FOLLOW_UP shares its second drawable with BOTTOM; the two differ in the first and third
        // ids.
        resourcesByPosition.put(Position.FOLLOW_UP, new BackgroundResourceDefinition(
                R.drawable.feed_item_generic_bg_bottom_with_followup_section,
                R.drawable.feed_item_generic_bg_inner_bottom_with_followup_section,
                R.drawable.unseen_feed_item_generic_bg_bottom_with_followup_section_border,
                R.drawable.unseen_feed_item_generic_bg_middle_border));
    }

    public static DefaultBackgroundResourceResolver getInstance(InjectorLike injector) {
        if (instanceKey == null) {
            synchronized (DefaultBackgroundResourceResolver.class) {
                if (instanceKey == null) {
                    instanceKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // Restoring oldScope in finally leaves the thread's scope state as it was, whether or not
        // provisioning succeeds.
        byte oldScope = scopeSet.enterScope((byte) 8);
        DefaultBackgroundResourceResolver resolver;
        try {
            Context scopeContext = injector.getScopeAwareInjector().getCurrentScopeStack().getContext();
            // When called without an active context on the scope stack, provisioning fails instead
            // of building an unscoped resolver.
            if (scopeContext == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope scope = (ContextScope) injector.getInstance(ContextScope.class);
            // One instance per context property bag, or a shared one when the context has no bag
            PropertyBag bag = ContextScope.getPropertyBag(scopeContext);
            // Lookup and creation happen under the key's lock, so concurrent first calls for one
            // context share a single resolver.
            synchronized (instanceKey) {
                if (bag != null) {
                    resolver = (DefaultBackgroundResourceResolver) bag.getProperty(instanceKey);
                } else {
                    resolver = instance;
                }
                if (resolver == null) {
                    InjectorThreadStack stack = injector.getScopeAwareInjector().getInjectorThreadStack();
                    // The experiment controller and experiment are obtained while this context's
                    // scope is entered; the scope is left in finally even if construction throws.
                    scope.enterScope(scopeContext, stack);
                    try {
                        resolver = createInstance(stack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(stack);
                    }
                    // Nothing is cached if createInstance throws, so a later call retries.
                    if (bag != null) {
                        bag.setProperty(instanceKey, resolver);
                    } else {
                        instance = resolver;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(oldScope);
        }
        return resolver;
    }

    @Override
    public final Drawable getDrawableForState(
            Resources resources,
            Position position,
            int paddingBottom,
            GraphQLStorySeenState seenState) {
        // The position must be one of the eight keys the constructor puts; for any other position
        // the map lookup returns null.
        BackgroundResourceDefinition resourceDefinition = resourcesByPosition.get(position);
        return resourceDefinition.getDrawable(resources, paddingBottom, seenState);
    }

    @Override
    public final Drawable getDrawableForState(Resources resources, Position position,
            int paddingBottom) {
        // Callers without a seen state get the definition's result for SEEN_AND_READ.
        return getDrawableForState(resources, position, paddingBottom,
                GraphQLStorySeenState.SEEN_AND_READ);
    }

    @Override
    public final Drawable getDefaultDrawable(Resources resources, Position position) {
        // Adds a zero bottom padding on top of SEEN_AND_READ; for example, getDefaultDrawable(res,
        // BOX) asks the BOX definition for padding 0 and that state.
        return getDrawableForState(resources, position, 0);
    }
}
