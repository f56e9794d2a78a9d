/*
 * Applies a named makeup style. It records the name in a shared ref and shows the loader, maps the
 * name to a MakeupType, gets the uploaded image URL and calls faceMakeup. byResult then draws a
 * successful result onto the cover.
 */
package com.jalvivan.module_home.activity

import com.jalvivan.aliyun.AliFunCore
import kotlin.jvm.internal.Ref

class MakeupNameSelected(
    private val build: PictureEditActivity.EditBuild,
    private val nowName: Ref.ObjectRef<String>
) : (String, Float) -> Unit {
    override fun invoke(name: String, scale: Float) {
        // The name is stored before any async work starts, so the shared ref holds the latest pick
        // even if that request fails.
        nowName.element = name
        build.activity.showFunctionLoad {
            val type = when (name) {
                "少女妆" -> AliFunCore.MakeupType.GIRL_MAKEUP
                "活力妆" -> AliFunCore.MakeupType.VITALITY_MAKEUP
                "优雅妆" -> AliFunCore.MakeupType.ELEGANT_MAKEUP
                "魅惑妆" -> AliFunCore.MakeupType.CHARM_MAKEUP
                "梅子妆" -> AliFunCore.MakeupType.PLUM_MAKEUP
                "基础妆" -> AliFunCore.MakeupType.BASIC_MAKEUP
                else -> AliFunCore.MakeupType.BASIC_MAKEUP
            }
            build.activity.needAliImgBitmap { aliImgUrl ->
                AliFunCore.faceMakeup(aliImgUrl, type, scale, { resURL, errorMsg ->
                    build.activity.byResult(resURL, errorMsg) {
                        build.activity.upBitmap(build.binding.ivCover, it)
                    }
                    // The loader is hidden on every callback, whether the call succeeded or
                    // failed.
                    build.activity.hideFunctionLoad { }
                })
            }
        }
        // This runs right away, without waiting for the makeup result.
        build.activity.resizeFootAnimHeight()
    }
}
