/*
 * Declares the callbacks through which home-module function requests hand results back to a view:
 * effect data, resource and tab lists, the outcome of an image upload, and a cache key.
 */
package com.jalvivan.module_home.view

import com.jalvivan.module_home.utils.FunctionIdType
import com.wellemex.libcore.mvvm.view.BaseMVVMView
import com.wellemex.libdatarepository.bean.FunCoverBean
import com.wellemex.libdatarepository.bean.FunctionEffectBean
import com.wellemex.libdatarepository.bean.ResTabBean

/**
 * Every callback has an empty default body, so an implementer overrides only the ones it uses.
 */
interface FunctionView : BaseMVVMView {
    fun onFunctionOfSuccess(type:FunctionIdType, bean : FunctionEffectBean?){}
    fun onFunctionOfSuccess(type:String, bean : FunctionEffectBean?){}
    fun onCommonResSuccess(id:String, list: List<FunCoverBean>?){}
    fun onCommonResSuccess(index:Int, id:String, list: List<FunCoverBean>?){}
    fun onCommonTagResListSuccess(list: List<ResTabBean>?){}
    fun onUploadImageSuccess(url : String?,fileName: String?){}
    fun onUploadImageFailure(msg:String?){}
    fun onFunctionOilPaintingOfSuccess(type:FunctionIdType, cacheKey:String?){}
}
