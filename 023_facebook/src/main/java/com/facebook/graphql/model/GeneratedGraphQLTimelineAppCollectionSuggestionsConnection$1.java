/*
 * Parcel creator for the suggestions connection: createFromParcel forwards to
 * parseSuggestionsConnection, which calls the model's Parcel constructor, and newArray forwards to
 * a helper that allocates a typed array of length i.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLTimelineAppCollectionSuggestionsConnection$1 implements Parcelable.Creator {
        GeneratedGraphQLTimelineAppCollectionSuggestionsConnection$1() {
        }

        public GraphQLTimelineAppCollectionSuggestionsConnection parseSuggestionsConnection(Parcel parcel) {
            return new GraphQLTimelineAppCollectionSuggestionsConnection(parcel);
        }

        public GraphQLTimelineAppCollectionSuggestionsConnection[] newSuggestionsConnectionArray(int i) {
            return new GraphQLTimelineAppCollectionSuggestionsConnection[i];
        }

        /**
         * Declared to return Object because the class implements the raw Parcelable.Creator type.
         */
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseSuggestionsConnection(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newSuggestionsConnectionArray(i);
        }
    }
