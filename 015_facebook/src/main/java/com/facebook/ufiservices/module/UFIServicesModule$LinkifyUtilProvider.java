package com.facebook.ufiservices.module;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;

import com.facebook.analytics.CommonEventsBuilder;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.uri.UriIntentMapper;
import com.facebook.common.util.TriState;
import com.facebook.content.SecureContextHelper;
import com.facebook.graphql.linkutil.GraphQLLinkExtractor;
import com.facebook.hashtag.annotation.IsHashtagEnabled;
import com.facebook.inject.AbstractProvider;
import com.facebook.intent.external.ExternalIntentHandler;
import com.facebook.intent.ufiservices.UriIntentGenerator;
import com.facebook.linkify.ILinkifyUtil;
import com.facebook.text.CustomFontUtil;
import com.facebook.text.imagerange.TextWithImageFetcher;
import com.facebook.ufiservices.annotations.IsContinueReadingBillingEnabled;
import com.facebook.ufiservices.flyout.FlyoutAnimationHandler;
import com.facebook.ufiservices.source.UFISource;
import com.facebook.ufiservices.source.UFISourceTarget;
import com.facebook.ufiservices.util.EdgeStoryExperimentMay2014Logic;
import com.facebook.ufiservices.util.LinkifyUtil;

@SuppressLint("ExplicitComplexProvider")
class UFIServicesModule$LinkifyUtilProvider<X extends ILinkifyUtil> extends AbstractProvider<X> {
  @Override
  public X get() {
      return createLinkifyUtil();
  }

    /**
     * The unchecked cast to X always yields a LinkifyUtil, so X must be ILinkifyUtil or
     * LinkifyUtil. Dependencies passed as Lazy or Provider are resolved when LinkifyUtil calls
     * them, not now. So the UFISource target and the hashtag flag reflect bindings at use time,
     * while the getInstance arguments are fixed for this singleton. The ComponentName argument is
     * the binding the module asserts.
     */
    public X createLinkifyUtil () {
return (X) new LinkifyUtil(
        (getInjector().getInstance(Context.class)),
        getLazy(CommonEventsBuilder.class),
        (getInstance(AnalyticsLogger.class)),
        getLazy(FlyoutAnimationHandler.class),
        (getInstance(SecureContextHelper.class)),
        (getInstance(ExternalIntentHandler.class)),
        (getInstance(CustomFontUtil.class)),
        getLazyWithAnnotation(UFISource.class, UFISourceTarget.class),
        getLazy(UriIntentGenerator.class),
        getLazy(UriIntentMapper.class),
        getLazyWithAnnotation(Boolean.class, IsHashtagEnabled.class),
        (getInstance(TextWithImageFetcher.class)),
        (getInstance(AndroidThreadUtil.class)),
        (getInstance(FbErrorReporter.class)),
        (getInstance(GraphQLLinkExtractor.class)),
        getProviderWithAnnotation(ComponentName.class, FragmentChromeActivity.class),
        (getInstance(EdgeStoryExperimentMay2014Logic.class)),
        getProviderWithAnnotation(TriState.class, IsContinueReadingBillingEnabled.class));
}
}
