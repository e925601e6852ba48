package com.facebook.search.keyword.protocol.sports;

/**
 * Which sports module to fetch: the module of the results and the game it shows; an update fetch
 * asks only for what changes while the game runs.
 */
public class FetchSportsModuleParams {
  private final String moduleId;
  private final String gameId;
  private final boolean isUpdate;

  FetchSportsModuleParams(Builder builder) {
    this.moduleId = builder.moduleId;
    this.gameId = builder.gameId;
    this.isUpdate = builder.isUpdate;
  }

  public final String getModuleId() {
    return moduleId;
  }

  public final String getGameId() {
    return gameId;
  }

  public final boolean isUpdate() {
    return isUpdate;
  }

  public static class Builder {
    private String moduleId;
    private String gameId;
    private boolean isUpdate;

    public final Builder setModuleId(String moduleId) {
      this.moduleId = moduleId;
      return this;
    }

    public final Builder setGameId(String gameId) {
      this.gameId = gameId;
      return this;
    }

    public final Builder forUpdate() {
      this.isUpdate = true;
      return this;
    }

    public final FetchSportsModuleParams build() {
      return new FetchSportsModuleParams(this);
    }
  }
}
