/*
 * Drives one inline filter button: it inflates the button, opens a popover of filter values when
 * the button is tapped, and restyles the button when a value is picked. applyMainFilter stores the
 * incoming MainFilter and builds a FilterDiff from it. onFilterValueSelected updates that diff and
 * notifies the listener. A value picked under an earlier filter is carried into the next one,
 * because the old diff's value is copied onto the new filter before the diff is rebuilt. Styling
 * has a visible effect only after createView, since both style methods skip work while buttonView
 * is null.
 */
package com.facebook.search.filters.needle;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.inject.Assisted;
import com.facebook.resources.ui.FbTextView;
import com.facebook.search.filters.FilterDiff;
import com.facebook.search.model.FilterValue;
import com.facebook.search.model.MainFilter;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

/**
 * Controller that provide logic for handling an inline filter button.
 */
public class ButtonInlineFilterController implements View.OnClickListener,
    FilterPopoverFragment$OnFilterSelectedListener,
    InlineFilterWithPlaceholderController {

  private final Resources resources;
  private final LayoutInflater layoutInflater;

  /**
   * Null until createView runs and again after show(); the style methods check it so they can be
   * called without a view.
   */
  private FbTextView buttonView;

  /**
   * Set by applyMainFilter and cleared, together with filterDiff, by resetFilter.
   */
  private MainFilter filter;
  private FilterPopoverFragment popoverFragment;
  private ButtonInlineFilterController$OnFilterSelectedListener listener;
  private FilterDiff filterDiff;
  private InlineFilterWithPlaceholderController$PopoverFragmentDisplayer displayer;
  private PlaceholderFilter placeholderFilter;

  @Inject
  public ButtonInlineFilterController(
      @Assisted ButtonInlineFilterController$OnFilterSelectedListener listener,
      @Assisted InlineFilterWithPlaceholderController$PopoverFragmentDisplayer displayer,
      @Assisted PlaceholderFilter placeholderFilter,
      Resources resources,
      LayoutInflater layoutInflater) {

    this.listener = listener;
    this.displayer = displayer;
    this.placeholderFilter = placeholderFilter;
    this.resources = resources;
    this.layoutInflater = layoutInflater;
  }

  @Override
  public final String getText() {
    // The placeholder's name is also the key that the collection controller compares against
    // MainFilter.getType() to route filters to this button.
    return placeholderFilter.getName();
  }

  @Override
  public final void show() {
    // Only the references are dropped; a fresh popover is built on the next click because
    // popoverFragment is null again.
    buttonView = null;
    popoverFragment = null;
  }

  @Override
  public final void applyMainFilter(MainFilter filter) {
    this.filter = filter;
    // Keep the value picked under the previous filter: it is copied onto the incoming filter
    // before the diff is rebuilt from that filter.
    if (filterDiff != null) {
      this.filter.setSelectedValue(filterDiff.getValue());
    }
    filterDiff = new FilterDiff(this.filter);

    updateStyle(this.filter.getSelectedValue());
    // An open popover receives the new filter so its list and current-value row match the button.
    if (popoverFragment != null) {
      popoverFragment.setFilter(filter);
    }
  }

  private void resetFilter() {
    filter = null;
    filterDiff = null;
  }

  @Override
  public final void hide() {
    // Forgets the filter and diff and returns the button to its placeholder look; the view itself
    // stays in place.
    resetFilter();
    showDefaultStyle();
  }

  @Override
  public final FilterDiff getFilterDiff() {
    return filterDiff;
  }

  @Override
  public final View createView(ViewGroup parentView) {
    Preconditions.checkNotNull(
        placeholderFilter,
        "The placeholderFilter needs to be set before createView is called.");

    // Inflated without attaching; the caller adds the returned view to its container.
    buttonView = (FbTextView) layoutInflater.inflate(
        R.layout.needle_search_filter_button, parentView, false /* attachToRoot */);
    buttonView.setOnClickListener(this);
    showDefaultStyle();
    return buttonView;
  }

  @Override
  public void onClick(View v) {
    // A popover is built only if none exists or its view is gone, so a second tap while it is
    // showing does nothing.
    if (popoverFragment == null || popoverFragment.getView() == null) {
      // Before any MainFilter arrives, the popover opens without one and FilterContentFragment
      // shows its loading row.
      if (filter == null) {
        popoverFragment = FilterPopoverFragment.newInstance(
            placeholderFilter.getTitleResId(),
            placeholderFilter.getSearchHintResId());
      } else {
        popoverFragment =
            FilterPopoverFragment.newInstance(
                filter,
                placeholderFilter.getTitleResId(),
                placeholderFilter.getSearchHintResId());
      }
      popoverFragment.setFilterSelectedListener(this);
      displayer.showPopover(popoverFragment);
    }
  }

  @Override
  public final void onFilterValueSelected(FilterValue selectedFilterValue) {
    // Only a real change restyles and notifies; Objects.equal treats two nulls as equal, so
    // clearing an already empty value is ignored.
    if (!Objects.equal(filterDiff.getValue(), selectedFilterValue)) {
      filterDiff.setValue(selectedFilterValue);
      updateStyle(selectedFilterValue);
      listener.onFilterChanged();
    }
  }

  private void showDefaultStyle() {
    if (buttonView != null) {
      buttonView.setBackgroundDrawable(
          resources.getDrawable(R.drawable.fbui_btn_light_regular_small_bg));
      buttonView.setCompoundDrawablesWithIntrinsicBounds(
          resources.getDrawable(placeholderFilter.getIconResId()), null, null, null);
      buttonView.setText(placeholderFilter.getText());
      buttonView.setTextColor(resources.getColor(R.color.fbui_text_light));
    }
  }

  private void showSelectedStyle() {
    if (buttonView != null) {
      buttonView.setBackgroundDrawable(
          resources.getDrawable(R.drawable.fbui_btn_light_primary_small_bg));
      buttonView.setCompoundDrawablesWithIntrinsicBounds(
          resources.getDrawable(placeholderFilter.getSelectedIconResId()), null, null, null);
      // Shows the picked value's key as the button label.
      buttonView.setText(filterDiff.getValue().getKey());
      buttonView.setTextColor(resources.getColor(R.color.fbui_accent_blue));
    }
  }

  private void updateStyle(FilterValue selectedFilterValue) {
    // A null value means nothing is picked, for example after the remove button in
    // FilterContentFragment reports null.
    if (selectedFilterValue == null) {
      showDefaultStyle();
    } else {
      showSelectedStyle();
    }
  }
}
