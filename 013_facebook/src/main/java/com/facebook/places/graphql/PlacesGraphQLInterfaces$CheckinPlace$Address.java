package com.facebook.places.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

/**
 * Address of a check-in place. The city, postal code and street may each be null.
 */
public interface PlacesGraphQLInterfaces$CheckinPlace$Address extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getCity();

    @Nullable
    String getPostalCode();

    @Nullable
    String getStreet();
}
