/*
 * Shows a membership-purchase dialog that cannot be cancelled by touch or back press. It loads the
 * purchase options, lets the user pick a package and a payment channel, creates an order and hands
 * it to WeChat or Alipay. Once payment succeeds it refreshes the user's profile. Results come back
 * through CommonModel callbacks: requestMemberList fills comboList, requestPayOrder returns an
 * order whose payerType picks the payment path, and requestUserInfo ends the flow. WeChat outcomes
 * arrive as EventBus events and Alipay outcomes through the SDK callback. nowCombo, payType and
 * the loading mask are the state these steps share.
 */
package com.jalvivan.module_home.utils

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.cysion.other._setOnClickListener
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.gyf.immersionbar.ImmersionBar
import com.jalvivan.lib_data.constants.EventBusConstants
import com.jalvivan.lib_data.entity.eventbus.EventEntity
import com.jalvivan.lib_paysdk.AliPayUtils
import com.jalvivan.lib_paysdk.WXPayUtils
import com.jalvivan.libbasecoreui.dialog.DialogAdOrVip
import com.jalvivan.libbasecoreui.ui.PrivacyWebActivity
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.libbasecoreui.utils.CommonUtils
import com.jalvivan.libbasecoreui.utils.PrivacyConstantsUtils
import com.jalvivan.libbasecoreui.utils.StatisticsUtil
import com.jalvivan.libbasecoreui.utils.makeGone
import com.jalvivan.libbasecoreui.utils.makeVisible
import com.jalvivan.module_home.R
import com.jalvivan.module_home.adapter.ComboAdapter
import com.jalvivan.module_home.databinding.DialogVipBinding
import com.jalvivan.module_home.databinding.ViewVipComboBinding
import com.jalvivan.module_home.model.CommonModel
import com.wellemex.libdatarepository.bean.GoodsBean
import com.wellemex.libdatarepository.bean.OrderBean
import com.wellemex.libdatarepository.bean.UserInfoBean
import com.wellemex.libdatarepository.bean.WxSignBean
import com.wellemex.libdialogfragment.BaseDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 开通会员弹窗，form 为弹窗来源
 */
class VIPDialog(var form: String) : BaseDialogFragment<DialogVipBinding>(), CommonModel.CommonView {

    companion object {
        /**
         * When canAd is true the dialog is not shown at once. DialogAdOrVip's first callback runs
         * onNext, and its second reports "close" and shows this dialog. The instance is returned
         * either way, even if it is never shown. The top activity is cast to FragmentActivity, so
         * the cast throws for any other activity type.
         */
        fun show(form: String, canAd: Boolean = true, onNext: (() -> Unit)): VIPDialog {
            val dialog = VIPDialog(form)
            if (canAd) {
                DialogAdOrVip.show({
                    onNext.invoke()
                }) {
                    StatisticsUtil.onActionReport(ActivityUtils.getTopActivity(), "close")
                    dialog.show((ActivityUtils.getTopActivity() as FragmentActivity).supportFragmentManager)
                }
            } else {
                dialog.show((ActivityUtils.getTopActivity() as FragmentActivity).supportFragmentManager)
            }
            return dialog
        }
    }

    var mViewModel: CommonModel? = null

    /**
     * Holds the chosen package. It is set to the first item when the list loads and is replaced by
     * the adapter's click callback.
     */
    var nowCombo: GoodsBean? = null
    /**
     * The adapter is built over this same list instance, so onMemberListSuccess changes its
     * contents in place instead of assigning a new list.
     */
    var comboList = ArrayList<GoodsBean>()
    private val comboAdapter: ComboAdapter by lazy {
        ComboAdapter(comboList) {
            nowCombo = it
        }
    }

    /**
     * Defaults to WeChat so the pay button works before either channel row is tapped. Only the
     * listeners set in initPayTypeButton change it.
     */
    private var payType: String = Constants.PAY_TYPE_WECHAT

    override fun getLayoutRes(): Int {
        return R.layout.dialog_vip
    }

    override fun getLifecycleOwner(): VIPDialog {
        return this
    }

    /**
     * Both cancel options return false, so the dialog closes only through ivClose or the success
     * path in onUserInfoSuccess.
     */
    override fun getCancelOutside(): Boolean {
        return false
    }

    override fun getCancelable(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = CommonModel(this)
        // Registration must happen before any payment starts, because WeChat results reach
        // onBusEvent only through the bus.
        EventBus.getDefault().register(this)
        onReport(ActivityUtils.getTopActivity(), form, "")
        StatisticsUtil.onActionReport(context, "VIP_page")
    }

