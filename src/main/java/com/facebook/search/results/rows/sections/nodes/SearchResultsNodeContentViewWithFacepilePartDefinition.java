/*
 * A context-scoped row definition for group results that arrived with their members. Its view is a
 * content view whose thumbnail is a face grid, and its binder runs the node binder and then the
 * middle background, with the same padding that plain node rows use. isNeeded accepts only groups
 * whose member list was fetched. getInstance creates at most one instance per context, stored in
 * the context's property bag.
 */
package com.facebook.search.results.rows.sections.nodes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.fbui.widget.contentview.ContentViewWithButton;
import com.facebook.fbui.facepile.FacepileGridView;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.results.rows.sections.binders.GraphQLNodeBinderFactory;

import javax.inject.Inject;

/**
 * Renders a group result whose members came with it: a content view row whose thumbnail is a
 * grid of the members' faces (GraphQLGroupBinder binds the grid).
 */
@ContextScoped
public class SearchResultsNodeContentViewWithFacepilePartDefinition implements SinglePartDefinition<GraphQLNode, ContentViewWithButton> {
  /** The object type id of a group (the one GraphQLNodeBinderFactory binds as a group). */
  private static final int GROUP_TYPE_ID = 480;

  /**
   * Each new row gets a face grid as its thumbnail. Because this row type differs from the plain
   * node row's, the two kinds of view are not recycled for each other.
   */
  public static final FeedRowType ROW_TYPE = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      ContentViewWithButton view = new ContentViewWithButton(parent.getContext());
      view.setThumbnailView(new FacepileGridView(parent.getContext()));
      return view;
    }
  };

  private static SearchResultsNodeContentViewWithFacepilePartDefinition instance;
  private static volatile Object instanceLock;

  private final GraphQLNodeBinderFactory binderFactory;
  private final BackgroundStyler backgroundStyler;

  @Inject
  public SearchResultsNodeContentViewWithFacepilePartDefinition(GraphQLNodeBinderFactory binderFactory, BackgroundStyler backgroundStyler) {
    this.binderFactory = binderFactory;
    this.backgroundStyler = backgroundStyler;
  }

  /** The node's binder (by its type) first, then the row's middle background with its padding. */
  @Override
  public final Binder<ContentViewWithButton> getBinder(GraphQLNode node) {
    // Borrows the plain node row's padding so that face-grid rows line up with the other result
    // rows in the module.
    Binder<ContentViewWithButton> backgroundBinder =
        (Binder) backgroundStyler.getPositionBinder(BackgroundStyler.Position.MIDDLE, SearchResultsNodeContentViewPartDefinition.padding);
    // The node binder comes first and the background binder second.
    return Binders.compose(binderFactory.createBinder(node), backgroundBinder);
  }

  @Override
  public final FeedRowType getRowType() {
    return ROW_TYPE;
  }

  /** Only groups whose members were fetched: the face grid is built from them. */
  @Override
  public final boolean isNeeded(GraphQLNode node) {
    // Each null check guards the call after it. A group whose members or member nodes are null
    // fails here and is left to the plain node row; an empty member list still passes.
    return node.getObjectType() != null
        && node.getObjectType().getTypeId() == GROUP_TYPE_ID
        && node.getGroupMembers() != null
        && node.getGroupMembers().getNodes() != null;
  }

  private static SearchResultsNodeContentViewWithFacepilePartDefinition create(InjectorLike injector) {
    return new SearchResultsNodeContentViewWithFacepilePartDefinition(
        GraphQLNodeBinderFactory.getInstance(injector), DefaultBackgroundStyler.getInstance(injector));
  }

  /**
   * One instance per context, kept in the context's property bag (or in a static field when the
   * context has none). Throws ProvisioningException outside a context scope.
   */
  public static SearchResultsNodeContentViewWithFacepilePartDefinition getInstance(InjectorLike injector) {
    // Creates the shared lock lazily with a double check. The field is volatile, so other threads
    // see the finished object.
    if (instanceLock == null) {
      synchronized (SearchResultsNodeContentViewWithFacepilePartDefinition.class) {
        if (instanceLock == null) {
          instanceLock = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // Saves the previous scope so that the finally block restores it, even when the call throws.
    byte previousScope = scopeSet.enterScope((byte) 8);
    try {
      // The context comes from the injector's thread stack; null means the call is not inside a
      // context scope.
      Context context = injector.getInjector().getInjectorThreadStack().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      // The lookup and any creation both happen under the lock, so two threads asking in the same
      // context get one instance.
      synchronized (instanceLock) {
        SearchResultsNodeContentViewWithFacepilePartDefinition definition =
            propertyBag != null ? (SearchResultsNodeContentViewWithFacepilePartDefinition) propertyBag.getProperty(instanceLock) : instance;
        if (definition == null) {
          InjectorThreadStack stack = injector.getInjector().getInjectorThreadStack();
          // Dependencies made in create must resolve within this context, so the scope is entered
          // first and left in finally.
          contextScope.enterScope(context, stack);
          try {
            definition = create(stack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(stack);
          }
          if (propertyBag != null) {
            propertyBag.setProperty(instanceLock, definition);
          } else {
            // Without a property bag, the instance lives in the static field and is shared by
            // every context that also lacks a bag.
            instance = definition;
          }
        }
        return definition;
      }
    } finally {
      scopeSet.exitScope(previousScope);
    }
  }
}
