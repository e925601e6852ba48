/*
 * Header part for permalink stories marked as see-first, showing a text header with a menu button
 * plus the see-first tooltip. The constructor builds a TextHeaderSectionHelper from the injected
 * styler, story utility, permalink menu helper, menu binder factory and data processor; that
 * helper then supplies both the visibility test and the header binder. isNeeded asks for both the
 * see-first state and the helper's own test. getBinder composes the header binder, given the
 * story's header title, with the tooltip binder. getInstance keeps one instance per Android
 * context.
 */
package com.facebook.feed.rows.permalink;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.menu.PermalinkFeedStoryMenuHelper;
import com.facebook.feed.permalink.ForPermalink;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.sections.header.HeaderPartDataProcessor;
import com.facebook.feed.rows.sections.header.TextHeaderSectionHelper;
import com.facebook.feed.rows.sections.header.ui.MenuBinderFactory;
import com.facebook.feed.rows.sections.header.ui.SeeFirstTooltipBinderFactory;
import com.facebook.feed.rows.sections.header.ui.TextWithSeeFirstAndMenuButtonView;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.seefirst.SeeFirstStateManager;
import com.facebook.feed.ui.BaseFeedStoryMenuHelper;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;

@ContextScoped
public class PermalinkSeeFirstTextHeaderPartDefinition implements SinglePartDefinition<GraphQLStory, TextWithSeeFirstAndMenuButtonView> {

  /**
   * Fallback instance for contexts without a property bag; INSTANCE_KEY is the bag key and the
   * creation lock.
   */
  private static PermalinkSeeFirstTextHeaderPartDefinition INSTANCE;
  private static volatile Object INSTANCE_KEY;

  /**
   * Owned by this part and built once in the constructor; the background styler reaches the part
   * only through it.
   */
  private final TextHeaderSectionHelper sectionHelper;
  private final FeedStoryUtil feedStoryUtil;
  private final SeeFirstTooltipBinderFactory tooltipBinderFactory;
  private final SeeFirstStateManager seeFirstStateManager;

  @Inject
  public PermalinkSeeFirstTextHeaderPartDefinition(
      BackgroundStyler backgroundStyler,
      FeedStoryUtil feedStoryUtil,
      @ForPermalink BaseFeedStoryMenuHelper menuHelper,
      HeaderPartDataProcessor dataPartProcessor,
      MenuBinderFactory menuBinderFactory,
      SeeFirstTooltipBinderFactory tooltipBinderFactory,
      SeeFirstStateManager seeFirstStateManager) {
    // The helper gets the permalink menu helper, so the header's menu uses permalink actions.
    this.sectionHelper = new TextHeaderSectionHelper(
        feedStoryUtil,
        menuHelper,
        backgroundStyler,
        menuBinderFactory,
        dataPartProcessor);
    this.feedStoryUtil = feedStoryUtil;
    this.tooltipBinderFactory = tooltipBinderFactory;
    this.seeFirstStateManager = seeFirstStateManager;
  }

  @Override
  public final FeedRowType getRowType() {
    return TextWithSeeFirstAndMenuButtonView.ROW_TYPE;
  }

  @Override
  public final boolean isNeeded(GraphQLStory story) {
    // See-first state is checked first; the helper's test runs only for see-first stories.
    return seeFirstStateManager.isSeeFirst(story) && sectionHelper.isNeeded(story);
  }

  @Override
  public final Binder<TextWithSeeFirstAndMenuButtonView> getBinder(GraphQLStory story) {
    // Both binders bind and unbind as one, the header getting its title from the story utility.
    return Binders.compose(
        sectionHelper.createBinder(story, feedStoryUtil.getHeaderTitle(story)),
        tooltipBinderFactory.createBinder(story));
  }

  private static PermalinkSeeFirstTextHeaderPartDefinition createInstance(InjectorLike injector) {
    // The menu helper comes from PermalinkFeedStoryMenuHelper.createInstance, filling the
    // @ForPermalink parameter.
    return new PermalinkSeeFirstTextHeaderPartDefinition(
        DefaultBackgroundStyler.getInstance(injector),
        FeedStoryUtil.getInstance(injector),
        PermalinkFeedStoryMenuHelper.createInstance(injector),
        HeaderPartDataProcessor.getInstance(injector),
        MenuBinderFactory.getInstance(injector),
        SeeFirstTooltipBinderFactory.getInstance(injector),
        SeeFirstStateManager.getInstance(injector));
  }

  // One instance per context, kept in the context's property bag; the static field
  // holds the instance for contexts that have no bag.
  public static PermalinkSeeFirstTextHeaderPartDefinition getInstance(
      InjectorLike injector) {
    // Double-checked creation of the key, so only one key ever exists for this class.
    if (INSTANCE_KEY == null) {
      synchronized (PermalinkSeeFirstTextHeaderPartDefinition.class) {
        if (INSTANCE_KEY == null) {
          INSTANCE_KEY = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // Scope 8 is entered here and restored in the finally block whatever happens.
    byte previousScope = scopeSet.enterScope((byte) 8);
    PermalinkSeeFirstTextHeaderPartDefinition instance;
    try {
      Context context = injector.getInjector().getInjectorThreadStack().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag bag = ContextScope.getPropertyBag(context);
      // Lookup and creation share the key's lock, so one context gets a single instance.
      synchronized (INSTANCE_KEY) {
        if (bag != null) {
          instance = (PermalinkSeeFirstTextHeaderPartDefinition) bag.getProperty(INSTANCE_KEY);
        } else {
          instance = INSTANCE;
        }
        if (instance == null) {
          InjectorThreadStack stack = injector.getInjector().getInjectorThreadStack();
          // Creation runs inside the context scope so its dependencies bind to this context;
          // exitScope runs even if creation throws.
          contextScope.enterScope(context, stack);
          try {
            instance = createInstance(stack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(stack);
          }
          if (bag != null) {
            bag.setProperty(INSTANCE_KEY, instance);
          } else {
            INSTANCE = instance;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScope);
    }
    return instance;
  }
}
