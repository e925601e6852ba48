/*
 * Writes an EdgesModel as JSON: null when the model is null, otherwise an object holding "node".
 * The static block registers one instance with FbSerializerProvider when the class is loaded.
 * serialize defers to serializeModel, which prepares the provider, handles null and surrounds
 * writeFields with object start and end calls.
 */
package com.facebook.ratingsection.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Auto generated serializer for GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel$EdgesModel.
 */
public class GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_RatingPrivacyOptionsModel_EdgesModelSerializer extends JsonSerializer<GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel$EdgesModel> {
  
  static {
    FbSerializerProvider.register(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel$EdgesModel.class, new GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_RatingPrivacyOptionsModel_EdgesModelSerializer());
  }
  
  @Override
  public final void serialize(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel$EdgesModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    serializeModel(value, jgen, provider);
  }
  
  private static void serializeModel(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel$EdgesModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    // Provider preparation comes before the null check, so it happens even when the output is a
    // bare null.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    
    // A null EdgesModel writes null in place of an object, and no "node" key is emitted.
    if (model == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    // The provider is handed on because node is written with the provider overload.
    writeFields(model, jgen, serializerProvider);
    jgen.writeEndObject();
  }
  
  private static void writeFields(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel$EdgesModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    
    // Like image and edges, node is written through the overload that takes the provider, unlike
    // the plain uri, width and height writers.
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "node", model.getNode());
  }
}
