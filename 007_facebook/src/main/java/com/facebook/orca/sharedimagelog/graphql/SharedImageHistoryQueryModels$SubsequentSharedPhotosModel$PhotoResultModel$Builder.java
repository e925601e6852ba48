/*
 * Mutable holder for a page-info model and an immutable list of photo models. The PhotoResultModel
 * constructor that takes it replaces a null list with an empty one.
 */
package com.facebook.orca.sharedimagelog.graphql;

import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultPageInfoFieldsModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel$Builder {
    @Nullable
    public CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfo;
    @Nullable
    public ImmutableList<SharedImageHistoryQueryModels$PhotoNodeInfoModel> nodes;
}
