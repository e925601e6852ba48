package com.facebook.entitycards.view;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/** Creates views for entity card types. */
@Singleton
public class EntityCardsViewFactory {

  /**
   * Creates a view for the given card type inside the given container.
   */
  public View createView(EntityCardsCardType cardType, ViewGroup container) {
    // Dispatches to the card type, so each type decides how its own view is built.
    return cardType.createView(container);
  }

  /**
   * Returns the singleton instance, creating it with the given injector on first use.
   */
  private static EntityCardsViewFactory instance;
  private static EntityCardsViewFactory create(InjectorLike injector) {
    return new EntityCardsViewFactory();
  }
  /**
   * Returns null if nothing is built yet and injector is null. Later calls return the first
   * instance regardless of the injector passed.
   */
  public static EntityCardsViewFactory getInstance(@Nullable InjectorLike injector) {
    synchronized (EntityCardsViewFactory.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // Restored in finally, so a failed create leaves the scope state unchanged and instance
        // null, letting a later call retry.
        byte scopeSetType = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
          try {
            instance = create(injector.getInjector());
          } finally {
            singletonScope.exitScope(injectorThreadStack);
          }
        } finally {
          scopeSet.exitScope(scopeSetType);
        }
      }
    }
    return instance;
  }
  @Inject
  public EntityCardsViewFactory() { }
}
