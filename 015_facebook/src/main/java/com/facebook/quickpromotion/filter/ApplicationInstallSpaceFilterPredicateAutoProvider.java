/*
 * Creates a new ApplicationInstallSpaceFilterPredicate on each call, giving it the StatFsHelper,
 * obtained through the inherited getInstance, that answers the storage question.
 */
package com.facebook.quickpromotion.filter;

import com.facebook.common.file.StatFsHelper;
import com.facebook.inject.AbstractProvider;

public final class ApplicationInstallSpaceFilterPredicateAutoProvider extends AbstractProvider<ApplicationInstallSpaceFilterPredicate> {
  @Override
  public Object provide() {
    return createInstance();
  }

  public ApplicationInstallSpaceFilterPredicate createInstance() {
    return new ApplicationInstallSpaceFilterPredicate(getInstance(StatFsHelper.class));
  }
}
