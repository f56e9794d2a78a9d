package com.maning.librarycrashmonitor;

public final class R {
  private R() {}

  public static final class color {
    public static final int crash_background_color     = 0x7f06008d;
    public static final int crash_black_text_color_01 = 0x7f06008e;
    public static final int crash_black_text_color_02 = 0x7f06008f;
    public static final int crash_line_color          = 0x7f060090;
    public static final int crash_tool_bar_color      = 0x7f060091;
    public static final int crash_white               = 0x7f060092;

    private color() {}
  }

  public static final class dimen {
    public static final int activity_horizontal_margin = 0x7f070052;
    public static final int activity_vertical_margin   = 0x7f070053;

    private dimen() {}
  }

  public static final class drawable {
    public static final int crash_btn              = 0x7f080112;
    public static final int crash_card_bg          = 0x7f080113;
    public static final int crash_ic_android_24dp  = 0x7f080114;
    public static final int crash_ic_back_arrow_white_24dp  = 0x7f080115;
    public static final int crash_ic_notify        = 0x7f080116;
    public static final int crash_ic_show_error    = 0x7f080117;

    private drawable() {}
  }

  public static final class id {
    public static final int activity_crash_list = 0x7f090068;
    public static final int btn_back            = 0x7f0900c2;
    public static final int btn_copy            = 0x7f0900c4;
    public static final int btn_crash_list      = 0x7f0900c5;
    public static final int btn_delete          = 0x7f0900c7;
    public static final int btn_restart_app     = 0x7f0900cf;
    public static final int btn_screenshot      = 0x7f0900d1;
    public static final int btn_share           = 0x7f0900d5;
    public static final int iv_screen_shot      = 0x7f090313;
    public static final int progress_view       = 0x7f090467;
    public static final int recycleView         = 0x7f090479;
    public static final int scrollViewCrashDetails = 0x7f0904df;
    public static final int swipeRefreshLayout  = 0x7f090581;
    public static final int textView            = 0x7f0905a7;
    public static final int tv_path             = 0x7f090663;
    public static final int tv_progressbar_msg  = 0x7f090670;
    public static final int tv_title            = 0x7f09069c;

    private id() {}
  }

  public static final class layout {
    public static final int activity_mncrash_details = 0x7f0c003b;
    public static final int activity_mncrash_list   = 0x7f0c003c;
    public static final int activity_mncrash_show   = 0x7f0c003d;
    public static final int item_mncrash            = 0x7f0c011a;
    public static final int layout_mnprogress_loading = 0x7f0c014b;

    private layout() {}
  }

  public static final class string {
    public static final int app_name = 0x7f1100a2;

    private string() {}
  }

  public static final class style {
    public static final int MCrashAppTheme = 0x7f12011a;

    private style() {}
  }

  public static final class xml {
    public static final int m_crash_file_provider = 0x7f140005;

    private xml() {}
  }
}
