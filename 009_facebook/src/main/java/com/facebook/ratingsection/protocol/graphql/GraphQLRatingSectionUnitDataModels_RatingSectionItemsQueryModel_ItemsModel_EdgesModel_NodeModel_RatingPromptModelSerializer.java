/*
 * Writes a rating prompt model as a JSON object with a single text key, matching the key its
 * deserializer reads. Loading the class registers an instance with the serializer provider, and
 * serialize passes every value on to writeModel.
 */
package com.facebook.ratingsection.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.facebook.ratingsection.protocol.graphql.GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$RatingPromptModel;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for:
 * RatingSectionItemsQueryModel.ItemsModel.EdgesModel.NodeModel.RatingPromptModel
 */
public class GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_ItemsModel_EdgesModel_NodeModel_RatingPromptModelSerializer extends JsonSerializer<GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$RatingPromptModel> {
  static {
    // Runs once per class load; until then the provider has no serializer for this model.
    FbSerializerProvider.register(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$RatingPromptModel.class, new GraphQLRatingSectionUnitDataModels_RatingSectionItemsQueryModel_ItemsModel_EdgesModel_NodeModel_RatingPromptModelSerializer());
  }

  public final void serialize(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$RatingPromptModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    writeModel(value, jsonGenerator, serializerProvider);
  }

  private static void writeModel(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$RatingPromptModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Prepared ahead of the null test, so even a null model goes through this step.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // writeFields uses the writeField overload without a provider, so the provider is not passed
    // on.
    writeFields(model, jsonGenerator);
    jsonGenerator.writeEndObject();
  }

  private static void writeFields(GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel$ItemsModel$EdgesModel$NodeModel$RatingPromptModel model, JsonGenerator jsonGenerator) throws IOException {
    // For a non-null model, the output is one object with one key, text, holding whatever getText
    // returns.
    AutoGenJsonHelper.writeField(jsonGenerator, "text", model.getText());
  }
}
