package com.jalvivan.lib_data;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131820706;

        private string() {
        }
    }
}
