/*
 * Maps the JSON keys page_info and nodes to the pageInfo and nodes fields of the user first-units
 * connection model, with a read-only map built once when the class loads. getField answers from
 * that map before deferring to the superclass. getJsonFields combines both keys with the
 * superclass's set. The keys match the ones the paired serializer writes.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.model.GraphQLFeedUnit;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchTimelineSectionGraphQLModels_TimelineUserFirstUnitsConnectionFieldsModelDeserializer extends FbJsonDeserializer {
	static {
		GlobalAutoGenDeserializerCache.register(FetchTimelineSectionGraphQLModels$TimelineUserFirstUnitsConnectionFieldsModel.class, new FetchTimelineSectionGraphQLModels_TimelineUserFirstUnitsConnectionFieldsModelDeserializer());
	}
	public static final Map<String, FbJsonField> fieldMap;

	static {
		Map<String, FbJsonField> map;
		try {
			map = Maps.newHashMap();
			map.put("page_info", FbJsonField.jsonField(FetchTimelineSectionGraphQLModels$TimelineUserFirstUnitsConnectionFieldsModel.class.getDeclaredField("pageInfo")));
			// The nodes entry is the only one given a second argument, GraphQLFeedUnit.class,
			// alongside the reflected field.
			map.put("nodes", FbJsonField.jsonField(FetchTimelineSectionGraphQLModels$TimelineUserFirstUnitsConnectionFieldsModel.class.getDeclaredField("nodes"), GraphQLFeedUnit.class));
		} catch (Exception e) {
			throw Throwables.propagate(e);
		}
		// The mutable map stays local, so this read-only view is the only way to reach it.
		fieldMap = Collections.unmodifiableMap(map);
	}

	@Override
	public FbJsonField getField(String fieldName) {
		FbJsonField result = fieldMap.get(fieldName);
		if (result != null) {
			return result;
		} else {
			return super.getField(fieldName);
		}
	}

	public static Set<String> getJsonFields() {
		Set<String> fields = Sets.newHashSet();
		fields.addAll(fieldMap.keySet());
		Set<String> superFields = FbJsonDeserializer.getJsonFields();
		// Skipped when the superclass returns null, which leaves just the two local keys.
		if (superFields != null) {
			fields.addAll(superFields);
		}
		return fields;
	}

	public FetchTimelineSectionGraphQLModels_TimelineUserFirstUnitsConnectionFieldsModelDeserializer() {
		init(FetchTimelineSectionGraphQLModels$TimelineUserFirstUnitsConnectionFieldsModel.class);
	}
}
