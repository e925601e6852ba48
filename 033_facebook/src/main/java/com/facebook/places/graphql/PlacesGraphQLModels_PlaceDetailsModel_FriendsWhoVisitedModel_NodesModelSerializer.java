/*
 * Writes a visiting-friend node as a JSON object. A static block registers a shared instance with
 * FbSerializerProvider. serialize handles the null case and the braces, and writeFields writes
 * three entries in order: id, name, then profile_picture.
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
 * Serializer for PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel
 */
public class PlacesGraphQLModels_PlaceDetailsModel_FriendsWhoVisitedModel_NodesModelSerializer extends JsonSerializer<PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel> {

	static {
		FbSerializerProvider.register(PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel.class, new PlacesGraphQLModels_PlaceDetailsModel_FriendsWhoVisitedModel_NodesModelSerializer());
	}

	@Override
	public void serialize(PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException, JsonProcessingException {
		// Runs before the null test, so the provider is prepared even for a null node.
		AutoGenJsonHelper.prepareProvider(provider);
		if (value == null) {
			// A null node is written as a JSON null.
			jgen.writeNull();
			return;
		}
		jgen.writeStartObject();
		writeFields(value, jgen, provider);
		jgen.writeEndObject();
	}
	
	/**
	 * Writes no braces, so a caller must have an object open. Key order in the output follows the
	 * order of these calls.
	 */
	public static void writeFields(PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
		AutoGenJsonHelper.writeField(jgen, provider, "id", value.id);
		AutoGenJsonHelper.writeField(jgen, provider, "name", value.name);
		// The camelCase field profilePicture is written under the snake_case key profile_picture,
		// which matches the key the deserializer reads.
		AutoGenJsonHelper.writeField(jgen, provider, "profile_picture", value.profilePicture);
	}
}
