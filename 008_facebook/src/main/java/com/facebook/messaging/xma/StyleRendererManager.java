/*
 * Picks the StyleRenderer for an attachment's style list and keeps one manager per Android
 * context. The constructor maps each association's style to its lazy renderer. getRenderer returns
 * the renderer of the first listed style found in the map, or the fallback renderer otherwise.
 * getInstance creates scopeKey on first use, then looks up the manager in the context's property
 * bag or in the shared static, building and storing one under context scope when none is present.
 */
package com.facebook.messaging.xma;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.sharerendering.ShareStyleRenderer;
import com.facebook.messaging.xma.annotations.FallBackStyleRenderer;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.UnmodifiableIterator;

import java.util.Set;

import javax.inject.Inject;

@ContextScoped
public class StyleRendererManager {
    // Used when the context has no property bag
    private static StyleRendererManager sharedInstance;
    // Lock and property bag key for the context-scoped instance
    private static volatile Object scopeKey;
    private final ImmutableMap<GraphQLStoryAttachmentStyle, Lazy<StyleRenderer>> renderers;
    private final Lazy<StyleRenderer> fallbackRenderer;

    private static StyleRendererManager createInstance(InjectorLike injectorLike) {
        return new StyleRendererManager(STATICDI_MULTIBIND_PROVIDER$StyleAssociation.getSet(injectorLike), (Lazy<StyleRenderer>) (Lazy) ShareStyleRenderer.getLazy(injectorLike));
    }

    @Inject
    public StyleRendererManager(Set<StyleAssociation> styles, @FallBackStyleRenderer Lazy<StyleRenderer> fallbackRenderer) {
        ImmutableMap.Builder builder = ImmutableMap.builder();
        for (StyleAssociation styleAssociation : styles) {
            // Two associations sharing a style make build() throw IllegalArgumentException,
            // because ImmutableMap.Builder rejects duplicate keys.
            builder.put(styleAssociation.style, styleAssociation.styleRenderer);
        }
        this.renderers = builder.build();
        this.fallbackRenderer = fallbackRenderer;
    }

    public static StyleRendererManager getInstance(InjectorLike injectorLike) {
        // Double-checked creation of the key; the volatile field ensures that a thread reading
        // outside the lock sees a fully constructed object.
        if (scopeKey == null) {
            synchronized (StyleRendererManager.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        StyleRendererManager styleRendererManager;
        ScopeSet scopeSet = ScopeSet.get();
        // Enters scope 8 in the ScopeSet for the whole lookup; the outer finally restores
        // previousScope on every path, thrown exceptions included.
        byte previousScope = scopeSet.enterScope((byte) 8);
        try {
            Context context = injectorLike.getInjector().getScopeAwareInjector().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = (ContextScope) injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // Locking on scopeKey makes check-then-create atomic, so two threads on the same
            // context never build two managers; it also serializes lookups across all contexts.
            synchronized (scopeKey) {
                if (propertyBag != null) {
                    styleRendererManager = (StyleRendererManager) propertyBag.getProperty(scopeKey);
                } else {
                    styleRendererManager = sharedInstance;
                }
                if (styleRendererManager == null) {
                    InjectorThreadStack threadStack = injectorLike.getInjector().getInjectorThreadStack();
                    // The manager is built inside the context scope so its dependencies resolve
                    // against this context. exitScope in finally pops that scope even if
                    // construction throws, and in that case nothing is stored.
                    contextScope.enterScope(context, threadStack);
                    try {
                        styleRendererManager = createInstance(threadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(threadStack);
                    }
                    if (propertyBag != null) {
                        propertyBag.setProperty(scopeKey, styleRendererManager);
                    } else {
                        sharedInstance = styleRendererManager;
                    }
                }
            }
            return styleRendererManager;
        } finally {
            scopeSet.exitScope(previousScope);
        }
    }

    /**
     * For styles [A, B] with only B mapped, A is skipped and B's renderer is built on first use
     * and returned; an empty list goes straight to the fallback.
     */
    public final StyleRenderer getRenderer(ImmutableList<GraphQLStoryAttachmentStyle> immutableList) {
        UnmodifiableIterator it = immutableList.iterator();
        while (it.hasNext()) {
            GraphQLStoryAttachmentStyle graphQLStoryAttachmentStyle = (GraphQLStoryAttachmentStyle) it.next();
            if (this.renderers.containsKey(graphQLStoryAttachmentStyle)) {
                return (StyleRenderer) ((Lazy) this.renderers.get(graphQLStoryAttachmentStyle)).get();
            }
        }
        return (StyleRenderer) this.fallbackRenderer.get();
    }
}
