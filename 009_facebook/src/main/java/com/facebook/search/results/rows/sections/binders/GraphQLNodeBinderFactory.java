/*
 * Chooses the binder for a search result row by the node's object type id. Known ids go to the
 * event, group, page or user provider, and anything else falls back to the generic node binder.
 * getInstance builds one shared instance lazily, inside the singleton scope, from the application
 * injector. The constructor can also be injected directly with the five providers.
 */
package com.facebook.search.results.rows.sections.binders;

import android.view.View.OnClickListener;

import com.facebook.fbui.widget.contentview.ContentViewWithButton;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Provides a mechanism for getting the binder for a specific kind of search result item.
 */
@Singleton
public class GraphQLNodeBinderFactory {

  private final GraphQLEventBinderProvider eventProvider;
  private final GraphQLGroupBinderProvider groupProvider;
  private final GraphQLPageBinderProvider pageProvider;
  private final GraphQLUserBinderProvider userProvider;
  private final GraphQLNodeBinderProvider nodeProvider;

  /**
   * Lazy creation with a double check: the volatile field is read once without the lock and again
   * under it. If no instance exists yet and the injector is null, nothing is built and null is
   * returned. A later call that passes an injector still builds the instance.
   */
  public static GraphQLNodeBinderFactory getInstance(
      @Nullable final InjectorLike $injector) {
    if (INSTANCE == null) {
      synchronized (GraphQLNodeBinderFactory.class) {
        // Builds the instance inside the singleton scope and restores the previously
        // entered scopes afterwards.
        if (INSTANCE == null && $injector != null) {
          // The scope snapshot is taken before the singleton scope is entered and restored in the
          // outer finally, so a failure while building still leaves the thread's scopes as they
          // were.
          final ScopeSet $previouslyEnteredScopes = ScopeSet.get();
          final byte $enteredScopesSnapshotId = $previouslyEnteredScopes.getScope();
          try {
            final SingletonScope $singleton = $injector.getInstance(SingletonScope.class);
            final InjectorThreadStack $stack = $singleton.enterScope();
            try {
              INSTANCE = GraphQLNodeBinderFactory.buildFactory(
                  $injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope($stack);
            }
          } finally {
            $previouslyEnteredScopes.exitScope($enteredScopesSnapshotId);
          }
        }
      }
    }
    return INSTANCE;
  }

  private static GraphQLNodeBinderFactory buildFactory(
      InjectorLike $appInjector) {
    return new GraphQLNodeBinderFactory(
        $appInjector.getOnDemandAssistedProviderForStaticDi(GraphQLEventBinderProvider.class),
        $appInjector.getOnDemandAssistedProviderForStaticDi(GraphQLGroupBinderProvider.class),
        $appInjector.getOnDemandAssistedProviderForStaticDi(GraphQLPageBinderProvider.class),
        $appInjector.getOnDemandAssistedProviderForStaticDi(GraphQLUserBinderProvider.class),
        $appInjector.getOnDemandAssistedProviderForStaticDi(GraphQLNodeBinderProvider.class));
  }

  private static volatile GraphQLNodeBinderFactory INSTANCE = null;

  @Inject
  public GraphQLNodeBinderFactory(
      GraphQLEventBinderProvider eventProvider,
      GraphQLGroupBinderProvider groupProvider,
      GraphQLPageBinderProvider pageProvider,
      GraphQLUserBinderProvider userProvider,
      GraphQLNodeBinderProvider nodeProvider) {
    this.eventProvider = eventProvider;
    this.groupProvider = groupProvider;
    this.pageProvider = pageProvider;
    this.userProvider = userProvider;
    this.nodeProvider = nodeProvider;
  }

  /**
   * Convenience form with both listeners null. In that case the group binder falls back in prepare
   * to its own default action listener.
   */
  public final Binder<ContentViewWithButton> createBinder(
      GraphQLNode node) {
    return createBinder(
        node,
        null,
        null);
  }

  public final Binder<ContentViewWithButton> createBinder(
      GraphQLNode node,
      OnClickListener onClickListener,
      OnClickListener actionButtonListener) {
    // Picks the binder by the node's object type id; unknown types get the generic node binder.
    int objectTypeInt = node.getObjectType() != null ? node.getObjectType().getTypeId() : 0;
    // objectTypeInt is 0 when the node has no object type, which matches no case and reaches the
    // generic node binder. The event and generic binders receive only the row listener, and the
    // action-button listener is not passed to them.
    if (objectTypeInt == 292) {
      return eventProvider.create(node, onClickListener);
    } else if (objectTypeInt == 480) {
      return groupProvider.create(node, onClickListener, actionButtonListener);
    } else if (objectTypeInt == 801) {
      return pageProvider.createBinder(node, onClickListener, actionButtonListener);
    } else if (objectTypeInt == 1401) {
      return userProvider.createBinder(node, onClickListener, actionButtonListener);
    } else {
      return nodeProvider.create(node, onClickListener);
    }
  }
}
