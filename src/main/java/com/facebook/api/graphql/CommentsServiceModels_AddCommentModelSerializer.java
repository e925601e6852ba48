/*
 * Writes the add-comment model as a JSON object with the key "comment" and then "feedback". The
 * class registers itself for that model class when it is initialized.
 */
package com.facebook.api.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class CommentsServiceModels_AddCommentModelSerializer extends JsonSerializer<CommentsServiceModels$AddCommentModel> {
  static {
    FbSerializerProvider.register(CommentsServiceModels$AddCommentModel.class, new CommentsServiceModels_AddCommentModelSerializer());
  }

  @Override
  public void serialize(CommentsServiceModels$AddCommentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes JSON null, not an empty object. prepareProvider has already run in
    // either case.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only the two fields, with no braces, so a caller that already opened an object can add
   * them to it.
   */
  public static void serializeFields(CommentsServiceModels$AddCommentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "comment", value.comment);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "feedback", value.feedback);
  }
}
