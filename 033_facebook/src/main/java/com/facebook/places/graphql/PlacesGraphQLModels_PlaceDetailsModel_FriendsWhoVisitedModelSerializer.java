/*
 * Writes a friends-who-visited model as a JSON object with a single nodes entry. A static block
 * registers one shared serializer with FbSerializerProvider. serialize covers null and the
 * surrounding braces, and writeFields writes the body.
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
 * Serializer for PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel
 */
public class PlacesGraphQLModels_PlaceDetailsModel_FriendsWhoVisitedModelSerializer extends JsonSerializer<PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel> {

	static {
		FbSerializerProvider.register(PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel.class, new PlacesGraphQLModels_PlaceDetailsModel_FriendsWhoVisitedModelSerializer());
	}

	@Override
	public void serialize(PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException, JsonProcessingException {
		// Prepares the provider before anything is written, including the null case.
		AutoGenJsonHelper.prepareProvider(provider);
		if (value == null) {
			// A null model is written as a JSON null, not as an object with an empty nodes entry.
			jgen.writeNull();
			return;
		}
		jgen.writeStartObject();
		writeFields(value, jgen, provider);
		jgen.writeEndObject();
	}
	
	public static void writeFields(PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
		// value.nodes is passed through as is; how its contents are written is left to
		// AutoGenJsonHelper.writeField and the provider.
		AutoGenJsonHelper.writeField(jgen, provider, "nodes", value.nodes);
	}
}
