/*
 * Builds a new boost-post data model from fixed values on each call of getSampleData. The budget
 * recommendations are made by edge, which uses budget for its amount, and go with one ad account
 * into the admin info. The builder then takes objective, status, admin info and budget, and
 * targeting and duration are set on the built model.
 */
package com.facebook.adinterfaces.util;

import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.AdInterfacesStatus;
import com.facebook.adinterfaces.model.AdInterfacesTargetingData;
import com.facebook.adinterfaces.model.ObjectiveType;
import com.facebook.adinterfaces.model.boostpost.AdInterfacesBoostPostDataModel$Builder;
import com.facebook.adinterfaces.model.boostpost.BoostPostDataModelExtension;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$AdAccountModel;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$AdminInfoModel;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$BudgetRecommendationDataModel;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$BudgetRecommendationModel;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$BudgetRecommendationModel$EdgesModel;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$CurrencyQuantityModel;
import com.facebook.adinterfaces.protocol.AdInterfacesQueryFragmentsModels$ReachIntervalModel;
import com.facebook.graphql.enums.GraphQLAdsTargetingGender;
import com.facebook.graphql.enums.GraphQLBoostedPostAudienceOption;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.google.common.collect.ImmutableList;

/**
 * The data of the local awareness screen while it has no fetch of its own: a new (inactive) ad
 * of a sample page and post, with one ad account, three recommended budgets, everyone from 18 to
 * 65 and a week's run.
 */
public final class SampleAdsData {
  private static final String CURRENCY = "USD";
  /**
   * Amounts are kept in the currency's smallest unit with this divisor, as the custom budget's
   * conversion also does, so 1000 reads as 10.00.
   */
  private static final int OFFSET = 100;
  /**
   * The same id serves the admin info, the ad account and the sample story.
   */
  private static final String SAMPLE_ID = "0";

  private SampleAdsData() {
  }

  public static AdInterfacesDataModel getSampleData() {
    // The middle edge, 2000 with a reach of 900 to 2400, is the one flagged default, and the
    // model's budget set below is that same 2000.
    AdInterfacesQueryFragmentsModels$BudgetRecommendationModel recommendations =
        new AdInterfacesQueryFragmentsModels$BudgetRecommendationModel(3, ImmutableList.of(
            edge(1000, 400, 1100, false),
            edge(2000, 900, 2400, true),
            edge(5000, 2300, 6100, false)));
    AdInterfacesQueryFragmentsModels$AdminInfoModel adminInfo =
        new AdInterfacesQueryFragmentsModels$AdminInfoModel(
            SAMPLE_ID,
            ImmutableList.of(new AdInterfacesQueryFragmentsModels$AdAccountModel(SAMPLE_ID, "Sample", CURRENCY)),
            recommendations);
    // The budget card asks its recommendations for the promoted post: a sample one.
    AdInterfacesBoostPostDataModel$Builder builder = new AdInterfacesBoostPostDataModel$Builder()
        .setExtension(new BoostPostDataModelExtension(new GraphQLStory$Builder().setId(SAMPLE_ID).build()));
    // These fields go through the builder before buildBoostPost, while targeting and duration are
    // set afterwards on the built model.
    builder.setObjective(ObjectiveType.LOCAL_AWARENESS)
        .setStatus(AdInterfacesStatus.INACTIVE)
        .setAdminInfo(adminInfo)
        .setBudget(budget(2000))
        .markReady();
    AdInterfacesDataModel dataModel = builder.buildBoostPost();
    dataModel.setTargetingData(new AdInterfacesTargetingData(
        GraphQLBoostedPostAudienceOption.NCPP, GraphQLAdsTargetingGender.ALL, 18, 65));
    dataModel.setDuration(7);
    return dataModel;
  }

  /**
   * One recommendation: a budget of this amount with its reach range from reachFrom to reachTo,
   * and whether it is flagged default.
   */
  private static AdInterfacesQueryFragmentsModels$BudgetRecommendationModel$EdgesModel edge(
      long amount, int reachFrom, int reachTo, boolean isDefault) {
    return new AdInterfacesQueryFragmentsModels$BudgetRecommendationModel$EdgesModel(
        isDefault,
        new AdInterfacesQueryFragmentsModels$BudgetRecommendationDataModel(
            budget(amount), new AdInterfacesQueryFragmentsModels$ReachIntervalModel(reachFrom, reachTo)));
  }

  /**
   * Every amount in this data goes through here, so all share USD and the offset of 100; the
   * amount is stored as its decimal string, e.g. 5000 becomes "5000".
   */
  private static AdInterfacesQueryFragmentsModels$CurrencyQuantityModel budget(long amount) {
    return new AdInterfacesQueryFragmentsModels$CurrencyQuantityModel(Long.toString(amount), OFFSET, CURRENCY);
  }
}
