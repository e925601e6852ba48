/*
 * Maps JSON keys to the seen-by connection's fields and registers an instance for
 * GraphQLSeenByConnection in the global cache on class load. The fields are looked up on
 * GeneratedGraphQLSeenByConnection because getDeclaredField only sees fields declared on that
 * exact class. A lookup on the subclass would throw during static initialization.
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

public class GraphQLSeenByConnectionDeserializer extends FbJsonDeserializer {

	public final static Map<String, FbJsonField> fieldMap;

	static {
		GlobalAutoGenDeserializerCache.register(GraphQLSeenByConnection.class, new GraphQLSeenByConnectionDeserializer());
		try {
			Map<String, FbJsonField> m = Maps.newHashMap();
				// JSON count maps to the base field of the same name.
				m.put("count", FbJsonField.jsonField(GeneratedGraphQLSeenByConnection.class.getDeclaredField("count")));
				// GraphQLActor is passed as the element type of the nodes list.
				m.put("nodes", FbJsonField.jsonField(GeneratedGraphQLSeenByConnection.class.getDeclaredField("nodes"), GraphQLActor.class));
				// The JSON key page_info maps to the Java field pageInfo.
				m.put("page_info", FbJsonField.jsonField(GeneratedGraphQLSeenByConnection.class.getDeclaredField("pageInfo")));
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
	 * Returns a new set: this class's three keys plus the base class's set when it is not null.
	 */
	public static Set<String> getJsonFields() {
		Set<String> fields = Sets.newHashSet();
		fields.addAll(fieldMap.keySet());
		Set<String> superFields = FbJsonDeserializer.getJsonFields();
		if (superFields != null) 
			fields.addAll(superFields);
		return fields;
	}

	public GraphQLSeenByConnectionDeserializer() {
		super();
		// Binds the base deserializer to the subclass, not the generated base.
		super.init(GraphQLSeenByConnection.class);
	}

}
