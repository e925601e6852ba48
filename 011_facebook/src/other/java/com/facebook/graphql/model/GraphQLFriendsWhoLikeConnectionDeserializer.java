/*
 * Deserializer for a friends-who-like connection. It binds the JSON keys count and nodes to
 * reflected fields of the generated class and names GraphQLFriendsWhoLikeConnection as the model
 * to build. Field lookups prefer this table and fall back to the base class; getJsonFields returns
 * both key sets merged.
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

public class GraphQLFriendsWhoLikeConnectionDeserializer extends FbJsonDeserializer {
	private static final Map<String, FbJsonField> jsonFieldMap;

	static {
		try {
			// This reflection runs once at class load; a missing field makes loading fail.
			Map<String, FbJsonField> builder = Maps.newHashMap();
			builder.put("count", FbJsonField.jsonField(GeneratedGraphQLFriendsWhoLikeConnection.class.getDeclaredField("count")));
			builder.put("nodes", FbJsonField.jsonField(GeneratedGraphQLFriendsWhoLikeConnection.class.getDeclaredField("nodes")));

			jsonFieldMap = Collections.unmodifiableMap(builder);
		} catch(Exception ex) {
			throw Throwables.propagate(ex);
		}
	}

	@Override
	public FbJsonField getField(String fieldName) {
		FbJsonField field = jsonFieldMap.get(fieldName);
		// A null from the table means the key belongs to the base class.
		return field == null ? super.getField(fieldName) : field;
	}

	public static Set<String> getJsonFields() {
		Set<String> allFields = Sets.newHashSet();

		allFields.addAll(jsonFieldMap.keySet());

		Set<String> superFields = FbJsonDeserializer.getJsonFields();

		if (superFields != null) {
			// Skipped when the base class reports no set.
			allFields.addAll(superFields);
		}

		return allFields;
	}

	@SuppressWarnings("unchecked")
    public GraphQLFriendsWhoLikeConnectionDeserializer() {
		super();

		setModelClass(GraphQLFriendsWhoLikeConnection.class);
	}
}
