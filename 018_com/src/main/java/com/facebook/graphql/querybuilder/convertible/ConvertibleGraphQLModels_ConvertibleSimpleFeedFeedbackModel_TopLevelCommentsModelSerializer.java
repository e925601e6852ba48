/*
 * Writes a TopLevelCommentsModel as JSON through Jackson. A shared instance is registered with
 * FbSerializerProvider on class load. serialize handles null and the surrounding object, and
 * serializeFields emits the one count entry.
 */
package com.facebook.graphql.querybuilder.convertible;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ConvertibleGraphQLModels_ConvertibleSimpleFeedFeedbackModel_TopLevelCommentsModelSerializer extends JsonSerializer<ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$TopLevelCommentsModel> {
    static {
        // The registration happens in the static initializer, so it takes effect only once this
        // class has been loaded.
        FbSerializerProvider.register(ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$TopLevelCommentsModel.class, new ConvertibleGraphQLModels_ConvertibleSimpleFeedFeedbackModel_TopLevelCommentsModelSerializer());
    }

    @Override
    public void serialize(ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$TopLevelCommentsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Prepares the provider before the null check, so this step runs even for a null model.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model is written as JSON null instead of an empty object.
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        ConvertibleGraphQLModels_ConvertibleSimpleFeedFeedbackModel_TopLevelCommentsModelSerializer.serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Public and static so other serializers can reuse it inside an object they have opened. It
     * writes no braces, and a null model would fail on the count read.
     */
    public static void serializeFields(ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$TopLevelCommentsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The count is boxed with Integer.valueOf; for example, 12 comments' worth of count 12
        // gives the entry count holding 12.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "count", Integer.valueOf(model.count));
    }
}
