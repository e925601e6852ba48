/*
 * Returns a new SendAnalyticLogsMethod on each get call, with no dependencies to fetch.
 */
package com.facebook.analytics.service;

import com.facebook.inject.AbstractProvider;

public final class SendAnalyticLogsMethodAutoProvider extends AbstractProvider {
  @Override
  public Object get() {
    return createSendAnalyticLogsMethod();
  }

  public SendAnalyticLogsMethod createSendAnalyticLogsMethod() {
    return new SendAnalyticLogsMethod();
  }
}
