/*
 * Maps JSON keys to the edge's fields and registers one shared instance in a global cache when the
 * class is first loaded. The static block builds fieldMap by reflection. A renamed or removed
 * field makes getDeclaredField throw, and Throwables.propagate turns that into an unchecked
 * failure of class initialization. getField checks this map first and falls back to the superclass
 * for keys it does not know.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class GraphQLSearchSuggestionsEdgeDeserializer extends FbJsonDeserializer {

	public final static Map<String, FbJsonField> fieldMap;

	static {
		GlobalAutoGenDeserializerCache.register(GraphQLSearchSuggestionsEdge.class, new GraphQLSearchSuggestionsEdgeDeserializer());
		try {
			Map<String, FbJsonField> m = Maps.newHashMap();
				m.put("category", FbJsonField.jsonField(GraphQLSearchSuggestionsEdge.class.getDeclaredField("category")));
				m.put("node", FbJsonField.jsonField(GraphQLSearchSuggestionsEdge.class.getDeclaredField("node")));
				m.put("subtext", FbJsonField.jsonField(GraphQLSearchSuggestionsEdge.class.getDeclaredField("subtext")));
		    // Wrapped unmodifiable because the edge hands this same map out from its
		    // getJsonFields.
		    fieldMap = Collections.unmodifiableMap(m);
		} catch (Exception e) {
		    throw Throwables.propagate(e);
		}
	}


	@Override
	public FbJsonField getField(String fieldName) {
		FbJsonField field = fieldMap.get(fieldName);
		return field == null ? super.getField(fieldName) : field;
	}

	/**
	 * Builds a new mutable set on every call: this class's keys plus the base class's static set,
	 * which is skipped when null.
	 */
	public static Set<String> getJsonFields() {
		Set<String> fields = Sets.newHashSet();
		fields.addAll(fieldMap.keySet());
		Set<String> superFields = FbJsonDeserializer.getJsonFields();
		if (superFields != null) 
			fields.addAll(superFields);
		return fields;
	}

	public GraphQLSearchSuggestionsEdgeDeserializer() {
		super();
		// Binds the base deserializer to the edge class.
		super.init(GraphQLSearchSuggestionsEdge.class);
	}

}
