package com.facebook.abtest.qe.bootstrap.framework;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

/**
 * An experiment whose config is built from its group's parameters alone. An implementation
 * returns its CONFIG (the erased return type lets it declare Object or CONFIG).
 */
public interface QuickExperiment<CONFIG> extends BaseQuickExperiment<CONFIG> {
  Object getConfig(QuickExperimentParameters parameters);
}
