/*
 * Writes a PendingCountModel as JSON and registers itself with FbSerializerProvider for that model
 * class when the class loads. serialize writes null for a null model, otherwise an object whose
 * two members come from serializeFields.
 */
package com.facebook.messaging.conversationrequests.count.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ConversationRequestsCountQueryModels_ConversationRequestsCountModel_PendingCountModelSerializer extends JsonSerializer<ConversationRequestsCountQueryModels$ConversationRequestsCountModel$PendingCountModel> {
    static {
        FbSerializerProvider.register(ConversationRequestsCountQueryModels$ConversationRequestsCountModel$PendingCountModel.class, new ConversationRequestsCountQueryModels_ConversationRequestsCountModel_PendingCountModelSerializer());
    }

    public final void serialize(ConversationRequestsCountQueryModels$ConversationRequestsCountModel$PendingCountModel pendingCountModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only null is written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (pendingCountModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // The start and end markers bracket this call, so serializeFields must write members only.
        serializeFields(pendingCountModel, jsonGenerator);
        jsonGenerator.writeEndObject();
    }

    private static void serializeFields(ConversationRequestsCountQueryModels$ConversationRequestsCountModel$PendingCountModel pendingCountModel, JsonGenerator jsonGenerator) throws IOException {
        // Members are written in this order, count and then unread_count, each an int boxed into
        // an Integer for the helper.
        AutoGenJsonHelper.writeField(jsonGenerator, "count", Integer.valueOf(pendingCountModel.getCount()));
        AutoGenJsonHelper.writeField(jsonGenerator, "unread_count", Integer.valueOf(pendingCountModel.getUnreadCount()));
    }
}
