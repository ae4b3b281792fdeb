package com.norvolio.feature_analytics;

public final class R {
  private R() {
  }

}
