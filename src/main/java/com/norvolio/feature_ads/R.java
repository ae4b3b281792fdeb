package com.norvolio.feature_ads;

public final class R {
  private R() {
  }

}
