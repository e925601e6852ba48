/*
 * Runnable that performs the composer's first bind once the fragment has a view. It binds views,
 * builds and starts the controllers, fires ON_FIRST_DRAW and marks loading done. It applies
 * initial state only when there is no saved state, then refreshes views and starts the minutiae
 * verb and suggestion fetches. All state lives on the enclosing fragment, reached through parent,
 * except parent.savedState. The whole body sits between the perfMarker first-draw start and end
 * marks.
 */
package com.facebook.composer.activity;

import android.view.ViewGroup;

import com.facebook.composer.ComposerEvent;
import com.facebook.composer.minutiae.protocol.MinutiaeVerbsFetcher;
import com.facebook.ipc.katana.model.FacebookPlace;

class ComposerFragment$67$1 implements Runnable {
    final ComposerFragment$67 parent;

    ComposerFragment$67$1(ComposerFragment$67 composerFragment$67) {
        this.parent = composerFragment$67;
    }

    @Override
    public void run() {
        ViewGroup viewGroup = (ViewGroup) this.parent.fragment.getView();
        // With no view, nothing runs at all: no perf marks, no controllers and no events.
        if (viewGroup != null) {
            this.parent.fragment.perfMarker.markFirstDrawStart();
            ComposerFragment.bindViews(this.parent.fragment);
            // Factory controllers go in first, then mainController, then the quick-cam close
            // controller. The factory gets the view group along with every data provider.
            this.parent.fragment.controllers.addAll(this.parent.fragment.controllersFactory.create(this.parent.fragment.mainController, this.parent.fragment.attachmentsDataProvider, this.parent.fragment.configurationDataProvider, this.parent.fragment.locationDataProvider, this.parent.fragment.privacyDataProvider, this.parent.fragment.targetDataProvider, this.parent.fragment.textDataProvider, this.parent.fragment.publishModeDataProvider, this.parent.fragment.ratingDataProvider, this.parent.fragment.minutiaeDataProvider, viewGroup, this.parent.fragment.tagsDataProvider, this.parent.fragment.albumDataProvider, this.parent.fragment.stickerDataProvider, this.parent.fragment.pluginDataProvider, this.parent.fragment.titleDataProvider, this.parent.fragment.feedAttachmentDataProvider, this.parent.fragment.shareDataProvider, this.parent.fragment.sellDataProvider, this.parent.fragment.appAttributionDataProvider, this.parent.fragment.quickCamStateProvider).getControllers());
            this.parent.fragment.controllers.add(this.parent.fragment.mainController);
            this.parent.fragment.controllers.add(this.parent.fragment.quickCamCloseControllerProvider.create(this.parent.fragment.quickCamStateProvider, this.parent.fragment.quickCamCloseListener));
            this.parent.fragment.mainController.start();
            // ON_FIRST_DRAW is dispatched only after the controller list is filled and
            // mainController has been started.
            ComposerFragment.dispatchComposerEvent(this.parent.fragment, ComposerEvent.ON_FIRST_DRAW);
            this.parent.fragment.getLoadingController().onLoaded(null);
            // Initial state is applied only when parent.savedState is null. With a saved state,
            // the current composerModel is kept as it is.
            if (this.parent.savedState == null) {
                this.parent.fragment.applyInitialState();
            }
            this.parent.fragment.refreshViews();
            FacebookPlace place = this.parent.fragment.composerModel.composition.getTaggedPlace();
            // The page id is the tagged place's mPageId, or null when no place is tagged. It is
            // set before both fetch calls.
            this.parent.fragment.minutiaeVerbsFetcher.get().setPageId(place != null ? Long.valueOf(place.mPageId) : null);
            this.parent.fragment.minutiaeVerbsFetcher.get().fetchVerbs();
            this.parent.fragment.minutiaeVerbsFetcher.get().fetchSuggestions();
            this.parent.fragment.perfMarker.markFirstDrawEnd();
        }
    }
}
