/*
 * Gives FbJsonDeserializer the JSON-key-to-field table for a location model. A static block
 * registers one instance in GlobalAutoGenDeserializerCache. The next static block maps latitude
 * and longitude to fields of the same names and makes the map read-only. getField prefers that
 * table over the superclass, and getJsonFields returns both key sets merged.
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
 * Deserializer for PlacesGraphQLModels$PlaceDetailsModel$LocationModel
 */
public class PlacesGraphQLModels_PlaceDetailsModel_LocationModelDeserializer extends FbJsonDeserializer {

	static {
		// Because of textual static order, this instance is created before jsonFieldMap is set.
		GlobalAutoGenDeserializerCache.register(PlacesGraphQLModels$PlaceDetailsModel$LocationModel.class, new PlacesGraphQLModels_PlaceDetailsModel_LocationModelDeserializer());
	}
	
	public static final Map<String, FbJsonField> jsonFieldMap;
										
	static {
		try {
			Map<String, FbJsonField> map = Maps.newHashMap();
			// Both fields must be declared on the location model itself; if either is missing,
			// getDeclaredField throws and initialization fails.
			map.put("latitude", FbJsonField.jsonField(PlacesGraphQLModels$PlaceDetailsModel$LocationModel.class.getDeclaredField("latitude")));
			map.put("longitude", FbJsonField.jsonField(PlacesGraphQLModels$PlaceDetailsModel$LocationModel.class.getDeclaredField("longitude")));
			
			jsonFieldMap = Collections.unmodifiableMap(map);
		} catch (Exception ex) {
			throw Throwables.propagate(ex);
		}
	}

	@Override
	public FbJsonField getField(String name) {
		FbJsonField field = jsonFieldMap.get(name);
		// Only names outside latitude and longitude are passed to the superclass.
		return field == null ? super.getField(name) : field;
	}

	public static Set<String> getJsonFields() {
		Set<String> fields = Sets.newHashSet();
		fields.addAll(jsonFieldMap.keySet());
		// For example, with a null superclass set the result is {"latitude", "longitude"}, a new
		// mutable set that callers can change without touching jsonFieldMap.
		Set<String> superSet = FbJsonDeserializer.getJsonFields();
		if (superSet != null) {
			fields.addAll(superSet);
		}
		return fields;
	}
	
	public PlacesGraphQLModels_PlaceDetailsModel_LocationModelDeserializer() {
		init(PlacesGraphQLModels$PlaceDetailsModel$LocationModel.class);
	}
}
