/*
 * Renders the header row of a saved collection feed unit in a TextWithMenuButtonView. Each unit
 * gets a binder composed of three parts: the collection header binder, a story menu binder using
 * the newsfeed menu helper with the default options, and a top-position background binder with
 * fixed padding. The part applies to every saved collection unit, and getInstance supplies one
 * instance per context.
 */
package com.facebook.feedplugins.saved.rows;

import android.content.Context;
import android.content.res.Resources;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.annotations.ForNewsfeed;
import com.facebook.feed.menu.NewsFeedStoryMenuHelper;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.sections.header.ui.MenuBinderFactory;
import com.facebook.feed.rows.sections.header.ui.TextWithMenuButtonView;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.BackgroundStyler.Position;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.rows.styling.PaddingStyle$Builder;
import com.facebook.feed.ui.BaseFeedStoryMenuHelper;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.SavedCollectionFeedUnit;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;

@ContextScoped
public class SavedCollectionHeaderPartDefinition implements SinglePartDefinition<SavedCollectionFeedUnit, TextWithMenuButtonView> {

  /**
   * Fallback instance, used only when the context has no property bag.
   */
  private static SavedCollectionHeaderPartDefinition instance;
  /**
   * Lazily created key for the per-context property bag, also used as the lock around lookup and
   * creation.
   */
  private static volatile Object instanceKey;
  /**
   * Header spacing of top padding 2 and bottom padding 11 with the default side padding, applied
   * by the background binder.
   */
  private static final PaddingStyle headerPadding = PaddingStyle$Builder.newBuilder().setTopPadding(2.0f).withDefaultSidePadding().setBottomPadding(11.0f).build();
  private final BackgroundStyler backgroundStyler;
  private final Resources resources;
  private final BaseFeedStoryMenuHelper menuHelper;
  private final MenuBinderFactory menuBinderFactory;

  private static SavedCollectionHeaderPartDefinition createInstance(InjectorLike injector) {
    return new SavedCollectionHeaderPartDefinition((Resources) ResourcesMethodAutoProvider.getInstance(injector), DefaultBackgroundStyler.getInstance(injector), (MenuBinderFactory) MenuBinderFactory.getInstance(injector), (BaseFeedStoryMenuHelper) NewsFeedStoryMenuHelper.getInstance(injector));
  }

  /**
   * The menu helper is the newsfeed one; createInstance supplies it from NewsFeedStoryMenuHelper.
   */
  @Inject
  public SavedCollectionHeaderPartDefinition(Resources resources,BackgroundStyler backgroundStyler,MenuBinderFactory menuBinderFactory,@ForNewsfeed BaseFeedStoryMenuHelper menuHelper) {
    this.resources = resources;
    this.backgroundStyler = backgroundStyler;
    this.menuBinderFactory = menuBinderFactory;
    this.menuHelper = menuHelper;
  }

  @Override
  public final FeedRowType getRowType() {
    return TextWithMenuButtonView.ROW_TYPE;
  }

  @Override
  public final Binder<TextWithMenuButtonView> getBinder(SavedCollectionFeedUnit collectionFeedUnit) {
    return createBinder(collectionFeedUnit);
  }

  /**
   * Always true, so every saved collection unit gets this header row.
   */
  @Override
  public final boolean isApplicable(SavedCollectionFeedUnit collectionFeedUnit) {
    return true;
  }

  /**
   * Returns the context's instance, creating and storing it on first request; with no property
   * bag, one static instance is shared across contexts. It throws ProvisioningException outside a
   * context, and the previous scope is restored in the finally block.
   */
  public static SavedCollectionHeaderPartDefinition getInstance(InjectorLike injector) {
      if (instanceKey == null) {
          synchronized (SavedCollectionHeaderPartDefinition.class) {
              if (instanceKey == null) {
                  instanceKey = new Object();
              }
          }
      }
      PropertyBag instanceFromContext = null;
      ScopeSet scopeSet = ScopeSet.get();
      byte oldScopeSet = scopeSet.enterScope((byte) 8);
      SavedCollectionHeaderPartDefinition savedCollectionHeaderPartDefinition;
      try {
          Context context = injector.getInjector().getScopeAwareInjector().getContext();
          if (context == null) {
              throw new ProvisioningException("Called context scoped provider outside of context scope");
          }
          injector.getInstance(ContextScope.class);
          instanceFromContext = ContextScope.getPropertyBag(context);
          // The check and the creation share one lock, so two callers cannot each create an
          // instance for the same context.
          synchronized (instanceKey) {
              if (instanceFromContext != null) {
                  savedCollectionHeaderPartDefinition = (SavedCollectionHeaderPartDefinition) instanceFromContext.getProperty(instanceKey);
              } else {
                  savedCollectionHeaderPartDefinition = instance;
              }
              if (savedCollectionHeaderPartDefinition == null) {
                  savedCollectionHeaderPartDefinition = createInstance(injector);
                  if (instanceFromContext != null) {
                      instanceFromContext.setProperty(instanceKey, savedCollectionHeaderPartDefinition);
                  } else {
                      instance = savedCollectionHeaderPartDefinition;
                  }
              }
          }
      } finally {
          scopeSet.exitScope(oldScopeSet);
      }
      return savedCollectionHeaderPartDefinition;
  }

  /**
   * Builds a new composed binder on each call. The header binder receives this part and the unit,
   * the menu binder uses DEFAULT_MENU_OPTIONS, and the background is styled for the TOP position
   * with headerPadding.
   */
  private Binder<TextWithMenuButtonView> createBinder(SavedCollectionFeedUnit collectionFeedUnit) {
    return Binders.compose(new SavedCollectionHeaderPartDefinition$SavedCollectionHeaderBinder(this, collectionFeedUnit), this.menuBinderFactory.createMenuBinder(collectionFeedUnit, this.menuHelper, MenuBinderFactory.DEFAULT_MENU_OPTIONS), this.backgroundStyler.getBackgroundBinder(BackgroundStyler.Position.TOP, headerPadding));
  }
}
