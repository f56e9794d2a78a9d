package com.jalvivan.module_home.activity

/**
 * Sends the uploaded image to lossless amplification; the result goes to the action's onRes.
 */
class LosslessAmplificationCallback(private val action: IncreaseFunctionAction) : (String) -> Unit {
    /**
     * onRes is read on each call, and each call builds a fresh enlarge request.
     */
    override fun invoke(aliImgUrl: String) {
        EditBuildIncreaseEnlarge(action.onRes)(aliImgUrl)
    }
}
