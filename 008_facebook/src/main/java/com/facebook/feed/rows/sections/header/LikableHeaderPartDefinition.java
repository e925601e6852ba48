/*
 * Decides whether a story's header should be the likable variant and builds that header's binder.
 * isNeeded accepts a story only when it has a visible action link that points to a page, and
 * rejects nested stories unless they allow a nested like header. getBinder joins four binders
 * built from the same story: the like control from LikableHeaderBinderProvider, header data,
 * styling and text links. Instances are kept per context through getInstance, which uses a
 * property-bag key and a static fallback.
 */
package com.facebook.feed.rows.sections.header;

import android.content.Context;
import android.view.View;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.sections.header.ui.LikableHeader;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.feedplugins.graphqlstory.TextLinkHelper;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;

@ContextScoped
public class LikableHeaderPartDefinition<V extends View & LikableHeader>
    implements SinglePartDefinition<GraphQLStory, V> {

  /**
   * Used only when the context has no property bag; then every such context gets this one
   * instance.
   */
  private static LikableHeaderPartDefinition cachedInstance;
  /**
   * Property-bag key and lock for getInstance, created once on first use and volatile so threads
   * that test it without the lock see it.
   */
  private static volatile Object instanceKey;

  /**
   * Row type shared by every instance and returned unchanged by getRowType.
   */
  public static final FeedRowType rowType = new LikableHeaderPartDefinition$1();

  /**
   * Supplies the like-control binder; createInstance obtains it from the injector's on-demand
   * assisted provider instead of a getInstance call.
   */
  private final LikableHeaderBinderProvider binderProvider;
  private final HeaderPartDataProcessor partDataProcessor;
  private final HeaderStylerResolver stylerResolver;
  private final TextLinkHelper textLinkHelper;

  @Inject
  public LikableHeaderPartDefinition(
      HeaderStylerResolver stylerResolver,
      HeaderPartDataProcessor partDataProcessor,
      TextLinkHelper textLinkHelper,
      LikableHeaderBinderProvider binderProvider) {
    this.stylerResolver = stylerResolver;
    this.partDataProcessor = partDataProcessor;
    this.textLinkHelper = textLinkHelper;
    this.binderProvider = binderProvider;
  }

  @Override
  public final FeedRowType getRowType() {
    return rowType;
  }

  @Override
  public final boolean isNeeded(GraphQLStory o) {
    return hasPageLink((GraphQLStory) o);
  }

  private Binder<V> createBinder(GraphQLStory graphQLStory) {
    // Four binders are built from the same story and bound as one. Unlike the text-layout header,
    // no layout-consistency binder is added.
    return Binders.compose(
        binderProvider.create(graphQLStory),
        partDataProcessor.createBinder(graphQLStory),
        stylerResolver.createBinder(graphQLStory),
        textLinkHelper.createBinder(graphQLStory));
  }

  @Override
  public final Binder<V> getBinder(GraphQLStory o) {
    return createBinder((GraphQLStory) o);
  }

  private static boolean hasPageLink(GraphQLStory graphQLStory) {
    // Checks run in order, and the first that fails returns false. Example: a nested story that
    // does not allow a nested like header is rejected before its action link is read.
    if (graphQLStory.isNested() && !graphQLStory.allowsNestedLikeHeader()) {
      return false;
    }
    if (StoryActionLinkUtil.isActionLinkHidden(graphQLStory)) {
      return false;
    }
    GraphQLStoryActionLink storyActionLink = StoryActionLinkUtil.getActionLink(graphQLStory);
    // Both the action link and its page must be non-null. A link with no page gives false, so the
    // header falls back to another definition.
    return (storyActionLink != null) && (storyActionLink.getPage() != null);
  }

  private static LikableHeaderPartDefinition createInstance(InjectorLike injectorLike) {
    // The three shared collaborators come from their own getInstance methods, and the binder
    // provider from the injector.
    return new LikableHeaderPartDefinition((HeaderStylerResolver) HeaderStylerResolver.getInstance(injectorLike), (HeaderPartDataProcessor) HeaderPartDataProcessor.getInstance(injectorLike), (TextLinkHelper) TextLinkHelper.getInstance(injectorLike), (LikableHeaderBinderProvider) injectorLike.getOnDemandAssistedProviderForStaticDi(LikableHeaderBinderProvider.class));
  }

  /**
   * Returns the instance held for the current context, creating it on first use.
   */
  public static LikableHeaderPartDefinition getInstance(InjectorLike injectorLike) {
    // The key is created under the class lock and checked again inside it, so racing threads end
    // up sharing one key.
    if (instanceKey == null) {
      synchronized (LikableHeaderPartDefinition.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // Records the scopes in effect before this call; the finally block restores them whether
    // provisioning succeeds or throws.
    byte previousScopes = scopeSet.enterScope((byte) 8);
    LikableHeaderPartDefinition definition;
    try {
      Context context = injectorLike.getInjector().getContext();
      // Outside a context there is no per-context storage, so this throws ProvisioningException.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = (ContextScope) injectorLike.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      // The read, the creation and the store all happen under the key's lock, so each context ends
      // up with one instance.
      synchronized (instanceKey) {
        if (propertyBag != null) {
          definition = (LikableHeaderPartDefinition) propertyBag.getProperty(instanceKey);
        } else {
          definition = cachedInstance;
        }
        if (definition == null) {
          InjectorThreadStack threadStack = injectorLike.getInjector().getInjectorThreadStack();
          // The scope is entered only for creation so the collaborators resolve against this
          // context; the finally block leaves it even if createInstance throws.
          contextScope.enterScope(context, threadStack);
          try {
            definition = createInstance(threadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(threadStack);
          }
          if (propertyBag != null) {
            propertyBag.setProperty(instanceKey, definition);
          } else {
            cachedInstance = definition;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScopes);
    }
    return definition;
  }
}
