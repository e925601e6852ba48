/*
 * Writes the query model as a JSON object whose single key is suggested_hashtags, and registers
 * itself with the serializer provider when the class loads. A null model becomes JSON null instead
 * of an object.
 */
package com.facebook.tagging.graphql.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for {@link FetchHashtagsGraphQLModels$FetchHashtagsQueryModel}
 */
public class FetchHashtagsGraphQLModels_FetchHashtagsQueryModelSerializer extends JsonSerializer<FetchHashtagsGraphQLModels$FetchHashtagsQueryModel> {
 static {
   FbSerializerProvider.register(FetchHashtagsGraphQLModels$FetchHashtagsQueryModel.class, new FetchHashtagsGraphQLModels_FetchHashtagsQueryModelSerializer());
 }

 @Override
 public void serialize(FetchHashtagsGraphQLModels$FetchHashtagsQueryModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
  AutoGenJsonHelper.prepareProvider(serializerProvider);
   if (model == null) {
     jsonGenerator.writeNull();
     return;
   }
   jsonGenerator.writeStartObject();
   // writeFields is public and static, so the fields can be written without the surrounding
   // braces.
   writeFields(model, jsonGenerator, serializerProvider);
   jsonGenerator.writeEndObject();
 }

 public static void writeFields(FetchHashtagsGraphQLModels$FetchHashtagsQueryModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
  // Uses the getter, so a missing child is passed on as null.
  AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "suggested_hashtags", model.getSuggestedHashtags());
 }
}
