/*
 * Stand-in for DialogX's iOS theme (com.kongzue.dialogx.style:DialogXIOSStyle, which no registry
 * here serves): the dialogs keep DialogX's own Material look.
 */
package com.kongzue.dialogx.style;

public class IOSStyle extends MaterialStyle {

    public static IOSStyle style() {
        return new IOSStyle();
    }
}
