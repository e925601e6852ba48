/*
 * Concrete name model that adds only constructors to its generated base and binds JSON parsing to
 * GraphQLNameDeserializer; the Parcel constructor leaves all reading to the base.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@AutoGenJsonDeserializer
@JsonDeserialize(using = GraphQLNameDeserializer.class)
public class GraphQLName extends GeneratedGraphQLName {
    protected GraphQLName(Parcel parcel) {
        super(parcel);
    }

    public GraphQLName() {
    }
}
