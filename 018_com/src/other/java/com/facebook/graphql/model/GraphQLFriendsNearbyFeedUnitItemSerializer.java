/*
 * Writes a feed-unit item as a JSON object holding hideable_token, nearby_context, profile and
 * tracking, the same keys the item deserializer reads. feedUnit and hidden are not written. The
 * static block registers one instance with FbSerializerProvider when the class initializes.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLFriendsNearbyFeedUnitItemSerializer extends JsonSerializer<GraphQLFriendsNearbyFeedUnitItem> {
    static {
        FbSerializerProvider.register(GraphQLFriendsNearbyFeedUnitItem.class, new GraphQLFriendsNearbyFeedUnitItemSerializer());
    }

    @Override
    public void serialize(GraphQLFriendsNearbyFeedUnitItem graphQLFriendsNearbyFeedUnitItem, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The provider is prepared before the null check, so this also happens for null input. A
        // null item is written as JSON null rather than an empty object.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (graphQLFriendsNearbyFeedUnitItem == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(graphQLFriendsNearbyFeedUnitItem, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes the fields only, without the enclosing braces, so the caller must already have opened
     * an object, as serialize does.
     */
    public static void serializeFields(GraphQLFriendsNearbyFeedUnitItem graphQLFriendsNearbyFeedUnitItem, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "hideable_token", graphQLFriendsNearbyFeedUnitItem.getHideableToken());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nearby_context", graphQLFriendsNearbyFeedUnitItem.getNearbyContext());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile", graphQLFriendsNearbyFeedUnitItem.getProfile());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tracking", graphQLFriendsNearbyFeedUnitItem.getTracking());
    }
}
