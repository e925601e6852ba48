/*
 * Turns an address model into a JSON object through Jackson. A static initializer registers one
 * shared instance with FbSerializerProvider. serialize opens the object and hands the body to
 * writeFields, which writes street and then city.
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
 * Serializer for PlacesGraphQLModels$PlaceDetailsModel$AddressModel
 */
public class PlacesGraphQLModels_PlaceDetailsModel_AddressModelSerializer extends JsonSerializer<PlacesGraphQLModels$PlaceDetailsModel$AddressModel> {

	static {
		FbSerializerProvider.register(PlacesGraphQLModels$PlaceDetailsModel$AddressModel.class, new PlacesGraphQLModels_PlaceDetailsModel_AddressModelSerializer());
	}

	@Override
	public void serialize(PlacesGraphQLModels$PlaceDetailsModel$AddressModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException, JsonProcessingException {
		// The provider is prepared before the null check, so this step also runs for a null value.
		AutoGenJsonHelper.prepareProvider(provider);
		if (value == null) {
			// A null model is written as a JSON null, not as an empty object.
			jgen.writeNull();
			return;
		}
		jgen.writeStartObject();
		writeFields(value, jgen, provider);
		jgen.writeEndObject();
	}
	
	/**
	 * Writes only key/value pairs, without braces, so the caller must already have an object open;
	 * serialize opens and closes it around this call.
	 */
	public static void writeFields(PlacesGraphQLModels$PlaceDetailsModel$AddressModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
		AutoGenJsonHelper.writeField(jgen, provider, "street", value.street);
		AutoGenJsonHelper.writeField(jgen, provider, "city", value.city);
	}
}
