/*
 * A deferred task that asks the composer fetcher for page information about a place, keyed by that
 * place's page id.
 */
package com.facebook.composer.activity;

import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.pages.identity.protocol.graphql.PageInformationDataModels$PageInformationDataModel;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

class ComposerFragment$31 implements Callable<ListenableFuture<PageInformationDataModels$PageInformationDataModel>> {
    final ComposerFragment fragment;
    /**
     * Captured when the task is built; only its page id is read, at call time.
     */
    final FacebookPlace place;

    ComposerFragment$31(ComposerFragment fragment, FacebookPlace facebookPlace) {
        this.fragment = fragment;
        this.place = facebookPlace;
    }

    @Override
    public ListenableFuture<PageInformationDataModels$PageInformationDataModel> call() {
        return this.fragment.composerFetcher.fetchPageInformation(this.place.mPageId);
    }
}
