/*
 * Collects analytics event names as compile-time string constants in three nested groups: Key for
 * clicks, Path for screens and Function for features and outcomes. It also has two reporting entry
 * points whose bodies are empty. Callers pass a constant as the key, and optionally another as the
 * value. Both onActionReport overloads do nothing, so no event leaves the process and no state is
 * kept between calls. Every constant is a const val, so its string is inlined into calling code at
 * compile time, and a changed value reaches dependent modules only when they are recompiled.
 */
package com.jalvivan.libbasecoreui.utils

import android.content.Context

/**
 * Marked deprecated, so each reference to StatisticsUtil raises a compiler warning; calls still
 * compile and run as no-ops.
 */
@Deprecated("需求改动频繁,还是直接在功能处直接编辑快捷")
object StatisticsUtil {

    /**
     * Returns at once for any context and key, null included; the empty body records nothing,
     * sends nothing and cannot fail on its arguments.
     */
    fun onActionReport(context: Context?, key: String?) {}

    /**
     * Behaves the same as the two-argument overload; the value argument, null or not, is dropped.
     */
    fun onActionReport(context: Context?, key: String?, value: String?) {}

    /**
     * Click event names, grouped by screen under the P1 to P5 headers. A constant's name and its
     * string often differ (CLICK_HOME_PIC_EDIT is "pic_edit"), and only the right-hand string is
     * what a caller passes on.
     */
    object Key {
        /**
         * These first four names carry no screen prefix in name or value, so the same string is
         * passed whichever screen reports the click.
         */
        const val CLOSE = "close" //点击叉号关闭
        const val AD = "ad" //广告
        /**
         * Same string as Function.WHITENING_VIP_SUCCESS, and MICRODERMABRASION_VIP below matches
         * Function.MICRODERMABRASION_VIP_SUCCESS, so comparing strings alone cannot tell the click
         * from the success event.
         */
        const val WHITENING_VIP = "whitening_vip" //美白VIP
        const val MICRODERMABRASION_VIP = "microdermabrasion_vip" //磨皮VIP

        //P1 首页
        const val CLICK_HOME_BEAUTY = "beauty" //1.美颜
        /**
         * Each conversion feature named here also has a pair of Path entries, one for generating
         * and one for showing, e.g. "oils" with OILS_GENERATE_PAGE and OILS_SHOW_PAGE.
         */
        const val CLICK_HOME_OILS = "oils" //2.照片转油画
        const val CLICK_HOME_COMICS = "comics" //3.照片转漫画
        const val CLICK_HOME_SKETCH = "sketch" //4.照片转素描
        const val CLICK_HOME_IMAGE_REPAIR = "image_repair" //5.图片修复
        const val CLICK_HOME_PIC_EDIT = "pic_edit" //6.核心 自定义图片编辑页面

        //P2 P3 美颜相机Path
        const val CLICK_EDIT_back_last_page = "back_last_page" //1.返回上一页
        const val CLICK_EDIT_RETURN_BEAUTY = "return_beauty" //恢复

        //磨皮
        const val CLICK_EDIT_beauty_cancel = "beauty_cancel"
        const val CLICK_EDIT_beauty_confirm = "beauty_confirm"

        //美白
        const val CLICK_EDIT_shaping_cancel = "shaping_cancel"
        const val CLICK_EDIT_shaping_confirm = "shaping_confirm"

        //P4 编辑 Path:6 自定义图片编辑页面
        const val CLICK_EDIT_back_home = "back_home" //1.返回首页
        const val CLICK_EDIT_edit_next = "edit_next" //2.下一步
        const val CLICK_EDIT_FACE_BEAUTY = "face_beauty" //3.人像美化
        const val CLICK_EDIT_FACE_SHAPING = "face_shaping" //4.人像塑型
        const val CLICK_EDIT_DEFORMATION = "deformation" //5.变形
        const val CLICK_EDIT_FACE_MAKEUP = "face_makeup" //6.人像化妆
        const val CLICK_EDIT_STICKER = "sticker" //7.贴纸
        const val CLICK_EDIT_TEXT = "text" //8.文字
        const val CLICK_EDIT_RUBBER = "rubber" //9.橡皮
        const val CLICK_EDIT_CROP = "crop" //10.剪裁
        const val CLICK_EDIT_ROTATE = "rotate" //11.旋转
        const val CLICK_EDIT_FILTER = "filter" //12.滤镜
        const val CLICK_EDIT_GRAFFITI = "graffiti" //13.涂鸦
        const val CLICK_EDIT_ADJUST = "adjust" //14.调整
        const val CLICK_EDIT_BLUR = "blur" //15.模糊
        const val CLICK_EDIT_IMAGE_ENHANCEMENT = "image_enhancement" //16.画质增强
        const val CLICK_EDIT_SAVE_EDIT = "save_edit" //17.保存

