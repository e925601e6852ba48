/*
 * Deserializer for a friends-you-may-invite connection. It binds count and nodes to reflected
 * fields of the generated connection class and registers GraphQLFriendsYouMayInviteConnection as
 * the model to build. getField answers from this table first and otherwise asks the base class.
 * getJsonFields merges both key sets.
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

public class GraphQLFriendsYouMayInviteConnectionDeserializer extends FbJsonDeserializer {
	private static final Map<String, FbJsonField> jsonFieldMap;

	static {
		try {
			// Runs once at class load; a missing declared field stops the class from loading.
			Map<String, FbJsonField> builder = Maps.newHashMap();
			builder.put("count", FbJsonField.jsonField(GeneratedGraphQLFriendsYouMayInviteConnection.class.getDeclaredField("count")));
			builder.put("nodes", FbJsonField.jsonField(GeneratedGraphQLFriendsYouMayInviteConnection.class.getDeclaredField("nodes")));

			jsonFieldMap = Collections.unmodifiableMap(builder);
		} catch(Exception ex) {
			throw Throwables.propagate(ex);
		}
	}

	@Override
	public FbJsonField getField(String fieldName) {
		FbJsonField field = jsonFieldMap.get(fieldName);
		// Keys outside count and nodes fall through to the base class.
		return field == null ? super.getField(fieldName) : field;
	}

	public static Set<String> getJsonFields() {
		Set<String> allFields = Sets.newHashSet();

		allFields.addAll(jsonFieldMap.keySet());

		Set<String> superFields = FbJsonDeserializer.getJsonFields();

		// A null base set leaves only this class's two keys.
		if (superFields != null) {
			allFields.addAll(superFields);
		}

		return allFields;
	}

	@SuppressWarnings("unchecked")
    public GraphQLFriendsYouMayInviteConnectionDeserializer() {
		super();

		setModelClass(GraphQLFriendsYouMayInviteConnection.class);
	}
}
