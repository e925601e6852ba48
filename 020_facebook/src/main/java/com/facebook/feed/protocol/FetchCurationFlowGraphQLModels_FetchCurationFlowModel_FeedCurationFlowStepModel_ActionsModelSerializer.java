/*
 * Serializes an action entry to a JSON object with the keys id, negative_feedback_action_type,
 * target_entity_type and title, written in that order. serialize writes null for a null model, and
 * otherwise brackets the output of serializeFields with the object start and end.
 */
package com.facebook.feed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchCurationFlowGraphQLModels_FetchCurationFlowModel_FeedCurationFlowStepModel_ActionsModelSerializer extends JsonSerializer<FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel> {
    static {
        // Runs at class initialization and registers this serializer with FbSerializerProvider
        // under ActionsModel.
        FbSerializerProvider.register(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel.class, new FetchCurationFlowGraphQLModels_FetchCurationFlowModel_FeedCurationFlowStepModel_ActionsModelSerializer());
    }

    @Override
    public void serialize(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so it covers null models too.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        // The start and end are written here rather than in serializeFields, so the object stays
        // balanced whenever the field writes succeed.
        jsonGenerator.writeStartObject();
        FetchCurationFlowGraphQLModels_FetchCurationFlowModel_FeedCurationFlowStepModel_ActionsModelSerializer.serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Requires a non-null model, since every line dereferences it. It is public and static so
     * other code can write these keys into an object it has already opened.
     */
    public static void serializeFields(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel$ActionsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", model.id);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "negative_feedback_action_type", model.negativeFeedbackActionType);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "target_entity_type", model.targetEntityType);
        // The title is a nested value passed whole; a TitleModel serializer is registered in this
        // package.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "title", model.title);
    }
}
