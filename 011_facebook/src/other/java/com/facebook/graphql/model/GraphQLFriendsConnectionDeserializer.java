/*
 * Deserializer for a friends connection. A fixed table links the JSON keys count, nodes and
 * page_info to reflected fields of the generated connection class, and the constructor registers
 * GraphQLFriendsConnection as the type to build. getField tries the table before the base class,
 * and getJsonFields merges both key sets.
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

public class GraphQLFriendsConnectionDeserializer extends FbJsonDeserializer {
	private static final Map<String, FbJsonField> jsonFieldMap;

	static {
		try {
			// Runs once at class load; if a named field is missing, the propagated exception
			// aborts loading the class.
			Map<String, FbJsonField> builder = Maps.newHashMap();
			builder.put("count", FbJsonField.jsonField(GeneratedGraphQLFriendsConnection.class.getDeclaredField("count")));
			builder.put("nodes", FbJsonField.jsonField(GeneratedGraphQLFriendsConnection.class.getDeclaredField("nodes")));
			// "page_info" maps to the field pageInfo, so the JSON key is not the field name.
			builder.put("page_info", FbJsonField.jsonField(GeneratedGraphQLFriendsConnection.class.getDeclaredField("pageInfo")));

			jsonFieldMap = Collections.unmodifiableMap(builder);
		} catch(Exception ex) {
			throw Throwables.propagate(ex);
		}
	}

	@Override
	public FbJsonField getField(String fieldName) {
		FbJsonField field = jsonFieldMap.get(fieldName);
		return field == null ? super.getField(fieldName) : field;
	}

	public static Set<String> getJsonFields() {
		// A new set on each call, and keys shared with the base class collapse to one entry.
		Set<String> allFields = Sets.newHashSet();

		allFields.addAll(jsonFieldMap.keySet());

		Set<String> superFields = FbJsonDeserializer.getJsonFields();

		if (superFields != null) {
			allFields.addAll(superFields);
		}

		return allFields;
	}

	@SuppressWarnings("unchecked")
    public GraphQLFriendsConnectionDeserializer() {
		super();

		setModelClass(GraphQLFriendsConnection.class);
	}
}
