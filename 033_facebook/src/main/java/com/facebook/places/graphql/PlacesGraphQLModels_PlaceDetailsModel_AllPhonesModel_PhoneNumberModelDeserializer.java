/*
 * Gives FbJsonDeserializer the key-to-field table for the phone-number model. A static block
 * registers one instance in GlobalAutoGenDeserializerCache. The next static block maps the JSON
 * key display_number to the declared field displayNumber and freezes the map. getField checks that
 * map before the superclass, and getJsonFields merges both key sets.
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
 * Deserializer for PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel$PhoneNumberModel
 */
public class PlacesGraphQLModels_PlaceDetailsModel_AllPhonesModel_PhoneNumberModelDeserializer extends FbJsonDeserializer {

	static {
		// Runs before jsonFieldMap is assigned, because static blocks execute top to bottom; the
		// constructor must therefore not read the map.
		GlobalAutoGenDeserializerCache.register(PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel$PhoneNumberModel.class, new PlacesGraphQLModels_PlaceDetailsModel_AllPhonesModel_PhoneNumberModelDeserializer());
	}
	
	public static final Map<String, FbJsonField> jsonFieldMap;
										
	static {
		try {
			Map<String, FbJsonField> map = Maps.newHashMap();
			// The snake_case JSON key and the camelCase field name must match the model exactly,
			// or getDeclaredField throws and the static block fails.
			map.put("display_number", FbJsonField.jsonField(PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel$PhoneNumberModel.class.getDeclaredField("displayNumber")));
			
			jsonFieldMap = Collections.unmodifiableMap(map);
		} catch (Exception ex) {
			throw Throwables.propagate(ex);
		}
	}

	@Override
	public FbJsonField getField(String name) {
		FbJsonField field = jsonFieldMap.get(name);
		// Unknown names are delegated, so the superclass decides what happens for keys outside
		// this table.
		return field == null ? super.getField(name) : field;
	}

	public static Set<String> getJsonFields() {
		Set<String> fields = Sets.newHashSet();
		fields.addAll(jsonFieldMap.keySet());
		// For example, if the superclass returns null, the result is just {"display_number"}.
		Set<String> superSet = FbJsonDeserializer.getJsonFields();
		if (superSet != null) {
			fields.addAll(superSet);
		}
		return fields;
	}
	
	public PlacesGraphQLModels_PlaceDetailsModel_AllPhonesModel_PhoneNumberModelDeserializer() {
		init(PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel$PhoneNumberModel.class);
	}
}
