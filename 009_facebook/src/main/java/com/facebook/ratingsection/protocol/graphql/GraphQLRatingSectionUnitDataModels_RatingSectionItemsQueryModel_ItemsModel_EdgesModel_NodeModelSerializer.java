/*
 * Writes an edge's node model as a JSON object holding "rating_prompt" and the inner "node", the
 * same keys its deserializer reads, so output parses back into the model. The static block
 * registers an instance with the serializer provider when the class is initialized. serialize
 * delegates to serializeModel, which prepares the provider, writes null for a null model and
 * otherwise wraps serializeFields in an object.
 */
package com.facebook.ratingsection.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_ItemsModel_EdgesModel_NodeModelSerializer extends JsonSerializer<GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel> {
    public GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_ItemsModel_EdgesModel_NodeModelSerializer() {
    }

    static
    {
        FbSerializerProvider.register(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel.class, new GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_ItemsModel_EdgesModel_NodeModelSerializer());
    }

    @Override
    public final void serialize(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel value, JsonGenerator g, SerializerProvider provider) throws IOException
    {
        serializeModel(value, g, provider);
    }

    private static void serializeModel(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel model, JsonGenerator g, SerializerProvider provider) throws IOException
    {
        // Preparing the provider comes before the null check, so it runs even when only null is
        // written.
        AutoGenJsonHelper.prepareProvider(provider);
        if (model == null)
        {
            g.writeNull();
            return;
        }
        g.writeStartObject();
        serializeFields(model, g, provider);
        g.writeEndObject();
    }

    private static void serializeFields(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel model, JsonGenerator g, SerializerProvider provider) throws IOException
    {
        // Both values are nested models and both go through the provider-taking overload, in the
        // fixed order prompt then node.
        AutoGenJsonHelper.writeField(g, provider, "rating_prompt", model.getRatingPrompt());
        AutoGenJsonHelper.writeField(g, provider, "node", model.getNode());
    }
}
