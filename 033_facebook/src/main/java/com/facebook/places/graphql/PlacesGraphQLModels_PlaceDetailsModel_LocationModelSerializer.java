/*
 * Writes a location model as a JSON object with latitude and then longitude. A static block
 * registers one shared instance with FbSerializerProvider. serialize handles null and the braces,
 * and writeFields writes the two coordinates.
 */
package com.facebook.places.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Serializer for PlacesGraphQLModels$PlaceDetailsModel$LocationModel
 */
public class PlacesGraphQLModels_PlaceDetailsModel_LocationModelSerializer extends JsonSerializer<PlacesGraphQLModels$PlaceDetailsModel$LocationModel> {

	static {
		FbSerializerProvider.register(PlacesGraphQLModels$PlaceDetailsModel$LocationModel.class, new PlacesGraphQLModels_PlaceDetailsModel_LocationModelSerializer());
	}

	@Override
	public void serialize(PlacesGraphQLModels$PlaceDetailsModel$LocationModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException, JsonProcessingException {
		// The provider is prepared before the null check, so a null value also goes through this
		// step.
		AutoGenJsonHelper.prepareProvider(provider);
		if (value == null) {
			// A null location is written as a JSON null, not as an object.
			jgen.writeNull();
			return;
		}
		jgen.writeStartObject();
		writeFields(value, jgen, provider);
		jgen.writeEndObject();
	}
	
	/**
	 * Writes no braces, so an object must already be open. latitude always precedes longitude in
	 * the output.
	 */
	public static void writeFields(PlacesGraphQLModels$PlaceDetailsModel$LocationModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
		AutoGenJsonHelper.writeField(jgen, provider, "latitude", value.latitude);
		AutoGenJsonHelper.writeField(jgen, provider, "longitude", value.longitude);
	}
}
