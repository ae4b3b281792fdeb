package com.norvolio.feature_billing;

public final class R {
  private R() {
  }

}
