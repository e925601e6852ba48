/*
 * Chooses how a video attachment in a search result is drawn: an inline video part, with a
 * fullscreen video part chained after it as the alternative. Each part is wrapped so the
 * background styler binds a top-position background with one fixed padding. Instances are context
 * scoped: getInstance builds one per Android context through createInstance and caches it in that
 * context's property bag, or in a static field when the context has no bag.
 */
package com.facebook.search.results.rows.sections.videos.topvideo;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.feed.rows.core.parts.SelectorPartDefinition;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.core.parts.SinglePartDefinitions;
import com.facebook.feed.rows.sections.attachments.videos.FullscreenVideoAttachmentPartDefinition;
import com.facebook.feed.rows.sections.attachments.videos.InlineVideoAttachmentPartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;

@ContextScoped
public class SearchVideoAttachmentSelectorPartDefinition extends SelectorPartDefinition<GraphQLStoryAttachment> {
    private static SearchVideoAttachmentSelectorPartDefinition instance;
    /**
     * Offsets handed to the styler for the top background: -9 on the top and on the sides, +9 at
     * the bottom. Both alternatives share this one style.
     */
    private static final PaddingStyle PADDING_STYLE = PaddingStyle.Builder.create().setTopOffset(-9.0F).setBottomOffset(9.0F).setSideOffset(-9.0F).build();
    /**
     * Serves both as the lock for lookup and creation and as the key under which the instance is
     * stored in a property bag. It is created lazily with double-checked locking, which is why it
     * is volatile.
     */
    private static volatile Object bagKey;

    @Inject
    public SearchVideoAttachmentSelectorPartDefinition(InlineVideoAttachmentPartDefinition inlineVideoAttachmentPartDefinition, FullscreenVideoAttachmentPartDefinition fullscreenVideoAttachmentPartDefinition, BackgroundStyler backgroundStyler) {
        // The inline part is registered first and the fullscreen part is chained after it with
        // orElse. Both are given the same styler, so they get identical backgrounds.
        addPart(withTopBackground(inlineVideoAttachmentPartDefinition, backgroundStyler)).orElse(withTopBackground(fullscreenVideoAttachmentPartDefinition, backgroundStyler));
    }

    public static SearchVideoAttachmentSelectorPartDefinition getInstance(InjectorLike injectorLike) {
        if (bagKey == null) {
            synchronized (SearchVideoAttachmentSelectorPartDefinition.class) {
                if (bagKey == null) {
                    bagKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The scope in effect before this call is saved so the finally block can restore it, even
        // when provisioning throws.
        byte previousScope = scopeSet.enterScope((byte) 8);
        SearchVideoAttachmentSelectorPartDefinition definition;
        try {
            Context context = injectorLike.getInjector().getContext();
            // The cache is keyed on the context, so without one there is nothing to look up and
            // provisioning fails.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = (ContextScope) injectorLike.getInstance(ContextScope.class);

            // One instance per context, kept in the context's property bag when it has one
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);

            // The miss check and the creation that follows run under one lock. Concurrent callers
            // for the same context therefore share one instance rather than each building their
            // own.
            synchronized (bagKey) {
                if (propertyBag != null) {
                    definition = (SearchVideoAttachmentSelectorPartDefinition) propertyBag.getProperty(bagKey);
                } else {
                    definition = instance;
                }
                if (definition == null) {
                    InjectorThreadStack threadStack = injectorLike.getInjector().getInjectorThreadStack();

                    // Entering the context scope before createInstance lets the three dependencies
                    // resolve for this same context. The finally block leaves the scope even if
                    // construction fails.
                    contextScope.enterScope(context, threadStack);
                    try {
                        definition = createInstance(threadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(threadStack);
                    }
                    // Storing into the same place the lookup read from makes later calls for this
                    // context return this instance.
                    if (propertyBag != null) {
                        propertyBag.setProperty(bagKey, definition);
                    } else {
                        instance = definition;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return definition;
    }

    private static SearchVideoAttachmentSelectorPartDefinition createInstance(InjectorLike injectorLike) {
        return new SearchVideoAttachmentSelectorPartDefinition(InlineVideoAttachmentPartDefinition.getInstance(injectorLike), FullscreenVideoAttachmentPartDefinition.getInstance(injectorLike), DefaultBackgroundStyler.getInstance(injectorLike));
    }

    private static PartDefinition<GraphQLStoryAttachment> withTopBackground(SinglePartDefinition singlePartDefinition, BackgroundStyler backgroundStyler) {
        // Wraps the single part so that its rows get the styler's TOP position binder with
        // PADDING_STYLE. The cast adapts the binder to the raw Binder type the builder takes.
        return SinglePartDefinitions.builder(singlePartDefinition).withBinder((Binder) backgroundStyler.getPositionBinder(BackgroundStyler.Position.TOP, PADDING_STYLE)).build();
    }

    @Override
    public final boolean isNeeded(GraphQLStoryAttachment object) {
        return true;
    }
}
