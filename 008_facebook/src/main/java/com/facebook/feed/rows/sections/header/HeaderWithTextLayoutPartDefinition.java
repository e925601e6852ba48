/*
 * Decides whether a story gets a header row drawn with a text layout and, if so, builds the binder
 * that fills that row. isNeeded requires the story's header to be visible and
 * HeaderPartDataProcessor not to ask for the text layout to be skipped. getBinder then joins the
 * menu, text-layout, styling, text-link and layout-consistency binders, each built from the same
 * story, into one. getInstance keeps one instance per context: in the context's property bag under
 * a shared key object, or in a static field when the context has no bag.
 */
package com.facebook.feed.rows.sections.header;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.LayoutConsistencyFinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.sections.header.ui.HeaderViewWithTextLayout;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.feedplugins.graphqlstory.TextLinkHelper;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;

@ContextScoped
public class HeaderWithTextLayoutPartDefinition implements
    SinglePartDefinition<GraphQLStory, HeaderViewWithTextLayout> {

  /**
   * Holds the instance only for contexts that have no property bag, so all such contexts share it.
   */
  private static HeaderWithTextLayoutPartDefinition cachedInstance;
  /**
   * Key for the instance in each context's property bag, and also the lock for lookup and
   * creation. It is created once, on first use, under the class lock; volatile makes the new
   * object visible to threads that test it outside that lock.
   */
  private static volatile Object instanceKey;

  private final MenuBinderProvider menuBinderProvider;
  private final HeaderPartDataProcessor partDataProcessor;
  private final HeaderStylerResolver stylerResolver;
  private final TextLinkHelper textLinkHelper;

  @Inject
  public HeaderWithTextLayoutPartDefinition(MenuBinderProvider menuBinderProvider,
      HeaderPartDataProcessor partDataProcessor,
      TextLinkHelper textLinkHelper,
      HeaderStylerResolver stylerResolver) {
    this.menuBinderProvider = menuBinderProvider;
    this.partDataProcessor = partDataProcessor;
    this.textLinkHelper = textLinkHelper;
    this.stylerResolver = stylerResolver;
  }

  @Override
  public final FeedRowType getRowType() {
    return HeaderViewWithTextLayout.ROW_TYPE;
  }

  @Override
  public final boolean isNeeded(GraphQLStory o) {
    // The row is produced only when isBindable accepts the story; getBinder is then asked for the
    // binder that fills it.
    return isBindable((GraphQLStory) o);
  }

  @Override
  public final Binder getBinder(GraphQLStory o) {
    return createBinder((GraphQLStory) o);
  }

  private Binder<HeaderViewWithTextLayout> createBinder(GraphQLStory graphQLStory) {
    // Each of the five binders is built from the same story, and the result is bound to the view
    // as a single binder.
    return Binders.compose(
        menuBinderProvider.createBinder(graphQLStory),
        partDataProcessor.createTextLayoutBinder(graphQLStory),
        stylerResolver.createBinder(graphQLStory),
        textLinkHelper.createBinder(graphQLStory),
        LayoutConsistencyFinder.<HeaderViewWithTextLayout>create());
  }

  /**
   * Both tests must pass. A story with a hidden header returns false at once, and
   * shouldSkipTextLayout is not consulted.
   */
  private boolean isBindable(GraphQLStory storyWithSeeFirst) {
    return !storyWithSeeFirst.hasHiddenHeader()
        && !HeaderPartDataProcessor.shouldSkipTextLayout(storyWithSeeFirst);
  }

  private static HeaderWithTextLayoutPartDefinition createInstance(InjectorLike injectorLike) {
    // Pulls every collaborator from the given injector; getInstance calls this only while the
    // context scope is entered, so the lookups resolve against that context.
    return new HeaderWithTextLayoutPartDefinition((MenuBinderProvider) MenuBinderProvider.getInstance(injectorLike), (HeaderPartDataProcessor) HeaderPartDataProcessor.getInstance(injectorLike), (TextLinkHelper) TextLinkHelper.getInstance(injectorLike), (HeaderStylerResolver) HeaderStylerResolver.getInstance(injectorLike));
  }

  /**
   * Returns the instance held for the current context, creating it on first use.
   */
  public static HeaderWithTextLayoutPartDefinition getInstance(InjectorLike injectorLike) {
    // Double-checked creation of the key: the unsynchronized test skips the class lock once the
    // key exists, and the second test stops two racing threads from each creating one.
    if (instanceKey == null) {
      synchronized (HeaderWithTextLayoutPartDefinition.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // Saves the scopes in effect before this call so the finally block can restore them, even when
    // provisioning throws.
    byte previousScopes = scopeSet.enterScope((byte) 8);
    HeaderWithTextLayoutPartDefinition definition;
    try {
      Context context = injectorLike.getInjector().getContext();
      // With no context there is nowhere to keep a per-context instance, so the lookup fails
      // rather than building an unscoped one.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = (ContextScope) injectorLike.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      // Lookup and creation run under one lock, so two threads asking in the same context cannot
      // both build an instance.
      synchronized (instanceKey) {
        if (propertyBag != null) {
          definition = (HeaderWithTextLayoutPartDefinition) propertyBag.getProperty(instanceKey);
        } else {
          definition = cachedInstance;
        }
        if (definition == null) {
          InjectorThreadStack threadStack = injectorLike.getInjector().getInjectorThreadStack();
          // The context scope stays entered only while the instance is built, and the finally
          // block leaves it even if creation throws.
          contextScope.enterScope(context, threadStack);
          try {
            definition = createInstance(threadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(threadStack);
          }
          // The new instance is stored where the lookup looked for it, so later calls in this
          // context return the same object.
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
