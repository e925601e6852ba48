/*
 * Maps the JSON of one page of typeahead results onto SearchResultsModel. The names edges and
 * page_info link to the model's fields through a shared map built once, and lookups fall back to
 * the base deserializer. The first build also registers an instance in the global deserializer
 * cache.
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

public class FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModelDeserializer extends FbJsonDeserializer
{
  private static Map<String, FbJsonField> fieldMap = null;

  static
  {
    // Runs the map build at class load, so registration happens before any lookup.
    getFieldMap();
  }

  public FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModelDeserializer()
  {
    init(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel.class);
  }

  public static synchronized Map<String, FbJsonField> getFieldMap()
  {
    if (fieldMap == null)
    {
      try
      {
        Map map = Maps.newHashMap();
        // The extra EdgesModel class gives the type of each list element; page_info, a single
        // object, needs no such hint.
        map.put("edges", FbJsonField.jsonField(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel.class.getDeclaredField("edges"), FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel.class));
        map.put("page_info", FbJsonField.jsonField(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel.class.getDeclaredField("pageInfo")));
        fieldMap = Collections.unmodifiableMap(map);
      }
      catch (Exception e)
      {
        throw Throwables.propagate(e);
      }
      // Registration sits inside the null check, after the map is set, so it happens only on the
      // first build.
      GlobalAutoGenDeserializerCache.register(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel.class, new FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModelDeserializer());
    }
    return fieldMap;
  }

  public static Set<String> getJsonFields()
  {
    Set fields = Sets.newHashSet();
    fields.addAll(getFieldMap().keySet());
    // The base class's names are added when present and skipped when null, so the result always
    // holds at least edges and page_info.
    Set baseFields = FbJsonDeserializer.getJsonFields();
    if (baseFields != null)
      fields.addAll(baseFields);
    return fields;
  }

  @Override
  public final FbJsonField getField(String name)
  {
    FbJsonField field = getFieldMap().get(name);
    if (field == null)
      field = super.getField(name);
    return field;
  }
}
