/*
 * Adds to the generated privacy option builder one edit that clears the tag expansion choices, the
 * current choice and any matching keys in the legacy privacy JSON string, returning the builder
 * for chaining.
 */
package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLPrivacyOptionTagExpansionType;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GraphQLPrivacyOption$Builder extends GeneratedGraphQLPrivacyOption$Builder {
  /**
   * Drops the option's tag expansion: no expansion choices, none current, and no tag expansion
   * key left in the legacy privacy JSON.
   */
  public GraphQLPrivacyOption$Builder removeTagExpansion() {
    // Replaced with an empty list, not null.
    this.tagExpansionOptions = ImmutableList.of();
    this.currentTagExpansion = GraphQLPrivacyOptionTagExpansionType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    if (this.legacyGraphApiPrivacyJson != null) {
      // If the string is not valid JSON, the two fields above are still cleared and the string
      // stays unchanged; a null string skips parsing entirely.
      try {
        JsonNode json = new ObjectMapper().readTree(this.legacyGraphApiPrivacyJson);
        // A root that is an array or a scalar is left as it was.
        if (json instanceof ObjectNode) {
          // Names are gathered first and removed afterwards, since removing entries during the
          // fieldNames iteration would break the iterator.
          List<String> expansionKeys = new ArrayList<String>();
          for (Iterator<String> names = json.fieldNames(); names.hasNext(); ) {
            String name = names.next();
            // Substring match: for example "tag_expansion_state" and "allow_tag_expansion" are
            // both removed, while "tags" stays.
            if (name.contains("tag_expansion")) {
              expansionKeys.add(name);
            }
          }
          ((ObjectNode) json).remove(expansionKeys);
          // The object is written back in Jackson's compact form even when no key matched, so the
          // input's spacing is not kept.
          this.legacyGraphApiPrivacyJson = json.toString();
        }
      } catch (IOException e) {
        // Not JSON: kept as it is.
      }
    }
    return this;
  }
}
