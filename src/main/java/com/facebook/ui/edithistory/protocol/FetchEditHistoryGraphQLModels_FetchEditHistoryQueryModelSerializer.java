/*
 * Writes a FetchEditHistoryQueryModel as a JSON object keyed "__type__" and "edit_history", the
 * keys its deserializer maps back to graphqlObjectType and editHistory. It registers itself with
 * FbSerializerProvider when the class initializes.
 */
package com.facebook.ui.edithistory.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchEditHistoryGraphQLModels_FetchEditHistoryQueryModelSerializer extends JsonSerializer<FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel> {
  static {
    FbSerializerProvider.register(FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel.class, new FetchEditHistoryGraphQLModels_FetchEditHistoryQueryModelSerializer());
  }

  @Override
  public void serialize(FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model is written as JSON null rather than as an object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Emits the fields alone, so serialize supplies the enclosing braces; editHistory is written as
   * a nested value.
   */
  public static void serializeFields(FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "edit_history", value.editHistory);
  }
}
