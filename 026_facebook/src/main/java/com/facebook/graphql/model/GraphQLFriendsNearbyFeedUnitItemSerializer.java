/*
 * Writes a GraphQLFriendsNearbyFeedUnitItem as a JSON object, and registers an instance with
 * FbObjectMapper on class initialization. serialize writes null for a null item; otherwise it lets
 * serializeFields fill the object from the item's fields.
 */
package com.facebook.graphql.model;

import java.io.IOException;
import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class GraphQLFriendsNearbyFeedUnitItemSerializer extends JsonSerializer<GraphQLFriendsNearbyFeedUnitItem> {
    static {
        FbObjectMapper.registerSerializer(GraphQLFriendsNearbyFeedUnitItem.class, new GraphQLFriendsNearbyFeedUnitItemSerializer());
    }

    @Override
    public void serialize(GraphQLFriendsNearbyFeedUnitItem graphQLFriendsNearbyFeedUnitItem, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Prepared even when the item turns out to be null.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (graphQLFriendsNearbyFeedUnitItem == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(graphQLFriendsNearbyFeedUnitItem, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    protected void serializeFields(GraphQLFriendsNearbyFeedUnitItem graphQLFriendsNearbyFeedUnitItem, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Reads the fields directly, not through getters, and writes only these four keys, the
        // same four the item deserializer maps. So seen, impressionLogged and the feed unit links
        // are not carried across a round trip.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "hideable_token", graphQLFriendsNearbyFeedUnitItem.hideableToken);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nearby_context", graphQLFriendsNearbyFeedUnitItem.nearbyContext);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile", graphQLFriendsNearbyFeedUnitItem.profile);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tracking", graphQLFriendsNearbyFeedUnitItem.tracking);
    }
}
