/*
 * Writes the top-level query model back to JSON under the same three keys the matching
 * deserializer reads, so the output can be parsed into the same model again. The static block
 * registers an instance with the serializer provider when the class is initialized. serialize
 * hands off to serializeModel, which wraps the output of serializeFields in one JSON object.
 */
package com.facebook.ratingsection.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModelSerializer extends JsonSerializer<GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel> {
    public GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModelSerializer() {
    }

    static
    {
        FbSerializerProvider.register(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel.class, new GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModelSerializer());
    }

    @Override
    public final void serialize(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel value, JsonGenerator g, SerializerProvider provider) throws IOException
    {
        serializeModel(value, g, provider);
    }

    private static void serializeModel(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel model, JsonGenerator g, SerializerProvider provider) throws IOException
    {
        // Runs before the null check, so the provider is prepared even when only null is written.
        AutoGenJsonHelper.prepareProvider(provider);
        if (model == null)
        {
            // A null model becomes JSON null, not an empty object.
            g.writeNull();
            return;
        }
        g.writeStartObject();
        serializeFields(model, g, provider);
        g.writeEndObject();
    }

    private static void serializeFields(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel model, JsonGenerator g, SerializerProvider provider) throws IOException
    {
        // The type comes from the graphqlObjectType field directly while the other two use
        // getters; keys are always written in this fixed order.
        AutoGenJsonHelper.writeField(g, provider, "__type__", model.graphqlObjectType);
        AutoGenJsonHelper.writeField(g, provider, "rating_title", model.getRatingTitle());
        AutoGenJsonHelper.writeField(g, provider, "items", model.getItems());
    }
}
