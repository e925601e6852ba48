/*
 * Writes one edge of the items connection as a JSON object holding "cursor" and "node", matching
 * the keys its deserializer reads. The static block registers an instance with the serializer
 * provider at class initialization. serialize delegates to serializeModel, which prepares the
 * provider, writes null for a null edge and otherwise wraps serializeFields in an object.
 */
package com.facebook.ratingsection.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_ItemsModel_EdgesModelSerializer extends JsonSerializer<GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel> {
    public GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_ItemsModel_EdgesModelSerializer() {
    }

    static
    {
        // Registration happens once per class initialization, with a single shared instance.
        FbSerializerProvider.register(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel.class, new GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_ItemsModel_EdgesModelSerializer());
    }

    @Override
    public final void serialize(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel value, JsonGenerator g, SerializerProvider provider) throws IOException
    {
        serializeModel(value, g, provider);
    }

    private static void serializeModel(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel model, JsonGenerator g, SerializerProvider provider) throws IOException
    {
        AutoGenJsonHelper.prepareProvider(provider);
        if (model == null)
        {
            // A null edge becomes JSON null instead of an object.
            g.writeNull();
            return;
        }
        g.writeStartObject();
        serializeFields(model, g, provider);
        g.writeEndObject();
    }

    private static void serializeFields(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel model, JsonGenerator g, SerializerProvider provider) throws IOException
    {
        // The cursor string uses the overload without the provider, while the nested node model
        // below uses the one that takes it.
        AutoGenJsonHelper.writeField(g, "cursor", model.getCursor());
        AutoGenJsonHelper.writeField(g, provider, "node", model.getNode());
    }
}
