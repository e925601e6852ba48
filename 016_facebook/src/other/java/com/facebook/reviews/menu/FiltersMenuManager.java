/*
 * Adds a filter button to a title bar and, when the button is tapped, shows a popover menu of ways
 * to filter or order the reviews list. What appears is controlled by a ReviewsListRedesignQE
 * config, read once in the constructor from the QuickExperimentController. showFilterButton
 * decides whether the button is added at all, and three flags decide which menu items appear. The
 * selected filter type is asked for at tap time, and its item is shown checked. Choosing an item
 * reports its FilterType to the listener.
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
  /**
   * Read once at construction, so this singleton keeps the same flag values for its whole life.
   */
  final ReviewsListRedesignQE$Config config;

  @Inject
  FiltersMenuManager(
      ReviewsListRedesignQE filtersMenuQuickExperimentSpecification,
      QuickExperimentController quickExperimentController) {
    this.config = (ReviewsListRedesignQE$Config) quickExperimentController.getConfig(filtersMenuQuickExperimentSpecification);
  }

  private static FiltersMenuManager instance;

  /**
   * Same lazy singleton pattern as the loader: built once from the first non-null injector inside
   * the singleton scope, and null until then.
   */
  public static FiltersMenuManager getInstance(@Nullable InjectorLike injector) {
    synchronized (FiltersMenuManager.class) {
      if (instance == null && injector != null) {
        ScopeSet set = ScopeSet.get();
        byte previousScopeSetValue = set.getScope();
        SingletonScope singletonScope;
        InjectorThreadStack stack;
        try {
          // The instance is built inside the singleton scope, which is always left again.
          singletonScope = (SingletonScope) injector.getInstance(SingletonScope.class);
          stack = singletonScope.enterScope();
          try {
            injector = injector.getScopeAwareInjector();
            instance = createFromInjector(injector);
          } finally {
            singletonScope.exitScope(stack);
          }
        } finally {
          set.exitScope(previousScopeSetValue);
        }
      }
      return instance;
    }
  }

  private static FiltersMenuManager createFromInjector(InjectorLike injector) {
    return new FiltersMenuManager(
        (ReviewsListRedesignQE) ReviewsListRedesignQE.getInstance(injector),
        (QuickExperimentController) injector.getInstance(QuickExperimentController.class));
  }

  /**
   * Does nothing when showFilterButton is false. Otherwise it replaces the title bar's button spec
   * and its toolbar listener with the filter button.
   */
  public void addFilterButton(
      final HasTitleBar hasTitleBar,
      final View anchorView,
      final FiltersMenuManager$SelectedFilterTypeProvider typeProvider,
      final FiltersMenuManager$FilterSelectedListener filterListener) {

    if (config.showFilterButton) {
      TitleBarButtonSpec filterButtonSpec =
          TitleBarButtonSpec.newBuilder()
              .setDrawableResId(R.drawable.reviews_filter_change_button)
              .build();

      hasTitleBar.setButtonSpec(filterButtonSpec);
      hasTitleBar.setOnToolbarButtonListener(
          new FbTitleBar.OnToolbarButtonListener() {
            @Override
            public void onToolbarButtonClick(View button, TitleBarButtonSpec spec) {
              // The type provider is asked on each tap, so the checked item follows the latest
              // selection. The tapped button becomes the view the menu is shown against, while
              // anchorView only supplies the Context.
              showFilterMenu(
                  anchorView,
                  button,
                  config,
                  typeProvider.getSelectedFilterType(),
                  filterListener);
            }
          });
    }
  }

  /**
   * Adds items in a fixed order (star rating, most recent, most helpful), each only when its flag
   * in this instance's config is on. If all three flags are off, an empty menu is still shown.
   */
  public void showFilterMenu(
      View anchorView,
      View backgroundView,
      ReviewsListRedesignQE$Config config,
      ReviewsListController$FilterType currentType,
      FiltersMenuManager$FilterSelectedListener filterSelectedListener) {
    PopoverMenuWindow menu = new PopoverMenuWindow(anchorView.getContext());

    if (this.config.starRatingFilterEnabled) {
      addMenuItem(
          menu.getMenu(),
          R.string.filter_star_rating,
          R.drawable.star_rating,
          ReviewsListController$FilterType.STAR_RATING,
          currentType,
          filterSelectedListener);
    }

    if (this.config.mostRecentFilterEnabled) {
      addMenuItem(
          menu.getMenu(),
          R.string.filter_most_recent,
          R.drawable.most_recent,
          ReviewsListController$FilterType.MOST_RECENT,
          currentType,
          filterSelectedListener);
    }

    if (this.config.mostHelpfulFilterEnabled) {
      addMenuItem(
          menu.getMenu(),
          R.string.filter_most_helpful,
          R.drawable.most_helpful,
          ReviewsListController$FilterType.MOST_HELPFUL,
          currentType,
          filterSelectedListener);
    }

    menu.show(backgroundView);
  }

  private void addMenuItem(
      PopoverMenu menu,
      int titleId,
      int iconId,
      final ReviewsListController$FilterType type,
      ReviewsListController$FilterType currentType,
      final FiltersMenuManager$FilterSelectedListener filterSelectedListener) {
    // Each item is checkable, and it is checked only when its type is the same enum constant as
    // currentType, so a null currentType leaves every item unchecked. Returning true marks the
    // click as handled after the listener has been told.
    menu
        .add(titleId)
        .setCheckable(true)
        .setChecked(type == currentType)
        .setIcon(iconId).setOnMenuItemClickListener(
            new MenuItem.OnMenuItemClickListener() {
              @Override
              public boolean onMenuItemClick(MenuItem item) {
                filterSelectedListener.onFilterSelected(type);

                return true;
              }
            });
  }
}
