/*
 * Drives one suggest-edits screen. loadSuggestEdits stores the list adapter, then sends the loader
 * two separate requests for a profile, one for the header and one for the sections, passing itself
 * as the callback for both. Each result is turned into list sections by SuggestEditsSectionFactory
 * and pushed into the adapter through its own setter, so the header and the sections fill in
 * independently.
 */
package com.facebook.crowdsourcing.suggestedits.controller;

import com.facebook.crowdsourcing.loader.SuggestEditsLoader;
import com.facebook.crowdsourcing.loader.SuggestEditsLoader$LoadSuggestEditsHeaderCallback;
import com.facebook.crowdsourcing.loader.SuggestEditsLoader$LoadSuggestEditsSectionsCallBack;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsHeader;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsSections;
import com.facebook.crowdsourcing.suggestedits.list.SuggestEditsListAdapter;
import com.facebook.crowdsourcing.suggestedits.list.SuggestEditsSectionFactory;
import com.facebook.crowdsourcing.suggestedits.view.SuggestEditsPageHeaderView;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Controller that interacts with the loader and list adapter
 * Bind Graphql results into corresponding sections and display them
 */
public class SuggestEditsController implements
    SuggestEditsLoader$LoadSuggestEditsHeaderCallback,
    SuggestEditsLoader$LoadSuggestEditsSectionsCallBack
{

  private final SuggestEditsLoader loader;
  /**
   * Assigned in loadSuggestEdits; both success callbacks dereference it, so it must be set before
   * any load is started.
   */
  private SuggestEditsListAdapter listAdapter;

  @Inject
  public SuggestEditsController(SuggestEditsLoader loader) {
    this.loader = loader;
  }

  public static SuggestEditsController getInstance(InjectorLike injector) {
    return new SuggestEditsController(SuggestEditsLoader.getInstance(injector));
  }

  public void loadSuggestEdits(String profileID, SuggestEditsListAdapter listAdapter) {
    this.listAdapter = listAdapter;
    // The header request carries the pixel size at which the header view draws its photo, so the
    // photo is requested at the size it will be shown.
    loader.loadHeader(profileID, SuggestEditsPageHeaderView.getPhotoSizePx(),
        (SuggestEditsLoader$LoadSuggestEditsHeaderCallback) this);
    // The sections request is independent of the header request; its result arrives in
    // onSectionsLoaded, not onHeaderLoaded.
    loader.loadSections(profileID, (SuggestEditsLoader$LoadSuggestEditsSectionsCallBack) this);
  }

  @Override
  public void onHeaderLoaded(SuggestEditsInterfaces$SuggestEditsHeader suggestEditsHeader) {
    listAdapter.setHeader(SuggestEditsSectionFactory.createHeaderSection(suggestEditsHeader));
  }

  public void onHeaderLoadFailed(Throwable error) {

  }

  @Override
  public void onSectionsLoaded(SuggestEditsInterfaces$SuggestEditsSections suggestEditsSections) {
    listAdapter.setSections(SuggestEditsSectionFactory.createSections(suggestEditsSections));
  }

  public void onSectionsLoadFailed(Throwable throwable) {
  }

  @Override
  public void onError() {
    // Forwards the generic error callback to the sections failure handler with no throwable.
    onSectionsLoadFailed(null);
  }

}
