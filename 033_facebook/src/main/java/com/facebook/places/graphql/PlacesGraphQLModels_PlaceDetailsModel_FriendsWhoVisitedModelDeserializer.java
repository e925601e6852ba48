/*
 * Supplies the key-to-field table used to read a friends-who-visited model. A static block
 * registers one instance in GlobalAutoGenDeserializerCache. A second static block maps the key
 * nodes to the field nodes and makes the map read-only. getField and getJsonFields consult this
 * map, and both fall back to or merge with FbJsonDeserializer.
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
 * Deserializer for PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel
 */
public class PlacesGraphQLModels_PlaceDetailsModel_FriendsWhoVisitedModelDeserializer extends FbJsonDeserializer {

	static {
		// Because this block precedes the map's initializer, the constructor runs while
		// jsonFieldMap is still null.
		GlobalAutoGenDeserializerCache.register(PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel.class, new PlacesGraphQLModels_PlaceDetailsModel_FriendsWhoVisitedModelDeserializer());
	}
	
	public static final Map<String, FbJsonField> jsonFieldMap;
										
	static {
		try {
			Map<String, FbJsonField> map = Maps.newHashMap();
			// Unlike single-argument entries, this one also gives FbJsonField the NodesModel
			// class, for which a separate deserializer is registered.
			map.put("nodes", FbJsonField.jsonField(PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel.class.getDeclaredField("nodes"), PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel.class));
			
			jsonFieldMap = Collections.unmodifiableMap(map);
		} catch (Exception ex) {
			// Any reflection failure is rethrown unchecked, which aborts class initialization.
			throw Throwables.propagate(ex);
		}
	}

	@Override
	public FbJsonField getField(String name) {
		FbJsonField field = jsonFieldMap.get(name);
		return field == null ? super.getField(name) : field;
	}

	public static Set<String> getJsonFields() {
		Set<String> fields = Sets.newHashSet();
		fields.addAll(jsonFieldMap.keySet());
		// For example, the local part is {"nodes"}; a null superclass set leaves exactly that one
		// key.
		Set<String> superSet = FbJsonDeserializer.getJsonFields();
		if (superSet != null) {
			fields.addAll(superSet);
		}
		return fields;
	}
	
	public PlacesGraphQLModels_PlaceDetailsModel_FriendsWhoVisitedModelDeserializer() {
		init(PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel.class);
	}
}
