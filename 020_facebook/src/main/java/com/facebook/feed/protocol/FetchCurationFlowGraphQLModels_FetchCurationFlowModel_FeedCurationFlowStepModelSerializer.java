/*
 * Writes a curation flow step model as a JSON object. serialize emits null for a null model;
 * otherwise it opens an object, lets serializeFields write the five keys and closes it. Keys come
 * out in the order undoable, action_path, feedback_text, actions, current_action, the same names
 * the matching deserializer reads.
 */
package com.facebook.feed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchCurationFlowGraphQLModels_FetchCurationFlowModel_FeedCurationFlowStepModelSerializer extends JsonSerializer<FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel> {
    static {
        // Registration happens in the static initializer, so it takes effect the first time this
        // class is initialized.
        FbSerializerProvider.register(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel.class, new FetchCurationFlowGraphQLModels_FetchCurationFlowModel_FeedCurationFlowStepModelSerializer());
    }

    @Override
    public void serialize(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Done ahead of the null check, so it also runs for null models.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        FetchCurationFlowGraphQLModels_FetchCurationFlowModel_FeedCurationFlowStepModelSerializer.serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void serializeFields(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The primitive boolean is boxed with Boolean.valueOf before going to writeField; unlike
        // the other fields here it is never null.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "undoable", Boolean.valueOf(model.undoable));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "action_path", model.actionPath);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "feedback_text", model.feedbackText);
        // Nested values are handed to writeField whole. Serializers for ActionsModel,
        // CurrentActionModel and FeedbackTextModel register themselves in this package.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "actions", model.actions);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "current_action", model.currentAction);
    }
}
