/*
 * Builds request parameter maps for image effects, face edits and resource lists, and sends them
 * through the home repository or BaiduAI. Results go back either to the attached FunctionView or
 * to a callback the caller passes in. Effect requests expect an imageUrl, and uploadImage or
 * uploadImageOfStyle can obtain one from OssManager first. Every repository call passes
 * mView?.lifecycleOwner and mView?.fragmentActivity to its ProgressObserver, and results reach the
 * view only through mView?, so nothing is delivered when no view is attached. Failures come back
 * as null results or a message string and are never thrown.
 */
package com.jalvivan.module_home.model

import android.annotation.SuppressLint
import com.jalvivan.lib_net.observer.ProgressObserver
import com.jalvivan.module_home.other.aliyun.OssManager
import com.jalvivan.module_home.other.baidu.BaiduAI
import com.jalvivan.module_home.utils.FunctionIdType
import com.jalvivan.module_home.utils.FunctionType
import com.jalvivan.module_home.utils.OssListener
import com.jalvivan.module_home.view.FunctionView
import com.wellemex.libcore.mvvm.viewmodel.BaseViewModel
import com.wellemex.libdatarepository.bean.FunCoverBean
import com.wellemex.libdatarepository.bean.FunctionEffectBean
import com.wellemex.libdatarepository.bean.ResTabBean
import com.wellemex.libdatarepository.manager.RepositoryManager

@Deprecated("请使用CommonModel")
class FunctionModel : BaseViewModel<FunctionView>() {

    /**
     * Reports the OSS upload outcome to the view, passing the URL and file name on success or the
     * message on failure. onStart is left empty, so no progress state is shown at start.
     */
    fun uploadImage(path: String) {
        OssManager.getInstance().getOssUrl(path, object : OssListener {
            override fun onSuccess(url: String, fileName: String) {
                mView?.onUploadImageSuccess(url, fileName)
            }

            override fun onFailed(message: String) {
                mView?.onUploadImageFailure(message)
            }

            override fun onStart() {
            }

        })
    }


    /**
     * The callback gets exactly one non-null argument: (url, null) on success or (null, message)
     * on failure. The file name from OssManager is dropped.
     */
    fun uploadImageOfStyle(path: String, onResult: (String?, String?) -> Unit) {
        OssManager.getInstance().getOssUrl(path, object : OssListener {
            override fun onSuccess(url: String, fileName: String) {
                onResult.invoke(url, null)
            }

            override fun onFailed(message: String) {
                onResult.invoke(null, message)
            }

            override fun onStart() {
            }

        })
    }



