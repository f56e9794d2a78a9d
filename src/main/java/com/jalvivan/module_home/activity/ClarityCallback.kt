package com.jalvivan.module_home.activity

/**
 * Sends the uploaded image to photo restoration, for clarity; the result goes to the action's onRes.
 */
class ClarityCallback(private val action: IncreaseFunctionAction) : (String) -> Unit {
    /**
     * onRes is read on each call, and each call builds a fresh restore request.
     */
    override fun invoke(aliImgUrl: String) {
        EditBuildIncreaseRestore(action.onRes)(aliImgUrl)
    }
}
