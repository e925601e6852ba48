/*
 * Binds GraphQLGiftProductSkusConnection to its generated Jackson deserializer and serializer
 * through annotations, and adds no state of its own. The no-argument constructor leaves every
 * field to the superclass, and the Parcel constructor hands the parcel to
 * GeneratedGraphQLGiftProductSkusConnection to read.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLGiftProductSkusConnectionDeserializer.class)
@JsonSerialize(using = GraphQLGiftProductSkusConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLGiftProductSkusConnection extends GeneratedGraphQLGiftProductSkusConnection {
    public GraphQLGiftProductSkusConnection() {
    }

    protected GraphQLGiftProductSkusConnection(Parcel parcel) {
        super(parcel);
    }
}
