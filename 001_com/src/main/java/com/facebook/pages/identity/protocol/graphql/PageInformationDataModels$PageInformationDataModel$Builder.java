/*
 * Mutable holder of public fields that collects page-information values before they become an
 * immutable model. It has no methods, so callers assign fields directly. Any field left unset
 * stays null for references and false for the three booleans.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.graphql.enums.GraphQLPagePaymentOption;
import com.facebook.graphql.enums.GraphQLPermanentlyClosedStatus;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class PageInformationDataModels$PageInformationDataModel$Builder {
    @Nullable
    public String text;
    public boolean firstFlag;
    @Nullable
    public GraphQLPermanentlyClosedStatus permanentlyClosedStatus;
    public boolean secondFlag;
    public boolean thirdFlag;
    /**
     * The list fields are Guava ImmutableLists, so their contents cannot change after assignment;
     * only the field itself can be reassigned.
     */
    @Nullable
    public ImmutableList<String> firstStringList;
    @Nullable
    public ImmutableList<String> secondStringList;
    @Nullable
    public ImmutableList<GraphQLPagePaymentOption> paymentOptions;
    @Nullable
    public PageInformationDataModels$PageInformationDataModel$LocationModel location;
    @Nullable
    public ImmutableList<PageInformationDataModels$PageInformationDataModel$HoursModel> hours;
    @Nullable
    public ImmutableList<PageInformationDataModels$PageInformationDataModel$BusinessInfoModel> businessInfo;
    @Nullable
    public ImmutableList<PageInformationDataModels$PageInformationDataModel$PageInfoSectionsModel> pageInfoSections;
}
