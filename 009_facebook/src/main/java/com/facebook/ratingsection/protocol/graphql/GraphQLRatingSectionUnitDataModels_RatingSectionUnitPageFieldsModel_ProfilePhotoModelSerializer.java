/*
 * Writes a ProfilePhotoModel as JSON: a bare null when the model is null, otherwise an object
 * holding its "image" value. Loading the class registers one instance with FbSerializerProvider.
 * serialize only delegates to serializeModel, which opens and closes the object around
 * writeFields.
 */
package com.facebook.ratingsection.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Auto generated serializer for GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePhotoModel.
 */
public class GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_ProfilePhotoModelSerializer extends JsonSerializer<GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePhotoModel> {
  
  static {
    FbSerializerProvider.register(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePhotoModel.class, new GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_ProfilePhotoModelSerializer());
  }
  
  @Override
  public final void serialize(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePhotoModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    serializeModel(value, jgen, provider);
  }
  
  private static void serializeModel(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePhotoModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    // This runs before the null check, so the provider is prepared even when only a JSON null is
    // written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    
    // A null model produces the literal null instead of an empty object, and writeFields is never
    // reached, so getImage is not called on null.
    if (model == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    writeFields(model, jgen, serializerProvider);
    jgen.writeEndObject();
  }
  
  private static void writeFields(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePhotoModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    
    // Uses the writeField overload that takes the provider, as the edges and node fields in this
    // package also do. The uri, width and height writers use the overload without it.
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "image", model.getImage());
  }
}
