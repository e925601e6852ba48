package com.facebook.pages.promotion.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchPagePostPromotionInfoGraphQlFragmentModels_AdAccountsForBoostedPostConnectionFragmentModel_NodesModel_AdsCurrencyModelSerializer extends JsonSerializer<FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel$AdsCurrencyModel> {
  static {
    FbSerializerProvider.register(FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel$AdsCurrencyModel.class, new FetchPagePostPromotionInfoGraphQlFragmentModels_AdAccountsForBoostedPostConnectionFragmentModel_NodesModel_AdsCurrencyModelSerializer());
  }

  @Override
  public void serialize(FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel$AdsCurrencyModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared before the null check, so a null model passes through it too.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes a JSON null rather than an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only the four fields and no braces, so the generator must already be inside an object.
   * Keys and their order are fixed: amount, amount_with_offset, currency, offset.
   */
  public static void serializeFields(FetchPagePostPromotionInfoGraphQlFragmentModels$AdAccountsForBoostedPostConnectionFragmentModel$NodesModel$AdsCurrencyModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "amount", value.amount);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "amount_with_offset", value.amountWithOffset);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "currency", value.currency);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "offset", value.offset);
  }
}
