/*
 * Context-scoped part that adds a gap row, a view inflated from a fixed layout, for
 * live-conversations stories. It is needed whenever the live-conversations flag is on and carries
 * no per-story data, so its binder does nothing. getInstance keeps one instance per Android
 * context, either in the context's property bag under a private key or in a static fallback when
 * there is no bag.
 */
package com.facebook.search.liveconversations.rows.sections;

import android.content.Context;
import android.view.View;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.abtest.KeywordSearchConfig;
import com.facebook.search.module.KeywordSearchConfigMethodAutoProvider;

import javax.inject.Inject;

@ContextScoped
public class LiveConversationsGapPartDefinition
    implements SinglePartDefinition<GraphQLStory, View>
{

    public static final FeedRowType rowType = new LiveConversationsGapPartDefinition$1();
    // Lock and property bag key for the per-context instance.
    private static volatile Object scopeKey;
    // Used when the current context has no property bag to hold the instance.
    private static LiveConversationsGapPartDefinition fallbackInstance;
    /**
     * The only dependency; it alone decides isNeeded.
     */
    private KeywordSearchConfig keywordSearchConfig;

    @Inject
    public LiveConversationsGapPartDefinition(KeywordSearchConfig keywordSearchConfig)
    {
        this.keywordSearchConfig = keywordSearchConfig;
    }

    private boolean isEnabled()
    {
        return keywordSearchConfig.isLiveConversationsEnabled();
    }

    public final Binder getBinder(GraphQLStory item)
    {
        // The item is ignored; a no-op binder is returned for any item, including null.
        return createBinder();
    }

    public final FeedRowType getRowType()
    {
        return rowType;
    }

    @Override
    public final boolean isNeeded(GraphQLStory item)
    {
        // Depends only on the config flag, so the gap is needed for a story exactly when the flag
        // is on.
        return isEnabled();
    }

    public static LiveConversationsGapPartDefinition getInstance(InjectorLike injectorlike)
    {
        // Lazy, double-checked creation of the shared key, so that concurrent first calls lock on
        // and look up the same object.
        if (scopeKey == null)
        {
            synchronized (LiveConversationsGapPartDefinition.class)
            {
                if (scopeKey == null)
                {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeset = ScopeSet.get();
        byte previousScope = scopeset.enterScope((byte)8);
        LiveConversationsGapPartDefinition definition;
        try
        {
            Context context = injectorlike.getScopeAwareInjector().getInjectorThreadStack().getContext();
            if (context == null)
            {
                // Without a current context there is no per-context place to keep the instance, so
                // provisioning fails.
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextscope = injectorlike.getInstance(ContextScope.class);
            PropertyBag propertybag = ContextScope.getPropertyBag(context);
            // One lock covers both lookup and creation, so concurrent calls for the same context
            // get a single definition.
            synchronized (scopeKey)
            {
                if (propertybag != null)
                {
                    definition = (LiveConversationsGapPartDefinition)propertybag.getProperty(scopeKey);
                } else
                {
                    definition = fallbackInstance;
                }
                if (definition == null)
                {
                    InjectorThreadStack injectorthreadstack = injectorlike.getScopeAwareInjector().getInjectorThreadStack();
                    // Enters the context scope for the duration of creation and leaves it in
                    // finally, even if creation throws.
                    contextscope.enterScope(context, injectorthreadstack);
                    try
                    {
                        definition = createInstance(injectorthreadstack.getCurrentInjector());
                    }
                    finally
                    {
                        ContextScope.exitScope(injectorthreadstack);
                    }
                    // Caches the new instance in the bag, or in the static fallback when the
                    // context has no bag.
                    if (propertybag != null)
                    {
                        propertybag.setProperty(scopeKey, definition);
                    } else
                    {
                        fallbackInstance = definition;
                    }
                }
            }
        }
        finally
        {
            // Restores the scope value saved before provisioning, whether it succeeded or threw.
            scopeset.exitScope(previousScope);
        }
        return definition;
    }

    private static LiveConversationsGapPartDefinition createInstance(InjectorLike injectorlike)
    {
        return new LiveConversationsGapPartDefinition(KeywordSearchConfigMethodAutoProvider.getInstance(injectorlike));
    }

    private static Binder<View> createBinder()
    {
        // The gap view shows no story data, so nothing needs to be bound or unbound.
        return Binders.noOp();
    }

}
