/*
 * Writes a phone-number model as a JSON object holding one display_number entry. A static block
 * registers a shared instance with FbSerializerProvider. serialize prepares the provider, writes
 * null for a missing model, and otherwise wraps writeFields in object braces.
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
 * Serializer for PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel$PhoneNumberModel
 */
public class PlacesGraphQLModels_PlaceDetailsModel_AllPhonesModel_PhoneNumberModelSerializer extends JsonSerializer<PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel$PhoneNumberModel> {

	static {
		FbSerializerProvider.register(PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel$PhoneNumberModel.class, new PlacesGraphQLModels_PlaceDetailsModel_AllPhonesModel_PhoneNumberModelSerializer());
	}

	@Override
	public void serialize(PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel$PhoneNumberModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException, JsonProcessingException {
		// The provider is prepared first, even when the value turns out to be null.
		AutoGenJsonHelper.prepareProvider(provider);
		if (value == null) {
			// A null model produces a JSON null in place of an object.
			jgen.writeNull();
			return;
		}
		jgen.writeStartObject();
		writeFields(value, jgen, provider);
		jgen.writeEndObject();
	}
	
	/**
	 * Emits the entry without braces, so it can only be called while an object is open; serialize
	 * guarantees that.
	 */
	public static void writeFields(PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel$PhoneNumberModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
		AutoGenJsonHelper.writeField(jgen, provider, "display_number", value.displayNumber);
	}
}
