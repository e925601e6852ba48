/*
 * Maps the actor model's JSON keys to its fields. The static block registers one instance in the
 * global cache and builds an unmodifiable map from __type__ and friends to the declared fields.
 * getField consults that map first and falls back to the base class for any other key.
 */
package com.facebook.katana.activity.profilelist;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class CanViewerPostQueryModels_FetchCanViewerPostModelDeserializer extends FbJsonDeserializer
{

	public CanViewerPostQueryModels_FetchCanViewerPostModelDeserializer()
	{
		init(CanViewerPostQueryModels$FetchCanViewerPostModel.class);
	}

	@Override
	public FbJsonField getField(String s)
	{
		FbJsonField fbjsonfield = jsonFieldMap.get(s);
		if(fbjsonfield == null)
		{
			fbjsonfield = super.getField(s);
		}
		return fbjsonfield;
	}

	public static Set<String> getJsonFields()
	{
		Set set = Sets.newHashSet();
		set.addAll(jsonFieldMap.keySet());
		// The base set may be null, and then only this map's keys are returned. Each call builds a
		// new mutable set.
		Set set1 = FbJsonDeserializer.getJsonFields();
		if(set1 != null)
		{
			set.addAll(set1);
		}
		return set;
	}

	public static final Map<String, FbJsonField> jsonFieldMap;

	static {
		GlobalAutoGenDeserializerCache.register(CanViewerPostQueryModels$FetchCanViewerPostModel.class, new CanViewerPostQueryModels_FetchCanViewerPostModelDeserializer());
		Map map;
		try {
			map = Maps.newHashMap();
			map.put("__type__", FbJsonField.jsonField(CanViewerPostQueryModels$FetchCanViewerPostModel.class.getDeclaredField("graphqlObjectType")));
			map.put("friends", FbJsonField.jsonField(CanViewerPostQueryModels$FetchCanViewerPostModel.class.getDeclaredField("friends")));
		} catch(Exception exception) {
			// A missing declared field is rethrown unchecked, so class initialization fails
			// instead of leaving the map partly filled.
			throw Throwables.propagate(exception);
		}
		jsonFieldMap = Collections.unmodifiableMap(map);
	}

}
