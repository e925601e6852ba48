/*
 * Switches a progress bar and a list view according to a readiness state. NOT_READY shows only the
 * bar. PARTIAL makes the list visible and leaves the bar as it was. FULL shows the list and hides
 * the bar. The constructor applies the first state, updateReadiness applies later ones, and
 * release drops both views so that later updates do nothing.
 */
package com.facebook.search.suggestions.nullstate;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.facebook.inject.Assisted;
import com.facebook.search.suggestions.nullstate.NullStateSupplier.Readiness;

import javax.inject.Inject;

public class NullStateViewController {
  private ProgressBar progressBar;
  private ListView listView;

  @Inject
  public NullStateViewController(@Assisted ProgressBar progressBar, @Assisted ListView listView, @Assisted Readiness readiness) {
    this.progressBar = progressBar;
    this.listView = listView;
    switch (readiness) {
      case NOT_READY:
        showLoading();
        return;
      case PARTIAL:
      case FULL:
        showResults(readiness);
        return;
      // The views are released before the exception so that the controller keeps no view
      // references.
      default:
        release();
        throw new IllegalStateException();
    }
  }

  public final void release() {
    this.progressBar = null;
    this.listView = null;
  }

  /**
   * There is no return to loading here; passing NOT_READY also makes the list visible.
   */
  public final void updateReadiness(Readiness readiness) {
    showResults(readiness);
  }

  private void showLoading() {
    this.progressBar.setVisibility(View.VISIBLE);
    this.listView.setVisibility(View.GONE);
  }

  private void showResults(Readiness readiness) {
    // After release both fields are null, so this check turns late updates into no-ops.
    if (this.listView != null && this.progressBar != null) {
      this.listView.setVisibility(View.VISIBLE);
      if (readiness == Readiness.FULL) {
        this.progressBar.setVisibility(View.GONE);
      }
    }
  }
}
