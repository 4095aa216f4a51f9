/*
 * Runs a liveness check by launching LiveDetectActivity, then sends the captured photo to the
 * server. When both status fields come back as SUCCESS, it hands the token and business codes to
 * WalletPay.goAuth and closes. setContentView builds the screen, prepares FileUtils and reads the
 * two business codes from the launching intent into fields, and a tap on the start image calls
 * start(). onActivityResult examines the detector's bundle: a passed check with a non-empty
 * picture triggers the network call, while any other completed run offers a retry that calls
 * start() again. Backing out reports a cancel to the wallet callback in some cases.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.constant.Constants
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.AuthTypeName
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.FailedFlowable
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog
import com.fenretix.sdk.wepay.utlis.LogUtil
import com.livedetect.LiveDetectActivity
import com.livedetect.utils.FileUtils
import com.livedetect.utils.SerializableObjectForData
import com.livedetect.utils.StringUtils
import com.livedetect.utils.VersionUtils

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.functions.Consumer
import app.net.ImageEncoder
import io.reactivex.schedulers.Schedulers

class HtcjActivity : BaseActivity(), Handler.Callback {

    /**
     * Both codes are copied from the intent in init(), with null turned into an empty string, so
     * the success path in onActivityResult can pass them to goAuth without a null check.
     */
    private var currentBusinessCode: String = ""
    private var businessCode: String = ""

    private fun init() {
        setContentView(FileUtils.getResIdByTypeAndName(applicationContext, "layout", "webox_activity_htc"))
        val tvVersion =
            findViewById<View>(FileUtils.getResIdByTypeAndName(applicationContext, "id", "tv_version")) as TextView
        tvVersion.text =
            VersionUtils.getApplicationVersion(this) + "    " + VersionUtils.getFaceDetectSDKVersion()
        startImg =
            findViewById<View>(FileUtils.getResIdByTypeAndName(applicationContext, "id", "iv_start")) as ImageView
        startImg!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                start()
            }
        })
        val currentBusinessCode = intent.getStringExtra(Constants.currentBusinessCode)
        this.currentBusinessCode = currentBusinessCode ?: ""
        val businessCode = intent.getStringExtra(Constants.businessCode)
        this.businessCode = businessCode ?: ""
    }

    /**
     * Launches the detector with its settings in a bundle under "comprehensive_set". The request
     * code START_LIVEDETECT lets onActivityResult recognise the reply. Every retry also goes
     * through here, so each new run starts with the same settings.
     */
    private fun start() {
        val intent = Intent(this, LiveDetectActivity::class.java)
        val bundle = Bundle()
        //随机动作模式
        bundle.putBoolean("isRandomable", true)
        //动作选择范围
        bundle.putString("actions", "01279")
        //随机动作数
        bundle.putString("selectActionsNum", "3")
        //单个动作检测时间
        bundle.putString("singleActionDectTime", "8")
        //是否开启水印（true为开启;false为关闭）
        bundle.putBoolean("isWaterable", false)
        //开启动作间提示音（true为开启;false为关闭）
        bundle.putBoolean("openSound", true)
        intent.putExtra("comprehensive_set", bundle)
        startActivityForResult(intent, START_LIVEDETECT)
    }

    override fun handleMessage(msg: Message): Boolean {
        val what = msg.what
        return false
    }

    var startImg: ImageView? = null
    var mHandler: Handler? = null
    /**
     * start() and onActivityResult must both use this same value, or the detector's reply is not
     * handled.
     */
    private var START_LIVEDETECT = 0
    lateinit var mSerializableObjectForData: SerializableObjectForData

    override fun initActionBar() {
        val titleText: String
        // The title is the code of the AuthTypeName constant whose name equals the intent's
        // currentBusinessCode. Enum.valueOf throws IllegalArgumentException for a name with no
        // matching constant, so a non-empty code must be one of those names. Without a code, the
        // fixed default title is shown.
        if (!TextUtils.isEmpty(intent.getStringExtra(Constants.currentBusinessCode))) {
            val currentBusinessCode = intent.getStringExtra(Constants.currentBusinessCode)
            val authTypeName = AuthTypeName.valueOf(currentBusinessCode)
            titleText = authTypeName.code
        } else {
            titleText = "活体检测"
        }
        val viewById = findViewById<TextView>(R.id.webox_toolbar_name)
        viewById.text = titleText
        super.initActionBar()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogUtil.d(" 109 requestCode = " + requestCode + " resultCode = " + resultCode)
        // A cancelled or failed detector run is ignored and the user stays on this screen.
        if (requestCode == START_LIVEDETECT && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The detector returns everything in a bundle stored under "result". A missing
                // intent or a missing bundle makes the method do nothing.
                val bundle = data.getBundleExtra("result")
                if (bundle != null) {
                    val mMove = (bundle.getString("mMove"))
                    val mRezion = (bundle.getString("mRezion"))
                    // check_pass decides between the upload and the retry dialog, and even a
                    // passing check needs a non-empty pic_result before anything is uploaded.
                    // mMove and mRezion are only logged.
                    val check_pass = bundle.getBoolean("check_pass")
                    val picbyte = bundle.getByteArray("pic_result")
                    if (StringUtils.isNotNull(mMove)) {
                        LogUtil.d(" mMove = $mMove")
                    }
                    if (StringUtils.isNotNull(mRezion)) {
                        LogUtil.d(" mRezion = $mRezion")
                    }
                    if (picbyte != null) {
                        LogUtil.d(" picbyte = " + picbyte.size)
                    }
                    if (check_pass) {
                        if (picbyte != null && picbyte.isNotEmpty()) {
                            showLoadingDialog()
                            // The picture is encoded with ImageEncoder before going into the
                            // AuthPerson request. The request runs on the RxJava io scheduler and
                            // its result is delivered on the main thread, so the dialog and
                            // finish() calls below happen on the UI thread. Errors go to
                            // FailedFlowable rather than to this consumer.
                            RetrofitClient.getInstance().create(applicationContext, WepayApi::class.java)
                                .authPerson(RequestBean.AuthPerson(ImageEncoder.encode(picbyte))).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : Consumer<Beans.AuthUser> {
                                    override fun accept(t: Beans.AuthUser) {
                                        // Both the call status and the authentication status must
                                        // equal "SUCCESS". For example, status "SUCCESS" with
                                        // authStatus "FAIL" falls into the else branch and shows
                                        // the server's cause.
                                        if ("SUCCESS" == t.status && "SUCCESS" == t.authStatus) {
                                            val walletPay = WalletPay.getInstance()
                                            LogUtil.d("currentBusinessCode:" + currentBusinessCode)
                                            LogUtil.d("businessCode:" + businessCode)
                                            // tokenId is read from the launching intent at this
                                            // point rather than stored in init(). isPassword
                                            // defaults to true when the extra is absent.
                                            val tokenId: String = intent.getStringExtra(Constants.tokenId)
                                            walletPay.goAuth(
                                                tokenId,
                                                currentBusinessCode,
                                                businessCode,
                                                intent.getBooleanExtra("isPassword", true)
                                            )
                                            finish()
                                        } else {
                                            hideLoadingDialog()
                                            // Only one button label, "确定", is given, and no
                                            // confirm listener is set here, unlike the retry
                                            // dialogs below.
                                            Alert2ChooseDialog().showMessage(
                                                this@HtcjActivity,
                                                t.cause,
                                                "",
                                                "确定"
                                            )
                                        }
                                    }
                                }, FailedFlowable(this))
                        } else {
                            // Reached when the check passed but no picture came back. It offers
                            // the same retry as a failed check, and confirming runs start() again.
                            val alert2ChooseDialog = Alert2ChooseDialog()
                            alert2ChooseDialog.showMessage(
                                this,
                                "活体检测失败,请重新检测",
                                "取消",
                                "重试"
                            )
                            alert2ChooseDialog.setOnConfirmClickListener(object :
                                Alert2ChooseDialog.OnConfirmClickListener {
                                override fun confirm(type: String?) {
                                    start()
                                }
                            })
                        }
                    } else {
                        // A failed check gets the same dialog, and only the confirm button is
                        // wired, to start().
                        val alert2ChooseDialog = Alert2ChooseDialog()
                        alert2ChooseDialog.showMessage(this, "活体检测失败,请重新检测", "取消", "重试")
                        alert2ChooseDialog.setOnConfirmClickListener(object :
                            Alert2ChooseDialog.OnConfirmClickListener {
                            override fun confirm(type: String?) {
                                start()
                            }
                        })
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // A cancel is reported only when a businessCode was passed in and updateCertificate was
        // not. The safe call skips the report if no walletPayCallback is set. The callback
        // receives the code, the name of Status.CANCEL and a fixed message.
        if (!TextUtils.isEmpty(intent.getStringExtra(Constants.businessCode))) {
            if (TextUtils.isEmpty(intent.getStringExtra("updateCertificate"))) {
                WalletPay.getInstance().walletPayCallback?.callback(
                    intent.getStringExtra(Constants.businessCode), Status.CANCEL.name, "用户取消"
                )
            }
        }
        super.onBackPressed()
    }

    /**
     * The layout is set here and again inside init(). FileUtils.init(this) is called before
     * init(), which resolves its layout and view ids through FileUtils.getResIdByTypeAndName. The
     * handler uses this activity as its Handler.Callback.
     */
    override fun setContentView() {
        setContentView(R.layout.webox_activity_htc)
        mSerializableObjectForData = SerializableObjectForData()
        mHandler = Handler(this)
        FileUtils.init(this)
        init()
    }

}
