/*
 * Deserializer for a geo rectangle. The four JSON keys south, east, north and west are bound to
 * same-named reflected fields of the generated class, and GraphQLGeoRectangle is set as the model
 * to build. getField answers from this table first and otherwise asks the base class.
 * getJsonFields returns the union of both key sets.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class GraphQLGeoRectangleDeserializer extends FbJsonDeserializer {
	private static final Map<String, FbJsonField> jsonFieldMap;

	static {
		try {
			// All four edges must exist as declared fields on the generated class, or the
			// propagated exception makes class loading fail.
			Map<String, FbJsonField> builder = Maps.newHashMap();
			builder.put("south", FbJsonField.jsonField(GeneratedGraphQLGeoRectangle.class.getDeclaredField("south")));
			builder.put("east", FbJsonField.jsonField(GeneratedGraphQLGeoRectangle.class.getDeclaredField("east")));
			builder.put("north", FbJsonField.jsonField(GeneratedGraphQLGeoRectangle.class.getDeclaredField("north")));
			builder.put("west", FbJsonField.jsonField(GeneratedGraphQLGeoRectangle.class.getDeclaredField("west")));

			jsonFieldMap = Collections.unmodifiableMap(builder);
		} catch(Exception ex) {
			throw Throwables.propagate(ex);
		}
	}

	@Override
	public FbJsonField getField(String fieldName) {
		FbJsonField field = jsonFieldMap.get(fieldName);
		// Any key other than the four edges, such as "center", goes to the base class.
		return field == null ? super.getField(fieldName) : field;
	}

	public static Set<String> getJsonFields() {
		Set<String> allFields = Sets.newHashSet();

		allFields.addAll(jsonFieldMap.keySet());

		Set<String> superFields = FbJsonDeserializer.getJsonFields();

		if (superFields != null) {
			allFields.addAll(superFields);
		}

		// Built anew per call, so callers may modify it freely.
		return allFields;
	}

	@SuppressWarnings("unchecked")
    public GraphQLGeoRectangleDeserializer() {
		super();

		setModelClass(GraphQLGeoRectangle.class);
	}
}