    override fun onInitStatusStyle() {
        ImmersionBar.with(this)
            .navigationBarDarkIcon(false)
            .navigationBarColorInt(Color.WHITE)
            .init()
    }

    /**
     * After dismissal it waits 300 ms on the main looper, then restyles the status and navigation
     * bars of whichever activity is then on top.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        ActivityUtils.getTopActivity()?.let {
            Handler(it.mainLooper).postDelayed({
                ImmersionBar.with(it)
                    .navigationBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .navigationBarDarkIcon(true)
                    .fitsSystemWindows(false)
                    .autoStatusBarDarkModeEnable(true)
                    .transparentStatusBar()
                    .init()
            }, 300)

        }
    }

    override fun initEvent(context: Context?) {
        mBinding.ivClose._setOnClickListener {
            dismiss()
        }
    }

    override fun initView(context: Context?, mRootView: View?) {
        mBinding.view = this
        mBinding.listCombo.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.listCombo.adapter = comboAdapter
        mRootView?.let {
            // A package item is inflated off screen and measured without constraints only to learn
            // its natural height. flCombo then takes that height, so the frame keeps its size
            // while the list is still empty.
            val binding = ViewVipComboBinding.inflate(LayoutInflater.from(this.context))
            //手动调用measure
            binding.root.measure(
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                ), View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                )
            )
            mBinding.flCombo.layoutParams = mBinding.flCombo.layoutParams.apply {
                height = binding.root.measuredHeight
            }
            // The member list is requested only inside the null check, so nothing loads when
            // mRootView is null.
            mViewModel?.requestMemberList()
        }
        initPayTypeButton()
    }

    private fun initPayTypeButton() {
        mBinding.inPay.llWechat.setOnClickListener {
            mBinding.inPay.ivWechatSelectionBox.setImageResource(R.drawable.ic_pay_action)
            mBinding.inPay.ivAlipaySelectionBox.setImageResource(R.drawable.ic_pay_normal)
            payType = Constants.PAY_TYPE_WECHAT
        }
        mBinding.inPay.llAlipay.setOnClickListener {
            mBinding.inPay.ivWechatSelectionBox.setImageResource(R.drawable.ic_pay_normal)
            mBinding.inPay.ivAlipaySelectionBox.setImageResource(R.drawable.ic_pay_action)
            payType = Constants.PAY_TYPE_ALIPAY
        }
    }

    /**
     * The checks run in this order. With no packages loaded it returns silently, and a permanent
     * member gets a toast. Otherwise the chosen channel's app must be installed before an order is
     * built.
     */
    fun onClickOfButton() {
        if (comboList.isEmpty()) {
            return
        }
        if (UserInfoUtils.getInstance().isForeverVip()) {
            ToastUtils.showShort("您已经是永久会员了,无需继续购买")
            return
        }
        if (payType == Constants.PAY_TYPE_WECHAT) {
            if (!CommonUtils.isWeixinAvilible(context)) {
                ToastUtils.showShort("请先安装微信客户端！")
                return
            }
            actionBuildPayOrder()
        } else if (payType == Constants.PAY_TYPE_ALIPAY) {
            if (!CommonUtils.checkAliPayInstalled(context)) {
                ToastUtils.showShort("请先安装支付宝客户端！")
                return
            }
            actionBuildPayOrder()
        }
    }

    fun onClickOfExplain() {
        PrivacyWebActivity.start(context, PrivacyConstantsUtils.ProtocolType.BUY_PROTOCOL)
    }

    private fun actionBuildPayOrder() {
        // A missing selection or a price of zero or less stops here, before the mask appears.
        if (nowCombo == null || nowCombo!!.price <= 0) {
            ToastUtils.showShort("参数异常")
            return
        }
        val wxRecAccount = "50"
        val aliRecAccount = "49"
        if (wxRecAccount.isEmpty() || aliRecAccount.isEmpty()) {
            ToastUtils.showShort("recAccount不能为空")
            return
        }
        // The mask is shown first and the order request is sent 500 ms later. It stays visible
        // until a request error, a failed or cancelled payment, or dismissal after success.
        makeVisible(mBinding.flLoadingMask)
        mBinding.root.postDelayed({
            // The recAccount sent with the order depends on payType: "50" for WeChat, otherwise
            // "49".
            mViewModel?.requestPayOrder(
                if (payType == Constants.PAY_TYPE_WECHAT) wxRecAccount else aliRecAccount,
                nowCombo!!
            )
        }, 500)
    }

