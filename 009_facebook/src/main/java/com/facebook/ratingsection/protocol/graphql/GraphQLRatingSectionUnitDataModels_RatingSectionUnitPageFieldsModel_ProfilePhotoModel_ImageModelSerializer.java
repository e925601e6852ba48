/*
 * Writes an ImageModel as a JSON object with "uri", "width" and "height", or as a JSON null when
 * the model is null. The static block registers one instance with FbSerializerProvider when the
 * class loads. serialize passes the work to serializeModel, which prepares the provider, handles
 * null and wraps writeFields in start-object and end-object calls.
 */
package com.facebook.ratingsection.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Auto generated serializer for GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePhotoModel$ImageModel.
 */
public class GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_ProfilePhotoModel_ImageModelSerializer extends JsonSerializer<GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePhotoModel$ImageModel> {
  
  static {
    FbSerializerProvider.register(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePhotoModel$ImageModel.class, new GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_ProfilePhotoModel_ImageModelSerializer());
  }
  
  @Override
  public final void serialize(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePhotoModel$ImageModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    serializeModel(value, jgen, provider);
  }
  
  private static void serializeModel(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePhotoModel$ImageModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared first, before the null check, just as in the other serializers
    // here.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    
    if (model == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    // The provider is not passed on, because every field here is written through the overload that
    // has no provider parameter.
    writeFields(model, jgen);
    jgen.writeEndObject();
  }
  
  private static void writeFields(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePhotoModel$ImageModel model, JsonGenerator jgen) throws IOException {
    
    AutoGenJsonHelper.writeField(jgen, "uri", model.getUri());
    // Width and height are read as primitive ints and boxed with Integer.valueOf before being
    // handed to writeField. Keys are written in the order uri, width, height.
    AutoGenJsonHelper.writeField(jgen, "width", Integer.valueOf(model.getWidth()));
    AutoGenJsonHelper.writeField(jgen, "height", Integer.valueOf(model.getHeight()));
  }
}
