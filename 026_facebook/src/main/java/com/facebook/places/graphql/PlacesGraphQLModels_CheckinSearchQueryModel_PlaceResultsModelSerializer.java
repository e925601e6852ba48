/*
 * Writes the place results model as a JSON object with a single edges key, the key its
 * deserializer maps back. A shared instance is registered with FbObjectMapper at class load.
 * serialize handles null and the object brackets and leaves the body to serializeFields.
 */
package com.facebook.places.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Serializer for {@link PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel}
 */
public class PlacesGraphQLModels_CheckinSearchQueryModel_PlaceResultsModelSerializer extends JsonSerializer<PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel> {

  static {
    FbObjectMapper.registerSerializer(PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel.class, new PlacesGraphQLModels_CheckinSearchQueryModel_PlaceResultsModelSerializer());
  }

  @Override
  public void serialize(PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException, JsonProcessingException {
    // Called first on every path, including the null one.
    AutoGenJsonHelper.prepareProvider(provider);
      if (value == null) {
        jgen.writeNull();
        return;
      }

      jgen.writeStartObject();

      serializeFields(value, jgen, provider);

      jgen.writeEndObject();
  }

  /**
   * Protected and bracket-free, so an override can add pairs inside the same object; it assumes
   * value is non-null, which serialize guarantees.
   */
  protected void serializeFields(PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException, JsonProcessingException {

    AutoGenJsonHelper.writeField(jgen, provider, "edges", value.edges);
  }
}
