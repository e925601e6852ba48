/*
 * Maps the JSON property "id" onto the id field of NodesModel by reflection, and registers an
 * instance in GlobalAutoGenDeserializerCache when the class loads. The name map is built once in
 * the static block and then frozen. getField consults it first and otherwise falls back to
 * FbJsonDeserializer, and getJsonFields merges the local names with whatever the base class
 * reports.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchGroupsFeedIdsModels_FetchGroupsFeedReportedPostIdsModel_GroupReportedStoriesModel_NodesModelDeserializer extends FbJsonDeserializer {
	public static final Map<String, FbJsonField> FIELDS_BY_NAME;

	static {
		// This registration runs before FIELDS_BY_NAME is assigned further down the same block.
		GlobalAutoGenDeserializerCache.register(FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel$GroupReportedStoriesModel$NodesModel.class, new FetchGroupsFeedIdsModels_FetchGroupsFeedReportedPostIdsModel_GroupReportedStoriesModel_NodesModelDeserializer());
		Map<String, FbJsonField> localFieldsByName;
		try {
			Class<?> c = FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel$GroupReportedStoriesModel$NodesModel.class;
			localFieldsByName = Maps.newHashMap();

			localFieldsByName.put("id", FbJsonField.jsonField(c.getDeclaredField("id")));
		} catch (Exception e) {
			// A missing declared field is rethrown unchecked from the static initializer, so the
			// class fails to initialize instead of deserializing with a partial map.
			throw Throwables.propagate(e);
		}

		FIELDS_BY_NAME = Collections.unmodifiableMap(localFieldsByName);
	}

	public FetchGroupsFeedIdsModels_FetchGroupsFeedReportedPostIdsModel_GroupReportedStoriesModel_NodesModelDeserializer() {
		init(FetchGroupsFeedIdsModels$FetchGroupsFeedReportedPostIdsModel$GroupReportedStoriesModel$NodesModel.class);
	}

	@Override
	public FbJsonField getField(String fieldName) {
		FbJsonField result = FIELDS_BY_NAME.get(fieldName);
		// A missing entry means the name is not local, so the base class decides; for example "id"
		// resolves here, and any other name goes to super.
		return (result == null) ? super.getField(fieldName) : result;
	}

	public static Set<String> getJsonFields() {
		Set<String> jsonFields = Sets.newHashSet();
		jsonFields.addAll(FIELDS_BY_NAME.keySet());
		Set<String> superFields = FbJsonDeserializer.getJsonFields();
		// The base set may be null, in which case only the local names come back; a new HashSet is
		// built on every call.
		if (superFields != null) {
			jsonFields.addAll(superFields);
		}
		return jsonFields;
	}
}
