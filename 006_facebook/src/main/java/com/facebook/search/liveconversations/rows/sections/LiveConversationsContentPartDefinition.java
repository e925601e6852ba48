/*
 * Context-scoped part for the content row, which shows a story's message and opens its permalink
 * when tapped. isNeeded depends only on the live-conversations config flag, not on the story, and
 * getBinder wraps each story in a new content binder. The binder's click listener reaches back
 * into this definition for the permalink intent factory, the secure context helper and the
 * context. getInstance keeps one instance per Android context, either in the context's property
 * bag under a private key or, when there is no bag, in a static fallback.
 */
package com.facebook.search.liveconversations.rows.sections;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.ipc.feed.ViewPermalinkIntentFactory;
import com.facebook.resources.ui.EllipsizingTextView;
import com.facebook.search.abtest.KeywordSearchConfig;
import com.facebook.search.module.KeywordSearchConfigMethodAutoProvider;

import javax.inject.Inject;

@ContextScoped
public class LiveConversationsContentPartDefinition
    implements SinglePartDefinition<GraphQLStory, EllipsizingTextView>
{
    public static final FeedRowType rowType = new LiveConversationsContentPartDefinition$1();
    // Used when the current context has no property bag to hold the instance.
    private static LiveConversationsContentPartDefinition fallbackInstance;
    // Lock and property bag key for the per-context instance.
    private static volatile Object scopeKey;
    /**
     * context, permalinkIntentFactory and secureContextHelper are package-visible because the
     * content binder's click listener reads them to start the permalink activity.
     */
    final Context context;
    private final KeywordSearchConfig keywordSearchConfig;
    final ViewPermalinkIntentFactory permalinkIntentFactory;
    final SecureContextHelper secureContextHelper;

    @Inject
    public LiveConversationsContentPartDefinition(Context context, KeywordSearchConfig keywordSearchConfig, ViewPermalinkIntentFactory permalinkIntentFactory, SecureContextHelper secureContextHelper)
    {
        this.context = context;
        this.keywordSearchConfig = keywordSearchConfig;
        this.permalinkIntentFactory = permalinkIntentFactory;
        this.secureContextHelper = secureContextHelper;
    }

    private boolean isEnabled()
    {
        return keywordSearchConfig.isLiveConversationsEnabled();
    }

    public final Binder getBinder(GraphQLStory item)
    {
        return createBinder(item);
    }

    public final FeedRowType getRowType()
    {
        return rowType;
    }

    @Override
    public final boolean isNeeded(GraphQLStory item)
    {
        // The story is ignored, so while the flag is on every story gets a content row.
        return isEnabled();
    }

    private Binder<EllipsizingTextView> createBinder(GraphQLStory graphqlstory)
    {
        return new LiveConversationsContentPartDefinition$LiveConversationsContentBinder(this, graphqlstory);
    }

    public static LiveConversationsContentPartDefinition getInstance(InjectorLike injectorlike)
    {
        // Created lazily, once per class, and double-checked so that concurrent first calls share
        // one key for both locking and lookup.
        if (scopeKey == null)
        {
            synchronized (LiveConversationsContentPartDefinition.class)
            {
                if (scopeKey == null)
                {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeset = ScopeSet.get();
        // The previous scope value is saved here and restored in the outer finally.
        byte previousScope = scopeset.enterScope((byte)8);
        LiveConversationsContentPartDefinition definition;
        try
        {
            Context context = injectorlike.getScopeAwareInjector().getInjectorThreadStack().getContext();
            // Provisioning fails when no context is current, since the instance is stored per
            // context.
            if (context == null)
            {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextscope = injectorlike.getInstance(ContextScope.class);
            PropertyBag propertybag = ContextScope.getPropertyBag(context);
            // Lookup and creation happen under one lock, so concurrent calls for the same context
            // cannot build two definitions.
            synchronized (scopeKey)
            {
                if (propertybag != null)
                {
                    definition = (LiveConversationsContentPartDefinition)propertybag.getProperty(scopeKey);
                } else
                {
                    definition = fallbackInstance;
                }
                if (definition == null)
                {
                    InjectorThreadStack injectorthreadstack = injectorlike.getScopeAwareInjector().getInjectorThreadStack();
                    // Enters the context scope so the injector builds dependencies for this
                    // context. The scope is exited in finally even if creation throws.
                    contextscope.enterScope(context, injectorthreadstack);
                    try
                    {
                        definition = createInstance(injectorthreadstack.getCurrentInjector());
                    }
                    finally
                    {
                        ContextScope.exitScope(injectorthreadstack);
                    }
                    // Stores the new definition where the lookup above will find it on the next
                    // call for this context.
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
            scopeset.exitScope(previousScope);
        }
        return definition;
    }

    private static LiveConversationsContentPartDefinition createInstance(InjectorLike injectorlike)
    {
        // The default secure context helper is cast to its interface type to match the constructor
        // parameter.
        return new LiveConversationsContentPartDefinition(injectorlike.getInstance(Context.class), KeywordSearchConfigMethodAutoProvider.getInstance(injectorlike), ViewPermalinkIntentFactory.getInstance(injectorlike), (SecureContextHelper)DefaultSecureContextHelper.getInstance(injectorlike));
    }


}
