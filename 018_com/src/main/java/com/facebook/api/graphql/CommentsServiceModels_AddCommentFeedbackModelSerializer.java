/*
 * Writes the add-comment feedback model as a JSON object, and registers itself with
 * FbSerializerProvider when the class loads. serialize handles the null case and the object
 * braces. writeFields emits the four keys in a fixed order and can be called on its own inside an
 * object that another serializer has already opened.
 */
package com.facebook.api.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class CommentsServiceModels_AddCommentFeedbackModelSerializer extends JsonSerializer<CommentsServiceModels$AddCommentFeedbackModel> {
    static {
        FbSerializerProvider.register(CommentsServiceModels$AddCommentFeedbackModel.class, new CommentsServiceModels_AddCommentFeedbackModelSerializer());
    }
    
    @Override
    public void serialize(final CommentsServiceModels$AddCommentFeedbackModel commentsServiceModels$AddCommentFeedbackModel, final JsonGenerator jsonGenerator, final SerializerProvider serializerProvider) throws IOException {
        // Called before the null check, so the provider is prepared even when only null is
        // written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (commentsServiceModels$AddCommentFeedbackModel == null) {
            // A null model becomes JSON null rather than an empty object.
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(commentsServiceModels$AddCommentFeedbackModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }
    
    public static void writeFields(final CommentsServiceModels$AddCommentFeedbackModel commentsServiceModels$AddCommentFeedbackModel, final JsonGenerator jsonGenerator, final SerializerProvider serializerProvider) throws IOException {
        // Key names match those in the deserializer's field map, which keeps a
        // serialize-then-deserialize round trip lined up. Fields are read directly, so this class
        // relies on being in the model's package.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", commentsServiceModels$AddCommentFeedbackModel.graphqlObjectType);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", commentsServiceModels$AddCommentFeedbackModel.id);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "legacy_api_post_id", commentsServiceModels$AddCommentFeedbackModel.legacyApiPostId);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "comments", commentsServiceModels$AddCommentFeedbackModel.comments);
    }
}
