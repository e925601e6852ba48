/*
 * Writes an action title model as a JSON object holding one key, "text", or as a JSON null when
 * the model is null. serialize owns the braces and serializeFields writes only the key, so
 * serializeFields must be called inside an object that is already open.
 */
package com.facebook.feed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchCurationFlowGraphQLModels_FetchCurationFlowModel_FeedCurationFlowStepModel_ActionsModel_TitleModelSerializer extends JsonSerializer<FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel$TitleModel> {
    static {
        // Registration with FbSerializerProvider under TitleModel happens once, at class
        // initialization.
        FbSerializerProvider.register(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel$TitleModel.class, new FetchCurationFlowGraphQLModels_FetchCurationFlowModel_FeedCurationFlowStepModel_ActionsModel_TitleModelSerializer());
    }

    @Override
    public void serialize(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel$TitleModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs first, for null and non-null models alike.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        FetchCurationFlowGraphQLModels_FetchCurationFlowModel_FeedCurationFlowStepModel_ActionsModel_TitleModelSerializer.serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void serializeFields(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel$TitleModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The model must be non-null here; a null model would throw NullPointerException on the
        // field read.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "text", model.text);
    }
}
