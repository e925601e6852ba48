/*
 * Produces and fills rows for the HOURS_FIELD view type. createView inflates the hours row layout
 * without attaching it to the parent. bindView casts the row to SuggestEditsHoursView and hands it
 * to bindHoursView, which writes a fixed weekly schedule.
 */
package com.facebook.crowdsourcing.suggestedits.view.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.crowdsourcing.enums.SuggestEditsListViewType;
import com.facebook.crowdsourcing.suggestedits.view.SuggestEditsHoursView;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class SuggestEditsHoursViewFactory implements SuggestEditsViewFactory {

  private static SuggestEditsHoursViewFactory createFactory(InjectorLike injector) {
    return new SuggestEditsHoursViewFactory();
  }

  @Inject
  public SuggestEditsHoursViewFactory() {}

  public static SuggestEditsHoursViewFactory getFactory(InjectorLike injector) {
    return createFactory(injector);
  }

  @Override
  public SuggestEditsListViewType getViewType() {
    return SuggestEditsListViewType.HOURS_FIELD;
  }

  @Override
  public View createView(ViewGroup parent) {
    return inflateView(parent);
  }

  @Override
  public void bindView(View hoursView, Object viewModel) {
    bindHoursView((SuggestEditsHoursView) hoursView, viewModel);
  }

  public SuggestEditsHoursView inflateView(ViewGroup parent) {
    // Passing false for attachToRoot returns the inflated row itself, so the list container adds
    // it to the parent. The cast fails with ClassCastException if the layout's root is not a
    // SuggestEditsHoursView.
    return (SuggestEditsHoursView) LayoutInflater.from(parent.getContext())
        .inflate(R.layout.suggest_edits_hours_list_row, parent, false);
  }

  /**
   * clearHours runs before anything is added, so a recycled row does not keep entries from an
   * earlier bind.
   */
  public void bindHoursView(SuggestEditsHoursView hoursView, Object viewModel) {
    // Shows fixed sample hours; the view model is not used
    hoursView.clearHours();
    // Days are added from Monday to Sunday. A newline in a range puts two intervals on separate
    // lines, and Sat and Sun are marked closed instead of being given a range.
    hoursView.addHours("Mon", "8:00am - 11:00am\n1:00pm - 5:00pm");
    hoursView.addHours("Tue", "8:00am - 11:00am\n1:00pm - 5:00pm");
    hoursView.addHours("Wed", "8:00am - 11:00am");
    hoursView.addHours("Thu", "8:00am - 11:00am\n1:00pm - 5:00pm");
    hoursView.addHours("Fri", "8:00am - 11:00am");
    hoursView.addClosedDay("Sat");
    hoursView.addClosedDay("Sun");
  }
}
