/*
 * Writes the attribution app-scoped id model as JSON. It registers itself with
 * FbSerializerProvider when the class loads. serialize wraps the fields in an object, and
 * serializeFields writes user_id and then app_scoped_id.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class AppAttributionQueriesModels_AttachmentAttributionModel_AttributionAppScopedIdsModelSerializer extends JsonSerializer<AppAttributionQueriesModels$AttachmentAttributionModel$AttributionAppScopedIdsModel> {
  static {
    FbSerializerProvider.register(AppAttributionQueriesModels$AttachmentAttributionModel$AttributionAppScopedIdsModel.class, new AppAttributionQueriesModels_AttachmentAttributionModel_AttributionAppScopedIdsModelSerializer());
  }

  @Override
  public void serialize(AppAttributionQueriesModels$AttachmentAttributionModel$AttributionAppScopedIdsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared before the null check, so it happens for null values too.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model is written as JSON null rather than as an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes fields only, without braces, so a caller can embed them in an object it has already
   * opened.
   */
  public static void serializeFields(AppAttributionQueriesModels$AttachmentAttributionModel$AttributionAppScopedIdsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "user_id", value.userId);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "app_scoped_id", value.appScopedId);
  }
}
