package com.facebook.abtest.qe.framework;

import com.facebook.abtest.qe.bootstrap.framework.BaseQuickExperiment;
import com.facebook.abtest.qe.data.QuickExperimentInfo;

/**
 * An experiment whose config is built from the whole experiment info, not just its parameters.
 */
public interface DeprecatedQuickExperiment<CONFIG> extends BaseQuickExperiment<CONFIG> {
  Object readConfig(QuickExperimentInfo quickExperimentInfo);
}
