/*
 * Writes the image model as a JSON object with uri, height and width members, or as a JSON null
 * when the value is null. Loading the class registers an instance with the serializer provider.
 * serialize opens and closes the object around serializeFields, which writes only the members.
 */
package com.facebook.search.pivots.photos.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchPhotoPivotsGraphQLModels_PhotoPivotModel_ResultsModel_EdgesModel_NodeModel_ImageModelSerializer extends JsonSerializer<FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel$ImageModel> {
  static {
    FbSerializerProvider.register(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel$ImageModel.class, new FetchPhotoPivotsGraphQLModels_PhotoPivotModel_ResultsModel_EdgesModel_NodeModel_ImageModelSerializer());
  }

  @Override
  public void serialize(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel$ImageModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared before the null check, so it runs even for a null value.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Public and static, it writes members without braces, so it yields valid JSON only inside an
   * object already started.
   */
  public static void serializeFields(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel$ImageModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The keys match the names the deserializer maps back to the model's fields.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "uri", value.uri);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "height", value.height);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "width", value.width);
  }
}
