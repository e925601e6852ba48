/*
 * Emits a SuggestEditsModels$CrowdsourcedAddressModel$CityModel as a JSON object holding id, url
 * and name. Loading the class registers an instance with FbSerializerProvider. serialize handles
 * null and the surrounding braces, then delegates the key-value pairs to serializeFields.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class SuggestEditsModels_CrowdsourcedAddressModel_CityModelSerializer extends JsonSerializer<SuggestEditsModels$CrowdsourcedAddressModel$CityModel> {
  static {
    FbSerializerProvider.register(
          SuggestEditsModels$CrowdsourcedAddressModel$CityModel.class,
          new SuggestEditsModels_CrowdsourcedAddressModel_CityModelSerializer());
  }


  @Override
  public void serialize(
      SuggestEditsModels$CrowdsourcedAddressModel$CityModel value,
      JsonGenerator jg,
      SerializerProvider ser) throws IOException {
    AutoGenJsonHelper.prepareProvider(ser);
    // A null model becomes a JSON null rather than an empty object, and serializeFields is not
    // reached.
    if (value == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();

    serializeFields(value, jg, ser);

    jg.writeEndObject();
  }


  /**
   * Writes the pairs without braces, so it can only be called with an object already open. It
   * reads fields straight off value, so a null value throws NullPointerException. The order is id,
   * url, name.
   */
  public static void serializeFields(
      SuggestEditsModels$CrowdsourcedAddressModel$CityModel value,
      JsonGenerator jg,
      SerializerProvider ser) throws IOException {
    AutoGenJsonHelper.writeField(jg, ser, "id", value.id);

    AutoGenJsonHelper.writeField(jg, ser, "url", value.url);

    AutoGenJsonHelper.writeField(jg, ser, "name", value.name);
  }

}
