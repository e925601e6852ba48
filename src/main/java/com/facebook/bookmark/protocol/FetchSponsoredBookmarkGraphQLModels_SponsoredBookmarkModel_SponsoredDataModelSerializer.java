/*
 * Writes the sponsored data model as JSON and registers itself with FbSerializerProvider when
 * loaded. serialize turns a null model into JSON null and otherwise wraps serializeFields in an
 * object.
 */
package com.facebook.bookmark.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_SponsoredDataModelSerializer extends JsonSerializer<FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$SponsoredDataModel> {
  static {
    FbSerializerProvider.register(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$SponsoredDataModel.class, new FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_SponsoredDataModelSerializer());
  }

  @Override
  public void serialize(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$SponsoredDataModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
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
   * Writes client_token, then impression_logging_url, the keys the matching deserializer maps to
   * clientToken and impressionLoggingUrl. It writes no braces, so a caller can add these fields to
   * an object it has opened.
   */
  public static void serializeFields(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$SponsoredDataModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "client_token", value.clientToken);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "impression_logging_url", value.impressionLoggingUrl);
  }
}
