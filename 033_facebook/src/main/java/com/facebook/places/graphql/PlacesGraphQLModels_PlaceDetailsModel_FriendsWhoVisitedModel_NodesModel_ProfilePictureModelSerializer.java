/*
 * Writes a profile-picture model as a JSON object with one uri entry. A static block registers one
 * shared serializer with FbSerializerProvider when the class is initialized. serialize prepares
 * the provider, writes a JSON null for a null model, and otherwise puts writeFields between the
 * start and end of an object.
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
 * Serializer for PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel$ProfilePictureModel
 */
public class PlacesGraphQLModels_PlaceDetailsModel_FriendsWhoVisitedModel_NodesModel_ProfilePictureModelSerializer extends JsonSerializer<PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel$ProfilePictureModel> {

	static {
		FbSerializerProvider.register(PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel$ProfilePictureModel.class, new PlacesGraphQLModels_PlaceDetailsModel_FriendsWhoVisitedModel_NodesModel_ProfilePictureModelSerializer());
	}

	@Override
	public void serialize(PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel$ProfilePictureModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException, JsonProcessingException {
		// Preparation comes first, so it happens whether or not the value is null.
		AutoGenJsonHelper.prepareProvider(provider);
		if (value == null) {
			// A null model produces null instead of an object.
			jgen.writeNull();
			return;
		}
		jgen.writeStartObject();
		writeFields(value, jgen, provider);
		jgen.writeEndObject();
	}
	
	/**
	 * Emits only the uri key and value. The enclosing braces are the caller's job, which serialize
	 * does for this class.
	 */
	public static void writeFields(PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel$ProfilePictureModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
		AutoGenJsonHelper.writeField(jgen, provider, "uri", value.uri);
	}
}
