/*
 * Tells FbJsonDeserializer which model field each incoming JSON key fills for the all-phones
 * model. One static block registers a single instance in GlobalAutoGenDeserializerCache. A second
 * static block builds a read-only table that maps phone_number to the declared field phoneNumber.
 * getField looks in that table first and falls back to the superclass.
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
 * Deserializer for PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel
 */
public class PlacesGraphQLModels_PlaceDetailsModel_AllPhonesModelDeserializer extends FbJsonDeserializer {

	static {
		// Static blocks run in textual order, so this instance is built while jsonFieldMap is
		// still unassigned; the constructor must not depend on that map.
		GlobalAutoGenDeserializerCache.register(PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel.class, new PlacesGraphQLModels_PlaceDetailsModel_AllPhonesModelDeserializer());
	}
	
	public static final Map<String, FbJsonField> jsonFieldMap;
										
	static {
		try {
			Map<String, FbJsonField> map = Maps.newHashMap();
			// If the model has no field named phoneNumber, getDeclaredField throws; the catch
			// rethrows it unchecked and class initialization fails.
			map.put("phone_number", FbJsonField.jsonField(PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel.class.getDeclaredField("phoneNumber")));
			
			jsonFieldMap = Collections.unmodifiableMap(map);
		} catch (Exception ex) {
			throw Throwables.propagate(ex);
		}
	}

	@Override
	public FbJsonField getField(String name) {
		FbJsonField field = jsonFieldMap.get(name);
		// A key not in the table, such as "email", goes to FbJsonDeserializer.getField.
		return field == null ? super.getField(name) : field;
	}

	public static Set<String> getJsonFields() {
		// Returns a new mutable set holding the local keys plus any that the superclass reports; a
		// null superclass set adds nothing.
		Set<String> fields = Sets.newHashSet();
		fields.addAll(jsonFieldMap.keySet());
		Set<String> superSet = FbJsonDeserializer.getJsonFields();
		if (superSet != null) {
			fields.addAll(superSet);
		}
		return fields;
	}
	
	public PlacesGraphQLModels_PlaceDetailsModel_AllPhonesModelDeserializer() {
		init(PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel.class);
	}
}
