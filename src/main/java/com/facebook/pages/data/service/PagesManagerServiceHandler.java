/*
 * Dispatches each operation by comparing its type against the seven OperationType constants in
 * turn, then runs the matching API method through one shared ApiMethodRunner. Instances come
 * either from the @Inject constructor or from getInstance, which builds the same dependencies from
 * their static factories. Five branches wrap the method's result in a success result; the URI
 * config and mark-seen branches drop the result and report bare success. Any other type throws
 * IllegalArgumentException, and exceptions from the runner propagate to the caller.
 */
package com.facebook.pages.data.service;

import android.os.Bundle;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.ApiMethodRunner;
import com.facebook.http.protocol.ApiMethodRunnerImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.pages.data.protocol.methods.FetchAppNotificationSettingMethod;
import com.facebook.pages.data.protocol.methods.FetchNotificationCountsMethod;
import com.facebook.pages.data.protocol.methods.FetchPageContactMethod;
import com.facebook.pages.data.protocol.methods.FetchPageInsightsMethod;
import com.facebook.pages.data.protocol.methods.FetchPagesManagerUriConfigMethod;
import com.facebook.pages.data.protocol.methods.MarkSeenMethod;
import com.facebook.pages.data.protocol.methods.SetAdminSettingMethod;
import com.facebook.pages.data.server.MarkSeenParams;
import com.facebook.pages.data.server.SetAdminSettingParams;

import javax.inject.Inject;

/**
 * Runs the operations of the pages manager queue, each through its API method: the app's
 * notification setting, the notification counts of the admined pages, a page's insights (page id
 * under {@link #PARAM_PAGE_ID}), the pages manager URI config, marking a page's likes, messages or
 * notifications seen ({@link #PARAM_MARK_SEEN}), an admin setting ({@link #PARAM_SET_ADMIN_SETTING})
 * and a page's contact (the bundle is the method's params).
 */
public class PagesManagerServiceHandler implements BlueServiceHandler {
  /**
   * Types are matched with equals, so callers must build their operations with these constants or
   * with equal types.
   */
  public static final OperationType FETCH_APP_NOTIFICATION_SETTING =
      new OperationType("fetch_app_notification_setting");
  public static final OperationType FETCH_NOTIFICATION_COUNTS =
      new OperationType("fetch_notification_counts");
  public static final OperationType FETCH_PAGE_INSIGHTS = new OperationType("fetch_page_insights");
  public static final OperationType FETCH_PAGES_MANAGER_URI_CONFIG =
      new OperationType("fetch_pages_manager_uri_config");
  public static final OperationType MARK_SEEN = new OperationType("mark_seen");
  public static final OperationType SET_ADMIN_SETTING = new OperationType("set_admin_setting");
  public static final OperationType FETCH_PAGE_CONTACT = new OperationType("fetch_page_contact");

  /**
   * Bundle keys: a long page id for insights, and the Parcelable params for mark seen and the
   * admin setting.
   */
  public static final String PARAM_PAGE_ID = "pageId";
  public static final String PARAM_MARK_SEEN = "markSeenParams";
  public static final String PARAM_SET_ADMIN_SETTING = "setAdminSettingParams";

  /**
   * Every branch runs its method through this one runner.
   */
  private final ApiMethodRunner apiMethodRunner;
  private final FetchAppNotificationSettingMethod fetchAppNotificationSettingMethod;
  private final FetchNotificationCountsMethod fetchNotificationCountsMethod;
  private final FetchPageInsightsMethod fetchPageInsightsMethod;
  private final FetchPagesManagerUriConfigMethod fetchPagesManagerUriConfigMethod;
  private final MarkSeenMethod markSeenMethod;
  private final SetAdminSettingMethod setAdminSettingMethod;
  private final FetchPageContactMethod fetchPageContactMethod;

