/*
 * Turns the selected face part (the title bar index 0 to 3) and function index into a shaping task
 * type. It stores that type in the shared nowType ref, reports the part, passes the type and
 * position to FacePlasticityTypeSelected, then resets the slide. nowType and nowfunIndex are
 * Ref.IntRef objects that FailSlide, SlideStrength and TypeSelected also hold, so a write here is
 * visible to them.
 */
package com.jalvivan.module_home.activity

import com.blankj.utilcode.util.ActivityUtils
import com.jalvivan.libbasecoreui.utils.StatisticsUtil
import kotlin.jvm.internal.Ref

internal class FacePlasticitySlideChanged(
    private val build: PictureEditActivity.EditBuild,
    private val nowType: Ref.IntRef,
    private val nowfunIndex: Ref.IntRef,
    private val loadFun: FacePlasticityTypeSelected
) : (Float) -> Unit {
    override fun invoke(position: Float) {
        val index = build.editBeautifulView.titleBar.nowSelectIndex
        val slideValue = build.editBeautifulView.tab.getSlideView().getScale()
        // Task type from the selected part, its function and, for two-way functions, the slide direction
        val type = when {
            // Any part and function pair not listed, for example part 3 with function 3, reaches
            // the final else and gets type 0.
            index == 0 && nowfunIndex.element == 0 -> 0
            index == 0 && nowfunIndex.element == 1 -> 1
            index == 0 && nowfunIndex.element == 2 -> 3
            // Two-way slider: a scale above 0.5 gives 4, below 0.5 gives 5, and exactly 0.5 gives
            // 6; for example, 0.7 gives 4.
            index == 0 && nowfunIndex.element == 3 -> when {
                slideValue > 0.5f -> 4
                slideValue < 0.5f -> 5
                else -> 6
            }
            index == 0 && nowfunIndex.element == 4 -> 7
            index == 1 && nowfunIndex.element == 0 -> 8
            // Eye function 1 gives 10 or 11 by side and 9 at exactly 0.5; eye function 3 gives 12
            // below 0.5 and 9 otherwise, so both functions can yield 9.
            index == 1 && nowfunIndex.element == 1 -> when {
                slideValue > 0.5f -> 10
                slideValue < 0.5f -> 11
                else -> 9
            }
            index == 1 && nowfunIndex.element == 2 -> 13
            index == 1 && nowfunIndex.element == 3 -> when {
                slideValue > 0.5f -> 9
                slideValue < 0.5f -> 12
                else -> 9
            }
            index == 2 && nowfunIndex.element == 0 -> 14
            index == 2 && nowfunIndex.element == 1 -> 15
            index == 2 && nowfunIndex.element == 2 -> 16
            index == 2 && nowfunIndex.element == 3 -> 17
            index == 3 && nowfunIndex.element == 0 -> 19
            index == 3 && nowfunIndex.element == 1 -> 18
            index == 3 && nowfunIndex.element == 2 -> 20
            else -> 0
        }
        nowType.element = type
        // Part indexes outside 0 to 3 send no report, but the type is still applied.
        when (index) {
            0 -> StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "face")
            1 -> StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "eye")
            2 -> StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "nose")
            3 -> StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "lip")
        }
        // TypeSelected writes the same value into nowType again before showing the load.
        loadFun.invoke(nowType.element, position)
        build.editBeautifulView.tab.resetSlide()
    }
}
