/*
 * Drives a loading indicator view from loading data. It shows a spinner while loading, or the
 * error message with retry when loading has failed. It sets the performance logger's bound flag on
 * bind and clears it on unbind.
 */
package com.facebook.timeline.protiles.rows;

import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.timeline.protiles.model.ProtilesLoadingData;
import com.facebook.widget.loadingindicator.LoadingIndicator;
import com.facebook.widget.loadingindicator.LoadingIndicatorView;

class ProtilesLoadingIndicatorPartDefinition$ProtilesLoadingIndicatorBinder extends BaseBinder<LoadingIndicatorView>
{
final ProtilesLoadingIndicatorPartDefinition definition;
private final ProtilesLoadingData data;
private LoadingIndicator.RetryClickedListener retryListener;

public ProtilesLoadingIndicatorPartDefinition$ProtilesLoadingIndicatorBinder(ProtilesLoadingIndicatorPartDefinition definition, ProtilesLoadingData data)
{
  super();
  this.definition = definition;
  this.data = data;
}

@Override
public void prepare(BinderContext binderContext)
{
  // Only failed data gets a retry listener; for any other data the field stays null.
  if (this.data.isFailed()) {
    this.retryListener = new ProtilesLoadingIndicatorPartDefinition$ProtilesLoadingIndicatorBinder$1(this);
  }
}

@Override
public void bind(LoadingIndicatorView view)
{
  bindView(view);
}

@Override
public void unbind(LoadingIndicatorView view)
{
  unbindView(view);
}

private void bindView(LoadingIndicatorView view)
{
  // Loading takes priority: data that is both loading and failed shows the spinner, not the error.
  if (this.data.isLoading()) {
    view.showLoading();
  } else if (this.data.isFailed()) {
    view.showError(this.definition.partialFailureMessage, this.retryListener);
  }
  this.definition.performanceLogger.setProtilesRowBound(true);
}

private void unbindView(LoadingIndicatorView view)
{
  // The bound flag is cleared before the view is reset, the reverse of the order used in bind.
  this.definition.performanceLogger.setProtilesRowBound(false);
  view.reset();
}
}
