package com.facebook.database.threadchecker;

/**
 * The {@link DbThreadChecker} that {@link DbThreadCheckerModule} binds under
 * {@link AllowAnyThread}: it lets every thread through.
 */
public final class DbThreadChecker_AllowAnyThreadMethodAutoProvider {
  private static final DbThreadChecker ALLOW_ANY_THREAD = new DbThreadChecker() {
    @Override
    public void checkThread() {
    }
  };

  private DbThreadChecker_AllowAnyThreadMethodAutoProvider() {
  }

  public static DbThreadChecker getInstance() {
    return ALLOW_ANY_THREAD;
  }
}
