/*
 * Callable that starts a page information fetch for the page id of the place captured at
 * construction, and returns the pending future. The place is fixed when this object is built,
 * while the fetcher is read from the fragment when call() runs.
 */
package com.facebook.composer.activity;

import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.pages.identity.protocol.graphql.PageInformationDataGraphQLModels$PageInformationDataModel;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

class ComposerFragment$60 implements Callable {
    final FacebookPlace place;
    final ComposerFragment fragment;

    ComposerFragment$60(ComposerFragment composerFragment, FacebookPlace facebookPlace) {
        this.fragment = composerFragment;
        this.place = facebookPlace;
    }

    @Override
    public Object call() {
        return fetchPageInformation();
    }

    private ListenableFuture<PageInformationDataGraphQLModels$PageInformationDataModel> fetchPageInformation() {
        return this.fragment.dataFetcher.fetchPageInformation(this.place.mPageId);
    }
}
