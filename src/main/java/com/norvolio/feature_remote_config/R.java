package com.norvolio.feature_remote_config;

public final class R {
  private R() {
  }

}
