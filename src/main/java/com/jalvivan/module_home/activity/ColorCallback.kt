package com.jalvivan.module_home.activity

/**
 * Sends the uploaded image to colour enhancement; the result goes to the action's onRes.
 */
class ColorCallback(private val action: IncreaseFunctionAction) : (String) -> Unit {
    /**
     * onRes is read on each call, and each call builds a fresh colour request.
     */
    override fun invoke(aliImgUrl: String) {
        EditBuildIncreaseColor(action.onRes)(aliImgUrl)
    }
}
