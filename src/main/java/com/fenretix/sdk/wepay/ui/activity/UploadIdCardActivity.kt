/*
 * Collects photos of both sides of an ID card through IDCardCamera and submits them together with
 * the OCR fields returned for each side. Tapping a side opens the camera with request code 1 for
 * the portrait side or 2 for the emblem side. onActivityResult stores that side's OcrResult and
 * file path and shows the decoded picture. Submit requires both OcrResults. uploadIdCard then
 * compresses and base64-encodes the displayed bitmaps and sends them. On success it either
 * notifies the host, opens the result screen or continues authentication, and then finishes. Back
 * press reports a cancel unless the screen came from the user-info flow.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.constant.ConfigConstants
import com.fenretix.sdk.wepay.constant.Constants
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.FailedFlowable
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.utlis.IDCardCamera
import com.fenretix.sdk.wepay.utlis.ImageUtil
import com.fenretix.sdk.wepay.utlis.RequestIdUtils
import com.fenretix.sdk.wepay.utlis.showToast
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.FileInputStream
import io.reactivex.schedulers.Schedulers

/**
 * 上传身份证相片
 */
class UploadIdCardActivity : BaseActivity() {

    var name = ""
    var isClick = false
    /**
     * OCR fields for the emblem side, set only by a code-2 camera result; supplies issue and
     * period to the upload.
     */
    private var mBackData: Beans.OcrResult? = null
    /**
     * OCR fields for the portrait side, set only by a code-1 camera result; supplies address,
     * birthday, ID number, nation and sex.
     */
    private var mFrontData: Beans.OcrResult? = null
    /**
     * Path of the captured portrait file, decoded into the preview image.
     */
    private var mFrontPath = ""
    private var mBackPath = ""
    /**
     * Business code from the launching intent; the value AuthType.AUTO_CHECK_CER.name selects the
     * host-callback route after success.
     */
    private var mSource = ""

    override fun setContentView() {
        setContentView(R.layout.webox_activity_upload_id_card)

        findViewById<TextView>(R.id.upload_id_card_top_tip).text =
                "根据《支付机构反洗钱和反恐怖融资管理办法》等法规要求，需上传本人身份证照片"

        // Color.parseColor throws IllegalArgumentException if the configured colour string is not
        // a valid colour.
        findViewById<Button>(R.id.upload_id_card_submit).setBackgroundColor(Color.parseColor(Constants.buttonColor))
        findViewById<Button>(R.id.upload_id_card_submit).setTextColor(Color.parseColor(Constants.buttonTextColor))

        // Both the empty placeholder and the preview reopen the camera, so a side can be retaken;
        // code 1 matches the portrait branch in onActivityResult.
        findViewById<FrameLayout>(R.id.upload_id_card_portrait_add_layout).setOnClickListener {
            IDCardCamera.create(this).openCamera(1)
        }
        findViewById<ImageView>(R.id.upload_id_card_portrait_img).setOnClickListener {
            IDCardCamera.create(this).openCamera(1)
        }

        // Code 2 matches the emblem branch in onActivityResult.
        findViewById<FrameLayout>(R.id.upload_id_card_national_emblem_add_layout).setOnClickListener {
            IDCardCamera.create(this).openCamera(2)
        }
        findViewById<ImageView>(R.id.upload_id_card_national_emblem_img).setOnClickListener {
            IDCardCamera.create(this).openCamera(2)
        }

        findViewById<Button>(R.id.upload_id_card_submit).setOnClickListener {
            // Submission is gated on the OCR data, not on the previews; the front is checked
            // first, so only one toast shows at a time.
            if (mFrontData == null) {
                showToast(this@UploadIdCardActivity, "请上传身份证人像面")
                return@setOnClickListener
            }
            if (mBackData == null) {
                showToast(this@UploadIdCardActivity, "请上传身份证国徽面")
                return@setOnClickListener
            }
            uploadIdCard()
        }

        mSource = intent.getStringExtra(Constants.businessCode)
    }

