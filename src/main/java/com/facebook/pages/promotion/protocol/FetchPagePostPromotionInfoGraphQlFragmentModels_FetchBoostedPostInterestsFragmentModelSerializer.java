/*
 * Writes the boosted-post interest model as a JSON object with the keys id and name, the same keys
 * its deserializer reads. Loading the class registers an instance with FbSerializerProvider.
 * serialize writes JSON null for a null model; otherwise it opens an object, lets serializeFields
 * fill it, and closes it.
 */
package com.facebook.pages.promotion.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchPagePostPromotionInfoGraphQlFragmentModels_FetchBoostedPostInterestsFragmentModelSerializer extends JsonSerializer<FetchPagePostPromotionInfoGraphQlFragmentModels$FetchBoostedPostInterestsFragmentModel> {
  static {
    FbSerializerProvider.register(FetchPagePostPromotionInfoGraphQlFragmentModels$FetchBoostedPostInterestsFragmentModel.class, new FetchPagePostPromotionInfoGraphQlFragmentModels_FetchBoostedPostInterestsFragmentModelSerializer());
  }

  @Override
  public void serialize(FetchPagePostPromotionInfoGraphQlFragmentModels$FetchBoostedPostInterestsFragmentModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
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
   * Writes id and then name, each through AutoGenJsonHelper.writeField. It opens no object itself,
   * so the generator must already be inside one.
   */
  public static void serializeFields(FetchPagePostPromotionInfoGraphQlFragmentModels$FetchBoostedPostInterestsFragmentModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", model.id);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "name", model.name);
  }
}
