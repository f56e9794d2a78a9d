/*
 * Shows the VIP purchase screen: it loads goods into a horizontal picker, lets the user pick
 * WeChat or Alipay, and carries a purchase through mModel. A buy tap runs onClickOfButton, then
 * actionBuildPayOrder asks mModel for an order, and onCreatePayOrderSuccess hands that order to
 * the SDK named by its payerType. A WeChat result comes back later as an EventBus event, and an
 * Alipay result comes through its callback. Either success refreshes the user info after 2 s, and
 * onUserInfoSuccess stores it, broadcasts events and closes the screen. The wait dialog opened
 * when the order is requested stays up until that last step or until a failure or cancel.
 */
package com.jalvivan.module_home.activity

import android.graphics.Color
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.cysion.other._setOnClickListener
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.jalvivan.lib_data.constants.EventBusConstants
import com.jalvivan.lib_data.entity.eventbus.EventEntity
import com.jalvivan.lib_paysdk.AliPayUtils
import com.jalvivan.lib_paysdk.WXPayUtils
import com.jalvivan.libbasecoreui.ui.PrivacyWebActivity
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.libbasecoreui.utils.CommonUtils
import com.jalvivan.libbasecoreui.utils.PrivacyConstantsUtils
import com.jalvivan.libbasecoreui.utils.RoundedCornersTransform
import com.jalvivan.libbasecoreui.utils.StatisticsUtil
import com.jalvivan.libbasecoreui.utils.getColorCompat
import com.jalvivan.libbasecoreui.utils.makeGone
import com.jalvivan.module_home.R
import com.jalvivan.module_home.adapter.BannerCommonAdapter
import com.jalvivan.module_home.adapter.ComboAdapter
import com.jalvivan.module_home.common.CommonActivity
import com.jalvivan.module_home.databinding.ActivityVipMemberBinding
import com.jalvivan.module_home.databinding.DialogVipCloseBinding
import com.jalvivan.module_home.databinding.ViewVipComboBinding
import com.jalvivan.module_home.utils.Constants
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.wellemex.libdatarepository.bean.GoodsBean
import com.wellemex.libdatarepository.bean.OrderBean
import com.wellemex.libdatarepository.bean.UserInfoBean
import com.wellemex.libdatarepository.bean.WxSignBean
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.transformer.AlphaPageTransformer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VIPMemberActivity : CommonActivity<ActivityVipMemberBinding>() {

    /**
     * True while the exit dialog is open; onKeyDown reads it so a back press during the dialog
     * gets default handling instead of opening a second dialog.
     */
    var isShowDialog = false
    /**
     * The goods to buy. It is set to the first item when the list loads and then by the adapter's
     * selection callback; actionBuildPayOrder refuses null.
     */
    var nowCombo: GoodsBean? = null
    /**
     * The adapter holds this same list instance, so onMemberListSuccess refills it in place rather
     * than replacing it.
     */
    var comboList = arrayListOf<GoodsBean>()
    private val comboAdapter: ComboAdapter by lazy {
        ComboAdapter(comboList) { nowCombo = it }
    }
    /**
     * Changed only by the two pay-row listeners in initPayTypeButton.
     */
    private var payType = Constants.PAY_TYPE_WECHAT

    /**
     * Empty when the extra is absent; a non-empty value is reported as an action name after a
     * successful purchase.
     */
    private val from: String by lazy { intent.getStringExtra("FROM") ?: "" }

    override fun initStateBar() {
        ImmersionBar.with(this)
            .statusBarColor(android.R.color.transparent)
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .init()
    }

    override fun initView() {
        // Gives the layout's view variable this activity.
        binding.view = this
        binding.ivBack.setOnClickListener { showExitDialog() }
        // The status bar is transparent and fitsSystemWindows is off, so content draws under it;
        // padding by its height pushes the back row below it.
        binding.llBack.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        // The result arrives in onMemberListSuccess, possibly after the adapter below is attached
        // to the still-empty list.
        mModel.requestMemberList()
        with(binding.listCombo) {
            layoutManager = LinearLayoutManager(this@VIPMemberActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = comboAdapter
        }
        // Measures a throwaway combo item with UNSPECIFIED specs to get its natural height.
        // flCombo is then fixed to that height, so the frame keeps one item's height before any
        // data arrives.
        ViewVipComboBinding.inflate(LayoutInflater.from(this@VIPMemberActivity)).apply {
            root.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        }.let {
            binding.flCombo.layoutParams = binding.flCombo.layoutParams.apply { height = it.root.measuredHeight }
        }

        initBanner()

        initPayTypeButton()

        StatisticsUtil.onActionReport(this, "VIP_page")
    }

    private fun initBanner() {
        val bannerData = ArrayList<Int>()
        bannerData.add(R.mipmap.ic_vip_poster_b1)
        bannerData.add(R.mipmap.ic_vip_poster_b2)
        bannerData.add(R.mipmap.ic_vip_poster_b3)
        binding.banner.setAdapter(BannerCommonAdapter(bannerData)).addBannerLifecycleObserver(this)
        binding.banner.setPageTransformer(AlphaPageTransformer())
        binding.banner.setOnBannerListener { data: Any?, position: Int -> }
        // Posted so the banner has been laid out and its height is known. For example, with a 300
        // px banner and 23 dp = 69 px at density 3, the bottom margin is 231 px, which leaves the
        // indicator's bottom edge 69 px below the banner's top.
        binding.banner.post {
            binding.banner.setIndicatorMargins(
                IndicatorConfig.Margins(
                    ConvertUtils.dp2px(36f),
                    0,
                    0,
                    binding.banner.height - ConvertUtils.dp2px(23f)
                )
            )
        }
    }

    /**
     * Each listener sets one box active and the other normal, and sets payType to match, so the
     * icons and payType stay in step.
     */
    private fun initPayTypeButton() {
        binding.inPay.llWechat.setOnClickListener {
            binding.inPay.ivWechatSelectionBox.setImageResource(R.drawable.ic_pay_action)
            binding.inPay.ivAlipaySelectionBox.setImageResource(R.drawable.ic_pay_normal)
            payType = Constants.PAY_TYPE_WECHAT
        }
        binding.inPay.llAlipay.setOnClickListener {
            binding.inPay.ivWechatSelectionBox.setImageResource(R.drawable.ic_pay_normal)
            binding.inPay.ivAlipaySelectionBox.setImageResource(R.drawable.ic_pay_action)
            payType = Constants.PAY_TYPE_ALIPAY
        }
    }

    /**
     * Checks run in order: an empty list does nothing, a permanent VIP gets a toast, and the
     * chosen client must be installed. A payType that is neither constant does nothing.
     */
    fun onClickOfButton() {
        if (comboList.isEmpty()) return
        if (UserInfoUtils.getInstance().isForeverVip()) {
            ToastUtils.showShort("您已经是永久会员了,无需继续购买")
            return
        }
        if (payType == Constants.PAY_TYPE_WECHAT) {
            if(!CommonUtils.isWeixinAvilible(this)){
                ToastUtils.showShort("请先安装微信客户端！")
                return
            }
            actionBuildPayOrder()
        } else if (payType == Constants.PAY_TYPE_ALIPAY) {
            if(!CommonUtils.checkAliPayInstalled(this)){
                ToastUtils.showShort("请先安装支付宝客户端！")
                return
            }
            actionBuildPayOrder()
        }
    }

    fun onClickOfExplain() {
        PrivacyWebActivity.start(this, PrivacyConstantsUtils.ProtocolType.BUY_PROTOCOL)
    }

    /**
     * Users who are not VIP get the retention dialog with finish as its exit action; VIP users
     * leave at once.
     */
    private fun showExitDialog() {
        if (!UserInfoUtils.getInstance().isVip()) {
            showCloseDialog { finish() }
        } else {
            finish()
        }
    }

    /** 生成支付订单 */
    private fun actionBuildPayOrder() {
        // A missing selection or a non-positive price stops here, before the wait dialog is shown.
        val combo = nowCombo
        if (combo == null || combo.price <= 0) {
            ToastUtils.showShort("参数异常")
            return
        }
        val recAccount = "50"
        val aliRecAccount = "49"
        if (recAccount.isEmpty() || aliRecAccount.isEmpty()) {
            ToastUtils.showShort("recAccount不能为空")
            return
        }
        // In this class the dialog is dismissed only in onUserInfoSuccess, after an Alipay
        // failure, or on a WeChat cancel event.
        WaitDialog.show("").setMaskColor(Color.parseColor("#4DFFFFFF"))
        // WeChat uses recAccount; any other payType uses aliRecAccount.
        mModel.requestPayOrder(if (payType == Constants.PAY_TYPE_WECHAT) recAccount else aliRecAccount, combo)
    }

    /** 微信支付 */
    private fun actionToPayOfWechat(orderBean: OrderBean) {
        // newWxSignOrder is a JSON string; its parsed fields fill the WeChat request, with the
        // numeric timestamp turned into a string. The outcome comes back through onBusEvent, not
        // here.
        val entity: WxSignBean =
            GsonUtils.fromJson(orderBean.newWxSignOrder, WxSignBean::class.java)
        WXPayUtils.WXPayBuilder()
            .setAppId(entity.appid)
            .setNonceStr(entity.noncestr)
            .setPackageValue(entity.wxPackage)
            .setPartnerId(entity.partnerid)
            .setPrepayId(entity.prepayid)
            .setSign(entity.sign)
            .setTimeStamp(entity.timestamp.toString())
            .build()
            .toWXPayNotSign(this)
    }

    /** 支付宝支付 */
    private fun actionToPayOfAlipay(orderBean: OrderBean) {
        AliPayUtils.getInstance().pay(
            this,
            orderBean.signOrder,
            true,
            object : AliPayUtils.AlipayCallBack {
                override fun callBack(result: AliPayUtils.PayResult) {
                    // Status "9000" waits 2 s and then refreshes the user info, as the WeChat
                    // success path does; any other status closes the wait dialog and shows a
                    // failure toast.
                    when (result.getResultStatus()) {
                        "9000" -> {
                            binding.root.postDelayed(
                                { mModel.requestUserInfo() },
                                2000
                            )
                        }

                        else -> {
                            WaitDialog.dismiss()
                            ToastUtils.showShort("支付失败")
                        }
                    }
                }
            }
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key does what the back icon does. While the dialog is open it falls through to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isShowDialog) {
            showExitDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun hasEvent(): Boolean {
        return true
    }

    /**
     * Runs on the main thread because it posts to views and dismisses a dialog; event codes other
     * than the two checked are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBusEvent(eventBusEntity: EventEntity) {
        if (eventBusEntity.getCode() == EventBusConstants.PAY_SUCCESS_WX) {
            binding.root.postDelayed({ mModel.requestUserInfo() }, 2000)
        } else if (eventBusEntity.getCode() == EventBusConstants.PAY_CANCEL_WX) {
            WaitDialog.dismiss()
        }
    }

    /**
     * The first item is marked selected and stored in nowCombo, so a purchase works without a tap.
     * An empty list leaves nowCombo as it was.
     */
    override fun onMemberListSuccess(memberList: List<GoodsBean>) {
        comboList.clear()
        comboList.addAll(memberList)
        if (memberList.isNotEmpty()) {
            memberList[0].isSelect = true
            nowCombo = memberList[0]
        }
        comboAdapter.notifyDataSetChanged()
        // After 500 ms the loading frame fades out over 500 ms; the progress bar is hidden when
        // the fade starts and the frame is removed when it ends.
        binding.root.postDelayed({
            YoYo.with(Techniques.FadeOut)
                .duration(500)
                .onStart { binding.pbCombo.makeGone() }
                .onEnd { binding.flComboLoad.makeGone() }
                .playOn(binding.flComboLoad)
        }, 500)
    }

    override fun onCreatePayOrderSuccess(orderBean: OrderBean) {

        // Any payerType other than "WX" or "ALI" is ignored.
        when (orderBean.payerType) {
            "WX" -> actionToPayOfWechat(orderBean)
            "ALI" -> actionToPayOfAlipay(orderBean)
        }
    }

    override fun onUserInfoSuccess(userInfoBean: UserInfoBean) {
        // The info is stored in memory and locally before the delayed block, so listeners of
        // UPDATE_USER_INFO can read the new state.
        UserInfoUtils.getInstance().setUserInfo(userInfoBean)
        UserInfoUtils.getInstance().saveUserInfoToLocal(userInfoBean)
        // After 300 ms: dismiss the wait dialog, toast, post UPDATE_USER_INFO and then
        // PAY_SUCCESS, report from if set, then finish.
        binding.root.postDelayed({
            WaitDialog.dismiss()
            ToastUtils.showShort("开通成功！")
            EventBus.getDefault().post(EventEntity(EventBusConstants.UPDATE_USER_INFO))
            EventBus.getDefault().post(EventEntity(EventBusConstants.PAY_SUCCESS))
            if (from.isNotEmpty()) StatisticsUtil.onActionReport(
                ActivityUtils.getTopActivity(),
                from
            )
            finish()
        }, 300)
    }

    /** 退出开通弹窗 */
    private fun showCloseDialog(onExit: () -> Unit) {
        // Set before the dialog is built, and cleared by each of its three buttons;
        // setCancelable(false) leaves those buttons as the only way to close it.
        isShowDialog = true
        CustomDialog.build(object : OnBindView<CustomDialog>(R.layout.dialog_vip_close) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val customView = DialogVipCloseBinding.bind(dialog.customView)
                Glide.with(customView.ivHeader)
                    .asBitmap()
                    .load(R.mipmap.ic_vip_dialog_header)
                    .transform(RoundedCornersTransform(customView.ivHeader.context, ConvertUtils.dp2px(20f).toFloat()).apply {
                        // Only the two top corners are rounded, with a 20 dp radius.
                        setNeedCorner(true, true, false, false)
                    })
                    .into(customView.ivHeader)
                // Close and submit both just dismiss and report pay_continue, which keeps the user
                // on this screen.
                customView.ivClose._setOnClickListener {
                    isShowDialog = false
                    dialog.dismiss()
                    StatisticsUtil.onActionReport(
                        ActivityUtils.getTopActivity(),
                        "pay_continue"
                    )
                }
                customView.ivSubmit._setOnClickListener {
                    isShowDialog = false
                    dialog.dismiss()
                    StatisticsUtil.onActionReport(
                        ActivityUtils.getTopActivity(),
                        "pay_continue"
                    )
                }
                // Only this button runs onExit, and it reports give_up.
                customView.tvExit._setOnClickListener {
                    isShowDialog = false
                    dialog.dismiss()
                    onExit()
                    StatisticsUtil.onActionReport(
                        ActivityUtils.getTopActivity(),
                        "give_up"
                    )
                }
            }
        })
            .setCancelable(false)
            .setMaskColor(getColorCompat(R.color.black30))
            .show(this)
    }
}
