/*
 * Writes a nearby-friends feed item as a JSON object with four keys, and registers itself with the
 * provider when the class loads. serialize handles null input and the object braces. The static
 * writeFields emits only the keys, so it can fill an object that another writer has already
 * opened.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLNearbyFriendsFeedUnitItemSerializer extends JsonSerializer<GraphQLNearbyFriendsFeedUnitItem> {
    static {
        FbSerializerProvider.register(GraphQLNearbyFriendsFeedUnitItem.class, new GraphQLNearbyFriendsFeedUnitItemSerializer());
    }

    @Override
    public void serialize(GraphQLNearbyFriendsFeedUnitItem graphQLNearbyFriendsFeedUnitItem, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only a JSON null is
        // written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (graphQLNearbyFriendsFeedUnitItem == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(graphQLNearbyFriendsFeedUnitItem, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void writeFields(GraphQLNearbyFriendsFeedUnitItem graphQLNearbyFriendsFeedUnitItem, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Keys go out in this fixed order, and each getter's result is handed to writeField
        // unchanged, including null.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "hideable_token", graphQLNearbyFriendsFeedUnitItem.getHideableToken());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nearby_context", graphQLNearbyFriendsFeedUnitItem.getNearbyContext());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile", graphQLNearbyFriendsFeedUnitItem.getProfile());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tracking", graphQLNearbyFriendsFeedUnitItem.getTracking());
    }
}