    /**
     * typeId is resolved to a FunctionIdType, and pageType picks the type label sent to the
     * server. An unrecognised pageType sends an empty label.
     */
    fun requestFunctionByType(typeId: String, pageType: String, picPath: String) {
        val type = FunctionIdType.from(typeId)
        val map = mutableMapOf<String, Any>()
        map["imageUrl"] = picPath
        val typeStr =
            when (pageType) {
            "TYPE_PHOTO_REPAIR" -> "人脸修复增强"
            "TYPE_PAINTING_STYLE" -> "油画风格"
            "TYPE_SKETCH" -> "人像素描风格化"
            "TYPE_COMIC_FACE" -> "人物动漫化"
            else -> ""
        }
        map["type"] = typeStr
        // Only these two pages add an extra key. For example, pageType "TYPE_SKETCH" with a typeId
        // that resolves to SKETCH_FULL adds returnType "full". "TYPE_COMIC_FACE" adds algoType
        // instead, and every other page sends only imageUrl and type.
        when (pageType) {
            "TYPE_COMIC_FACE" ->
               map["algoType"] =
                   when (type) {
                       FunctionIdType.T3D -> FunctionType.T3D.type
                       FunctionIdType.ANIME -> FunctionType.ANIME.type
                       FunctionIdType.SKETCH -> FunctionType.SKETCH.type
                       FunctionIdType.ART_STYLE -> FunctionType.ART_STYLE.type
                       FunctionIdType.HAND_DRAWN -> FunctionType.HAND_DRAWN.type
                       else -> {""}
                   }

            "TYPE_SKETCH" ->
                map["returnType"] =
                    when (type) {
                        FunctionIdType.SKETCH_HEAD -> "head"
                        FunctionIdType.SKETCH_FULL -> "full"
                        else -> {""}
                    }
        }
        // Success and error both call onFunctionOfSuccess with the resolved type. On error the
        // bean is null, so the view must treat a null bean as failure.
        RepositoryManager.getInstance().homeRepository
            .generateComicEffect(mView?.lifecycleOwner, map)
            .subscribe(object : ProgressObserver<FunctionEffectBean>(mView?.fragmentActivity, false) {

                override fun _onNext(t: FunctionEffectBean) {
                    mView?.onFunctionOfSuccess(type, t)
                }

                override fun _onError(errorMessage: String?, errorCode: Int) {
                    mView?.onFunctionOfSuccess(type, null)
                }
            })
    }
    @SuppressLint("CheckResult")
    private fun requestCoverBase(type: String){
        val map = mutableMapOf<String, Any>()
        val childMap = mutableMapOf<String, Any>()
        childMap["type"] = type
        map["param"] = childMap
        RepositoryManager.getInstance().homeRepository
            .commonImgRes(mView?.lifecycleOwner, map)
            .subscribe(object : ProgressObserver<List<FunCoverBean>>(mView?.fragmentActivity, false) {
                override fun _onNext(t: List<FunCoverBean>) {
                    mView?.onCommonResSuccess(type, t)
                }

                override fun _onError(errorMessage: String?, errorCode: Int) {
                    mView?.onCommonResSuccess(type, null)
                }
            })
    }

    /**
     * The caller's makeupType is sent as resourceType, while makeupType itself is always "whole".
     * The callback receives the result's imageUrlto, or an error string that embeds the server
     * message and code.
     */
    fun requestFaceMakeup(makeupType: String, strength:Float, picPath: String, onResult: (String?, String?) -> Unit){
        val map = mutableMapOf<String, Any>()
        map["imageUrl"] = picPath
        map["type"] = "人脸美妆"
        map["makeupType"] = "whole"
        map["resourceType"] = makeupType    //美妆id
        map["strength"] = strength         //力度
        RepositoryManager.getInstance().homeRepository
            .generateComicEffect(mView?.lifecycleOwner, map)
            .subscribe(object : ProgressObserver<FunctionEffectBean>(mView?.fragmentActivity, false) {
                override fun _onNext(t: FunctionEffectBean) {
                    onResult.invoke(t.imageUrlto, null)
                }

                override fun _onError(errorMessage: String?, errorCode: Int) {
                    onResult.invoke(null, "程序异常[$errorMessage($errorCode)]")
                }
            })
    }

    //美颜、id顺序 【清晰：0，磨皮：1，美白：2】
    fun requestFaceBeauty(type: String, strength:Float, picPath: String, onResult: (String?, String?) -> Unit){
        val map = mutableMapOf<String, Any>()
        map["imageUrl"] = picPath
        map["type"] = "人脸美颜"
        // Each call sends at most one strength key. A type other than "0", "1" or "2" still sends
        // the request, but with no strength value at all.
        when (type) {
            "0" -> map["sharp"] = strength
            "1" -> map["smooth"] = strength
            "2" -> map["white"] = strength
        }
        RepositoryManager.getInstance().homeRepository
            .generateComicEffect(mView?.lifecycleOwner, map)
            .subscribe(object : ProgressObserver<FunctionEffectBean>(mView?.fragmentActivity, false) {
                override fun _onNext(t: FunctionEffectBean) {
                    onResult.invoke(t.imageUrlto, null)
                }

                override fun _onError(errorMessage: String?, errorCode: Int) {
                    onResult.invoke(null, "程序异常[$errorMessage($errorCode)]")
                }
            })
    }

