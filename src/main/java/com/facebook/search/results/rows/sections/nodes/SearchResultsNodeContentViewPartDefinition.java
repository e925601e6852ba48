package com.facebook.search.results.rows.sections.nodes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.fbui.widget.contentview.ContentViewWithButton;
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
 * Renders one entity result (a user, page, group, event or other node) as a content view row
 * with an action button; the binder for the node's type fills it. The row between the module's
 * title and footer, with the padding of module item rows.
 */
@ContextScoped
public class SearchResultsNodeContentViewPartDefinition implements SinglePartDefinition<GraphQLNode, ContentViewWithButton> {
  public static final FeedRowType ROW_TYPE = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return new ContentViewWithButton(parent.getContext());
    }
  };

  /** The padding of a node row; article rows use it too, so the rows line up. */
  public static final PaddingStyle padding =
      PaddingStyle.Builder.create().setTopPadding(6.0f).setBottomPadding(6.0f).build();

  private static SearchResultsNodeContentViewPartDefinition instance;
  private static volatile Object instanceLock;

  private final GraphQLNodeBinderFactory binderFactory;
  private final BackgroundStyler backgroundStyler;

  @Inject
  public SearchResultsNodeContentViewPartDefinition(GraphQLNodeBinderFactory binderFactory, BackgroundStyler backgroundStyler) {
    this.binderFactory = binderFactory;
    this.backgroundStyler = backgroundStyler;
  }

  /** The node's binder (by its type) first, then the row's middle background with its padding. */
  @Override
  public final Binder<ContentViewWithButton> getBinder(GraphQLNode node) {
    Binder<ContentViewWithButton> backgroundBinder =
        (Binder) backgroundStyler.getPositionBinder(BackgroundStyler.Position.MIDDLE, padding);
    return Binders.compose(binderFactory.createBinder(node), backgroundBinder);
  }

  @Override
  public final FeedRowType getRowType() {
    return ROW_TYPE;
  }

  /** Every node can be shown this way; the facepile row is tried before this one. */
  @Override
  public final boolean isNeeded(GraphQLNode node) {
    return true;
  }

  private static SearchResultsNodeContentViewPartDefinition create(InjectorLike injector) {
    return new SearchResultsNodeContentViewPartDefinition(
        GraphQLNodeBinderFactory.getInstance(injector), DefaultBackgroundStyler.getInstance(injector));
  }

  /**
   * One instance per context, kept in the context's property bag (or in a static field when the
   * context has none). Throws ProvisioningException outside a context scope.
   */
  public static SearchResultsNodeContentViewPartDefinition getInstance(InjectorLike injector) {
    if (instanceLock == null) {
      synchronized (SearchResultsNodeContentViewPartDefinition.class) {
        if (instanceLock == null) {
          instanceLock = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte previousScope = scopeSet.enterScope((byte) 8);
    try {
      Context context = injector.getInjector().getInjectorThreadStack().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      synchronized (instanceLock) {
        SearchResultsNodeContentViewPartDefinition definition =
            propertyBag != null ? (SearchResultsNodeContentViewPartDefinition) propertyBag.getProperty(instanceLock) : instance;
        if (definition == null) {
          InjectorThreadStack stack = injector.getInjector().getInjectorThreadStack();
          contextScope.enterScope(context, stack);
          try {
            definition = create(stack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(stack);
          }
          if (propertyBag != null) {
            propertyBag.setProperty(instanceLock, definition);
          } else {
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
