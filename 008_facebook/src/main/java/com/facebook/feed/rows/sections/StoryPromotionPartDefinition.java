/*
 * Supplies the feed row that shows a story's promotion and insights footer. It tells the feed
 * whether a story needs the row, which view type to create, and which binder fills that view.
 * getBinder composes a per-story StoryPromotionBinder with a divider binder and hands it the
 * shared helpers this definition holds. getInstance keeps one definition per context and builds it
 * through create from the injector, while the constructor can also be called directly through
 * injection.
 */
package com.facebook.feed.rows.sections;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.adinterfaces.events.external.AdInterfacesExternalEventBus;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.rows.views.StoryInsightsFooterView;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.ufiservices.flyout.FlyoutAnimationHandler;
import com.facebook.ufiservices.flyout.animation.IFlyoutAnimationHandler;

import javax.inject.Inject;

/**
 * Part definition to promote a story.
 */
@ContextScoped
public class StoryPromotionPartDefinition
  implements SinglePartDefinition<GraphQLStory, StoryInsightsFooterView>
{
  /**
   * Every row created for this part is a fresh StoryInsightsFooterView built with the parent's
   * Context.
   */
  public static final FeedRowType rowType = new FeedRowType()
  {
    @Override
    public final View createView(ViewGroup parent)
    {
      return new StoryInsightsFooterView(parent.getContext());
    }
  };
  /**
   * Fallback instance, used only when the current context has no property bag.
   */
  private static StoryPromotionPartDefinition cachedInstance;
  /**
   * Lazily created lock that also serves as the property-bag key, so a context's bag holds at most
   * one definition under it.
   */
  private static volatile Object scopeLock;
  private final BackgroundStyler backgroundStyler;
  private final FeedStoryUtil feedStoryUtil;
  private final IFlyoutAnimationHandler flyoutAnimationHandler;
  private final AdInterfacesExternalEventBus externalEventBus;
  private final SecureContextHelper secureContextHelper;

  private static StoryPromotionPartDefinition create(InjectorLike injectorLike)
  {
    FeedStoryUtil feedStoryUtil = FeedStoryUtil.getInstance(injectorLike);
    BackgroundStyler backgroundStyler = (BackgroundStyler)DefaultBackgroundStyler.getInstance(injectorLike);
    IFlyoutAnimationHandler flyoutAnimationHandler = (IFlyoutAnimationHandler)FlyoutAnimationHandler.getInstance(injectorLike);
    SecureContextHelper secureContextHelper = (SecureContextHelper)DefaultSecureContextHelper.getInstance(injectorLike);
    AdInterfacesExternalEventBus externalEventBus = AdInterfacesExternalEventBus.getInstance(injectorLike);
    return new StoryPromotionPartDefinition(feedStoryUtil, backgroundStyler, flyoutAnimationHandler, secureContextHelper, externalEventBus);
  }

  /**
   * Returns the instance kept in the current context's property bag, or a shared one when the context has no bag.
   */
  public static StoryPromotionPartDefinition getInstance(InjectorLike injectorLike)
  {
    // Double-checked creation: the volatile field lets the outer null test skip the class lock
    // once the lock object exists, and the inner test stops two racing threads from each making
    // one.
    if (scopeLock == null)
      synchronized (StoryPromotionPartDefinition.class)
      {
        if (scopeLock == null)
          scopeLock = new Object();
      }
    ScopeSet scopeSet = ScopeSet.get();
    // The previous scope value is kept so the finally block can restore it even when provisioning
    // throws.
    byte previousScope = scopeSet.enterScope((byte)8);
    StoryPromotionPartDefinition definition;
    try
    {
      Context context = injectorLike.getInjector().getScopeAwareInjector().getContext();
      if (context == null)
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      // Lookup and creation happen under the same lock, so two threads in one context cannot both
      // build an instance.
      synchronized (scopeLock)
      {
        if (propertyBag != null)
          definition = (StoryPromotionPartDefinition)propertyBag.getProperty(scopeLock);
        else
          definition = cachedInstance;
        if (definition == null)
        {
          InjectorThreadStack injectorThreadStack = injectorLike.getInjector().getInjectorThreadStack();
          // Dependencies are resolved with the context scope entered on the thread's injector
          // stack, and the scope is exited in finally, so a failing create still leaves the stack
          // balanced.
          contextScope.enterScope(context, injectorThreadStack);
          try
          {
            definition = create(injectorThreadStack.getCurrentInjector());
          }
          finally
          {
            ContextScope.exitScope(injectorThreadStack);
          }
          if (propertyBag != null)
            propertyBag.setProperty(scopeLock, definition);
          else
            cachedInstance = definition;
        }
      }
    }
    finally
    {
      scopeSet.exitScope(previousScope);
    }
    return definition;
  }

  @Inject
  public StoryPromotionPartDefinition(FeedStoryUtil feedStoryUtil, BackgroundStyler backgroundStyler, IFlyoutAnimationHandler flyoutAnimationHandler, SecureContextHelper secureContextHelper, AdInterfacesExternalEventBus externalEventBus)
  {
    this.feedStoryUtil = feedStoryUtil;
    this.backgroundStyler = backgroundStyler;
    this.flyoutAnimationHandler = flyoutAnimationHandler;
    this.secureContextHelper = secureContextHelper;
    this.externalEventBus = externalEventBus;
  }

  @Override
  public final FeedRowType getRowType()
  {
    return rowType;
  }

  @Override
  public final Binder<StoryInsightsFooterView> getBinder(GraphQLStory story)
  {
    // Builds a new binder for each story; the divider binder uses PaddingStyle.DEFAULT and binds
    // together with the promotion binder.
    Binder binder = Binders.compose(new StoryPromotionPartDefinition$StoryPromotionBinder(story, this.flyoutAnimationHandler, this.secureContextHelper, this.feedStoryUtil, this.externalEventBus), this.backgroundStyler.getDividerBinder(story, PaddingStyle.DEFAULT));
    return binder;
  }

  @Override
  public final boolean isNeeded(GraphQLStory story)
  {
    // The row is used only when FeedStoryUtil accepts the story's insights and promotion status.
    return this.feedStoryUtil.canShowStoryInsights(story.getInsights(), story.getPromotionStatus());
  }
}