    //美型
    fun requestFaceShaping(type: String,strength:Float, picPath: String, onResult: (String?, String?) -> Unit){
        // type is passed through unchanged as shapeType, together with strength. Results and
        // errors reach the callback in the same form as in requestFaceMakeup.
        val map = mutableMapOf<String, Any>()
        map["imageUrl"] = picPath
        map["type"] = "人脸美型"
        map["shapeType"] = type
        map["strength"] = strength
        RepositoryManager.getInstance().homeRepository
            .generateComicEffect(mView?.lifecycleOwner, map)
            .subscribe(object : ProgressObserver<FunctionEffectBean>(mView?.fragmentActivity, false) {
                override fun _onNext(t: FunctionEffectBean) {
                    onResult.invoke(t.imageUrlto, null)
                }

                override fun _onError(errorMessage: String?, errorCode: Int) {
                    onResult.invoke(null, "程序异常[$errorMessage($errorCode)]")
                }
            })
    }

    /**
     * Maps a page type to the resource type code that requestCoverBase sends. Any other page type
     * makes no request, so the view gets no callback.
     */
    fun requestFunctionCoverByType(type: String){
        when(type){
            "TYPE_PHOTO_REPAIR" -> requestCoverBase("818")
            "TYPE_PAINTING_STYLE" -> requestCoverBase("817")
            "TYPE_SKETCH" -> requestCoverBase("816")
            "TYPE_COMIC_FACE" -> requestCoverBase("815")
            else -> {}
        }
    }

    /**
     * Any typeId that does not resolve to one of these five options, including one that resolves
     * to null, falls back to the "wave" style.
     */
    fun requestFunctionOfOilPaintingStyle(typeId: String, aliFileUrl: String){
        val type = FunctionIdType.from(typeId)
        val style = when(type) {
            FunctionIdType.OPTIONS_GOTHIC -> "gothic"
            FunctionIdType.OPTIONS_LAVENDER -> "lavender"
            FunctionIdType.OPTIONS_WARM -> "warm"
            FunctionIdType.OPTIONS_SCREAM -> "scream"
            FunctionIdType.OPTIONS_MONONOKE -> "mononoke"
            else ->{"wave"}
        }
        // Only the resolved type and the returned url are forwarded to the view.
        BaiduAI.actionToStyle(aliFileUrl, style) { success, msg, url ->
            mView?.onFunctionOilPaintingOfSuccess(type, url)
        }
    }

    /*
    * 公用接口
    *
    * */
    @SuppressLint("CheckResult")
    fun requestCommonImgList(typeId: String, index: Int = 0){
        // Both onCommonResSuccess overloads are called for each outcome, so a view can key the
        // result by typeId alone or by index and typeId. index defaults to 0 when the caller
        // leaves it out.
        val map = mutableMapOf<String, Any>()
        val childMap = mutableMapOf<String, Any>()
        childMap["type"] = typeId
        map["param"] = childMap
        RepositoryManager.getInstance().homeRepository
            .commonImgRes(mView?.lifecycleOwner, map)
            .subscribe(object : ProgressObserver<List<FunCoverBean>>(mView?.fragmentActivity, false) {
                override fun _onNext(t: List<FunCoverBean>) {
                    mView?.onCommonResSuccess(typeId, t)
                    mView?.onCommonResSuccess(index, typeId, t)
                }

                override fun _onError(errorMessage: String?, errorCode: Int) {
                    mView?.onCommonResSuccess(typeId, null)
                    mView?.onCommonResSuccess(index, typeId, null)
                }
            })
    }

    @SuppressLint("CheckResult")

    fun requestCommonTabList(tagId: String?){
        // A null tagId is sent as an empty parentId rather than leaving the key out.
        val map = mutableMapOf<String, Any>()
        val childMap = mutableMapOf<String, Any>()
        childMap["parentId"] = tagId ?: ""
        map["param"] = childMap
        RepositoryManager.getInstance().homeRepository
            .commonTagRes(mView?.lifecycleOwner, map)
            .subscribe(object : ProgressObserver<List<ResTabBean>>(mView?.fragmentActivity, false) {
                override fun _onNext(t: List<ResTabBean>) {
                    // On error the view gets a null list in place of an empty one, so it must
                    // handle null separately.
                    mView?.onCommonTagResListSuccess(t)
                }

                override fun _onError(errorMessage: String?, errorCode: Int) {
                    mView?.onCommonTagResListSuccess(null)
                }
            })
    }
}
