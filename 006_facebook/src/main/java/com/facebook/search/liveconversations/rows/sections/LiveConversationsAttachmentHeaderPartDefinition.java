/*
 * Context-scoped part that decides whether a story gets an attachment-header row and supplies that
 * row's view type and binder. isNeeded requires the live-conversations config flag and a non-empty
 * first-attachment title. getBinder wraps each story in a new header binder holding this
 * definition and the story. getInstance keeps one instance per Android context, either in the
 * context's property bag under a private key or, when there is no bag, in a static fallback, and
 * builds it from the injector inside the context scope.
 */
package com.facebook.search.liveconversations.rows.sections;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.uri.FbUriIntentHandler;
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
import com.facebook.search.abtest.KeywordSearchConfig;
import com.facebook.search.module.KeywordSearchConfigMethodAutoProvider;
import com.facebook.widget.text.BetterTextView;

import javax.inject.Inject;

@ContextScoped
public class LiveConversationsAttachmentHeaderPartDefinition
    implements SinglePartDefinition<GraphQLStory, BetterTextView>
{
    /**
     * Shared by all instances and registered with the row controller; its views are plain text
     * views.
     */
    public static final FeedRowType rowType = new LiveConversationsAttachmentHeaderPartDefinition$1();
    // Used when the current context has no property bag to hold the instance.
    private static LiveConversationsAttachmentHeaderPartDefinition fallbackInstance;
    // Lock and property bag key for the per-context instance.
    private static volatile Object scopeKey;
    /**
     * Package-visible, like the URI handler below, so that other classes in this package can use
     * them.
     */
    final Context context;
    final FbUriIntentHandler uriIntentHandler;
    private final KeywordSearchConfig keywordSearchConfig;

    @Inject
    public LiveConversationsAttachmentHeaderPartDefinition(Context context, FbUriIntentHandler uriIntentHandler, KeywordSearchConfig keywordSearchConfig)
    {
        this.context = context;
        this.uriIntentHandler = uriIntentHandler;
        this.keywordSearchConfig = keywordSearchConfig;
    }

    private boolean shouldShow(GraphQLStory graphqlstory)
    {
        // Every condition must hold. For example, with the flag on, a first attachment titled
        // "Match" gives true, while a title of "" or no attachment gives false. The null story
        // check comes before any getFirstAttachment call, so a null story returns false instead of
        // throwing.
        return keywordSearchConfig.isLiveConversationsEnabled() && graphqlstory != null && graphqlstory.getFirstAttachment() != null && graphqlstory.getFirstAttachment().getTitleOrEmpty() != null && !graphqlstory.getFirstAttachment().getTitleOrEmpty().equals("");
    }

    public final Binder getBinder(GraphQLStory item)
    {
        // A new binder is made on each call; nothing is cached per story.
        return createBinder(item);
    }

    public final FeedRowType getRowType()
    {
        return rowType;
    }

    @Override
    public final boolean isNeeded(GraphQLStory item)
    {
        return shouldShow(item);
    }

    private Binder<BetterTextView> createBinder(GraphQLStory graphqlstory)
    {
        return new LiveConversationsAttachmentHeaderPartDefinition$LiveConversationsAttachmentHeaderBinder(this, graphqlstory);
    }

    public static LiveConversationsAttachmentHeaderPartDefinition getInstance(InjectorLike injectorlike)
    {
        // The key object is created lazily, once per class, and double-checked so that concurrent
        // first calls agree on one key. Both the lock and the property bag lookup depend on that
        // key.
        if (scopeKey == null)
        {
            synchronized (LiveConversationsAttachmentHeaderPartDefinition.class)
            {
                if (scopeKey == null)
                {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeset = ScopeSet.get();
        byte previousScope = scopeset.enterScope((byte)8);
        LiveConversationsAttachmentHeaderPartDefinition definition;
        try
        {
            Context context = injectorlike.getScopeAwareInjector().getInjectorThreadStack().getContext();
            // Without a current context there is nowhere to store the instance, so provisioning
            // fails.
            if (context == null)
            {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextscope = injectorlike.getInstance(ContextScope.class);
            PropertyBag propertybag = ContextScope.getPropertyBag(context);
            // Holding the key's lock over both lookup and creation means two threads asking for
            // the same context get one instance.
            synchronized (scopeKey)
            {
                if (propertybag != null)
                {
                    definition = (LiveConversationsAttachmentHeaderPartDefinition)propertybag.getProperty(scopeKey);
                } else
                {
                    definition = fallbackInstance;
                }
                if (definition == null)
                {
                    InjectorThreadStack injectorthreadstack = injectorlike.getScopeAwareInjector().getInjectorThreadStack();
                    // Creation runs inside the context scope so the injector resolves Context and
                    // the other dependencies for this context. The scope is left in finally even
                    // if creation throws.
                    contextscope.enterScope(context, injectorthreadstack);
                    try
                    {
                        definition = createInstance(injectorthreadstack.getCurrentInjector());
                    }
                    finally
                    {
                        ContextScope.exitScope(injectorthreadstack);
                    }
                    // Caching after creation means later calls for this context return the same
                    // definition.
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
            // The outer scope set is restored whether provisioning succeeds or throws.
            scopeset.exitScope(previousScope);
        }
        return definition;
    }

    private static LiveConversationsAttachmentHeaderPartDefinition createInstance(InjectorLike injectorlike)
    {
        return new LiveConversationsAttachmentHeaderPartDefinition(injectorlike.getInstance(Context.class), FbUriIntentHandler.getInstance(injectorlike), KeywordSearchConfigMethodAutoProvider.getInstance(injectorlike));
    }


}
