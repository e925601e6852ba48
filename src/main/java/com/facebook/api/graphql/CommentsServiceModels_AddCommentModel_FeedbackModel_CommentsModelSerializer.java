/*
 * Writes the comments-count model as {"count": n}, or as JSON null for a null model. It registers
 * this serializer for that class when the class is initialized.
 */
package com.facebook.api.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class CommentsServiceModels_AddCommentModel_FeedbackModel_CommentsModelSerializer extends JsonSerializer<CommentsServiceModels$AddCommentModel$FeedbackModel$CommentsModel> {
  static {
    FbSerializerProvider.register(CommentsServiceModels$AddCommentModel$FeedbackModel$CommentsModel.class, new CommentsServiceModels_AddCommentModel_FeedbackModel_CommentsModelSerializer());
  }

  @Override
  public void serialize(CommentsServiceModels$AddCommentModel$FeedbackModel$CommentsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // serializeFields adds the field with no braces, so this method supplies the object start and
    // end around it.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(CommentsServiceModels$AddCommentModel$FeedbackModel$CommentsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // count is a primitive int, so a model never given a count holds 0 here.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "count", value.count);
  }
}
