/*
 * Shows the body of a filter popover: a title, a close button, a row with the currently selected
 * value and its remove button, and a child list fragment of values to pick from. The parent sets
 * the title, hint, filter and listeners as this fragment attaches; onViewCreated finds the views
 * and refreshViews fills them, and setFilter runs the refresh again whenever a new filter arrives.
 * Picks from the child list and taps on the remove button go to filterValueListener, the remove
 * button sending null. While the filter is null, a loading row is shown instead.
 */
package com.facebook.search.filters.needle;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.fbui.draggable.Direction;
import com.facebook.search.filters.customfiltervalue.CustomFilterValueListFragment;
import com.facebook.search.model.FilterValue;
import com.facebook.search.model.MainFilter;
import com.facebook.widget.touch.TouchDelegateUtils;

public class FilterContentFragment extends FbFragment
    implements CustomFilterValueListFragment.OnFilterSelectedListener {
  private TextView currentFilterValueView;
  private SimpleDrawableHierarchyView currentFilterImage;
  View currentFilterRemoveButton;
  View currentFilterContainer;
  private View currentFilterDivider;
  private View loadingContainer;

  /**
   * Set by FilterPopoverFragment when this fragment attaches; onViewCreated reads it for the title
   * text.
   */
  private int titleResourceId;

  private int searchHintResourceId;
  private MainFilter filter;

  // These are listeners
  CustomFilterValueListFragment.OnFilterSelectedListener filterValueListener;

  /**
   * May be null; the close button's click handler checks it before calling.
   */
  FilterContentFragment$OnCloseButtonClickedListener closeButtonListener;

  @Override
  public final View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {

    // Inflated without attaching; the fragment manager adds the returned view to its container.
    return inflater.inflate(
        R.layout.fragment_search_filter_content, container, false /* attachToRoot */);
  }

  @Override
  public final void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Set title and close button
    ((TextView) findView(R.id.title)).setText(titleResourceId);
    // Final so the posted runnable below can use it to build the touch delegate.
    final TextView closeButton = (TextView) findView(R.id.close_button);
    closeButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (closeButtonListener != null) {
              closeButtonListener.onCloseButtonClicked();
            }
          }
        });

    // Find loading view
    loadingContainer = findView(R.id.loading_container);

    // Initialize current filter views
    currentFilterImage = (SimpleDrawableHierarchyView) findView(R.id.current_filter_image);
    currentFilterValueView = (TextView) findView(R.id.current_filter_value);
    currentFilterRemoveButton = findView(R.id.current_filter_remove_button);
    currentFilterContainer = findView(R.id.current_filter_container);
    currentFilterDivider = findView(R.id.current_filter_container_divider);

    // Make the close and remove buttons clickable even if the finger touches
    // slightly outside their boundaries.
    view.post(
        new Runnable() {
          @Override
          public void run() {
            // Runs from a posted Runnable, so it executes after the current layout pass rather
            // than during onViewCreated.
            TouchDelegate touchDelegate =
                TouchDelegateUtils.createTouchDelegate(closeButton, 16); // 16 is the touchable margin
            // A view holds a single TouchDelegate, so the root takes the close button's delegate
            // and the container takes the remove button's.
            view.setTouchDelegate(touchDelegate);
          }
        });

    currentFilterContainer.post(
        new Runnable() {
          @Override
          public void run() {
            TouchDelegate touchDelegate =
                TouchDelegateUtils.createTouchDelegate(currentFilterRemoveButton, 16); // 16 is the touchable margin
            currentFilterContainer.setTouchDelegate(touchDelegate);
          }
        });

    // Fills views from a filter set before the view existed; the refresh that setFilter ran at
    // that time returned early.
    refreshViews();
  }

  @Override
  public final void onAttachFragment(Fragment childFragment) {
    super.onAttachFragment(childFragment);
    // The list child is configured as it attaches, with the same filter and hint, and reports
    // picks back to this fragment.
    if (childFragment instanceof CustomFilterValueListFragment) {
      CustomFilterValueListFragment filterValueListFragment =
          (CustomFilterValueListFragment) childFragment;
      filterValueListFragment.setMainFilter(filter);
      filterValueListFragment.setHintResId(searchHintResourceId);
      filterValueListFragment.setShowSearchBox(true);
      filterValueListFragment.setOnFilterSelectedListener(this);
    }
  }

  @Override
  public final void onFilterValueSelected(FilterValue selectedFilterValue) {
    // Picks from the list are passed straight on; nothing happens when no listener is set.
    if (filterValueListener != null) {
      filterValueListener.onFilterValueSelected(selectedFilterValue);
    }
  }

  /**
   * Set the filter that needs to presented by this fragment.
   */
  public final void setFilter(MainFilter filter) {
    this.filter = filter;
    // Safe to call before or after the view exists, since updateCurrentFilter returns early
    // without one.
    refreshViews();
  }

  private void refreshViews() {
    updateCurrentFilter();
    updateFilterValueList();
  }

  private void updateCurrentFilter() {
    // Before onViewCreated there are no views; onViewCreated calls refreshViews again later.
    if (getView() == null) return;
    if (filter == null) {
      // A null filter means the data has not arrived, so only the loading row is shown.
      loadingContainer.setVisibility(View.VISIBLE);
      return;
    }

    loadingContainer.setVisibility(View.GONE);
    final FilterValue currentValue = filter.getSelectedValue();

    // When no value is set, the current-value row and divider are hidden.
    if (currentValue != null) {
      FilterValueViewBinder.bind(currentFilterValueView, currentFilterImage, currentValue);
      // The listener is replaced on each refresh; tapping remove reports null, meaning the
      // selection should be cleared.
      currentFilterRemoveButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (filterValueListener != null) {
            filterValueListener.onFilterValueSelected(null);
          }
        }
      });
      currentFilterContainer.setVisibility(View.VISIBLE);
      currentFilterDivider.setVisibility(View.VISIBLE);
    } else {
      currentFilterContainer.setVisibility(View.GONE);
      currentFilterDivider.setVisibility(View.GONE);
    }
  }

  private void updateFilterValueList() {
    // Returns null while the child list is not present, in which case nothing is updated.
    CustomFilterValueListFragment filterValueListFragment = getFilterValueListFragment();
    if (filterValueListFragment != null) {
      filterValueListFragment.setMainFilter(filter);
    }
  }

  public final void setTitleResourceId(int titleResourceId) {
    this.titleResourceId = titleResourceId;
  }

  public final void setSearchHintResourceId(int searchHintResourceId) {
    this.searchHintResourceId = searchHintResourceId;
  }

  public final void setFilterValueListener(
      CustomFilterValueListFragment.OnFilterSelectedListener filterValueListener) {
    this.filterValueListener = filterValueListener;
  }

  public final void setCloseButtonListener(
      FilterContentFragment$OnCloseButtonClickedListener closeButtonListener) {
    this.closeButtonListener = closeButtonListener;
  }

  /**
   * Returns whether the child view can scroll in the given direction.
   */
  public final boolean onSwipe(Direction direction) {
    // Defaults to true, returned while loading or when no list child exists; FilterPopoverFragment
    // passes this result straight out of canDragFrom.
    boolean canScroll = true;
    if (loadingContainer.getVisibility() != View.VISIBLE) {
      CustomFilterValueListFragment filterValueListFragment = getFilterValueListFragment();
      if (filterValueListFragment != null) {
        canScroll = filterValueListFragment.canScrollInDirection(direction);
      }
    }

    return canScroll;
  }

  private CustomFilterValueListFragment getFilterValueListFragment() {
    // The list is looked up by its container id among this fragment's children.
    Fragment filterFragment = getChildFragmentManager().findFragmentById(R.id.filter_value_list);
    return filterFragment instanceof CustomFilterValueListFragment
        ? (CustomFilterValueListFragment) filterFragment
        : null;
  }
}
