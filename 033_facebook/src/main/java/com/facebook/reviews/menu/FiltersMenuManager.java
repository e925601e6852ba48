/*
 * Adds a filter button to a title bar and, when it is clicked, opens a popover menu of review-sort
 * filters. The reviews redesign experiment config is read once when the singleton is built. That
 * config decides whether the button appears and which filter items the menu holds. The selected
 * filter is fetched from the provider at each click, so the check mark tracks the current choice,
 * and a picked item is passed back through the listener.
 */
package com.facebook.reviews.menu;

import android.view.MenuItem;
import android.view.View;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.fbui.popover.PopoverMenuWindow;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.reviews.controller.ReviewsListController$FilterType;
import com.facebook.reviews.gating.qe.ReviewsListRedesignQE;
import com.facebook.reviews.gating.qe.ReviewsListRedesignQE$Config;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.HasTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FiltersMenuManager {
  @Inject
  FiltersMenuManager(
      ReviewsListRedesignQE qe,
      QuickExperimentController controller) {
    // The config is fetched once here and kept in a final field, so this instance never sees later
    // experiment changes.
    this.config = controller.getConfig(qe);
  }

  public void setupTitleBarButton(
      HasTitleBar titleBarSupplier,
      final View anchorView,
      final FiltersMenuManager$SelectedFilterTypeProvider provider,
      final FiltersMenuManager$FilterSelectedListener listener) {
    // When the button flag is off, the title bar is left untouched and no click listener is
    // installed.
    if (config.showFilterButton) {
      titleBarSupplier.setButtonSpec(TitleBarButtonSpec.newBuilder()
        .setDrawableResId(R.drawable.reviews_filter_change_button)
        .build());
      titleBarSupplier.setOnToolbarButtonListener(
          new FbTitleBar.OnToolbarButtonListener() {
          @Override
          public void onToolbarButtonClicked(View view, TitleBarButtonSpec titleBarButtonSpec) {
            // The clicked toolbar view becomes the popover's anchor, while anchorView only
            // supplies the Context for the window.
            showFiltersMenu(anchorView, view, config, provider.getSelectedFilterType(), listener);
          }
        });
    }
  }

  /**
   * The filters shown are decided by the config held by this manager.
   *
   * selectedType:
   *   used to determine which filter is currently selected. The selected filter will be marked as
   *   checked
   */
  public void showFiltersMenu(
      View anchorView,
      View menuAnchorView,
      ReviewsListRedesignQE$Config config,
      ReviewsListController$FilterType selectedType,
      final FiltersMenuManager$FilterSelectedListener listener) {
    PopoverMenuWindow popoverMenuWindow = new PopoverMenuWindow(anchorView.getContext());
    // Items are added in a fixed order: star rating, most recent, most helpful. With no flag set,
    // the window is still shown, with no items.
    if (this.config.showStarRatingFilter) {
      addFilterItem(
          popoverMenuWindow.getMenu(),
          R.string.filter_star_rating,
          R.drawable.star_rating,
          ReviewsListController$FilterType.STAR_RATING, selectedType, listener);
    }
    if (this.config.showMostRecentFilter) {
      addFilterItem(
          popoverMenuWindow.getMenu(),
          R.string.filter_most_recent,
          R.drawable.most_recent,
          ReviewsListController$FilterType.MOST_RECENT, selectedType, listener);
    }
    if (this.config.showMostHelpfulFilter) {
      addFilterItem(
          popoverMenuWindow.getMenu(),
          R.string.filter_most_helpful,
          R.drawable.most_helpful,
          ReviewsListController$FilterType.MOST_HELPFUL, selectedType, listener);
    }
    popoverMenuWindow.show(menuAnchorView);
  }

  private void addFilterItem(PopoverMenu menu, int titleResourceId, int iconResourceId,
      final ReviewsListController$FilterType filterType, ReviewsListController$FilterType selectedFilterType,
      final FiltersMenuManager$FilterSelectedListener listener) {
    // Every item is checkable, and only the one whose type equals selectedFilterType is checked.
    // For example, with MOST_RECENT selected only the most recent item shows a check, and with a
    // null selection none does.
    menu
      .add(titleResourceId)
      .setCheckable(true)
      .setChecked(filterType == selectedFilterType)
      .setIcon(iconResourceId)
      .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
          listener.applyFilter(filterType);
          // Returning true marks the click as handled by this listener.
          return true;
        }
      });
  }

  private static FiltersMenuManager sInstance = null;

  // Creates the singleton once, inside the singleton scope.
  public static FiltersMenuManager getInstance(@Nullable final InjectorLike injector) {
    synchronized (FiltersMenuManager.class) {
      // A null injector skips creation and returns whatever instance exists, possibly null. If
      // createInstance throws, sInstance stays null and the next call retries.
      if (sInstance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            sInstance = createInstance(injector.getScopeAwareInjector());
          } finally {
            // The finally blocks undo the two scopes in reverse order of entry, so the thread's
            // scope state is restored even when construction fails.
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return sInstance;
  }

  private static FiltersMenuManager createInstance(final InjectorLike injector) {
    return new FiltersMenuManager(
    ReviewsListRedesignQE.getInstance(injector),
    injector.getInstance(QuickExperimentController.class)
    );
  }


  final ReviewsListRedesignQE$Config config;
}
