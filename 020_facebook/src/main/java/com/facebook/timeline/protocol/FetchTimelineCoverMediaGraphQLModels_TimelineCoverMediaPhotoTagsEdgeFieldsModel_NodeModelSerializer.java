/*
 * Writes the node model of a TimelineCoverMediaPhotoTagsEdgeFields model as a JSON object with
 * "__type__" and "id". An instance registers itself with FbSerializerProvider when the class
 * loads. serialize turns a null model into JSON null and otherwise wraps the output of the static
 * write in braces.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * JSON serializer for the node model of a TimelineCoverMediaPhotoTagsEdgeFields model.
 */
public class FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaPhotoTagsEdgeFieldsModel_NodeModelSerializer extends JsonSerializer<FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagsEdgeFieldsModel$NodeModel> {

  static {
    FbSerializerProvider.register(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagsEdgeFieldsModel$NodeModel.class, new FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaPhotoTagsEdgeFieldsModel_NodeModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagsEdgeFieldsModel$NodeModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {  AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    write(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes entries only, in a fixed order: graphqlObjectType under "__type__", then id. The caller
   * must already have an object open.
   */
  public static void write(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagsEdgeFieldsModel$NodeModel modelObject, JsonGenerator mapCreator, SerializerProvider serializer) throws IOException {
    // "__type__" is the same key that the node deserializer maps back to graphqlObjectType, so
    // renaming it on either side breaks the pairing.
    AutoGenJsonHelper.writeField(mapCreator, serializer, "__type__", modelObject.graphqlObjectType);
    AutoGenJsonHelper.writeField(mapCreator, serializer, "id", modelObject.id);
  }
}
