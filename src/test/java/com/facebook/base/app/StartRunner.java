package com.facebook.base.app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: {@code mvn -q test -Dtest=StartRunner} with, optionally,
 * {@code -Dstart.activity=<activity class>} and {@code -Dstart.extras=key=value,...}, or
 * {@code -Dstart.link=fb://...} (opened through the app's link mapper). Its name
 * keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRunner {

  @Test
  public void start() {
    System.out.print(
        AppStart.run(System.getProperty("start.activity"), System.getProperty("start.extras"),
            System.getProperty("start.link")));
  }
}
