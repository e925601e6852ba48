/*
 * Writes a ProfilePictureModel as JSON: null for a null model, otherwise an object containing
 * "uri". A static block registers one instance with FbSerializerProvider at class load. serialize
 * calls serializeModel, which brackets writeFields with start-object and end-object calls.
 */
package com.facebook.ratingsection.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Auto generated serializer for GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePictureModel.
 */
public class GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_ProfilePictureModelSerializer extends JsonSerializer<GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePictureModel> {
  
  static {
    FbSerializerProvider.register(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePictureModel.class, new GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_ProfilePictureModelSerializer());
  }
  
  @Override
  public final void serialize(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePictureModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    serializeModel(value, jgen, provider);
  }
  
  private static void serializeModel(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePictureModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared even on the null path, because this call comes before the null
    // check.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    
    // For a null model only the literal null is written, and no object braces are emitted.
    if (model == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    writeFields(model, jgen);
    jgen.writeEndObject();
  }
  
  private static void writeFields(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePictureModel model, JsonGenerator jgen) throws IOException {
    
    // Only "uri" is written, and it uses the overload without the provider, which is why
    // writeFields takes only the generator.
    AutoGenJsonHelper.writeField(jgen, "uri", model.getUri());
  }
}
