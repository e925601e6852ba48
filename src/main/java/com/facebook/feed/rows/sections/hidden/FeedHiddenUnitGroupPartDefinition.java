/*
 * Draws a unit the viewer hid as a single hidden-story row in place of its own rows. isNeeded
 * accepts a unit only when isHidden finds a visibility that is set and is not VISIBLE. getChildren
 * then returns the same one-element list for every unit. That part is always needed and binds the
 * unit to a HiddenStoryView, passing it as a story when it is a GraphQLStory and null otherwise.
 * getInstance keeps one instance per context in the context's property bag, or a shared one when
 * the context has no bag.
 */
package com.facebook.feed.rows.sections.hidden;

import android.content.Context;

import com.facebook.common.negativefeedback.NegativeFeedbackExperienceLocation;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.model.FeedBaseRowTypes;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.HiddenStoryView;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.graphql.model.HideableUnit$StoryVisibility;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The row of a feed unit the viewer hid through its negative feedback menu (a unit that has a
 * token for the server), or of a hidden substory: a line saying that it is hidden.
 */
@ContextScoped
public class FeedHiddenUnitGroupPartDefinition implements GroupPartDefinition<HideableUnit> {

  /**
   * This field is used only when the context has no property bag; every such context then shares
   * this instance.
   */
  private static FeedHiddenUnitGroupPartDefinition sharedInstance;
  /**
   * The key under which the instance is stored in each context's property bag. It is also the lock
   * that makes lookup and creation happen together, so it is created once and then shared.
   */
  private static volatile Object scopeKey;

  private final ImmutableList<PartDefinition<HideableUnit>> parts;

  private static FeedHiddenUnitGroupPartDefinition createInstance(InjectorLike injector) {
    return new FeedHiddenUnitGroupPartDefinition(FeedBaseRowTypes.getInstance(injector));
  }

  public static FeedHiddenUnitGroupPartDefinition getInstance(InjectorLike injector) {
    // The key is created with a check before and after taking the class lock, so it is made only
    // once; volatile lets other threads see it.
    if (scopeKey == null) {
      synchronized (FeedHiddenUnitGroupPartDefinition.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // Scope 8 is entered for the lookup, and the previous scope state is restored in the finally
    // block even when provisioning throws.
    byte previousScopes = scopeSet.enterScope((byte) 8);
    try {
      Context context = injector.getInjector().getScopeAwareInjector().getContext();
      // A context-scoped instance has nowhere to be stored without a context, so a lookup outside
      // a context scope fails at once.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      synchronized (scopeKey) {
        FeedHiddenUnitGroupPartDefinition definition = propertyBag != null
            ? (FeedHiddenUnitGroupPartDefinition) propertyBag.getProperty(scopeKey)
            : sharedInstance;
        // The check and the store both happen under the scopeKey lock, so each bag, or the shared
        // field, gets at most one instance.
        if (definition == null) {
          InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
          // The dependencies are created with this context's scope entered, so their own
          // context-scoped lookups resolve to this context. The finally block leaves the scope
          // even if creation throws.
          contextScope.enterScope(context, threadStack);
          try {
            definition = createInstance(threadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(threadStack);
          }
          if (propertyBag != null) {
            propertyBag.setProperty(scopeKey, definition);
          } else {
            sharedInstance = definition;
          }
        }
        return definition;
      }
    } finally {
      scopeSet.exitScope(previousScopes);
    }
  }


  @Inject
  public FeedHiddenUnitGroupPartDefinition(final FeedBaseRowTypes feedBaseRowTypes) {
    // The only child. It is always needed because the group's isNeeded has already filtered the
    // unit.
    PartDefinition<HideableUnit> hiddenRow = new SinglePartDefinition<HideableUnit, HiddenStoryView>() {
      @Override
      public FeedRowType getRowType() {
        return feedBaseRowTypes.hiddenStoryRowType;
      }

      @Override
      public Binder<HiddenStoryView> getBinder(final HideableUnit unit) {
        return new BaseBinder<HiddenStoryView>() {
          @Override
          public void bind(HiddenStoryView view) {
            // A unit that is not a story is bound with null in place of the story.
            view.bind(unit instanceof GraphQLStory ? (GraphQLStory) unit : null,
                NegativeFeedbackExperienceLocation.NEWSFEED);
          }
        };
      }

      @Override
      public boolean isNeeded(HideableUnit unit) {
        return true;
      }
    };
    this.parts = ImmutableList.of(hiddenRow);
  }

  /**
   * Whether the unit was hidden by the viewer (shown hidden, or on its way out): it is drawn as
   * the hidden row instead of its own rows.
   */
  public static boolean isHidden(@Nullable HideableUnit unit) {
    // A null visibility counts as not hidden, the same as VISIBLE; a unit is drawn as the hidden
    // row only when its visibility is any other value.
    return unit != null
        && unit.getStoryVisibility() != null
        && unit.getStoryVisibility() != HideableUnit$StoryVisibility.VISIBLE;
  }

  @Override
  public final ImmutableList<PartDefinition<HideableUnit>> getChildren(HideableUnit unit) {
    return parts;
  }

  @Override
  public final boolean isNeeded(HideableUnit unit) {
    return isHidden(unit);
  }
}
