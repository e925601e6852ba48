/*
 * Writes the top-level prefetch query model as a JSON object with a single key, admined_pages,
 * filled from the model's adminedPages value. Loading the class registers one shared instance with
 * FbSerializerProvider. serialize then deals with null and the enclosing braces, while writeFields
 * emits the key itself.
 */
package com.facebook.pages.adminedpages.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModelSerializer extends JsonSerializer<AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel> {

  static {
    // Runs during class initialization, so this model type gets its serializer only once something
    // has loaded this class.
    FbSerializerProvider.register(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel.class, new AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModelSerializer());
  }

  @Override
  public void serialize(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model becomes the JSON literal null rather than an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only the key, without braces, so a caller must already have opened an object, as
   * serialize does.
   */
  public static void writeFields(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The key admined_pages matches the deserializer's jsonFieldMap entry, which reads it back
    // into adminedPages.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "admined_pages", value.adminedPages);
  }

}
