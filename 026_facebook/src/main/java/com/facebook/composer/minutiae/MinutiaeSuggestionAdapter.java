/*
 * Backs the activity picker's suggestion list. setSuggestions stores a list, logs an impression
 * for each entry and refreshes the view, while setFilterText hides every row whenever the filter
 * text is non-empty. A list can be staged with setPendingSuggestions and installed later by
 * applyPendingSuggestions. Each row is a MinutiaeObjectRowView, bound through one shared view
 * controller together with the given callback.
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
import com.facebook.widget.listview.FbBaseAdapter;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

/**
 * The suggestions should only be shown when there's no filter text. Internally the adapter keeps
 * all suggestions even while they are not visible.
 */
public class MinutiaeSuggestionAdapter extends FbBaseAdapter {

  private final Context context;
  /**
   * Null until setSuggestions first runs; getCount treats that as zero rows, but indexOfSuggestion
   * needs it set first.
   */
  private ImmutableList<? extends MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions>
      suggestions;
  // Suggestions stashed until applyPendingSuggestions() hands them to setSuggestions().
  private ImmutableList<? extends MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions>
      pendingSuggestions;
  /**
   * True while the filter text is non-empty; getVisibleSuggestions then returns null, so the
   * adapter reports zero rows.
   */
  private boolean filtering;
  private final MinutiaeTaggableObjectViewController viewController;
  private final ActivityPickerAnalyticsLogger analyticsLogger;
  private final MinutiaeConfiguration configuration;
  private final MinutiaeTaggableObjectViewController.SuggestionCallback suggestionCallback;

  public MinutiaeSuggestionAdapter(
      Context context,
      MinutiaeConfiguration configuration,
      ActivityPickerAnalyticsLogger analyticsLogger,
      MinutiaeTaggableObjectViewController.SuggestionCallback suggestionCallback) {
    this.context = context;
    this.configuration = configuration;
    this.suggestionCallback = suggestionCallback;
    this.analyticsLogger = analyticsLogger;
    pendingSuggestions = null;
    this.filtering = false;
    // One controller is reused for every row bind.
    viewController = new MinutiaeTaggableObjectViewController();
  }

  public void setSuggestions(ImmutableList<? extends MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions> suggestions) {
    this.suggestions = suggestions;
    // Logs one impression per suggestion with its list position, even while filtering hides the
    // list. Each suggestion needs a node with object fields and at least one suggestion mechanism,
    // and only the first mechanism is logged.
    for (int i = 0; i < suggestions.size(); ++i) {
      analyticsLogger.logSuggestionImpression(configuration.sessionId,
          suggestions.get(i).getNode().getObjectFields().getId(),
          suggestions.get(i).getSuggestionMechanisms().get(0), i);
    }
    notifyDataSetChanged();
  }

  public boolean hasVisibleSuggestions() {
    // Both calls read the same filtering flag, so this is true only when not filtering and the
    // stored list has at least one entry.
    return getVisibleSuggestions() != null && !getVisibleSuggestions().isEmpty();
  }

  public ImmutableList<? extends MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions> getVisibleSuggestions() {
    // Null means hidden, so callers must null-check it the way hasVisibleSuggestions does.
    return filtering ? null : suggestions;
  }

  public void setFilterText(String filterText) {
    // Null or empty text counts as not filtering. For example, typing "c" flips the flag to true,
    // and typing "ca" next leaves it true, so no second refresh happens.
    boolean filtering = !Strings.isNullOrEmpty(filterText);
    // Refresh only when the text switches between empty and non-empty, because row contents never
    // depend on the text itself.
    if (filtering != this.filtering) {
      this.filtering = filtering;
      notifyDataSetChanged();
    }
  }

  public void setPendingSuggestions(
      ImmutableList<? extends MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions> pendingSuggestions) {
    // Replaces any earlier staged list without logging or refreshing; passing null clears the
    // stage.
    this.pendingSuggestions = pendingSuggestions;
  }

  public void applyPendingSuggestions() {
    if (pendingSuggestions != null) {
      // Goes through setSuggestions so staged suggestions also get impressions and a refresh;
      // clearing the stage afterwards makes a repeat call do nothing.
      setSuggestions(pendingSuggestions);
      pendingSuggestions = null;
    }
  }

  @Override
  public View createView(int position, ViewGroup parent) {
    return new MinutiaeObjectRowView(context);
  }

  @Override
  public void bindView(Object item, View view, int position, ViewGroup parent) {
    MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions suggestion =
        (MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions) item;
    // The shared controller fills the row and wires it to suggestionCallback.
    viewController.bindSuggestion((MinutiaeBaseRowView) view, suggestion, suggestionCallback);
  }

  @Override
  public int getCount() {
    return hasVisibleSuggestions() ? getVisibleSuggestions().size() : 0;
  }

  @Override
  public Object getItem(int position) {
    // Returns null instead of throwing when the list is hidden or the position is too large; with
    // three suggestions, position 3 yields null. Negative positions are not checked.
    return (hasVisibleSuggestions() && position < getCount()) ?
        (MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions)
        getVisibleSuggestions().get(position) : null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  public int indexOfSuggestion(
      MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions suggestion) {
    // Searches the full stored list even while filtering hides it, so the index matches the
    // positions used when impressions were logged.
    return suggestions.indexOf(suggestion);
  }
}
