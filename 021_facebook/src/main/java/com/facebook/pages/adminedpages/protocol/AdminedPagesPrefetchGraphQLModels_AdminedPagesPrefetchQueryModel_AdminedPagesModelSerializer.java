/*
 * Writes the admined-pages model as a JSON object holding a count entry followed by a nodes entry.
 * The static block registers an instance with FbSerializerProvider when the class loads. serialize
 * passes the provider through prepareProvider and writes null for a null model. Otherwise it wraps
 * writeFields in start and end object calls.
 */
package com.facebook.pages.adminedpages.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModelSerializer extends JsonSerializer<AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel> {

  static {
    FbSerializerProvider.register(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel.class, new AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModelSerializer());
  }

  @Override
  public void serialize(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // prepareProvider runs before the null check, so the provider is prepared even when only null
    // is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Reads value's fields directly with no null check, so a null value throws NullPointerException;
   * serialize filters null out first.
   */
  public static void writeFields(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Whatever count holds reaches writeField as an Integer object, so a count of 3 comes out as
    // "count":3.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "count", Integer.valueOf(value.count));
    // nodes is passed as is; the matching deserializer reads this key back with NodesModel.class
    // as an extra type argument.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", value.nodes);
  }

}
