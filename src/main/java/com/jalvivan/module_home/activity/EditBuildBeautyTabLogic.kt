/*
 * Puts the home tab strip into its beauty layout and routes clicks on that strip to editor
 * functions.
 */
package com.jalvivan.module_home.activity

import com.jalvivan.module_home.activity.PictureEditActivity.FunctionType
import com.jalvivan.pictureEdit.FunctionTabView

class EditBuildBeautyTabLogic(private val build: PictureEditActivity.EditBuild) : () -> Unit {
    override fun invoke() {
        build.editHomeView.tab.setFunctionType(
            FunctionTabView.TYPE.TYPE_BEAUTY_FUNCTION_HOME
        )
        build.editHomeView.tab.onFunctionClick = {
            when (it) {
                // Only index 0 is mapped, to the beauty function; any other index does nothing.
                0 -> build.toggleToFunction(FunctionType.FUN_BEAUTY)
            }
        }
    }
}
