/*
 * Turns a UserProfileCitiesQueryModel into JSON, as an object holding its type, current city and
 * hometown. Loading the class registers one instance with FbSerializerProvider, which then serves
 * that model class. serialize writes the braces around serializeFields, or JSON null for a null
 * model, so serializeFields alone suits a caller that is already inside an object.
 */
package com.facebook.places.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PlacesGraphQLModels_UserProfileCitiesQueryModelSerializer extends JsonSerializer<PlacesGraphQLModels$UserProfileCitiesQueryModel> {
  static {
    FbSerializerProvider.register(PlacesGraphQLModels$UserProfileCitiesQueryModel.class, new PlacesGraphQLModels_UserProfileCitiesQueryModelSerializer());
  }

  @Override
  public void serialize(PlacesGraphQLModels$UserProfileCitiesQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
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
   * value must not be null here; the three keys are written in this fixed order.
   */
  public static void serializeFields(PlacesGraphQLModels$UserProfileCitiesQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "current_city", value.currentCity);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "hometown", value.hometown);
  }
}
