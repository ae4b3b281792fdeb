package com.norvolio.features_common;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int notify_icon = 0x7f07010f;

    private drawable() {
    }
  }
}
