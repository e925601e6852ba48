package com.facebook.places.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

/**
 * Address of a check-in place. The city, street and full address may each be null.
 */
public interface PlacesGraphQLInterfaces$CheckinPlace$Address extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getCity();

    /** The whole address on one line, as the server formats it. */
    @Nullable
    String getFullAddress();

    @Nullable
    String getStreet();
}
