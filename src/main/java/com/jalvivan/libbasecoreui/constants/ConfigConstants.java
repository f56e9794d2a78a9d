package com.jalvivan.libbasecoreui.constants;

public class ConfigConstants {
    /** Keys of the key-value store, used by their names. */
    public enum MMKVKEY {
        /** true once the privacy agreement has been accepted, so its dialog is not shown again */
        privacyDialogIsShow
    }
}
