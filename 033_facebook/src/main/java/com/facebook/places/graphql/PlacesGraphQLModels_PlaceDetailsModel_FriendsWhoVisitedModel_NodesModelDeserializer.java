/*
 * Maps JSON keys to fields of a visiting-friend node model for FbJsonDeserializer. A static block
 * registers one instance in GlobalAutoGenDeserializerCache. A second static block builds a
 * read-only table with three entries, id, name and profile_picture, each naming a declared model
 * field. getField resolves names through that table before asking the superclass, and
 * getJsonFields returns the union of both key sets.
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
 * Deserializer for PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel
 */
public class PlacesGraphQLModels_PlaceDetailsModel_FriendsWhoVisitedModel_NodesModelDeserializer extends FbJsonDeserializer {

	static {
		// Static initialization is top to bottom, so this constructor call happens before
		// jsonFieldMap exists.
		GlobalAutoGenDeserializerCache.register(PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel.class, new PlacesGraphQLModels_PlaceDetailsModel_FriendsWhoVisitedModel_NodesModelDeserializer());
	}
	
	public static final Map<String, FbJsonField> jsonFieldMap;
										
	static {
		try {
			Map<String, FbJsonField> map = Maps.newHashMap();
			// Each key must name a field declared on NodesModel itself; a missing or renamed field
			// makes getDeclaredField throw and the whole static block fail.
			map.put("id", FbJsonField.jsonField(PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel.class.getDeclaredField("id")));
			map.put("name", FbJsonField.jsonField(PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel.class.getDeclaredField("name")));
			// The JSON key profile_picture fills the camelCase field profilePicture, so renaming
			// either side needs this line changed too.
			map.put("profile_picture", FbJsonField.jsonField(PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel.class.getDeclaredField("profilePicture")));
			
			jsonFieldMap = Collections.unmodifiableMap(map);
		} catch (Exception ex) {
			throw Throwables.propagate(ex);
		}
	}

	@Override
	public FbJsonField getField(String name) {
		FbJsonField field = jsonFieldMap.get(name);
		// Only keys absent from the three-entry table reach the superclass.
		return field == null ? super.getField(name) : field;
	}

	public static Set<String> getJsonFields() {
		Set<String> fields = Sets.newHashSet();
		fields.addAll(jsonFieldMap.keySet());
		// For example, with a null superclass set the result is {"id", "name", "profile_picture"}
		// in no fixed order, since it is a hash set.
		Set<String> superSet = FbJsonDeserializer.getJsonFields();
		if (superSet != null) {
			fields.addAll(superSet);
		}
		return fields;
	}
	
	public PlacesGraphQLModels_PlaceDetailsModel_FriendsWhoVisitedModel_NodesModelDeserializer() {
		init(PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel.class);
	}
}
