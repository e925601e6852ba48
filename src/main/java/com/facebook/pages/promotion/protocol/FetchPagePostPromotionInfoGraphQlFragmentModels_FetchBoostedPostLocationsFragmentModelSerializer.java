/*
 * Writes a targeting-location model as a JSON object, using the same eight snake_case keys the
 * matching deserializer reads. Loading the class registers an instance with FbSerializerProvider.
 * serialize turns a null model into JSON null; otherwise it wraps serializeFields between
 * start-object and end-object tokens.
 */
package com.facebook.pages.promotion.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchPagePostPromotionInfoGraphQlFragmentModels_FetchBoostedPostLocationsFragmentModelSerializer extends JsonSerializer<FetchPagePostPromotionInfoGraphQlFragmentModels$FetchBoostedPostLocationsFragmentModel> {
  static {
    FbSerializerProvider.register(FetchPagePostPromotionInfoGraphQlFragmentModels$FetchBoostedPostLocationsFragmentModel.class, new FetchPagePostPromotionInfoGraphQlFragmentModels_FetchBoostedPostLocationsFragmentModelSerializer());
  }

  @Override
  public void serialize(FetchPagePostPromotionInfoGraphQlFragmentModels$FetchBoostedPostLocationsFragmentModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared before the null check, so even a null model passes through it.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Emits the fields in a fixed order: country_code, key, location_type, name, region, region_key,
   * supports_city, supports_region, each through AutoGenJsonHelper.writeField. It writes no
   * braces, so the generator must already be inside an object.
   */
  public static void serializeFields(FetchPagePostPromotionInfoGraphQlFragmentModels$FetchBoostedPostLocationsFragmentModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "country_code", model.countryCode);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "key", model.key);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "location_type", model.locationType);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "name", model.name);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "region", model.region);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "region_key", model.regionKey);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "supports_city", model.supportsCity);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "supports_region", model.supportsRegion);
  }
}
