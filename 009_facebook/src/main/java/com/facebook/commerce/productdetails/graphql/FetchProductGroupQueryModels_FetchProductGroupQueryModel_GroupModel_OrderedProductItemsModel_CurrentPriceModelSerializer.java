/*
 * Emits a CurrentPriceModel as a JSON object with offset_amount and currency, the keys its
 * deserializer maps back to offsetAmount and currency. serialize passes the work to
 * serializeModel. serializeModel prepares the provider, writes null for a null model, and
 * otherwise opens an object, calls writeFields and closes it. The static initializer registers an
 * instance with FbSerializerProvider.
 */
package com.facebook.commerce.productdetails.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for {@link FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$CurrentPriceModel}
 */
public class FetchProductGroupQueryModels_FetchProductGroupQueryModel_GroupModel_OrderedProductItemsModel_CurrentPriceModelSerializer extends JsonSerializer<FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$CurrentPriceModel> {

  @Override
  public final void serialize(FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$CurrentPriceModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    serializeModel(value, jgen, provider);
  }

  private static void serializeModel(
      FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$CurrentPriceModel model,
      JsonGenerator jgen,
      SerializerProvider provider
  ) throws IOException {
// The provider is prepared before the null check, so it is prepared even though writeFields never
// receives it.
AutoGenJsonHelper.prepareProvider(provider);
    // A null price becomes JSON null rather than an empty object.
    if (model == null) {
      jgen.writeNull();
      return;
    }
    // This must pair with the object end after writeFields; an exception in writeFields leaves the
    // object open.
    jgen.writeStartObject();
    // Unlike the other serializers in this package, only the model and generator are passed on.
    writeFields(model, jgen);

    jgen.writeEndObject();
  }

  /**
   * Neither writeField call here uses a provider, so none is accepted.
   */
  private static void writeFields(
      FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$CurrentPriceModel model,
      JsonGenerator jgen
  ) throws IOException {

    // The calls write offset_amount first and currency second, and these keys must match the
    // deserializer's for a round trip.
    AutoGenJsonHelper.writeField(jgen, "offset_amount", model.getOffsetAmount());
    AutoGenJsonHelper.writeField(jgen, "currency", model.getCurrency());
  }

  static {
    // This registers the serializer for CurrentPriceModel when the class is initialized.
    FbSerializerProvider.register(
        FetchProductGroupQueryModels$FetchProductGroupQueryModel$GroupModel$OrderedProductItemsModel$CurrentPriceModel.class, new FetchProductGroupQueryModels_FetchProductGroupQueryModel_GroupModel_OrderedProductItemsModel_CurrentPriceModelSerializer());
  }
}
