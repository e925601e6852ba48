/*
 * Tells the JSON deserializer how to fill a FetchTypeaheadSearchResultsModel. A lazily built,
 * shared map links the JSON names id and search_results to the model's fields, and field lookups
 * check that map before the base class. Loading the class builds the map and registers an instance
 * in the global deserializer cache.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModelDeserializer extends FbJsonDeserializer
{
  private static Map<String, FbJsonField> fieldMap = null;

  static
  {
    // Forces the map to be built, and the deserializer registered, as soon as the class loads.
    getFieldMap();
  }

  public FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModelDeserializer()
  {
    init(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel.class);
  }

  /**
   * Synchronized so the map is built and registered once; a reflection failure, such as a renamed
   * field, is rethrown as an unchecked exception.
   */
  public static synchronized Map<String, FbJsonField> getFieldMap()
  {
    if (fieldMap == null)
    {
      try
      {
        Map map = Maps.newHashMap();
        map.put("id", FbJsonField.jsonField(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel.class.getDeclaredField("id")));
        map.put("search_results", FbJsonField.jsonField(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel.class.getDeclaredField("searchResults")));
        fieldMap = Collections.unmodifiableMap(map);
      }
      catch (Exception e)
      {
        throw Throwables.propagate(e);
      }
      GlobalAutoGenDeserializerCache.register(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel.class, new FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModelDeserializer());
    }
    return fieldMap;
  }

  public static Set<String> getJsonFields()
  {
    Set fields = Sets.newHashSet();
    fields.addAll(getFieldMap().keySet());
    Set baseFields = FbJsonDeserializer.getJsonFields();
    if (baseFields != null)
      fields.addAll(baseFields);
    return fields;
  }

  @Override
  public final FbJsonField getField(String name)
  {
    FbJsonField field = getFieldMap().get(name);
    // Names not in this map are left to the base class, which may also return null.
    if (field == null)
      field = super.getField(name);
    return field;
  }
}
