/*
 * Writes a SuggestEditsModels$CrowdsourcedAddressModel as a JSON object with street, zip and city
 * keys. The static initializer registers an instance with FbSerializerProvider, and serialize
 * wraps serializeFields in object braces.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class SuggestEditsModels_CrowdsourcedAddressModelSerializer extends JsonSerializer<SuggestEditsModels$CrowdsourcedAddressModel> {
  static {
    FbSerializerProvider.register(
          SuggestEditsModels$CrowdsourcedAddressModel.class,
          new SuggestEditsModels_CrowdsourcedAddressModelSerializer());
  }


  @Override
  public void serialize(
      SuggestEditsModels$CrowdsourcedAddressModel value,
      JsonGenerator jg,
      SerializerProvider ser) throws IOException {
    // Runs before the null check, so the provider is prepared even when only a JSON null is
    // written.
    AutoGenJsonHelper.prepareProvider(ser);
    if (value == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();

    serializeFields(value, jg, ser);

    jg.writeEndObject();
  }


  /**
   * Writes the three pairs without braces, so the caller must already have opened an object. value
   * must be non-null, because its fields are read directly. Keys come out in the order street,
   * zip, city.
   */
  public static void serializeFields(
      SuggestEditsModels$CrowdsourcedAddressModel value,
      JsonGenerator jg,
      SerializerProvider ser) throws IOException {
    AutoGenJsonHelper.writeField(jg, ser, "street", value.street);

    AutoGenJsonHelper.writeField(jg, ser, "zip", value.zip);

    AutoGenJsonHelper.writeField(jg, ser, "city", value.city);
  }

}
