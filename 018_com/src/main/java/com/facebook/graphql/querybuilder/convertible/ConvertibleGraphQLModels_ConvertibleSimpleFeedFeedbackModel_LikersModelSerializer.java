/*
 * Turns a LikersModel into JSON for Jackson. The static block registers one shared instance with
 * FbSerializerProvider when the class loads. serialize writes either JSON null or an object
 * wrapper, and serializeFields fills the object with its single count entry.
 */
package com.facebook.graphql.querybuilder.convertible;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ConvertibleGraphQLModels_ConvertibleSimpleFeedFeedbackModel_LikersModelSerializer extends JsonSerializer<ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$LikersModel> {
    static {
        // Runs once, when the class is first loaded; nothing else in this class registers it
        // again.
        FbSerializerProvider.register(ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$LikersModel.class, new ConvertibleGraphQLModels_ConvertibleSimpleFeedFeedbackModel_LikersModelSerializer());
    }

    @Override
    public void serialize(ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$LikersModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model becomes JSON null and skips serializeFields, so serializeFields never sees
        // null on this path.
        if (model == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        ConvertibleGraphQLModels_ConvertibleSimpleFeedFeedbackModel_LikersModelSerializer.serializeFields(model, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes only the entries and no braces, so a caller can add them to an object it has already
     * opened. The model must not be null.
     */
    public static void serializeFields(ConvertibleGraphQLModels$ConvertibleSimpleFeedFeedbackModel$LikersModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The int count is boxed before it reaches writeField; a count of 3 gives the entry count
        // holding 3.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "count", Integer.valueOf(model.count));
    }
}
