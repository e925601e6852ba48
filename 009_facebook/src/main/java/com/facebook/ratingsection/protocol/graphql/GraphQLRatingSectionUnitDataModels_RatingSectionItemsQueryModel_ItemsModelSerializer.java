/*
 * Writes the items connection model as a JSON object with "viewer_non_rated_count" and "edges",
 * the keys its deserializer reads. Registration with the serializer provider happens in the static
 * block. serialize prepares the provider, writes null for a null model and otherwise writes an
 * object whose entries come from serializeFields.
 */
package com.facebook.ratingsection.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_ItemsModelSerializer extends JsonSerializer<GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel> {
    public GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_ItemsModelSerializer() {
    }

    static
    {
        FbSerializerProvider.register(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel.class, new GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_ItemsModelSerializer());
    }

    @Override
    public final void serialize(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel value, JsonGenerator g, SerializerProvider provider) throws IOException
    {
        serializeModel(value, g, provider);
    }

    private static void serializeModel(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel model, JsonGenerator g, SerializerProvider provider) throws IOException
    {
        AutoGenJsonHelper.prepareProvider(provider);
        if (model == null)
        {
            // A null model yields JSON null and no object braces.
            g.writeNull();
            return;
        }
        g.writeStartObject();
        serializeFields(model, g, provider);
        g.writeEndObject();
    }

    private static void serializeFields(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel model, JsonGenerator g, SerializerProvider provider) throws IOException
    {
        // The int count is boxed and written through the overload without the provider, while the
        // edges list below goes through the overload that takes it.
        AutoGenJsonHelper.writeField(g, "viewer_non_rated_count", Integer.valueOf(model.getViewerNonRatedCount()));
        AutoGenJsonHelper.writeField(g, provider, "edges", model.getEdges());
    }
}
