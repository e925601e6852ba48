/*
 * Tracks edits to the page header and keeps its view and the SuggestionEditedListener in step with
 * them. The header versions live in a SuggestEditsHeaderState: the initial header, the current
 * one, and a pending one that applyHeader records just before each change it makes. Every
 * comparison looks only at photo URIs. On that basis the holder reports local edits through
 * hasChanges, reports through hasRemoteChange when the pending photo differs while the current one
 * is back at the initial value, and can switch the photo to either of those versions.
 */
package com.facebook.crowdsourcing.suggestedits.data;

import android.support.v4.app.Fragment;
import android.view.View;

import com.facebook.crowdsourcing.enums.SuggestEditsInputType;
import com.facebook.crowdsourcing.enums.SuggestEditsListViewType;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsHeader;
import com.facebook.crowdsourcing.suggestedits.helper.ExtractValuesHelper;
import com.facebook.crowdsourcing.suggestedits.listener.SuggestEditsFieldChangedListener;
import com.facebook.crowdsourcing.suggestedits.listener.SuggestionEditedListener;
import com.facebook.crowdsourcing.suggestedits.view.factory.SuggestEditsViewFactoriesManager;
import com.facebook.inject.Assisted;

import javax.inject.Inject;

/**
 * Additional info about a SuggestEditsHeader, useful when the header is editable.
 */
public class SuggestEditsHeaderHolder
    implements SuggestEditsFieldChangedListener<SuggestEditsInterfaces$SuggestEditsHeader> {

  private final Fragment fragment;
  private final SuggestionEditedListener listener;
  private final View view;
  /**
   * Not final: onFieldChanged swaps in a new edited state on the first change, so a caller holding
   * an earlier getState result keeps the old object.
   */
  private SuggestEditsHeaderState state;
  private SuggestEditsViewFactoriesManager viewFactories;

  @Inject
  public SuggestEditsHeaderHolder(
      @Assisted Fragment fragment,
      @Assisted SuggestionEditedListener listener,
      @Assisted View view,
      @Assisted SuggestEditsHeaderState state,
      SuggestEditsViewFactoriesManager viewFactories) {
    this.fragment = fragment;
    this.listener = listener;
    this.view = view;
    this.state = state;
    this.viewFactories = viewFactories;
  }

  public final SuggestEditsInterfaces$SuggestEditsHeader getOriginalHeader() {
    return state.getInitialHeader();
  }

  public final SuggestEditsInterfaces$SuggestEditsHeader getCurrentHeader() {
    return state.getCurrentHeader();
  }

  public final SuggestEditsHeaderState getState() {
    return state;
  }

  /**
   * Applies changes to the header
   */
  private void applyHeader(SuggestEditsInterfaces$SuggestEditsHeader newHeader) {
    // Recording the current header as pending before the change lets hasRemoteChange and
    // restoreRemote refer back to it.
    state.setPendingHeader(state.getCurrentHeader());
    onFieldChanged(newHeader);
  }

  @Override public final void onFieldChanged(SuggestEditsInterfaces$SuggestEditsHeader newHeader) {
    // On the first change a new edited state keeps the initial header; newHeader becomes current.
    if (!state.isEdited()) {
      // The new state is built from the initial header alone, so its pending header starts null.
      state = new SuggestEditsHeaderState(state.getInitialHeader(), true);
    }
    state.setCurrentHeader(newHeader);
    // Notify the listener after the header is stored.
    listener.onSuggestionEdited();

    // The holder passes itself both as the bound item and as the change listener, with no original
    // value, the PAGE_HEADER list type and the photo-picker input, so edits made in the view come
    // back to onFieldChanged.
    viewFactories.bindViewWithOptions(
        view,
        this,
        null,
        SuggestEditsListViewType.PAGE_HEADER,
        this,
        listener,
        SuggestEditsInputType.PHOTO_PICKER,
        fragment);
  }

  @Override
  public final String getKey() {
    // The key is fixed because each holder stands for the single page header, unlike field
    // holders, which are keyed by field type.
    return "header_field";
  }

  /**
   * @return true if the header has changed since initialization
   */
  public final boolean hasChanges() {
    // Only photo URIs are compared, so an edit that changes only the name text is not counted
    // here.
    return headersDiffer(state.getInitialHeader(), state.getCurrentHeader());
  }

  private static boolean headersDiffer(
      SuggestEditsInterfaces$SuggestEditsHeader header1,
      SuggestEditsInterfaces$SuggestEditsHeader header2) {

    String header1Name, header2Name;

    header1Name = ExtractValuesHelper.getPhotoUri(header1);
    header2Name = ExtractValuesHelper.getPhotoUri(header2);

    // This is a null-aware inequality of the two URIs. Both null gives false, exactly one null
    // gives true, and otherwise the string values decide, so "a" against "b" returns true.
    return header2Name != null && !header2Name.equals(header1Name) ||
        header2Name == null && header1Name != null;
  }

  /**
   * Only updates the view if the view has focus.
   */
  public final void refreshIfFocused() {
    // This uses plain PAGE_HEADER binding without the extra options; an unfocused view is not
    // rebound.
    if (view.hasFocus()) {
      viewFactories.bindView(view, this, SuggestEditsListViewType.PAGE_HEADER, this);
    }
  }

  public final boolean hasRemoteChange() {
    // True when the header that was current before the last applied change had a different photo
    // from the initial header, while the current photo matches the initial one again.
    // restoreOriginal can leave the state like this.
    return state.getPendingHeader() != null &&
        headersDiffer(state.getInitialHeader(), state.getPendingHeader()) &&
        !headersDiffer(state.getInitialHeader(), state.getCurrentHeader());
  }

  public final void restoreOriginal() {
    // Puts the initial photo URI on the current header; every other header part stays as it is
    // now.
    applyHeader(SuggestEditsFieldMutator.setHeaderPhoto(
        state.getCurrentHeader(), ExtractValuesHelper.getPhotoUri(state.getInitialHeader())));
  }

  public final void restoreRemote() {
    // Puts back the photo URI of the pending header, which was current before the last applied
    // change; hasRemoteChange tells callers whether a differing pending header exists.
    applyHeader(SuggestEditsFieldMutator.setHeaderPhoto(
        state.getCurrentHeader(), ExtractValuesHelper.getPhotoUri(state.getPendingHeader())));
  }
}
