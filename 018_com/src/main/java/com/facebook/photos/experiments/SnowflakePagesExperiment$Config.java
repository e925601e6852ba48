/*
 * Turns an optional string of page ids into a set held in a public final field. A null string
 * gives an empty set instead of a null field.
 */
package com.facebook.photos.experiments;

import com.google.common.base.Splitter;
import com.google.common.collect.Sets;

import java.util.Set;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

@Immutable
public class SnowflakePagesExperiment$Config {
    public final Set<String> pageIds;

    SnowflakePagesExperiment$Config(@Nullable String pageIdList) {
        if (pageIdList == null) {
            this.pageIds = Sets.newHashSet();
        } else {
            // The parameter holds a comma-separated list of page ids.
            this.pageIds = Sets.newHashSet(Splitter.on(',').split(pageIdList));
        }
    }
}
