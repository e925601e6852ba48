/*
 * Hosts a FilterContentFragment inside a dismissible popover and reports the picked filter value
 * to one listener. newInstance packs the filter and two resource ids into the arguments; onCreate
 * reads them back, injects its dependencies and adds the content child, which onAttachFragment
 * then configures with the filter, ids and this fragment as both of its listeners. A pick or a
 * close tap hides the popover and the soft keyboard. setFilter pushes a new filter into the
 * arguments and into the child if present.
 */
package com.facebook.search.filters.needle;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.facebook.R;
import com.facebook.common.android.InputMethodManagerMethodAutoProvider;
import com.facebook.fbui.draggable.Direction;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.search.events.SearchEventBus;
import com.facebook.search.filters.customfiltervalue.CustomFilterValueListFragment;
import com.facebook.search.model.FilterValue;
import com.facebook.search.model.MainFilter;
import com.facebook.widget.popover.DefaultPopoverDelegate;
import com.facebook.widget.popover.PopoverFragment;
import com.facebook.widget.popover.PopoverView$Delegate;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

public class FilterPopoverFragment
    extends PopoverFragment
    implements CustomFilterValueListFragment.OnFilterSelectedListener,
    FilterContentFragment$OnCloseButtonClickedListener {
  /**
   * Null when created through the two-argument newInstance, until setFilter provides one.
   */
  private MainFilter filter;
  private int titleResourceId;
  private int searchHintResourceId;
  private PopoverView$Delegate delegate;
  InputMethodManager inputMethodManager;
  private SearchEventBus searchEventBus;
  private FilterPopoverFragment$OnFilterSelectedListener filterSelectedListener;

  /**
   * Opens without a filter; the content then shows its loading row until setFilter is called.
   */
  public static FilterPopoverFragment newInstance(int titleResourceId, int searchHintResId) {
    return createFragment(null, titleResourceId, searchHintResId);
  }

  public static FilterPopoverFragment newInstance(
      MainFilter filter,
      int titleResourceId,
      int searchHintResId) {
    return createFragment(
        filter,
        titleResourceId,
        searchHintResId);
  }

  private static FilterPopoverFragment createFragment(
      @Nullable MainFilter filter,
      int titleResourceId,
      int searchHintResId) {
    FilterPopoverFragment fragment = new FilterPopoverFragment();
    Bundle args = new Bundle();
    // The FILTER key is left out for a null filter, so getParcelable in onCreate returns null.
    if (filter != null) {
      args.putParcelable("FILTER", filter);
    }
    args.putInt("FILTER_TITLE_RESOURCE_ID", titleResourceId);
    args.putInt("SEARCH_HINT_RESOURCE_ID", searchHintResId);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Called only through injectFromContext, which fetches both values from the context's injector.
   */
  @Inject
  private void setDependencies(
      SearchEventBus searchEventBus,
      InputMethodManager inputMethodManager) {
    this.searchEventBus = searchEventBus;
    this.inputMethodManager = inputMethodManager;
  }

  protected final int getLayoutResId() {
    return R.layout.fragment_search_filter_popover;
  }

  protected final PopoverView$Delegate getPopoverDelegate() {
    // Built once and reused on later calls.
    if (delegate == null) {
      delegate = new DefaultPopoverDelegate(this) {
        @Override
        public final boolean canDragFrom(float x, float y, Direction direction) {
          FilterContentFragment filterContentFragment = getFilterContentFragment();
          // Dragging follows the content's onSwipe answer; with no content child, dragging is
          // always allowed.
          return filterContentFragment != null
              ? filterContentFragment.onSwipe(direction)
              : true;
        }

        @Override
        public final void onDismissStart() {
          // The keyboard is hidden before the default dismissal runs.
          inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
          super.onDismissStart();
        }
      };
    }
    return delegate;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectMembers(this);
    // Read from the arguments, which setFilter keeps current, so a re-created fragment sees the
    // latest filter.
    filter = getArguments().getParcelable("FILTER");
    titleResourceId = getArguments().getInt("FILTER_TITLE_RESOURCE_ID");
    searchHintResourceId = getArguments().getInt("SEARCH_HINT_RESOURCE_ID");
    addContentFragment();
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    view.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#7F000000")));
  }

  private void addContentFragment() {
    FragmentManager fragmentManager = getChildFragmentManager();
    // Pending transactions are flushed first so an already added content child is found and not
    // added a second time.
    fragmentManager.executePendingTransactions();
    if (getFilterContentFragment() == null) {
      fragmentManager.beginTransaction()
          .replace(R.id.content_container, new FilterContentFragment())
          .addToBackStack((String) null)
          .commit();
    }
  }

  protected final boolean isDefaultBackgroundEnabled() {
    // The background set in onViewCreated is used instead of the default one.
    return false;
  }

  @Override
  public final void onAttachFragment(Fragment childFragment) {
    super.onAttachFragment(childFragment);
    // Hands the child everything it needs as it attaches, before its view is created.
    if (childFragment instanceof FilterContentFragment) {
      FilterContentFragment filterContentFragment = (FilterContentFragment) childFragment;

      filterContentFragment.setFilter(filter);
      filterContentFragment.setTitleResourceId(titleResourceId);
      filterContentFragment.setSearchHintResourceId(searchHintResourceId);
      filterContentFragment.setFilterValueListener(this);
      filterContentFragment.setCloseButtonListener(this);
    }
  }

  @Override
  public final void onFilterValueSelected(FilterValue filterValue) {
    // filterSelectedListener has to be set before any pick, as it is called without a null check;
    // the popover is dismissed afterwards.
    filterSelectedListener.onFilterValueSelected(filterValue);
    dismissPopover();
  }

  @Override
  public final void onCloseButtonClicked() {
    dismissPopover();
  }

  private void dismissPopover() {
    hidePopover();
    // Needs this fragment's view, whose window token identifies the window to hide the keyboard
    // from.
    inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
  }

  public final void setFilter(@Nonnull MainFilter filter) {
    // Unlike newInstance, a null filter is rejected here.
    Preconditions.checkNotNull(filter, "A null filter is not valid.");
    this.filter = filter;
    updateFilterContent();
  }

  private void updateFilterContent() {
    // Store the new filter in the arguments as well.
    getArguments().putParcelable("FILTER", filter);
    // The child may not exist yet; it then picks up the filter in onAttachFragment.
    FilterContentFragment filterContentFragment = getFilterContentFragment();
    if (filterContentFragment != null) {
      filterContentFragment.setFilter(filter);
    }
  }

  final FilterContentFragment getFilterContentFragment() {
    Fragment filterFragment = getChildFragmentManager().findFragmentById(R.id.content_container);
    return filterFragment instanceof FilterContentFragment
        ? (FilterContentFragment) filterFragment
        : null;
  }

  /**
   * Set by ButtonInlineFilterController right after newInstance, before the popover is shown.
   */
  public final void setFilterSelectedListener(FilterPopoverFragment$OnFilterSelectedListener listener) {
    this.filterSelectedListener = listener;
  }

  /**
   * Injection goes through the fragment's context, so it has to run once the fragment is attached,
   * as it does in onCreate.
   */
  private static <T extends InjectableComponentWithContext> void injectMembers(T instance) {
    Object object = instance;
    injectFromContext(object, instance.getContext());
  }

  private static void injectFromContext(Object instance, Context ctx) {
    // The cast succeeds because injectMembers is only ever called with this fragment.
    FilterPopoverFragment fragment = (FilterPopoverFragment) instance;
    FbInjector injector = FbInjector.get(ctx);
    fragment.setDependencies(
        SearchEventBus.getInstance(injector),
        InputMethodManagerMethodAutoProvider.getInputMethodManager(injector));
  }
}