        //保存
        const val CLICK_EDIT_pay_continue = "pay_continue" //1.继续编辑
        const val CLICK_EDIT_give_up = "give_up" //2.放弃

        //P5 模块二级页 Path:6 自定义图片编辑页面 //锁定P4标识
        //涂鸦
        const val CLICK_EDIT_GRAFFITI_CONFIRM = "graffiti_confirm" //涂鸦确定
        const val CLICK_EDIT_GRAFFITI_CANCEL = "graffiti_cancel" //涂鸦取消
        const val CLICK_EDIT_RETURN_EDIT = "return_edit" //1.返回
        const val CLICK_EDIT_SAVE_BEAUTY = "save_beauty" //2.保存

        //变形
        const val CLICK_EDIT_DEFORMATION_CONFIRM = "deformation_confirm" //变形确定
        const val CLICK_EDIT_DEFORMATION_CANCEL = "deformation_cancel" //变形取消

        //化妆
        const val CLICK_EDIT_MAKEUP_CONFIRM = "makeup_confirm" //化妆确定
        const val CLICK_EDIT_MAKEUP_CANCEL = "makeup_cancel" //化妆取消

        //贴纸
        const val CLICK_EDIT_STICKER_CONFIRM = "sticker_confirm" //贴纸确定
        const val CLICK_EDIT_STICKER_CANCEL = "sticker_cancel" //贴纸取消

        //文字
        const val CLICK_EDIT_TEXT_CONFIRM = "text_confirm" //文字确定
        const val CLICK_EDIT_TEXT_CANCEL = "text__cancel" //文字取消

        //剪裁
        const val CLICK_EDIT_CROP_CONFIRM = "crop_confirm" //剪裁确定
        const val CLICK_EDIT_CROP_CANCEL = "crop_cancel" //剪裁取消

        //滤镜
        const val CLICK_EDIT_FILTER_CONFIRM = "filter_confirm" //滤镜确定
        const val CLICK_EDIT_FILTER_CANCEL = "filter_cancel" //滤镜取消

        //旋转
        const val CLICK_EDIT_ROTATE_CONFIRM = "rotate_confirm" //旋转确定
        const val CLICK_EDIT_ROTATE_CANCEL = "rotate_cancel" //旋转取消

        //调整
        const val CLICK_EDIT_ADJUST_CONFIRM = "adjust_confirm" //调整确定
        const val CLICK_EDIT_ADJUST_CANCEL = "adjust_cancel" //调整取消

        //模糊
        const val CLICK_EDIT_BLUR_CONFIRM = "blur_confirm" //模糊确定
        const val CLICK_EDIT_BLUR_CANCEL = "blur_cancel" //模糊取消

        //画质增强
        const val CLICK_EDIT_ENHANCEMENT_CONFIRM = "enhancement_confirm" //画质增强确定
        const val CLICK_EDIT_ENHANCEMENT_CANCEL = "enhancement_cancel" //画质增强取消
    }

    /**
     * Screen names, each ending in _page. VIP_PAGE keeps an uppercase prefix ("VIP_page"), so an
     * exact string match against "vip_page" fails.
     */
    object Path {
        const val HOME_PAGE = "home_page" //首页
        const val EDIT_PAGE = "edit_page" //编辑页面

