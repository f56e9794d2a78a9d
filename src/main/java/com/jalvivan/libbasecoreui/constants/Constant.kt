/*
 * Shared key names and fixed values used across modules: storage keys for counts, token expiry,
 * privacy consent and feature switches, customer-service and payment identifiers, a camera code,
 * the save folder, and page tags for statistics reports.
 */
package com.jalvivan.libbasecoreui.constants

const val TOKEN = "token"
const val USER_PWD = "user_pwd"

const val KEY_FREE_TIME = "KEY_FREE_TIME"//免费次数
const val KEY_FREE_TIME_YS = "KEY_FREE_TIME_YS"

const val ALREADY_USE_COUNT = "ALREADY_USE_COUNT"//已经使用次数
const val TOKEN_EXPIRATION_TIME = "TOKEN_EXPIRATION_TIME"// token 过期时间
const val KEY_PRIVACY = "KEY_PRIVACY"// 隐私政策协议
const val CODE_CAMERA = 1 //相机
/**
 * The path has a leading slash, so it is joined directly after a directory path that has no
 * trailing separator.
 */
const val SAVE_PATH = "/nightcamera"//保存图片路径
const val KF_QQ = "kf_qq"//qq 客服
const val KF_WX = "kf_wx"//微信 客服
const val KEY_PAY = "key_pay"

const val WX_REC_ACCOUNT = "50"//微信对账号


const val QQ_APP_ID = ""
const val QQ_APP_SECRET = ""

const val WECHAT_APP_ID = ""
const val WECHAT_APP_SECRET = ""


const val KEY_AD_FLAG = "KEY_AD_FLAG"//广告开关标记

/**
 * DialogAdOrVip reads this key as a Boolean with default false, and when it is false the ad-or-VIP
 * dialog is skipped and the VIP flow starts at once.
 */
const val KEY_FUNCTION_CODE = "KEY_FUNCTION_CODE"
const val KEY_FUNCTION_CODE_LAMP = "KEY_FUNCTION_CODE_LAMP"

const val KEY_KEFU = "KEY_KEFU"

const val CEC_TENANT_ID = "YOUR_CEC_TENANT_ID"//环信租户id
const val CEC_APP_KEY = "YOUR_CEC_APP_KEY"//环信appKey
const val CEC_CHANNEL_IM_ID = "YOUR_CEC_CHANNEL_IM_ID" //环信客服IM号

// 微信 appId
const val APP_ID = "YOUR_WECHAT_APP_ID"

const val ALI_REC_ACCOUNT = "49"//阿里支付对账号

// 统计上报的页面标识
const val UM_CAMERA_HALL = "camera_hall"
const val UM_EDIT_PAGE = "edit_page"
const val UM_HOME_PAGE = "home_page"
const val UM_PHOTOGRAPH_PAGE = "photograph_page"
const val UM_PIC_EDIT = "pic_edit"
const val UM_SETTING_PAGE = "setting_page"