    private fun actionToPayOfWechat(orderBean: OrderBean) {
        // newWxSignOrder is a JSON string parsed into WxSignBean. Each of its fields feeds one
        // builder setter, and timestamp is converted to text.
        val wxSignBean = GsonUtils.fromJson(orderBean.newWxSignOrder, WxSignBean::class.java)
        WXPayUtils.WXPayBuilder().setAppId(wxSignBean.appid)
            .setNonceStr(wxSignBean.noncestr)
            .setPackageValue(wxSignBean.wxPackage)
            .setPartnerId(wxSignBean.partnerid)
            .setPrepayId(wxSignBean.prepayid)
            .setSign(wxSignBean.sign)
            .setTimeStamp(wxSignBean.timestamp.toString())
            .build()
            .toWXPayNotSign(context)
    }

    private fun actionToPayOfAlipay(orderBean: OrderBean) {
        // Only resultStatus "9000" goes on to the profile refresh after 2 s. Every other status
        // hides the mask and shows a failure toast.
        AliPayUtils.getInstance()
            .pay(requireActivity(), orderBean.signOrder,
                true) { result ->
                when (result.resultStatus) {
                    "9000" -> {
                        mBinding.root.postDelayed({
                            mViewModel?.requestUserInfo()
                        }, 2000)
                    }
                    else -> {
                        makeGone(mBinding.flLoadingMask)
                        ToastUtils.showShort("支付失败")
                    }
                }
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBusEvent(eventBusEntity: EventEntity) {
        // PAY_SUCCESS_WX waits 2 s and then requests the profile, the same as the Alipay success
        // path. PAY_CANCEL_WX only hides the mask, leaving the dialog open for another try. Other
        // codes are ignored.
        when (eventBusEntity.code) {
            EventBusConstants.PAY_SUCCESS_WX -> {
                mBinding.root.postDelayed({
                    mViewModel?.requestUserInfo()
                }, 2000)
            }
            EventBusConstants.PAY_CANCEL_WX -> {
                makeGone(mBinding.flLoadingMask)
            }
        }
    }

    /**
     * With three packages, the first is marked isSelect and becomes nowCombo. An empty list leaves
     * nowCombo unchanged, and the pay button later returns early because comboList is empty.
     */
    override fun onMemberListSuccess(memberList: List<GoodsBean>) {
        comboList.clear()
        comboList.addAll(memberList)
        if (memberList.isNotEmpty()) {
            memberList[0].isSelect = true
            nowCombo = memberList[0]
        }
        comboAdapter.notifyDataSetChanged()

        // After 500 ms the loading overlay fades out over 500 ms. The progress bar is hidden when
        // the fade starts and the overlay when it ends.
        mBinding.root.postDelayed({
            YoYo.with(Techniques.FadeOut)
                .duration(500)
                .onStart {
                    makeGone(mBinding.pbCombo)
                }
                .onEnd {
                    makeGone(mBinding.flComboLoad)
                }
                .playOn(mBinding.flComboLoad)
        }, 500)
    }

    override fun onCreatePayOrderSuccess(orderBean: OrderBean) {
        // The server's payerType, not the local payType, chooses the channel. Any value other than
        // "WX" or "ALI" does nothing and leaves the mask visible.
        when (orderBean.payerType) {
            "WX" -> {
                actionToPayOfWechat(orderBean)
            }
            "ALI" -> {
                actionToPayOfAlipay(orderBean)
            }
        }
    }

    /**
     * The profile is set in memory and saved locally first. Then, after 300 ms, the broadcasts,
     * dismissal, success report and toast follow.
     */
    override fun onUserInfoSuccess(userInfo: UserInfoBean) {
        UserInfoUtils.getInstance().setUserInfo(userInfo)
        UserInfoUtils.getInstance().saveUserInfoToLocal(userInfo)
        mBinding.root.postDelayed({
            //通知其他界面更新用户信息
            EventBus.getDefault().post(EventEntity(EventBusConstants.UPDATE_USER_INFO))
            //通知支付成功了
            EventBus.getDefault().post(EventEntity(EventBusConstants.PAY_SUCCESS))
            dismiss()
            // The success report reuses the dialog's source with "_success" appended, for example
            // "home" becomes "home_success".
            onReport(ActivityUtils.getTopActivity(), form + "_success", "")
            ToastUtils.showShort("开通成功！")
        }, 300)
    }

    /**
     * Any request error shows its message and clears the pay mask. The combo loading overlay is
     * left as it is.
     */
    override fun onRequestError(error: String?) {
        ToastUtils.showShort(error)
        makeGone(mBinding.flLoadingMask)
    }

    /**
     * Left empty; loading starts in initView through requestMemberList.
     */
    override fun initData(context: Context?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // This balances the registration in onCreate, so the bus keeps no reference to the
        // destroyed dialog.
        EventBus.getDefault().unregister(this)
    }
}
