/*
 * Maps the JSON keys of a typeahead search-result edge onto the fields of EdgesModel. It makes
 * that mapping available to the shared deserialization code. Loading the class registers one
 * instance in GlobalAutoGenDeserializerCache and fills jsonFields by reflection. getField and
 * getJsonFields then answer lookups from that table before falling back to FbJsonDeserializer.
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

public class FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_EdgesModelDeserializer extends FbJsonDeserializer {
  /**
   * Read-only after the static block. Keys are JSON names and values wrap the matching declared
   * fields; for example "node" maps to EdgesModel.node.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel.class, new FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_EdgesModelDeserializer());
    try {
      // getDeclaredField throws NoSuchFieldException if EdgesModel lacks a named field. The catch
      // rethrows it unchecked, so class loading fails instead of leaving jsonFields unset.
      Map<String, FbJsonField> fields = Maps.newHashMap();
      fields.put("category", FbJsonField.jsonField(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel.class.getDeclaredField("category")));
      fields.put("node", FbJsonField.jsonField(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel.class.getDeclaredField("node")));
      fields.put("subtext", FbJsonField.jsonField(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel.class.getDeclaredField("subtext")));
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Builds a fresh mutable set on each call: the three local JSON names plus whatever the
   * superclass reports, skipping that part when it is null.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Local entries win. A name such as "unknown_key" misses here and is resolved by the
    // superclass.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_EdgesModelDeserializer() {
    init(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel.class);
  }
}
