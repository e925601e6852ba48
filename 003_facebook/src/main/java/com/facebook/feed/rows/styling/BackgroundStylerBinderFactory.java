package com.facebook.feed.rows.styling;

import android.content.Context;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.feed.viewstate.SeenStateUtil;
import com.facebook.feed.viewstate.UnseenStoryFringingManager;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;

/**
 * Provides methods for creating {@link BackgroundStylerBinder}s.
 */
@ContextScoped
public class BackgroundStylerBinderFactory {
  /**
   * Used only when the current context has no property bag.
   */
  private static BackgroundStylerBinderFactory instance;
  /**
   * Serves as both the lock and the property-bag key for every context. It is created lazily,
   * once.
   */
  private static volatile Object contextScopeKey;
  private final Context context;
  private final FbErrorReporter errorReporter;
  private final BackgroundResourceResolver resourceResolver;
  private final PaddingStyleResolver paddingStyleResolver;
  private final FeedStoryUtil feedStoryUtil;
  private final UnseenStoryFringingManager fringingManager;
  private final SeenStateUtil seenStateUtil;
  private final PositionResolver positionResolver;

  /**
   * Dependencies come straight from the injector here rather than through the injected
   * constructor.
   */
  private static BackgroundStylerBinderFactory createInstance(InjectorLike injector) {
    return new BackgroundStylerBinderFactory(
        (Context) injector.getInstance(Context.class),
        FbErrorReporterImpl.getInstance(injector),
        BackgroundResourceResolverMethodAutoProvider.getInstance(injector),
        PaddingStyleResolverMethodAutoProvider.getInstance(injector),
        FeedStoryUtil.getInstance(injector),
        UnseenStoryFringingManager.getInstance(injector),
        SeenStateUtil.getInstance(injector),
        PositionResolver.getInstance(injector));
  }

  @Inject
  public BackgroundStylerBinderFactory(
      Context context,
      FbErrorReporter errorReporter,
      BackgroundResourceResolver resourceResolver,
      PaddingStyleResolver paddingStyleResolver,
      FeedStoryUtil feedStoryUtil,
      UnseenStoryFringingManager fringingManager,
      SeenStateUtil seenStateUtil,
      PositionResolver positionResolver) {
    this.context = context;
    this.errorReporter = errorReporter;
    this.resourceResolver = resourceResolver;
    this.paddingStyleResolver = paddingStyleResolver;
    this.feedStoryUtil = feedStoryUtil;
    this.fringingManager = fringingManager;
    this.seenStateUtil = seenStateUtil;
    this.positionResolver = positionResolver;
  }

  /**
   * Returns the instance for the current context, creating it if needed.
   * Instances are cached in the context's property bag, or in a static field
   * when the context has none.
   */
  public static BackgroundStylerBinderFactory getInstance(InjectorLike injector) {
    // Double-checked creation of the key. The volatile field makes the new key visible to other
    // threads.
    if (contextScopeKey == null) {
      synchronized (BackgroundStylerBinderFactory.class) {
        if (contextScopeKey == null) {
          contextScopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // The scope entered here is always restored in the finally block, even when provisioning
    // throws.
    byte oldScope = scopeSet.enterScope((byte) 8);
    BackgroundStylerBinderFactory factory;
    try {
      Context context = injector.getApplicationInjector().getScopeAwareInjector().getContext();
      // Context-scoped lookup is only valid inside a context scope.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      // Lookup and creation happen under one lock, so a property bag never receives two factories.
      synchronized (contextScopeKey) {
        if (propertyBag != null) {
          factory = (BackgroundStylerBinderFactory) propertyBag.getProperty(contextScopeKey);
        } else {
          factory = instance;
        }
        if (factory == null) {
          factory = createInstance(injector);
          if (propertyBag != null) {
            propertyBag.setProperty(contextScopeKey, factory);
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

  /**
   * Create a binder for use with a {@link BackgroundStyler.Position}.
   *
   * @see {@link BackgroundStylerBinderFactory#createStoryBinder}
   */
  public final BackgroundStylerBinder createBinder(
      PaddingStyle paddingStyle,
      final BackgroundStyler.Position position,
      boolean useLegacyPosition) {
    // No story, secondary position, layers (-1) or fringing helpers, so the binder uses the
    // default drawable for the position. A null FeedStoryUtil is fine here only because the story
    // is null too; the binder reads depth only from a story.
    return new BackgroundStylerBinder(
            context,
            errorReporter,
            positionResolver,
            resourceResolver,
            paddingStyleResolver,
            paddingStyle,
            position,
            null,
            -1,
            -1,
            useLegacyPosition,
            null,
            null,
            null,
            null);
  }

  /**
   * Create a binder for use with a {@link com.facebook.graphql.model.GraphQLStory story}.
   *
   * The binder will display the appropriate background and padding depending on
   * the provided story's position in the feed, and its depth.
   * This binder is story specific and can only be used with the provided story.
   *
   * The binder can be created with a second position that overrides the resolved position.
   *
   * The binder can be created with drawable resources for the top and bottom layers of
   * the background; a negative id adds no layer.
   */
  public final BackgroundStylerBinder createStoryBinder(
      GraphQLStory story,
      PaddingStyle paddingStyle,
      BackgroundStyler.Position position,
      BackgroundStyler.Position surphoPosition,
      int topLayer,
      int bottomLayer,
      boolean useLegacyPosition) {

    // Each call builds a new binder tied to this one story. Binders are not cached.
    return new BackgroundStylerBinder(
      context,
          errorReporter,
          positionResolver,
          resourceResolver,
          paddingStyleResolver,
          paddingStyle,
          position,
          surphoPosition,
          topLayer,
          bottomLayer,
      useLegacyPosition,
          story,
          feedStoryUtil,
          fringingManager,
          seenStateUtil);
  }
}
