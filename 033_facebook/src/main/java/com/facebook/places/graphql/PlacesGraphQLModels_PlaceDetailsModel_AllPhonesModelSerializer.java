/*
 * Writes an all-phones model as a JSON object. A static block registers one shared instance with
 * FbSerializerProvider. serialize handles null and the braces, and writeFields writes the single
 * phone_number entry from the model's phoneNumber field.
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
 * Serializer for PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel
 */
public class PlacesGraphQLModels_PlaceDetailsModel_AllPhonesModelSerializer extends JsonSerializer<PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel> {

	static {
		FbSerializerProvider.register(PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel.class, new PlacesGraphQLModels_PlaceDetailsModel_AllPhonesModelSerializer());
	}

	@Override
	public void serialize(PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException, JsonProcessingException {
		// Runs before the null test, so a null value still prepares the provider.
		AutoGenJsonHelper.prepareProvider(provider);
		if (value == null) {
			// A null model becomes a JSON null, and nothing else is written.
			jgen.writeNull();
			return;
		}
		jgen.writeStartObject();
		writeFields(value, jgen, provider);
		jgen.writeEndObject();
	}
	
	/**
	 * Writes no braces. Any caller other than serialize must have already started an object, or
	 * the generator receives a field name outside an object.
	 */
	public static void writeFields(PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
		AutoGenJsonHelper.writeField(jgen, provider, "phone_number", value.phoneNumber);
	}
}