    private fun uploadIdCard() {
        // In this method the dialog is hidden only in the success consumer; the error consumer is
        // FailedFlowable.
        showLoadingDialog()
        // Compresses the bitmap currently shown in the portrait view, with
        // ConfigConstants.maxFileLength as the limit; the cast relies on setImageBitmap having
        // installed a BitmapDrawable.
        val front = ImageUtil.compressByQuality(
            (findViewById<ImageView>(R.id.upload_id_card_portrait_img)?.drawable as BitmapDrawable).bitmap,
            ConfigConstants.maxFileLength
        )
        val back = ImageUtil.compressByQuality(
            (findViewById<ImageView>(R.id.upload_id_card_national_emblem_img)?.drawable as BitmapDrawable).bitmap,
            ConfigConstants.maxFileLength
        )
        // Both images are sent as base64 with format "jpg"; the work runs on the io scheduler and
        // is observed on the main thread, so the consumer can touch views and dialogs.
        RetrofitClient.getInstance().create(
            applicationContext,
            WepayApi::class.java
        ).idCardPicSubmit(
            RequestBean.IdCardPicSubmit(
                RequestIdUtils.requestId,
                mFrontData!!.address,
                ImageUtil.imageToBase64(front),
                "jpg",
                mFrontData!!.birthday,
                ImageUtil.imageToBase64(back),
                "jpg",
                mFrontData!!.idCardNumber,
                mBackData!!.issue,
                mFrontData!!.nation,
                mBackData!!.period,
                mFrontData!!.sex
            )
        )
            .subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                hideLoadingDialog()
                // Any orderStatus other than "SUCCESS" keeps the screen open and shows the
                // server's tipsMessage, so the user can submit again.
                if (it.orderStatus == "SUCCESS") {
                    when {
                        // The first matching branch wins. AUTO_CHECK_CER reports SUCCESS to the
                        // host callback. Otherwise the isUserInfoActivityTo flag opens the result
                        // screen. Otherwise goAuth continues with the tokenId, the business codes
                        // and isPassword (default true) from the intent.
                        mSource == AuthType.AUTO_CHECK_CER.name -> {
                            WalletPay.getInstance().walletPayCallback?.callback(
                                mSource,
                                Status.SUCCESS.name,
                                ""
                            )
                        }
                        intent.getBooleanExtra("isUserInfoActivityTo", false) -> {
                            // Reusing the incoming intent with setClass carries all of its extras
                            // over to the result screen.
                            intent.setClass(
                                this,
                                UploadIdCardResultActivity::class.java
                            )
                            startActivity(intent)
                        }
                        else -> {
                            WalletPay.getInstance().goAuth(
                                intent!!.getStringExtra("tokenId"),
                                intent.getStringExtra("currentBusinessCode"),
                                intent.getStringExtra(Constants.businessCode),
                                intent!!.getBooleanExtra("isPassword", true)
                            )
                        }

                    }
                    // Every success branch ends here, returning RESULT_OK to the caller and
                    // closing this screen.
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    showToast(this@UploadIdCardActivity, it.tipsMessage)
                }
            }, FailedFlowable(this@UploadIdCardActivity))
    }

    override fun fetchData() {}

    override fun initActionBar() {
        super.initActionBar()
        findViewById<TextView>(R.id.webox_toolbar_name).text = "上传身份证照片"
        // A close icon replaces the default up arrow.
        supportActionBar?.setHomeAsUpIndicator(R.mipmap.ic_black_close)
    }

    /**
     * 按钮是否可以点击
     *
     * @param isClick 是否可以点击
     */
    private fun btnNextIsClick(isClick: Boolean) {
        // Enabled uses the configured button colours; disabled uses the btnNoClick colour with
        // white text.
        findViewById<Button>(R.id.upload_id_card_submit).isEnabled = isClick
        if (isClick) {
            findViewById<Button>(R.id.upload_id_card_submit).setBackgroundColor(Color.parseColor(Constants.buttonColor))
            findViewById<Button>(R.id.upload_id_card_submit).setTextColor(Color.parseColor(Constants.buttonTextColor))
        } else {
            findViewById<Button>(R.id.upload_id_card_submit)
                .setBackgroundColor(resources.getColor(R.color.btnNoClick))
            findViewById<Button>(R.id.upload_id_card_submit)
                .setTextColor(resources.getColor(R.color.white))
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode 17 is processed; any other result, including a cancelled camera, leaves
        // the stored data and previews unchanged.
        when (requestCode) {
            1 -> if (resultCode == 17) {
                // 获取返回的数据，这里是android自定义的Bundle，作为存储容器
                val imageIdCard: String = data!!.getStringExtra("image_idNo")
                mFrontPath = data.getStringExtra("image_path")
                // The OcrResult arrives in a nested bundle under "data" and is stored even when
                // the preview below is not refreshed.
                mFrontData = data.getBundleExtra("idNo_front_data")?.getParcelable<Beans.OcrResult>("data")!!
                // The preview refreshes only when image_idNo is non-empty, and the picture is
                // decoded from the file at image_path, not taken from that extra.
                if (!TextUtils.isEmpty(imageIdCard)) {
                    if (requestCode == 1) {
                        // 人像面
                        findViewById<ImageView>(R.id.upload_id_card_portrait_img)
                            .setImageBitmap(
                                BitmapFactory.decodeStream(
                                    FileInputStream(
                                        mFrontPath
                                    )
                                )
                            )
                        findViewById<ImageView>(R.id.upload_id_card_portrait_img).visibility =
                            View.VISIBLE
                    }
                }
            }
            2 -> if (resultCode == 17) {
                // The emblem side follows the same steps, keyed on image_id_period and the
                // idNo_back_data bundle.
                val imageIdPeriod: String = data!!.getStringExtra("image_id_period")
                mBackPath = data.getStringExtra("image_path")
                mBackData = data.getBundleExtra("idNo_back_data")?.getParcelable<Beans.OcrResult>("data")!!
                if (!TextUtils.isEmpty(imageIdPeriod)) {
                    if (requestCode == 2) {
                        // 国徽面
                        findViewById<ImageView>(R.id.upload_id_card_national_emblem_img)
                            .setImageBitmap(
                                BitmapFactory.decodeStream(
                                    FileInputStream(
                                        mBackPath
                                    )
                                )
                            )
                        findViewById<ImageView>(R.id.upload_id_card_national_emblem_img).visibility =
                            View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Cancel is reported only when a business code was passed and the screen was not opened
        // from the user-info flow; otherwise the screen just closes.
        if (!TextUtils.isEmpty(intent.getStringExtra(Constants.businessCode))
            && !intent.getBooleanExtra("isUserInfoActivityTo", false)
        ) {
            WalletPay.getInstance().walletPayCallback?.callback(
                intent.getStringExtra(Constants.businessCode),
                Status.CANCEL.name,
                "用户取消"
            )
        }
        super.onBackPressed()
    }

}
