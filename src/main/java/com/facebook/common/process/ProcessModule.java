/*
 * Binds ProcessUtil as one shared instance built from the injected Context, and gets ProcessName
 * from that ProcessUtil's current process.
 */
package com.facebook.common.process;

import android.content.Context;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.AbstractProvider;

import javax.inject.Singleton;

/**
 * Binds {@link ProcessUtil} and the {@link ProcessName} of the running process.
 */
public class ProcessModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(ProcessUtil.class).toProvider(new AbstractProvider<ProcessUtil>() {
      @Override
      public ProcessUtil get() {
        return new ProcessUtil(getInstance(Context.class));
      }
    }).in(Singleton.class);
    // Left unscoped: each lookup calls getCurrentProcess, which caches the name after its first
    // lookup and then returns it.
    bind(ProcessName.class).toProvider(new AbstractProvider<ProcessName>() {
      @Override
      public ProcessName get() {
        return getInstance(ProcessUtil.class).getCurrentProcess();
      }
    });
  }
}
