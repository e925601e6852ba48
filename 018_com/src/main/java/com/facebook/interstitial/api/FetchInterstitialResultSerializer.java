/*
 * Writes a FetchInterstitialResult to JSON as an object with the keys rank, nux_id and nux_data,
 * taken from rank, interstitialId and data. A static initializer registers an instance with
 * FbSerializerProvider when the class loads. serialize wraps serializeFields between start-object
 * and end-object calls; because serializeFields is public and static, a caller that has already
 * opened an object can write just these fields.
 */
package com.facebook.interstitial.api;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchInterstitialResultSerializer extends JsonSerializer<FetchInterstitialResult> {

  static {
    FbSerializerProvider.register(FetchInterstitialResult.class, new FetchInterstitialResultSerializer());
  }

  @Override
  public void serialize(
      FetchInterstitialResult value,
      JsonGenerator jsonGenerator,
      SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null value becomes JSON null, not an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(
      FetchInterstitialResult value,
      JsonGenerator jsonGenerator,
      SerializerProvider serializerProvider) throws IOException {
    // rank is boxed so that the same generic writeField call handles it like the other values.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "rank", Integer.valueOf(value.rank));
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nux_id", value.interstitialId);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nux_data", value.data);
  }
}
