package com.facebook.crowdsourcing.suggestedits.list;

import com.facebook.crowdsourcing.enums.SuggestEditsListViewType;

import javax.annotation.Nullable;

/**
 * One row of the suggest-edits list: the kind of row, which picks its view factory, and the model
 * that factory binds (the header, a card's title or a field).
 */
public class SuggestEditsListItem {
  public final SuggestEditsListViewType viewType;
  @Nullable public final Object viewModel;

  public SuggestEditsListItem(SuggestEditsListViewType viewType, @Nullable Object viewModel) {
    this.viewType = viewType;
    this.viewModel = viewModel;
  }
}
