/*
 * Writes an OtherCountModel as JSON and registers itself with FbSerializerProvider for that model
 * class when the class loads. serialize writes null for a null model, otherwise an object whose
 * members come from serializeFields.
 */
package com.facebook.messaging.conversationrequests.count.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ConversationRequestsCountQueryModels_ConversationRequestsCountModel_OtherCountModelSerializer extends JsonSerializer<ConversationRequestsCountQueryModels$ConversationRequestsCountModel$OtherCountModel> {
    static {
        FbSerializerProvider.register(ConversationRequestsCountQueryModels$ConversationRequestsCountModel$OtherCountModel.class, new ConversationRequestsCountQueryModels_ConversationRequestsCountModel_OtherCountModelSerializer());
    }

    public final void serialize(ConversationRequestsCountQueryModels$ConversationRequestsCountModel$OtherCountModel otherCountModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only null is written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (otherCountModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // The start and end markers bracket this call, so serializeFields must write members only
        // and never open or close the object itself.
        serializeFields(otherCountModel, jsonGenerator);
        jsonGenerator.writeEndObject();
    }

    private static void serializeFields(ConversationRequestsCountQueryModels$ConversationRequestsCountModel$OtherCountModel otherCountModel, JsonGenerator jsonGenerator) throws IOException {
        // The int from getCount is boxed into an Integer for the helper and written under the key
        // count.
        AutoGenJsonHelper.writeField(jsonGenerator, "count", Integer.valueOf(otherCountModel.getCount()));
    }
}
