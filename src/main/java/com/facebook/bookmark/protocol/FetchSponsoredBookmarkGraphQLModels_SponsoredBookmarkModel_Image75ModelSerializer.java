/*
 * Writes the Image75 model as JSON and registers itself with FbSerializerProvider when the class
 * loads. serialize turns a null model into JSON null and otherwise wraps serializeFields in an
 * object. The keys come out as height, name, scale, uri and width, in that order.
 */
package com.facebook.bookmark.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_Image75ModelSerializer extends JsonSerializer<FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$Image75Model> {
  static {
    FbSerializerProvider.register(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$Image75Model.class, new FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_Image75ModelSerializer());
  }

  @Override
  public void serialize(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$Image75Model value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes JSON null, not an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only the fields and no braces, so it can also add them to an object the caller has
   * already opened.
   */
  public static void serializeFields(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$Image75Model value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "height", value.height);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "scale", value.scale);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "uri", value.uri);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "width", value.width);
  }
}