  @Inject
  public PagesManagerServiceHandler(
      ApiMethodRunner apiMethodRunner,
      FetchAppNotificationSettingMethod fetchAppNotificationSettingMethod,
      FetchNotificationCountsMethod fetchNotificationCountsMethod,
      FetchPageInsightsMethod fetchPageInsightsMethod,
      FetchPagesManagerUriConfigMethod fetchPagesManagerUriConfigMethod,
      MarkSeenMethod markSeenMethod,
      SetAdminSettingMethod setAdminSettingMethod,
      FetchPageContactMethod fetchPageContactMethod) {
    this.apiMethodRunner = apiMethodRunner;
    this.fetchAppNotificationSettingMethod = fetchAppNotificationSettingMethod;
    this.fetchNotificationCountsMethod = fetchNotificationCountsMethod;
    this.fetchPageInsightsMethod = fetchPageInsightsMethod;
    this.fetchPagesManagerUriConfigMethod = fetchPagesManagerUriConfigMethod;
    this.markSeenMethod = markSeenMethod;
    this.setAdminSettingMethod = setAdminSettingMethod;
    this.fetchPageContactMethod = fetchPageContactMethod;
  }

  /**
   * Builds a new handler on each call; some factories take the injector and others take no
   * arguments.
   */
  public static PagesManagerServiceHandler getInstance(InjectorLike injector) {
    return new PagesManagerServiceHandler(
        (ApiMethodRunner) ApiMethodRunnerImpl.getInstance(injector),
        FetchAppNotificationSettingMethod.getInstance(),
        FetchNotificationCountsMethod.getInstance(injector),
        FetchPageInsightsMethod.getInstance(),
        FetchPagesManagerUriConfigMethod.getInstance(injector),
        MarkSeenMethod.getInstance(),
        SetAdminSettingMethod.getInstance(),
        FetchPageContactMethod.getInstance(injector));
  }

  @Override
  @SuppressWarnings("unchecked")
  public OperationResult handleOperation(OperationParams params) throws Exception {
    OperationType type = params.getType();
    Bundle bundle = params.getBundle();
    if (FETCH_APP_NOTIFICATION_SETTING.equals(type)) {
      // The method is given null as its params.
      return OperationResult.forSuccess(
          apiMethodRunner.run(fetchAppNotificationSettingMethod, null));
    }
    if (FETCH_NOTIFICATION_COUNTS.equals(type)) {
      return OperationResult.forSuccess(apiMethodRunner.run(fetchNotificationCountsMethod, null));
    }
    if (FETCH_PAGE_INSIGHTS.equals(type)) {
      // Bundle.getLong returns 0 when the key is missing, so a missing page id becomes page 0
      // rather than an error; the bundle itself must not be null here.
      return OperationResult.forSuccess(
          apiMethodRunner.run(fetchPageInsightsMethod, bundle.getLong(PARAM_PAGE_ID)));
    }
    if (FETCH_PAGES_MANAGER_URI_CONFIG.equals(type)) {
      // The method's result is discarded, so the caller gets success without a result object.
      apiMethodRunner.run(fetchPagesManagerUriConfigMethod, null);
      return OperationResult.forSuccess();
    }
    if (MARK_SEEN.equals(type)) {
      // getParcelable returns null when the key is absent, and that null reaches the method
      // unchanged.
      MarkSeenParams markSeenParams = bundle.getParcelable(PARAM_MARK_SEEN);
      apiMethodRunner.run(markSeenMethod, markSeenParams);
      return OperationResult.forSuccess();
    }
    if (SET_ADMIN_SETTING.equals(type)) {
      SetAdminSettingParams setAdminSettingParams = bundle.getParcelable(PARAM_SET_ADMIN_SETTING);
      // Unlike mark seen, this branch returns the method's result to the caller.
      return OperationResult.forSuccess(
          apiMethodRunner.run(setAdminSettingMethod, setAdminSettingParams));
    }
    if (FETCH_PAGE_CONTACT.equals(type)) {
      // The whole bundle is the method's params, so callers put the method's keys straight into
      // it.
      return OperationResult.forSuccess(apiMethodRunner.run(fetchPageContactMethod, bundle));
    }
    // Reached only when no constant matched, which includes a null type.
    throw new IllegalArgumentException("Unknown operation type: " + type);
  }
}
