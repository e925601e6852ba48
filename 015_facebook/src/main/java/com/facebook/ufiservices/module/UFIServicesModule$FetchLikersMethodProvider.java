/*
 * Builds a FetchLikersMethod each time get is called, pulling its story helper, image size helper,
 * IsInteractorsEnabled flag and Clock from the injector; the module binds FetchLikersMethod to
 * this provider.
 */
package com.facebook.ufiservices.module;

import com.facebook.api.ufiservices.FetchLikersMethod;
import com.facebook.common.time.Clock;
import com.facebook.inject.AbstractProvider;
import com.facebook.photos.data.protocol.SizeAwareImageUtil;
import com.facebook.story.GraphQLStoryHelper;
import com.facebook.ufiservices.annotations.IsInteractorsEnabled;

class UFIServicesModule$FetchLikersMethodProvider extends AbstractProvider<FetchLikersMethod> {
  @Override
  public FetchLikersMethod get() {
      return createFetchLikersMethod();
  }

    public FetchLikersMethod createFetchLikersMethod () {
// With no override of the module's bindDefault, the third argument resolves to false.
return new FetchLikersMethod(
        (getInstance(GraphQLStoryHelper.class)),
        (getInstance(SizeAwareImageUtil.class)),
        getInstanceWithAnnotation(Boolean.class, IsInteractorsEnabled.class),
        (getInstance(Clock.class)));
}
}
