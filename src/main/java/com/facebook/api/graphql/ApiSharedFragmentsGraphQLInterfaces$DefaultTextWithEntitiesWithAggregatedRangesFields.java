package com.facebook.api.graphql;

import android.os.Parcelable;

public interface ApiSharedFragmentsGraphQLInterfaces$DefaultTextWithEntitiesWithAggregatedRangesFields extends Parcelable {
}
