/*
 * Retry listener for a failed loading row: a retry click asks the owning definition's fetch helper
 * to refresh, and this listener keeps no state beyond its binder.
 */
package com.facebook.timeline.protiles.rows;

import com.facebook.widget.loadingindicator.LoadingIndicator;

class ProtilesLoadingIndicatorPartDefinition$ProtilesLoadingIndicatorBinder$1
  implements LoadingIndicator.RetryClickedListener
{
final ProtilesLoadingIndicatorPartDefinition$ProtilesLoadingIndicatorBinder binder;

ProtilesLoadingIndicatorPartDefinition$ProtilesLoadingIndicatorBinder$1(ProtilesLoadingIndicatorPartDefinition$ProtilesLoadingIndicatorBinder binder)
{
  this.binder = binder;
}

public void onRetryClicked()
{
  binder.definition.fetchHelper.refresh();
}
}
