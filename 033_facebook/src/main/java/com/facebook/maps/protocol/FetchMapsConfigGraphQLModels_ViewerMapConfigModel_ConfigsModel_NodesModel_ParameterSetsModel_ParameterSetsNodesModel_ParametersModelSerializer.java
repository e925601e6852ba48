/*
 * Writes a single parameter model as a JSON object with the keys "__type__", "int_value",
 * "string_value" and "name", in that order, the same names its deserializer maps. Class
 * initialization registers one instance with FbSerializerProvider. serialize prepares the
 * provider, writes null for a null model, and otherwise wraps serializeFields in object braces.
 */
package com.facebook.maps.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModel_NodesModel_ParameterSetsModel_ParameterSetsNodesModel_ParametersModelSerializer extends JsonSerializer<FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel> {

  static {
    FbSerializerProvider.register(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel.class, new FetchMapsConfigGraphQLModels_ViewerMapConfigModel_ConfigsModel_NodesModel_ParameterSetsModel_ParameterSetsNodesModel_ParametersModelSerializer());
  }

  @Override
  public void serialize(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Prepared before the null check, so even a null model passes through this step.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (object ==  null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(object, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes pairs only, with no braces, so callers must already have an object open.
   */
  public static void serializeFields(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The Java field graphqlObjectType goes out under "__type__", not under its own name.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", object.graphqlObjectType);
    // intValue is converted to an Integer object before it is handed to writeField; the other
    // three fields are passed as they are.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "int_value", Integer.valueOf(object.intValue));
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "string_value", object.stringValue);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "name", object.name);
  }
}
