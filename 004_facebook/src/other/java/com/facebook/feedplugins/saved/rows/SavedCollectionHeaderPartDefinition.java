/*
 * Supplies the header row for a saved-collection feed unit: a text view with a menu button, drawn
 * with a top-position background and fixed padding. getInstance keeps one instance per Context
 * when that Context has a property bag. Without one, it falls back to a single static instance.
 * getBinder builds a fresh composed binder for each feed unit, combining the header content, the
 * story menu and the background styling.
 */
package com.facebook.feedplugins.saved.rows;

import android.content.Context;
import android.content.res.Resources;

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
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.video.settings.abtest.ResourcesMethodAutoProvider;

import javax.inject.Inject;

@ContextScoped
public class SavedCollectionHeaderPartDefinition implements SinglePartDefinition<SavedCollectionFeedUnit, TextWithMenuButtonView> {
  /**
   * Fallback instance, used only when the current Context has no property bag to hold one.
   */
  private static SavedCollectionHeaderPartDefinition instance;
  /**
   * Lock object and property-bag key for the per-Context instance; created once by double-checked
   * locking.
   */
  private static volatile Object instanceKey;
  /**
   * First padding 2.0, then the builder defaults, then second padding 11.0. Calling applyDefaults
   * before setSecondPadding keeps the defaults from overwriting the second value.
   */
  private static final PaddingStyle padding = PaddingStyle$Builder.create().setFirstPadding(2.0F).applyDefaults().setSecondPadding(11.0F).build();
  private final Resources resources;
  private final BackgroundStyler backgroundStyler;
  private final MenuBinderFactory menuBinderFactory;
  private final BaseFeedStoryMenuHelper menuHelper;

  private static SavedCollectionHeaderPartDefinition createInstance(InjectorLike injectorLike) {
    return new SavedCollectionHeaderPartDefinition((Resources) ResourcesMethodAutoProvider.getInstance(injectorLike), (BackgroundStyler) DefaultBackgroundStyler.getInstance(injectorLike), (MenuBinderFactory) MenuBinderFactory.getInstance(injectorLike), (BaseFeedStoryMenuHelper) NewsFeedStoryMenuHelper.getInstance(injectorLike));
  }

  @Override
  public final Binder getBinder(Object props) {
    // The props must be a SavedCollectionFeedUnit; any other type fails at this cast with a
    // ClassCastException.
    return buildBinder((SavedCollectionFeedUnit) props);
  }

  @Override
  public final boolean isNeeded(Object props) {
    // Returns true for every props value, so this header part is never skipped.
    return true;
  }

  /**
   * Returns the instance bound to the current context, creating it on first use.
   */
  public static SavedCollectionHeaderPartDefinition getInstance(InjectorLike injectorLike) {
    if (instanceKey == null) {
      synchronized (SavedCollectionHeaderPartDefinition.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // The entered marker is restored in the finally block, even when provisioning throws.
    byte enterMarker = scopeSet.enterScope((byte) 8);
    SavedCollectionHeaderPartDefinition savedCollectionHeaderPartDefinition;
    try {
      Context context = injectorLike.getScopeAwareInjector().getInjector().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = (ContextScope) injectorLike.getInstance(ContextScope.class);
      PropertyBag contextScopeState = ContextScope.getPropertyBag(context);
      // Lookup and creation both run under the same lock, so one Context never gets two instances.
      synchronized (instanceKey) {
        if (contextScopeState != null) {
          savedCollectionHeaderPartDefinition = (SavedCollectionHeaderPartDefinition) contextScopeState.getValue(instanceKey);
        } else {
          savedCollectionHeaderPartDefinition = instance;
        }
        if (savedCollectionHeaderPartDefinition == null) {
          InjectorThreadStack injectorThreadStack = injectorLike.getScopeAwareInjector().getInjectorThreadStack();
          // The Context scope is entered around createInstance so its dependencies resolve against
          // this Context, and it is exited in the finally block even if creation fails.
          contextScope.enterScope(context, injectorThreadStack);
          try {
            savedCollectionHeaderPartDefinition = createInstance(injectorThreadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(injectorThreadStack);
          }
          // The new instance is stored where the lookup above reads from, so the next call for the
          // same Context reuses it.
          if (contextScopeState != null) {
            contextScopeState.putValue(instanceKey, savedCollectionHeaderPartDefinition);
          } else {
            instance = savedCollectionHeaderPartDefinition;
          }
        }
      }
    } finally {
      scopeSet.exitScope(enterMarker);
    }
    return savedCollectionHeaderPartDefinition;
  }

  @Inject
  public SavedCollectionHeaderPartDefinition(Resources resources, BackgroundStyler backgroundStyler, MenuBinderFactory menuBinderFactory, @ForNewsfeed BaseFeedStoryMenuHelper menuHelper) {
    this.resources = resources;
    this.backgroundStyler = backgroundStyler;
    this.menuBinderFactory = menuBinderFactory;
    this.menuHelper = menuHelper;
  }

  @Override
  public final FeedRowType getRowType() {
    return TextWithMenuButtonView.ROW_TYPE;
  }

  private Binder<TextWithMenuButtonView> buildBinder(SavedCollectionFeedUnit feedUnit) {
    // Composes three binders for each feed unit: the header content binder, a menu binder using
    // the default menu config with the newsfeed menu helper, and a background binder at the TOP
    // position using the shared padding.
    return Binders.compose(new SavedCollectionHeaderPartDefinition$SavedCollectionHeaderBinder(this, feedUnit), this.menuBinderFactory.createMenuBinder(feedUnit, this.menuHelper, MenuBinderFactory.DEFAULT_MENU_CONFIG), this.backgroundStyler.createBackgroundBinder(BackgroundStyler.Position.TOP, padding));
  }
}
