package com.facebook.graphql.querybuilder.convertible;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class ConvertibleGraphQLModels_ConvertibleSimpleFeedFeedbackModel_TopLevelCommentsModelSerializer extends JsonSerializer<ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$TopLevelCommentsModel> {
    static {
        // Same registration pattern as the deserializer, keyed by TopLevelCommentsModel.
        FbSerializerProvider.registerSerializer(ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$TopLevelCommentsModel.class, new ConvertibleGraphQLModels_ConvertibleSimpleFeedFeedbackModel_TopLevelCommentsModelSerializer());
    }

    @Override
    public void serialize(ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$TopLevelCommentsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // Null is handled here, so serializeFields can use model directly; calling serializeFields
        // with null throws a NullPointerException.
        if (model == null) {
            jsonGenerator.h();
            return;
        }
        jsonGenerator.f();
        ConvertibleGraphQLModels_ConvertibleSimpleFeedFeedbackModel_TopLevelCommentsModelSerializer.serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.g();
    }

    public static void serializeFields(ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$TopLevelCommentsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        // This key must stay equal to the deserializer's FIELDS key, or a written count won't be
        // read back.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "count", Integer.valueOf(model.count));
    }
}
