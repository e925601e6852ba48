/*
 * Completes a megaphone fetch started by fetchMegaphone. On both success and failure it first
 * clears the location's pending mark, so a later fetchMegaphone can start again. A result, even
 * null, goes on to fetchExtraDataAndStore, and a failure is only soft-reported with no entry
 * written.
 */
package com.facebook.megaphone.data;

import com.facebook.graphql.enums.GraphQLMegaphoneLocation;
import com.facebook.megaphone.model.MegaphoneWithLayout;
import com.google.common.util.concurrent.FutureCallback;

class MegaphoneStore$1 implements FutureCallback<MegaphoneWithLayout> {
    final MegaphoneStore store;
    final GraphQLMegaphoneLocation location;
    
    MegaphoneStore$1(MegaphoneStore store, GraphQLMegaphoneLocation location) {
        this.store = store;
        this.location = location;
    }

    @Override
    public void onSuccess(MegaphoneWithLayout megaphone) {
        store.pendingLocations.remove(location);
        // Goes through the static accessor because fetchExtraDataAndStore is private to
        // MegaphoneStore.
        MegaphoneStore.accessFetchExtraDataAndStore(store, location, megaphone);
    }

    @Override
    public void onFailure(Throwable error) {
        store.pendingLocations.remove(location);
        store.errorReporter.softReport("megaphone", (new StringBuilder()).append("Failure fetching megaphone for location").append(location).toString(), error);
    }
}
