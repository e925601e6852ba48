package com.facebook.feed.ui;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;
import android.widget.WrapperListAdapter;

import com.facebook.analytics.logger.AnalyticsConfig;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.widget.viewdiagnostics.ViewDiagnostics;
import com.facebook.widget.viewdiagnostics.ViewDiagnosticsWrapper;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * This adapter wraps our delegate so that we can insert a view wrapper for diagnostics
 * regardless of the delegate's implementation.
 *
 * Views are wrapped in convertView. If convertView is already the types we use,
 * then we can re-use it, for all the reasons listViews in general reuse views.
 */
public class DiagnosticsFeedAdapter extends BaseAdapter implements WrapperListAdapter {

  private final ListAdapter delegateAdapter;
  private final boolean diagnosticsEnabled;

  private final DataSetObserver dataSetObserver = new DataSetObserver() {
    @Override
    public void onChanged() {
      notifyDataSetChanged();
    }
    @Override
    public void onInvalidated() {
      notifyDataSetInvalidated();
    }
  };

  public DiagnosticsFeedAdapter(
    ListAdapter delegateAdapter,
    AnalyticsConfig analyticsConfig,
    FbSharedPreferences prefs) {

    this.delegateAdapter = delegateAdapter;
    // Decided once, at construction; later changes to the config or preferences do not affect this
    // adapter.
    this.diagnosticsEnabled = isDiagnosticsEnabled(analyticsConfig, prefs);
    // Forwards the delegate's change notifications so the list observing this wrapper refreshes as
    // well.
    this.delegateAdapter.registerDataSetObserver(dataSetObserver);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (!diagnosticsEnabled) {
      return delegateAdapter.getView(position, convertView, parent);
    }

    return getDiagnosticsView(position, convertView, parent);
  }

  private static boolean isDiagnosticsEnabled(
      AnalyticsConfig analyticsConfig,
      FbSharedPreferences prefs) {

    // Either the view_scroll_perf config flag or the diagnostics preference turns wrapping on.
    return analyticsConfig.getBoolean("view_scroll_perf", false) ||
        ViewDiagnostics.isEnabled(prefs);
  }

  /**
   * Puts the delegate's row view inside a ViewDiagnosticsWrapper, reusing a recycled wrapper when
   * the list supplies one.
   */
  private View getDiagnosticsView(int position, @Nullable View convertView, ViewGroup parent) {
    // An existing wrapper is reused; the delegate must then reuse the wrapped view.
    if (convertView != null && convertView instanceof ViewDiagnosticsWrapper) {
      ViewDiagnosticsWrapper diagnosticsWrapper = (ViewDiagnosticsWrapper) convertView;

      View delegateView = delegateAdapter.getView(
        position,
        diagnosticsWrapper.getWrappedView(),
        diagnosticsWrapper
      );

      // A different view is never added to the wrapper, which would keep showing the old child, so
      // this case throws instead.
      if (delegateView == diagnosticsWrapper.getWrappedView()) {
        return diagnosticsWrapper;
      }

      throw new IllegalStateException("Delegate adapter must use convertView if it is nonnull.");
    } else {
      // Remove the reference in the recycled view, or we get an Error when trying to addView below
      if (convertView != null) {
        View existingParent = (View) convertView.getParent();
        if (existingParent != null) {
          ((ViewGroup) existingParent).removeView(convertView);
        }
      }

      ViewDiagnosticsWrapper diagnosticsWrapper = new ViewDiagnosticsWrapper(parent.getContext());
      // A non-wrapper convertView, detached above, goes to the delegate for reuse. The returned
      // view becomes the new wrapper's only child.
      diagnosticsWrapper.addView(delegateAdapter.getView(position, convertView, diagnosticsWrapper));
      return diagnosticsWrapper;
    }
  }

//
// BaseAdapter + WrapperListAdapter methods - delegate but handle variations
//

  @Override
  public int getCount() {
    return delegateAdapter.getCount();
  }

  @Override
  public Object getItem(int position) {
    return delegateAdapter.getItem(position);
  }

  @Override
  public long getItemId(int position) {
    return delegateAdapter.getItemId(position);
  }

  @Override
  public boolean hasStableIds() {
    return delegateAdapter.hasStableIds();
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    // Drop-down views work only when the delegate is also a SpinnerAdapter; otherwise this throws
    // IllegalStateException.
    Preconditions.checkState(delegateAdapter instanceof SpinnerAdapter);
    return ((SpinnerAdapter) delegateAdapter).getDropDownView(position, convertView, parent);
  }

  @Override
  public boolean areAllItemsEnabled() {
    return delegateAdapter.areAllItemsEnabled();
  }

  @Override
  public boolean isEnabled(int position) {
    return delegateAdapter.isEnabled(position);
  }

  @Override
  public int getItemViewType(int position) {
    return delegateAdapter.getItemViewType(position);
  }

  @Override
  public int getViewTypeCount() {
    return delegateAdapter.getViewTypeCount();
  }

  @Override
  public boolean isEmpty() {
    return delegateAdapter.isEmpty();
  }

  @Override
  protected void finalize() throws Throwable {
    // We register listeners in the constructor, that should be dereferenced
    delegateAdapter.unregisterDataSetObserver(dataSetObserver);
    super.finalize();
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[" + delegateAdapter.getClass().getName() + "]";
  }

//
// WrapperListAdapter
//

  @Override
  public ListAdapter getWrappedAdapter() {
    return delegateAdapter;
  }
}
