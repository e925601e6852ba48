/*
 * Converts the raw typeahead result list into display units, keeping the input order and choosing
 * a shortcut, keyword or entity unit for each result by its type id.
 */
package com.facebook.search.suggestions.loader;

import com.facebook.search.api.SearchTypeaheadResult;
import com.facebook.search.model.TypeaheadUnit;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

class RemoteTypeaheadLoader$2 implements Function<List<SearchTypeaheadResult>, ImmutableList<TypeaheadUnit>> {
    final RemoteTypeaheadLoader loader;

    RemoteTypeaheadLoader$2(RemoteTypeaheadLoader remoteTypeaheadLoader) {
        this.loader = remoteTypeaheadLoader;
    }

    @Override
    public ImmutableList<TypeaheadUnit> apply(@Nullable List<SearchTypeaheadResult> list) {
        // A null response yields an empty list rather than null, so consumers of the transformed
        // future never receive null.
        if (list == null) {
            return ImmutableList.of();
        }
        com.google.common.collect.ImmutableList.Builder builder = ImmutableList.builder();
        for (SearchTypeaheadResult searchTypeaheadResult : list) {
            // Type ids 1172 and 628 mark shortcut and keyword results
            if (searchTypeaheadResult.getTypeId() == 1172) {
                builder.add(RemoteTypeaheadLoader.toShortcutUnit(searchTypeaheadResult));
            } else if (searchTypeaheadResult.getTypeId() == 628) {
                builder.add(RemoteTypeaheadLoader.toKeywordUnit(searchTypeaheadResult));
            } else {
                // Any other type id becomes an entity unit; this step needs the loader instance
                // because entity conversion uses its token helper and picture settings.
                builder.add(this.loader.toEntityUnit(searchTypeaheadResult));
            }
        }
        return builder.build();
    }
}
