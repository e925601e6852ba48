/*
 * Completes the extra-data fetch for a megaphone whose layout names a key. On success it hands the
 * data to the extra-data fetcher, then writes the megaphone into the store only if
 * shouldFetchExtraData still returns true for that key. On failure it reports softly and leaves
 * the stored entry for the location as it was.
 */
package com.facebook.megaphone.data;

import com.facebook.graphql.enums.GraphQLMegaphoneLocation;
import com.facebook.megaphone.model.MegaphoneWithLayout;
import com.google.common.util.concurrent.FutureCallback;

class MegaphoneStore$2 implements FutureCallback {
    final String extraDataKey;
    final GraphQLMegaphoneLocation location;
    final MegaphoneWithLayout layout;
    final MegaphoneStore store;
    
    MegaphoneStore$2(MegaphoneStore store, String extraDataKey, GraphQLMegaphoneLocation location, MegaphoneWithLayout layout) {
        this.store = store;
        this.extraDataKey = extraDataKey;
        this.location = location;
        this.layout = layout;
    }

    @Override
    public void onSuccess(Object data) {
        store.extraDataFetcher.get().onFetchResult(extraDataKey, data);
        if (store.extraDataFetcher.get().shouldFetchExtraData(extraDataKey)){
            // 0x36ee80 is 3,600,000 ms, the same one hour as MS_IN_AN_HOUR. For example, now =
            // 10,000 gives expiry 3,610,000.
            store.putEntry(location, layout, store.clock.now() + 0x36ee80L);
        }
    }

    @Override
    public void onFailure(Throwable error) {
        store.errorReporter.softReport("megaphone", "Failure fetching megaphone extra data for location" + location, error);
    }
}
