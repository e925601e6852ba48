/*
 * Builds FbSharedPreferencesImpl for the injector, with provide() delegating to createInstance().
 * The executor and random source are chosen by binding annotation. The thread utility and error
 * reporter are fetched through getLazy rather than getInstance, so the constructor receives lazy
 * handles to them instead of the objects themselves.
 */
package com.facebook.prefs.shared;

import android.content.ContentResolver;
import android.content.Context;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.SerialExecutorService;
import com.facebook.common.random.InsecureRandom;
import com.facebook.inject.AbstractProvider;

import java.util.Random;

public final class FbSharedPreferencesImplAutoProvider extends AbstractProvider<FbSharedPreferencesImpl> {
  @Override
  public Object provide() {
    return createInstance();
  }

  public FbSharedPreferencesImpl createInstance() {
    return new FbSharedPreferencesImpl(getInstance(Context.class), getInstance(ContentResolver.class), getLazy(AndroidThreadUtil.class), getInstanceWithAnnotation(SerialExecutorService.class, DefaultExecutorService.class), getInstance(FbSharedPreferencesContract.class), getInstanceWithAnnotation(Random.class, InsecureRandom.class), getLazy(FbErrorReporter.class));
  }
}
