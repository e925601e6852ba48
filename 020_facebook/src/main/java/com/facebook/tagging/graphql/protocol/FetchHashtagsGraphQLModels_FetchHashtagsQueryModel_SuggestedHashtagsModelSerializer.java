/*
 * Writes the suggested hashtags model as a JSON object with one key, nodes, and registers itself
 * with the serializer provider when the class loads. A null model becomes JSON null.
 */
package com.facebook.tagging.graphql.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for {@link FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel}
 */
public class FetchHashtagsGraphQLModels_FetchHashtagsQueryModel_SuggestedHashtagsModelSerializer extends JsonSerializer<FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel> {
 static {
   FbSerializerProvider.register(FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel.class, new FetchHashtagsGraphQLModels_FetchHashtagsQueryModel_SuggestedHashtagsModelSerializer());
 }

 @Override
 public void serialize(FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
  AutoGenJsonHelper.prepareProvider(serializerProvider);
   if (model == null) {
     jsonGenerator.writeNull();
     return;
   }
   jsonGenerator.writeStartObject();
   // writeFields emits only the fields, and serialize supplies the braces around them.
   writeFields(model, jsonGenerator, serializerProvider);
   jsonGenerator.writeEndObject();
 }

 public static void writeFields(FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
  // Reads the field directly rather than through getNodes(), so a null list reaches writeField as
  // null instead of an empty list. Being in the same package gives access to the package-private
  // field.
  AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", model.nodes);
 }
}
