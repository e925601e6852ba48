/*
 * A mutable set of eight public nullable fields: five strings and three nested models for the
 * current value, custom value and filter values. No field has a default or a check, so any field
 * left unset stays null.
 */
package com.facebook.search.protocol.feedstory;

import javax.annotation.Nullable;

/**
 * Field holder that GraphSearchQueryFilterFieldsModel copies from; unset fields stay at their defaults.
 */
public final class FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$Builder {
    @Nullable
    public String id;
    @Nullable
    public String handle;
    @Nullable
    public String name;
    @Nullable
    public String text;
    @Nullable
    public String subtitle;
    /**
     * This is the only string or model field that reuses the filter value fragment model.
     */
    @Nullable
    public FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchFilterValueFragmentModel currentValue;
    @Nullable
    public FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$CustomValueModel customValue;
    @Nullable
    public FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryFilterFieldsModel$FilterValuesModel filterValues;
}