        /**
         * One page covers both whitening and microdermabrasion, unlike the Key and Function
         * groups, which give each its own string.
         */
        const val BEAUTY_PAGE = "beauty_page" //美颜页面（美白，磨皮）
        /**
         * Each conversion feature splits into a generating screen and a result screen, so the two
         * phases carry different names.
         */
        const val COMICS_GENERATE_PAGE = "comics_generate_page" //人像转漫画-生成中页面
        const val COMICS_SHOW_PAGE = "comics_show_page" //人像转漫画-展示页面
        const val OILS_GENERATE_PAGE = "oils_generate_page" //人像转油画-生成中页面
        const val OILS_SHOW_PAGE = "oils_show_page" //人像转油画-展示页面
        const val SKETCH_GENERATE_PAGE = "sketch_generate_page" //人像转素描-生成中页面
        const val SKETCH_SHOW_PAGE = "sketch_show_page" //人像转素描-展示页面
        const val IMAGE_REPAIR_GENERATE_PAGE = "image_repair_generate_page" //图片修复-生成中页面
        const val IMAGE_REPAIR_SHOW_PAGE = "image_repair_show_page" //图片修复-展示页面

        const val PHOTOGRAPH_PAGE = "photograph_page" //拍照页面
        const val REGISTER_PAGE = "register_page" //注册页面
        const val LOGIN_PAGE = "login_page" //登陆页面
        const val SET_UP_PAGE = "set_up_page" //设置页面
        const val SAVE_PAGE = "save_page" //保存成功页面
        const val PIC_SELECT_PAGE = "pic_select_page" //图片选取页面
        const val VIP_PAGE = "VIP_page" //Vip页面
    }

    /**
     * Feature and outcome names. Several values keep capitals (Flip_left_right, VIPpage_home,
     * QQ_register), so they must be matched exactly as written.
     */
    object Function {
        const val WHITENING_VIP_SUCCESS = "whitening_vip" //美白VIP成功
        const val MICRODERMABRASION_VIP_SUCCESS = "microdermabrasion_vip" //磨皮VIP成功

        //P4 编辑
        //人像美化（磨皮）（美白）
        const val FUN_EDIT_MICRODERMABRASION = "microdermabrasion" //磨皮
        const val FUN_EDIT_WHITENING = "whitening" //美白

        //人像塑型
        const val FUN_EDIT_FACE = "face" //脸型
        const val FUN_EDIT_EYE = "eye" //眼睛
        const val FUN_EDIT_NOSE = "nose" //鼻子
        const val FUN_EDIT_LIP = "lip" //口红

        //变形
        const val FUN_EDIT_SWELL = "swell" //隆起
        const val FUN_EDIT_RIPPLE = "ripple" //涟漪
        const val FUN_EDIT_STRETCH_RECOVERY = "stretch_recovery" //拉伸复原
        const val FUN_EDIT_UPSIDE_DOWN = "upside_down" //上下颠倒

        //锐化
        const val FUN_EDIT_SHARPEN_BEAUTY = "sharpen_beauty" //美化（锐化）
        const val FUN_EDIT_SHARPEN_ADJUST = "sharpen_adjust" //调整（锐化）

        //颜色
        const val FUN_EDIT_CLARITY = "clarity" //清晰度
        const val FUN_EDIT_COLOR = "color" //色彩
        const val FUN_EDIT_CONTRAST_ADJUST = "contrast_adjust" //对比调整
        const val FUN_EDIT_SATURATION = "saturation" //饱和度
        const val FUN_EDIT_BRIGHTNESS = "brightness" //亮度

        //对比度
        const val FUN_EDIT_CONTRAST_ENHANCEMENT = "contrast_enhancement" //对比增强
        const val FUN_EDIT_LOSSLESS_AMPLIFICATION = "lossless_amplification" //无损放大
        const val FUN_EDIT_IMAGE_DEFOGGING = "image_defogging" //图片除雾

        //翻转
        const val FUN_EDIT_FLIP_LEFT_RIGHT = "Flip_left_right" //左右翻转
        const val FUN_EDIT_ROTATE_90_DEGREES = "Rotate_90_degrees" //旋转90度

