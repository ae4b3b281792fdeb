package com.norvolio.weeks12year;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_launcher_background = 0x7f0700b9;

    public static int ic_launcher_foreground = 0x7f0700ba;

    private drawable() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0e0000;

    public static int ic_launcher_foreground = 0x7f0e0001;

    public static int ic_launcher_round = 0x7f0e0002;

    private mipmap() {
    }
  }

  public static final class string {
    public static int gcm_defaultSenderId = 0x7f110080;

    public static int google_api_key = 0x7f110082;

    public static int google_app_id = 0x7f110083;

    public static int google_crash_reporting_api_key = 0x7f110084;

    public static int google_storage_bucket = 0x7f110085;

    public static int project_id = 0x7f110173;

    private string() {
    }
  }

  public static final class style {
    public static int Theme_Weeks12Year = 0x7f12027a;

    private style() {
    }
  }

  public static final class xml {
    public static int backup_rules = 0x7f140000;

    public static int data_extraction_rules = 0x7f140002;

    private xml() {
    }
  }
}
