/*
 * Picks a row binder for a search module item by its runtime class. Only GraphQLUser is handled,
 * and it gets a GraphQLUserBinder made by the assisted provider. One factory is shared
 * application-wide through getInstance, which builds it inside the singleton scope using the
 * application injector.
 */
package com.facebook.search.keyword.rows.sections.grammar;

import com.facebook.fbui.widget.contentview.ContentViewWithButton;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.graphql.model.GraphQLUser;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Returns a {@link Binder} to bind each module item object to a {@link ContentViewWithButton}
 */
@Singleton
public class KeywordSearchModuleItemBinderFactory  {

  private final GraphQLUserBinderProvider userBinderProvider;

  @Inject
  public KeywordSearchModuleItemBinderFactory(
      GraphQLUserBinderProvider userBinderProvider) {
    this.userBinderProvider = userBinderProvider;
  }

  @SuppressWarnings("unchecked")
  public final <T> Binder<ContentViewWithButton> binderFor(T item) {
    // Uses exact class equality, so a subclass of GraphQLUser does not match and falls through to
    // the exception. The item must be non-null, since getClass is called on it.
    if (item.getClass() == GraphQLUser.class) {
      // The unchecked cast adapts the provider's result to the ContentViewWithButton binder type
      // this method returns.
      return (Binder<ContentViewWithButton>) userBinderProvider.create((GraphQLUser) item);
    } else {
      throw new IllegalArgumentException("Unsupported model type: " + item.getClass());
    }
  }

  private static com.facebook.search.keyword.rows.sections.grammar.KeywordSearchModuleItemBinderFactory
  create(InjectorLike injector) {
        com.facebook.search.keyword.rows.sections.grammar.GraphQLUserBinderProvider
            userBinderProvider;
        userBinderProvider = injector.getOnDemandAssistedProviderForStaticDi(com.facebook.search.keyword.rows.sections.grammar.GraphQLUserBinderProvider.class);
        return new com.facebook.search.keyword.rows.sections.grammar.KeywordSearchModuleItemBinderFactory(
                userBinderProvider);
    }

  private static volatile com.facebook.search.keyword.rows.sections.grammar.KeywordSearchModuleItemBinderFactory
  instance;

  public static com.facebook.search.keyword.rows.sections.grammar.KeywordSearchModuleItemBinderFactory
  getInstance(@javax.annotation.Nullable final com.facebook.inject.InjectorLike injector) {
    // Double-checked locking on the volatile instance; after the first successful build, every
    // caller gets the same object without taking the lock.
    if (instance == null) {
      synchronized (com.facebook.search.keyword.rows.sections.grammar.KeywordSearchModuleItemBinderFactory.class) {
        if (instance == null) {
          // With a null injector and no instance yet, nothing is built and the method returns
          // null.
          if (injector != null) {
            com.facebook.inject.ScopeSet scopes;
            scopes = com.facebook.inject.ScopeSet.get();
            byte prevScopes;
            prevScopes = scopes.enterSingletonScope();
            try {
              com.facebook.inject.InjectorThreadStack tracker;
              tracker = injector.getInstance(com.facebook.inject.SingletonScope.class).enterScope();
              try {
                // Builds with the application injector, not the caller's, while both singleton
                // scope entries are active; the finally blocks undo them in reverse order.
                instance = create(injector.getApplicationInjector());
              } finally {
                com.facebook.inject.SingletonScope.exitScope(tracker);
              }
            } finally {
              scopes.exitScope(prevScopes);
            }
          }
        }
      }
    }
    return instance;
  }
}
