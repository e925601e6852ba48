/*
 * Turns a curation flow model into JSON through Jackson. serialize writes a JSON null for a null
 * model, and otherwise wraps the output of serializeFields in an object. serializeFields writes
 * the "__type__" and "feed_curation_flow_step" keys, in that order.
 */
package com.facebook.feed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchCurationFlowGraphQLModels_FetchCurationFlowModelSerializer extends JsonSerializer<FetchCurationFlowGraphQLModels$FetchCurationFlowModel> {
    static {
        // Runs once, when this class is initialized, and hands an instance to FbSerializerProvider
        // keyed by the model class.
        FbSerializerProvider.register(FetchCurationFlowGraphQLModels$FetchCurationFlowModel.class, new FetchCurationFlowGraphQLModels_FetchCurationFlowModelSerializer());
    }

    @Override
    public void serialize(FetchCurationFlowGraphQLModels$FetchCurationFlowModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Called before the null check, so the provider is prepared even when only null is
        // written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        FetchCurationFlowGraphQLModels_FetchCurationFlowModelSerializer.serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes keys only, with no braces, so the model must be non-null and the caller must already
     * have an object open.
     */
    public static void serializeFields(FetchCurationFlowGraphQLModels$FetchCurationFlowModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", model.graphqlObjectType);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "feed_curation_flow_step", model.feedCurationFlowStep);
    }
}
