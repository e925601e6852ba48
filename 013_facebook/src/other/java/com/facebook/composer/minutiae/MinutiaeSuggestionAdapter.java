/*
 * List adapter for minutiae suggestions. It keeps an immutable list and logs a shown event for
 * each entry whenever a list is set. Non-empty filter text hides the whole list, and each row is
 * bound through one shared view controller that receives the callback. A list can also be staged
 * with setPendingSuggestions and only shown, and logged, when applyPendingSuggestions runs.
 */
package com.facebook.composer.minutiae;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.composer.minutiae.analytics.ActivityPickerAnalyticsLogger;
import com.facebook.composer.minutiae.graphql.MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions;
import com.facebook.composer.minutiae.util.MinutiaeConfiguration;
import com.facebook.composer.minutiae.view.MinutiaeBaseRowView;
import com.facebook.composer.minutiae.view.MinutiaeObjectRowView;
import com.facebook.composer.minutiae.view.MinutiaeTaggableObjectViewController;
import com.facebook.composer.minutiae.view.MinutiaeTaggableObjectViewController.SuggestionCallback;
import com.facebook.widget.listview.FbBaseAdapter;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

public class MinutiaeSuggestionAdapter extends FbBaseAdapter {
  private final Context context;
  private final MinutiaeConfiguration configuration;
  private final ActivityPickerAnalyticsLogger analyticsLogger;
  private final MinutiaeTaggableObjectViewController viewController;
  private final SuggestionCallback suggestionCallback;

  /**
   * This is null until setSuggestions first runs, and getSuggestionIndex needs it to be set.
   */
  private ImmutableList<? extends MinutiaeTaggableSuggestions> suggestions;
  private boolean hasFilterText;

  // Suggestions held back until applyPendingSuggestions() is called
  private ImmutableList<? extends MinutiaeTaggableSuggestions> pendingSuggestions;

  public MinutiaeSuggestionAdapter(
      Context context,
      MinutiaeConfiguration configuration,
      ActivityPickerAnalyticsLogger analyticsLogger,
      SuggestionCallback suggestionCallback) {
    this.context = context;
    this.configuration = configuration;
    this.suggestionCallback = suggestionCallback;
    this.analyticsLogger = analyticsLogger;
    this.pendingSuggestions = null;
    this.hasFilterText = false;
    // One controller is created per adapter and binds every row.
    this.viewController = new MinutiaeTaggableObjectViewController();
  }

  public void setSuggestions(ImmutableList<? extends MinutiaeTaggableSuggestions> suggestions) {
    this.suggestions = suggestions;
    // The list must be non-null, and each entry needs at least one suggestion mechanism, because
    // only get(0) is logged. Three suggestions are logged as positions 0, 1 and 2.
    for (int i = 0; i < suggestions.size(); i++) {
      analyticsLogger.logSuggestionShown(configuration.sessionId,
          suggestions.get(i).getObject().getNode().getId(),
          suggestions.get(i).getSuggestionMechanisms().get(0), i);
    }
    notifyDataSetChanged();
  }

  public boolean hasSuggestions() {
    // This is false both when no list is set and when filter text hides the list.
    return getVisibleSuggestions() != null && !getVisibleSuggestions().isEmpty();
  }

  /** If the adapter has filter text, there should be no view showing the suggestions. */
  public ImmutableList<? extends MinutiaeTaggableSuggestions> getVisibleSuggestions() {
    return hasFilterText ? null : suggestions;
  }

  public void setFilterText(String filterText) {
    // Null and "" both count as no filter. Only a change between filtered and unfiltered triggers
    // a refresh, so typing "a" and then "ab" refreshes once.
    boolean hasFilterText = !Strings.isNullOrEmpty(filterText);
    if (hasFilterText != this.hasFilterText) {
      this.hasFilterText = hasFilterText;
      notifyDataSetChanged();
    }
  }

  public void setPendingSuggestions(ImmutableList<? extends MinutiaeTaggableSuggestions> suggestions) {
    pendingSuggestions = suggestions;
  }

  public void applyPendingSuggestions() {
    if (pendingSuggestions != null) {
      // The staged list is cleared after it is applied, so a second call does nothing until new
      // suggestions are staged.
      setSuggestions(pendingSuggestions);
      pendingSuggestions = null;
    }
  }

  @Override
  public int getCount() {
    return hasSuggestions() ? getVisibleSuggestions().size() : 0;
  }

  @Override
  public Object getItem(int position) {
    // An out-of-range position, or a hidden list, yields null instead of throwing.
    return hasSuggestions() && position < getCount()
        ? getVisibleSuggestions().get(position)
        : null;
  }

  @Override
  public long getItemId(int position) {
    // The position is used as the ID, so IDs are not stable when the list changes.
    return position;
  }

  @Override
  public View createView(int position, ViewGroup parent) {
    // Every row uses this one view type, and bindView casts the row to MinutiaeBaseRowView.
    MinutiaeObjectRowView rowView = new MinutiaeObjectRowView(context);
    return rowView;
  }

  @Override
  public void bindView(Object object, View view, int position, ViewGroup parent) {
    MinutiaeTaggableSuggestions taggableSuggestions = (MinutiaeTaggableSuggestions) object;
    viewController.bindRow((MinutiaeBaseRowView) view, taggableSuggestions, suggestionCallback);
  }

  public int getSuggestionIndex(MinutiaeTaggableSuggestions suggestion) {
    // This searches the full list even while filter text hides it, and returns -1 when the
    // suggestion is absent.
    return suggestions.indexOf(suggestion);
  }
}
