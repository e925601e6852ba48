/*
 * Serializes the comment-count model as a one-key JSON object, and registers itself with
 * FbSerializerProvider at class load. serialize writes null or the surrounding braces, while
 * writeFields writes the fields alone so an enclosing serializer can call it directly.
 */
package com.facebook.api.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class CommentsServiceModels_AddCommentFeedbackModel_CommentsModelSerializer extends JsonSerializer<CommentsServiceModels$AddCommentFeedbackModel$CommentsModel> {
    static {
        FbSerializerProvider.register(CommentsServiceModels$AddCommentFeedbackModel$CommentsModel.class, new CommentsServiceModels_AddCommentFeedbackModel_CommentsModelSerializer());
    }
    
    @Override
    public void serialize(final CommentsServiceModels$AddCommentFeedbackModel$CommentsModel commentsServiceModels$AddCommentFeedbackModel$CommentsModel, final JsonGenerator jsonGenerator, final SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so it takes effect on every call.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (commentsServiceModels$AddCommentFeedbackModel$CommentsModel == null) {
            // Null input gives JSON null, not an object with a zero count.
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(commentsServiceModels$AddCommentFeedbackModel$CommentsModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }
    
    public static void writeFields(final CommentsServiceModels$AddCommentFeedbackModel$CommentsModel commentsServiceModels$AddCommentFeedbackModel$CommentsModel, final JsonGenerator jsonGenerator, final SerializerProvider serializerProvider) throws IOException {
        // The "count" key matches the deserializer's map, so this output can be read back by it;
        // the value is read directly from the package-private field.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "count", commentsServiceModels$AddCommentFeedbackModel$CommentsModel.count);
    }
}
