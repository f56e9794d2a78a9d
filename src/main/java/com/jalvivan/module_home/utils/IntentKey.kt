package com.jalvivan.module_home.utils

object IntentKey {
    const val PAGE_CACHE_KEY = "PAGE_CACHE_KEY"
    const val PATH = "PATH"
    const val PAGE_TYPE = "PAGE_TYPE"
    const val PAGE_TYPE_ID = "PAGE_TYPE_ID"
    const val INDEX = "INDEX"
    /**
     * Shape types are numbered from 0 with no gaps, so they can double as list positions.
     */
    const val SHAPE_TYPE1 = 0// 上宫收腰
    const val SHAPE_TYPE2 = 1//飒腿紧致
    const val SHAPE_TYPE3 = 2//紧致纤臀
    const val SHAPE_TYPE4 = 3//纤嫩细腿
    const val SHAPE_TYPE5 = 4//丰胸翘臀
    const val SHAPE_TYPE6 = 5//丰臀长腿
    const val SHAPE_TYPE7 = 6//尖头脸型
    const val SHAPE_TYPE8 = 7//标准脸型
    const val SHAPE_TYPE9 = 8// 腿部纤细
    const val SHAPE_TYPE10 = 9//手臂细
    const val SHAPE_TYPE11 = 10//手指大小
    const val SHAPE_TYPE12 = 11//大小腿
    const val SHAPE_TYPE13 = 12//长短腿
    const val SHAPE_TYPE14 = 13//胸大小
    const val SHAPE_TYPE15 = 14//长短躯干
    const val SHAPE_TYPE16 = 15//瘦脸
    const val SHAPE_TYPE17 = 16//瘦下颚
    const val SHAPE_TYPE18 = 17//下巴大小
    const val SHAPE_TYPE19 = 18//额头
    const val SHAPE_TYPE20 = 19//嘴巴大小
    const val SHAPE_TYPE21 = 20//颧骨大小
    const val SHAPE_TYPE22 = 21//眼睛（大小形状角度位置）

    /**
     * Makeup types start at 1, unlike the shape types, which start at 0.
     */
    const val MAKEUP_TYPE1 = 1 // 腮红
    const val MAKEUP_TYPE2 = 2//眼影
    const val MAKEUP_TYPE3 = 3//口红
    const val MAKEUP_TYPE4 = 4//眼线
    const val MAKEUP_TYPE5 = 5//睫毛
    const val MAKEUP_TYPE6 = 6//眉毛

    /**
     * String keys naming a feature category; they are compared as plain strings, so renaming one
     * changes what matches.
     */
    object Constant {
        const val TYPE_SKETCH = "TYPE_SKETCH"//素描
        const val TYPE_PHOTO_REPAIR = "TYPE_PHOTO_REPAIR"//照片修复
        const val TYPE_PAINTING_STYLE = "TYPE_PAINTING_STYLE"//画面风格
        const val TYPE_COSMETIC = "TYPE_COSMETIC"//美妆
        const val TYPE_PICTURE_EDIT = "TYPE_PICTURE_EDIT"//图片编辑
        const val TYPE_COMIC_FACE = "TYPE_COMIC_FACE"//漫画脸
    }
}
