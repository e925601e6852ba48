/*
 * Singleton component that wraps another input with a feed-row background. newInputBuilder starts
 * a fresh State for each use, and onCreateLayout unpacks that State into the spec's createLayout.
 * getInstance builds the singleton lazily with double-checked locking, inside singleton and
 * scope-set scopes that finally blocks restore.
 */
package com.facebook.components.feed;

import com.facebook.components.Component;
import com.facebook.components.ComponentInput;
import com.facebook.components.ComponentLayout;
import com.facebook.components.EventHandler;
import com.facebook.components.LayoutContext;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class BackgroundStylerComponent extends Component {

  private static volatile BackgroundStylerComponent instance;
  private final BackgroundStylerComponentSpec spec;

  private static BackgroundStylerComponent createInstance(InjectorLike injector) {
    return new BackgroundStylerComponent(
        BackgroundStylerComponentSpec.getInstance(injector)
    );
  }

  @Inject
  public BackgroundStylerComponent(BackgroundStylerComponentSpec spec) {
    this.spec = spec;
  }

  /**
   * Returns null when called with a null injector before creation; once created, the injector
   * argument is ignored. The volatile field makes the unlocked first check see a fully built
   * instance.
   */
  public static BackgroundStylerComponent getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (BackgroundStylerComponent.class) {
        if (instance == null && injector != null) {
          final ScopeSet scope = ScopeSet.get();
          final byte previousScopeSetOwnedByInjector = scope.getScope();
          try {
            InjectorThreadStack threadStack =
                ((SingletonScope)injector.getInstance(SingletonScope.class)).enterScope();
            try {
              // Dependencies come from the application injector, not from the injector passed in.
              instance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(threadStack);
            }
          } finally {
            scope.exitScope(previousScopeSetOwnedByInjector);
          }
        }
      }
    }

    return instance;
  }

  public final BackgroundStylerComponent$InputBuilder newInputBuilder() {
    final BackgroundStylerComponent$State input = new BackgroundStylerComponent$State(this);
    return new BackgroundStylerComponent$InputBuilder(input);
  }

  @Override
  protected final ComponentLayout onCreateLayout(LayoutContext context, ComponentInput inInput) {
    // Any input not created by newInputBuilder fails this cast with ClassCastException.
    final BackgroundStylerComponent$State input = (BackgroundStylerComponent$State) inInput;
    return spec.createLayout(
      context,
      input.wrappedInput,
      input.paddingStyle,
      input.position,
      input.styleIndex,
      input.secondaryIndex,
      input.tertiaryIndex
    );
  }

  @Override
  public final void dispatchEvent(EventHandler event) {
    switch (event.id) {
    }
  }
}