        /**
         * Each entry point is paired with a success event, HOME with HOME_SUCCESS and SETTING with
         * SETTING_SUCCESS; VIPpage_register has no success counterpart in this object.
         */
        const val FUN_EDIT_VIPPAGE_HOME = "VIPpage_home" //1.首页刚进入VIP页面
        const val FUN_EDIT_VIPPAGE_REGISTER = "VIPpage_register" //2.首页注册按钮--VIP页面
        const val FUN_EDIT_VIPPAGE_HOME_SUCCESS = "VIPpage_home_success" //3.首页VIP成功
        const val FUN_EDIT_VIPPAGE_SETTING = "VIPpage_setting" //4.个人中心进入VIP页面
        const val FUN_EDIT_VIPPAGE_SETTING_SUCCESS = "VIPpage_setting_success" //5.个人中心VIP成功

        //P5 模块二级页
        const val FUN_EDIT_VIPPOPUP_GRAFFITI = "VIPpopup_graffiti" //1.涂鸦弹窗
        const val FUN_EDIT_VIPPOPUP_FILTER = "VIPpopup_filter" //2.滤镜弹窗
        const val FUN_EDIT_VIPPOPUP_STICKER = "VIPpopup_sticker" //3.贴纸弹窗
        const val FUN_EDIT_VIPPOPUP_COMICS = "VIPpopup_comics" //4.人像转漫画弹窗
        const val FUN_EDIT_VIPPOPUP_MAKEUP = "VIPpopup_makeup" //5.化妆弹窗
        const val FUN_EDIT_VIPPOPUP_OILS = "VIPpopup_oils" //6.人像转油画弹窗
        const val FUN_EDIT_VIPPOPUP_REGISTER = "VIPpopup_register" //7.VIP弹窗注册按钮
        const val FUN_EDIT_VIPPOPUP_IMAGE_REPAIR = "VIPpopup_image_repair" //8.图片修复弹窗

        /**
         * Each value here is its popup value from the list above with "_success" appended, e.g.
         * VIPpopup_graffiti gives VIPpopup_graffiti_success; VIPpopup_register is the only popup
         * without one.
         */
        const val FUN_EDIT_VIPPOPUP_GRAFFITI_SUCCESS = "VIPpopup_graffiti_success" //1.涂鸦弹窗成功
        const val FUN_EDIT_VIPPOPUP_FILTER_SUCCESS = "VIPpopup_filter_success" //2.滤镜弹窗成功
        const val FUN_EDIT_VIPPOPUP_STICKER_SUCCESS = "VIPpopup_sticker_success" //3.贴纸弹窗成功
        const val FUN_EDIT_VIPPOPUP_COMICS_SUCCESS = "VIPpopup_comics_success" //4.人像转漫画弹窗成功
        const val FUN_EDIT_VIPPOPUP_MAKEUP_SUCCESS = "VIPpopup_makeup_success" //5.化妆弹窗成功
        const val FUN_EDIT_VIPPOPUP_OILS_SUCCESS = "VIPpopup_oils_success" //6.人像转油画弹窗成功
        const val FUN_EDIT_VIPPOPUP_IMAGE_REPAIR_SUCCESS = "VIPpopup_image_repair_success" //7.图片修复弹窗成功

        //P7 注册
        const val FUN_EDIT_BUTTON_REGISTER = "button_register" //1.按钮注册
        const val FUN_EDIT_WECHAT_REGISTER = "wechat_register" //2.微信注册
        const val FUN_EDIT_QQ_REGISTER = "QQ_register" //3.QQ注册
        const val FUN_EDIT_SETTING_REGISTER = "setting_register" //4.设置页面

        //P9 保存
        const val FUN_EDIT_WECHAT_SHARE = "wechat_share" //1.微信分享
        const val FUN_EDIT_FRIEND_SHARE = "friend_share" //2.朋友分享
        /**
         * Lowercase qq, unlike QQ_register above; values are compared as written, so this casing
         * matters.
         */
        const val FUN_EDIT_QQ_SHARE = "qq_share"  //3.QQ分享
        const val FUN_EDIT_MORE_SHARE = "more_share" //4.更多分享
    }
}
