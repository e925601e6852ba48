/*
 * Tells the shared JSON deserializer how to fill GraphQLTimelineYearOverviewPhotosConnection. A
 * static block registers an instance with GlobalAutoGenDeserializerCache and builds an
 * unmodifiable map from JSON key to reflected field. getField looks a key up in that map and falls
 * back to the base class, and getJsonFields returns the union of both key sets.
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

public class GraphQLTimelineYearOverviewPhotosConnectionDeserializer extends FbJsonDeserializer
{
  public static final Map<String, FbJsonField> JSON_FIELDS;

  static
  {
    GlobalAutoGenDeserializerCache.register(GraphQLTimelineYearOverviewPhotosConnection.class, new GraphQLTimelineYearOverviewPhotosConnectionDeserializer());
    Map<String, FbJsonField> fields;
    try
    {
      fields = Maps.newHashMap();
      // Passes GraphQLPhoto as the list's element type. If no "photos" field is declared,
      // getDeclaredField throws, and Throwables.propagate rethrows the exception so that class
      // initialization fails.
      fields.put("photos", FbJsonField.jsonField(GraphQLTimelineYearOverviewPhotosConnection.class.getDeclaredField("photos"), GraphQLPhoto.class));
    }
    catch (Exception e)
    {
      throw Throwables.propagate(e);
    }
    JSON_FIELDS = Collections.unmodifiableMap(fields);
  }

  public static Set<String> getJsonFields()
  {
    Set<String> names = Sets.newHashSet();
    names.addAll(JSON_FIELDS.keySet());
    Set<String> inheritedNames = FbJsonDeserializer.getJsonFields();
    if (inheritedNames != null)
      names.addAll(inheritedNames);
    return names;
  }

  @Override
  public FbJsonField getField(String name)
  {
    FbJsonField field = JSON_FIELDS.get(name);
    if (field == null)
      field = super.getField(name);
    return field;
  }

  public GraphQLTimelineYearOverviewPhotosConnectionDeserializer()
  {
    setModelClass(GraphQLTimelineYearOverviewPhotosConnection.class);
  }
}
