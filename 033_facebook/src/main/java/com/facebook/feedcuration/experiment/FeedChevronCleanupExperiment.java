/*
 * Turns quick-experiment parameters into an immutable Config for the feed chevron menu: whether
 * list folding is on, whether menu items show icons, and how many items the menu holds.
 * getInstance builds one shared instance lazily inside the injector's singleton scope.
 */
package com.facebook.feedcuration.experiment;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FeedChevronCleanupExperiment implements QuickExperiment<FeedChevronCleanupExperiment.Config> {

  @Immutable
  public static class Config {
    public final boolean listFoldEnabled;
    public final boolean showMenuIcons;
    public final int maxMenuItems;

    /**
     * The showMenuItemIcons argument is stored in the showMenuIcons field.
     */
    public Config(boolean listFoldEnabled, boolean showMenuItemIcons, int maxMenuItems) {
      this.listFoldEnabled = listFoldEnabled;
      this.showMenuIcons = showMenuItemIcons;
      this.maxMenuItems = maxMenuItems;
    }
  }

  private static FeedChevronCleanupExperiment instance;

  private static FeedChevronCleanupExperiment createInstance(InjectorLike injector) {
    return new FeedChevronCleanupExperiment();
  }

  @Inject
  public FeedChevronCleanupExperiment() {
  }

  public static FeedChevronCleanupExperiment getInstance(@Nullable InjectorLike injector) {
    synchronized (FeedChevronCleanupExperiment.class) {
      // Creation happens once, and only when an injector is given; with a null injector and no
      // instance yet, null is returned.
      if (instance == null && injector != null) {
        @SuppressWarnings("rawtypes")
        ScopeSet scopeSet = ScopeSet.get();
        
        // The prior scope is saved so the finally blocks restore it, in reverse order of entry,
        // even if construction throws.
        byte oldScopes = scopeSet.getScope();
        try {
          SingletonScope injectionScope =
              injector.getInstance(SingletonScope.class);
          InjectorThreadStack oldInjector = injectionScope.enterScope();
          try {
            instance = createInstance(injector.getInjector());
          } finally {
            injectionScope.exitScope(oldInjector);
          }
        } finally {
          scopeSet.exitScope(oldScopes);
        }
      }
      return instance;
    }
  }

  @Override
  public Config getConfig(QuickExperimentParameters quickExperimentParameters) {
    // Missing parameters fall back to folding and icons off and a limit of four menu items.
    return new Config(
        quickExperimentParameters.getBoolean("list_fold_enabled", false),
        quickExperimentParameters.getBoolean("show_menu_icons", false),
        quickExperimentParameters.getInt("max_menu_items", 4));
  }
}
