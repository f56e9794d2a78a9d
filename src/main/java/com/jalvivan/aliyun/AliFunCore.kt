package com.jalvivan.aliyun

import com.blankj.utilcode.util.Utils
import com.jalvivan.module_home.R
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The cloud AI effects (视觉智能): each call builds the request of one action for the image at an
 * uploaded URL and hands it to HttpUtil. The callback gets the result image URL (the template id
 * for faceFusionTemplate) and null, or "" and the error text, on the main thread.
 *
 * The service address is the setting aliyun_endpoint (a string resource, or the system property of
 * that name when set).
 */
object AliFunCore {

    /**
     * Sent as the Version parameter; each action is paired with the constant of its product group.
     */
    private const val FACE_BODY = "2019-12-30"
    private const val IMAGE_SEG = "2019-12-30"
    private const val IMAGE_ENHAN = "2019-09-30"

    /**
     * algoType is the AlgoType value sent to GenerateHumanAnimeStyle.
     */
    enum class ComicFaceStyleType(val algoType: String) {
        ANIME("anime"), STYLE_3D("3d"), HAND_DRAWN("handdrawn"), ART_STYLE("artstyle"), SKETCH("sketch")
    }

    /**
     * returnType is the ReturnType value sent to GenerateHumanSketchStyle.
     */
    enum class SketchStyle(val returnType: String) { HEAD("head"), FULL("full") }

    /** 整妆风格, in the order of the service's resource types 0..5. */
    enum class MakeupType {
        /**
         * Order matters: the ordinal is sent as ResourceType, so GIRL_MAKEUP sends "0" and
         * BASIC_MAKEUP "5". Reordering or inserting constants changes what the service applies.
         */
        GIRL_MAKEUP, VITALITY_MAKEUP, ELEGANT_MAKEUP, CHARM_MAKEUP, PLUM_MAKEUP, BASIC_MAKEUP
    }

    /** 人物动漫化 */
    fun comicFace(url: String, style: ComicFaceStyleType, onRes: (String, String?) -> Unit) =
        action("GenerateHumanAnimeStyle", FACE_BODY, onRes, "ImageURL" to url, "AlgoType" to style.algoType)

    /** 人像素描风格化 */
    fun generateHumanSketchStyle(url: String, type: SketchStyle, onRes: (String, String?) -> Unit) =
        action("GenerateHumanSketchStyle", FACE_BODY, onRes, "ImageURL" to url, "ReturnType" to type.returnType)

    /** 人脸融合: adds the template image and answers its template id. */
    fun faceFusionTemplate(url: String, onRes: (String, String?) -> Unit) =
        action("AddFaceImageTemplate", FACE_BODY, onRes, "ImageURL" to url)

    /** 人脸融合: puts the face of the image into the template. */
    fun faceFusionResult(url: String, templateId: String, onRes: (String, String?) -> Unit) =
        action("MergeImageFace", FACE_BODY, onRes, "ImageURL" to url, "TemplateId" to templateId)

    /** 人脸修复增强 */
    fun photoRestoration(url: String, onRes: (String, String?) -> Unit) =
        action("EnhanceFace", FACE_BODY, onRes, "ImageURL" to url)

    /** 通用抠图: a PNG with the background transparent. */
    fun aiCutout(url: String, onRes: (String, String?) -> Unit) =
        action("SegmentCommonImage", IMAGE_SEG, onRes, "ImageURL" to url)

    /** 无损放大 */
    fun imageEnlargement(url: String, onRes: (String, String?) -> Unit) =
        action("MakeSuperResolutionImage", IMAGE_ENHAN, onRes, "ImageURL" to url)

    /** 色彩增强 */
    fun colorEnhancement(url: String, onRes: (String, String?) -> Unit) =
        action("EnhanceImageColor", IMAGE_ENHAN, onRes, "ImageURL" to url)

    /** 人脸美妆 */
    fun faceMakeup(url: String, type: MakeupType, strength: Float, onRes: (String, String?) -> Unit) =
        action(
            "FaceMakeup", FACE_BODY, onRes, "ImageURL" to url, "MakeupType" to "whole",
            "ResourceType" to type.ordinal.toString(), "Strength" to strength.toString()
        )

    /** 人脸美颜 */
    fun faceBeauty(url: String, sharp: Float, smooth: Float, white: Float, onRes: (String, String?) -> Unit) =
        action(
            "FaceBeauty", FACE_BODY, onRes, "ImageURL" to url, "Sharp" to sharp.toString(),
            "Smooth" to smooth.toString(), "White" to white.toString()
        )

    /**
     * The query is built as: the endpoint's own query, then Action, Version and Format=JSON, then
     * the action's own parameters in the order given.
     */
    private fun action(
        action: String, version: String, onRes: (String, String?) -> Unit,
        vararg params: Pair<String, String>
    ) {
        // Read on every call, so a system property set at run time applies to the next request.
        // toHttpUrl throws IllegalArgumentException on a malformed value.
        val endpoint = (System.getProperty("aliyun_endpoint")
            ?: Utils.getApp().getString(R.string.aliyun_endpoint)).toHttpUrl()
        val url = endpoint.newBuilder()
            .addQueryParameter("Action", action)
            .addQueryParameter("Version", version)
            .addQueryParameter("Format", "JSON")
        // addQueryParameter percent-encodes each value, so an image URL carrying its own ? or &
        // stays a single parameter.
        params.forEach { url.addQueryParameter(it.first, it.second) }
        HttpUtil.actionOfNet("${endpoint.host}:${endpoint.port}", url.build().toString()) { res, msg ->
            onRes(res ?: "", msg)
        }
    }
}
