/*
 * Concrete discovery card model that adds nothing to its generated superclass beyond binding
 * Jackson to the paired deserializer and serializer and exposing both constructors.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLDiscoveryCardDeserializer.class)
@JsonSerialize(using = GraphQLDiscoveryCardSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLDiscoveryCard extends GeneratedGraphQLDiscoveryCard {
    public GraphQLDiscoveryCard() {
    }

    /**
     * Restores all state from the Parcel through the superclass alone.
     */
    protected GraphQLDiscoveryCard(Parcel parcel) {
        super(parcel);
    }
}
