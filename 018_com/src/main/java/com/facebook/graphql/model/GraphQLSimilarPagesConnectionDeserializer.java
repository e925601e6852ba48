/*
 * Maps the JSON key nodes to the connection's nodes field and registers an instance in the global
 * deserializer cache on class load. The map is built by reflection, and a missing field fails
 * class initialization through Throwables.propagate. getField falls back to the superclass for any
 * key other than nodes.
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

public class GraphQLSimilarPagesConnectionDeserializer extends FbJsonDeserializer {

	public final static Map<String, FbJsonField> fieldMap;

	static {
		GlobalAutoGenDeserializerCache.register(GraphQLSimilarPagesConnection.class, new GraphQLSimilarPagesConnectionDeserializer());
		try {
			Map<String, FbJsonField> m = Maps.newHashMap();
				// GraphQLPage is given as the element type of the list.
				m.put("nodes", FbJsonField.jsonField(GraphQLSimilarPagesConnection.class.getDeclaredField("nodes"), GraphQLPage.class));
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
	 * Returns a fresh set: nodes plus the base class's keys when that set is not null.
	 */
	public static Set<String> getJsonFields() {
		Set<String> fields = Sets.newHashSet();
		fields.addAll(fieldMap.keySet());
		Set<String> superFields = FbJsonDeserializer.getJsonFields();
		if (superFields != null) 
			fields.addAll(superFields);
		return fields;
	}

	public GraphQLSimilarPagesConnectionDeserializer() {
		super();
		// Binds the base deserializer to the connection class.
		super.init(GraphQLSimilarPagesConnection.class);
	}

}
