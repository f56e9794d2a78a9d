/*
 * Callback taking undo and redo availability; through the activity's post it enables or disables
 * ivRevoke for undo and ivRepeat for redo.
 */
package com.jalvivan.module_home.activity

import com.jalvivan.module_home.activity.PictureEditActivity.EditBuild

class UpdateUndoRedoState(
        private val build: EditBuild
) : (Boolean, Boolean) -> Unit {

    override fun invoke(isUndoEnabled: Boolean, isRedoEnabled: Boolean) {
        build.activity.post {
            build.activity.binding.ivRepeat.apply {
                // Disabled buttons are drawn at half opacity, enabled ones fully opaque.
                alpha = if (isRedoEnabled) 1.0f else 0.5f
                setEnabled(isRedoEnabled)
            }
            build.activity.binding.ivRevoke.apply {
                alpha = if (isUndoEnabled) 1.0f else 0.5f
                setEnabled(isUndoEnabled)
            }
        }
    }
}
