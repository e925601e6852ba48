package com.facebook.composer.minutiae.graphql;

import android.os.Parcelable;

public interface FetchTaggableObjectGraphQLInterfaces$FetchTaggableObjectsQuery extends Parcelable {
}
