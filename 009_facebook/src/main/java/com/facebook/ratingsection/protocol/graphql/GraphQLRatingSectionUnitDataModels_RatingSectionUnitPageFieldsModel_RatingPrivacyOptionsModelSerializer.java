/*
 * Writes a RatingPrivacyOptionsModel as JSON: a literal null for a null model, otherwise an object
 * with an "edges" entry. The static block registers an instance with FbSerializerProvider when the
 * class is loaded. serialize delegates to serializeModel, which wraps writeFields in object start
 * and end calls.
 */
package com.facebook.ratingsection.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Auto generated serializer for GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel.
 */
public class GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_RatingPrivacyOptionsModelSerializer extends JsonSerializer<GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel> {
  
  static {
    FbSerializerProvider.register(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel.class, new GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_RatingPrivacyOptionsModelSerializer());
  }
  
  @Override
  public final void serialize(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    serializeModel(value, jgen, provider);
  }
  
  private static void serializeModel(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    // This call runs before the null check, so the provider is prepared on both paths.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    
    // A null model writes null and returns early, so getEdges is never called on null.
    if (model == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    // The provider is passed along here because the edges value is written through the
    // provider-taking overload.
    writeFields(model, jgen, serializerProvider);
    jgen.writeEndObject();
  }
  
  private static void writeFields(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    
    // edges goes through the same provider overload as image and node do in this package.
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "edges", model.getEdges());
  }
}
