/*
 * Writes a rating title model as a JSON object holding its text, under the same key its
 * deserializer reads. The static block registers an instance with the serializer provider.
 * serialize hands each value to writeModel, which writes null for a null model and otherwise wraps
 * writeFields in object start and end markers.
 */
package com.facebook.ratingsection.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.facebook.ratingsection.protocol.graphql.GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$RatingTitleModel;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for: RatingSectionItemsQueryModel.RatingTitleModel
 */
public class GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_RatingTitleModelSerializer extends JsonSerializer<GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$RatingTitleModel> {
  static {
    // Registration depends on this class being loaded first.
    FbSerializerProvider.register(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$RatingTitleModel.class, new GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_RatingTitleModelSerializer());
  }

  public final void serialize(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$RatingTitleModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    writeModel(value, jsonGenerator, serializerProvider);
  }

  private static void writeModel(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$RatingTitleModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Runs before the null check, so it happens for null models too.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(model, jsonGenerator);
    jsonGenerator.writeEndObject();
  }

  private static void writeFields(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$RatingTitleModel model, JsonGenerator jsonGenerator) throws IOException {
    // This is the only key written; renaming it would stop the output from matching the
    // deserializer's text entry.
    AutoGenJsonHelper.writeField(jsonGenerator, "text", model.getText());
  }
}
