/*
 * Holds the key-to-field table for reading a profile-picture model. A static block registers one
 * instance in GlobalAutoGenDeserializerCache. A second static block maps the single key uri to the
 * declared field uri and stores the map as unmodifiable. getField uses that map first and the
 * superclass otherwise, and getJsonFields merges the two key sets into a new set.
 */
package com.facebook.places.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Deserializer for PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel$ProfilePictureModel
 */
public class PlacesGraphQLModels_PlaceDetailsModel_FriendsWhoVisitedModel_NodesModel_ProfilePictureModelDeserializer extends FbJsonDeserializer {

	static {
		// This block runs before the one that assigns jsonFieldMap, so the instance is constructed
		// while the map is still null.
		GlobalAutoGenDeserializerCache.register(PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel$ProfilePictureModel.class, new PlacesGraphQLModels_PlaceDetailsModel_FriendsWhoVisitedModel_NodesModel_ProfilePictureModelDeserializer());
	}
	
	public static final Map<String, FbJsonField> jsonFieldMap;
										
	static {
		try {
			Map<String, FbJsonField> map = Maps.newHashMap();
			// getDeclaredField finds only fields declared on this exact class, not inherited ones;
			// if uri is missing, it throws.
			map.put("uri", FbJsonField.jsonField(PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel$ProfilePictureModel.class.getDeclaredField("uri")));
			
			jsonFieldMap = Collections.unmodifiableMap(map);
		} catch (Exception ex) {
			// The checked reflection exception is rethrown as an unchecked one, so loading the
			// class fails rather than continuing without a table.
			throw Throwables.propagate(ex);
		}
	}

	@Override
	public FbJsonField getField(String name) {
		FbJsonField field = jsonFieldMap.get(name);
		// Names other than uri are resolved by FbJsonDeserializer.getField.
		return field == null ? super.getField(name) : field;
	}

	public static Set<String> getJsonFields() {
		Set<String> fields = Sets.newHashSet();
		fields.addAll(jsonFieldMap.keySet());
		// For example, when the superclass returns null, the result holds only "uri"; otherwise it
		// also holds the superclass keys.
		Set<String> superSet = FbJsonDeserializer.getJsonFields();
		if (superSet != null) {
			fields.addAll(superSet);
		}
		return fields;
	}
	
	public PlacesGraphQLModels_PlaceDetailsModel_FriendsWhoVisitedModel_NodesModel_ProfilePictureModelDeserializer() {
		init(PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel$ProfilePictureModel.class);
	}
}
