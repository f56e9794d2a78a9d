/*
 * Puts the home tab strip into its edit layout and maps each clicked tab index to an editor
 * function through toggleToFunction.
 */
package com.jalvivan.module_home.activity

import com.jalvivan.module_home.activity.PictureEditActivity.FunctionType
import com.jalvivan.pictureEdit.FunctionTabView

class EditBuildFunctionTabLogic(private val build: PictureEditActivity.EditBuild) : () -> Unit {
    override fun invoke() {
        build.editHomeView.tab.setFunctionType(
            FunctionTabView.TYPE.TYPE_EDIT_FUNCTION_HOME
        )
        // Assigning onFunctionClick replaces whatever handler the strip held before, such as the
        // one set for the beauty layout.
        build.editHomeView.tab.onFunctionClick = {
            when (it) {
                // Indices follow tab order: 0 is filter, 4 is crop and 8 is deform; an index
                // outside 0 to 8 is ignored.
                0 -> build.toggleToFunction(FunctionType.FUN_FILTER)
                1 -> build.toggleToFunction(FunctionType.FUN_TEXT)
                2 -> build.toggleToFunction(FunctionType.FUN_GRAFFITI)
                3 -> build.toggleToFunction(FunctionType.FUN_ADJUST)
                4 -> build.toggleToFunction(FunctionType.FUN_CROP)
                5 -> build.toggleToFunction(FunctionType.FUN_ROTATE)
                6 -> build.toggleToFunction(FunctionType.FUN_FUZZY)
                7 -> build.toggleToFunction(FunctionType.FUN_INCREASE)
                8 -> build.toggleToFunction(FunctionType.FUN_DEFORM)
            }
        }
    }
}
