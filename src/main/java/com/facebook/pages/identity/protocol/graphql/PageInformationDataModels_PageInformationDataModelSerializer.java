/*
 * Writes a PageInformationDataModel as a JSON object. Loading the class registers an instance with
 * FbSerializerProvider. serialize writes null for a null model and otherwise wraps writeFields in
 * object braces, and writeFields emits all fifteen fields under the same JSON keys the
 * deserializer's map reads, leaving each value's encoding to AutoGenJsonHelper.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PageInformationDataModels_PageInformationDataModelSerializer extends JsonSerializer<PageInformationDataModels$PageInformationDataModel> {
  static {
    FbSerializerProvider.register(PageInformationDataModels$PageInformationDataModel.class, new PageInformationDataModels_PageInformationDataModelSerializer());
  }

  @Override
  public void serialize(PageInformationDataModels$PageInformationDataModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Runs before the null check, so the provider is prepared even when only null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // writeFields writes no braces of its own; this start and end pair makes the output a single
    // object.
    writeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Being public and static, it can add these keys to an object another writer has already opened;
   * the caller owns the braces. Keys follow the declaration order of the model's fields.
   */
  public static void writeFields(PageInformationDataModels$PageInformationDataModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", model.id);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "name", model.name);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "is_owned", model.isOwned);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "location", model.location);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "expressed_as_place", model.expressedAsPlace);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "permanently_closed_status", model.permanentlyClosedStatus);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "place_type", model.placeType);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "is_permanently_closed", model.isPermanentlyClosed);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "is_always_open", model.isAlwaysOpen);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "hours", model.hours);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "websites", model.websites);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "email_addresses", model.emailAddresses);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "business_info", model.businessInfo);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page_payment_options", model.pagePaymentOptions);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page_info_sections", model.pageInfoSections);
  }
}
