/*
 * Group part that renders a saved collection feed unit as three child parts in fixed order:
 * header, attachment selector, footer. The children are context-scoped instances injected once,
 * and getChildren returns the same three for every unit. getInstance keeps one instance per
 * context, in the context's property bag or, without one, in a static field. getLazy hands out a
 * deferred wrapper bound to an injector.
 */
package com.facebook.feedplugins.saved.rows;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.graphql.model.GraphQLSavedCollectionFeedUnit;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
 * Groups a header, an attachment selector and a footer for a saved collection FeedUnit.
 */
@ContextScoped
public class SavedCollectionPartDefinition
    implements GroupPartDefinition<GraphQLSavedCollectionFeedUnit> {

  /**
   * Instance used for contexts that have no property bag.
   */
  private static SavedCollectionPartDefinition sharedInstance;
  /**
   * Created once; serves as the property bag key and as the lock for lookup and creation.
   */
  private static volatile Object scopeKey;

  // Subparts
  private final SavedCollectionHeaderPartDefinition headerPart;
  private final SavedCollectionAttachmentSelectorPartDefinition attachmentSelectorPart;
  private final SavedCollectionFooterPartDefinition footerPart;

  /**
   * Each subpart comes from its own getInstance, so it is shared within the same context.
   */
  private static SavedCollectionPartDefinition createInstance(InjectorLike injectorLike) {
    return new SavedCollectionPartDefinition(
        SavedCollectionHeaderPartDefinition.getInstance(injectorLike),
        SavedCollectionAttachmentSelectorPartDefinition.getInstance(injectorLike),
        SavedCollectionFooterPartDefinition.getInstance(injectorLike));
  }

  /**
   * The unit is ignored; every unit gets the same three children.
   */
  @Override
  public ImmutableList<PartDefinition<GraphQLSavedCollectionFeedUnit>> getChildren(
      GraphQLSavedCollectionFeedUnit feedUnit) {
    return getParts();
  }

  @Override
  public boolean isNeeded(GraphQLSavedCollectionFeedUnit model) {
    // Always needed, so the group always contributes its children.
    return true;
  }

  @Inject
  public SavedCollectionPartDefinition(
      SavedCollectionHeaderPartDefinition headerPart,
      SavedCollectionAttachmentSelectorPartDefinition attachmentSelectorPart,
      SavedCollectionFooterPartDefinition footerPart) {
    this.headerPart = headerPart;
    this.attachmentSelectorPart = attachmentSelectorPart;
    this.footerPart = footerPart;
  }

  /**
   * Returns the instance bound to the current context, creating it on first use.
   */
  public static SavedCollectionPartDefinition getInstance(InjectorLike injectorLike) {
    // Double-checked creation of the shared key; the volatile field publishes it to other threads.
    if (scopeKey == null) {
      synchronized (SavedCollectionPartDefinition.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte previousScope = scopeSet.enterScope((byte) 8);
    SavedCollectionPartDefinition definition;
    try {
      Context context = injectorLike.getInjector().getInjectorThreadStack().getContext();
      // Fails when called with no current context.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
      PropertyBag bag = ContextScope.getPropertyBag(context);
      // Lookup and creation share one lock, so one context never gets two instances.
      synchronized (scopeKey) {
        if (bag != null) {
          definition = (SavedCollectionPartDefinition) bag.getProperty(scopeKey);
        } else {
          definition = sharedInstance;
        }
        if (definition == null) {
          InjectorThreadStack stack = injectorLike.getInjector().getInjectorThreadStack();
          // Creation runs inside the context scope, which the finally always leaves.
          contextScope.enterScope(context, stack);
          try {
            definition = createInstance(stack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(stack);
          }
          if (bag != null) {
            bag.setProperty(scopeKey, definition);
          } else {
            sharedInstance = definition;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScope);
    }
    return definition;
  }

  /**
   * Builds a new immutable list on each call, keeping header, attachment selector and footer in
   * this order.
   */
  private ImmutableList<PartDefinition<GraphQLSavedCollectionFeedUnit>> getParts() {
    return ImmutableList.<PartDefinition<GraphQLSavedCollectionFeedUnit>>of(
        headerPart, attachmentSelectorPart, footerPart);
  }

  /**
   * Returns a deferred wrapper over the given injector instead of resolving the part now.
   */
  public static Lazy<SavedCollectionPartDefinition> getLazy(InjectorLike injectorLike) {
    return new Lazy_SavedCollectionPartDefinition__com_facebook_feedplugins_saved_rows_SavedCollectionPartDefinition__INJECTED_BY_TemplateInjector(injectorLike);
  }
}
