/*
 * Shows the signed-in user's real-name verification details and lets the user open
 * UploadIdCardActivity from the ID-photo row. setContentView inflates the layout, wires the photo
 * row's click and makes the first getUserInfo call. When the upload screen returns RESULT_OK for
 * UPDATE_DATA, onActivityResult calls getUserInfo again so the screen refreshes. getUserInfo runs
 * the realNameInfo request on the io scheduler and handles the result on the main thread, where
 * the views are updated; errors go to FailedFlowable.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.content.Intent
import android.text.TextUtils
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.constant.Constants
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.FailedFlowable
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.utlis.RequestIdUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.webox_activity_user_info.*

/**
 * description：用户信息
 */
class UserInfoActivity : BaseActivity() {
    companion object{
        /**
         * Request code shared by startActivityForResult in setContentView and the check in
         * onActivityResult, so a result is matched to the upload screen.
         */
        const val UPDATE_DATA = 0x65
    }
    var isClick = false
    // Filled from Constants.REALNAME in setContentView.
    var name: String = ""
    private fun getUserInfo() {
        // The success callback hides this dialog before it checks the status, so the dialog closes
        // even when status is not SUCCESS.
        showLoadingDialog()
        val observable = RetrofitClient.getInstance().create(applicationContext, WepayApi::class.java)
            .realNameInfo(RequestBean.UserInfoRequest(RequestIdUtils.requestId))
            .subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
        // The request is a cold stream, so nothing is sent until this subscribe call.
        observable?.subscribe(Consumer<Beans.UserInfoResult> { it ->
            hideLoadingDialog()
            // Views are filled only for SUCCESS; any other status keeps whatever text they already
            // show.
            if (it.status == "SUCCESS") {
                webox_tv_user_info_name.text = it.nameDesc
                webox_tv_user_info_nationality.text = it.nationality
                webox_tv_user_info_papers_type.text = it.idCardType
                webox_tv_user_info_id_card_name.text = it.idCardNoDesc
                // the validity line uses the same colour as the photo status
                val color: Int
                // Three cases: "已上传" (uploaded) in black, "已过期" (expired) in the red colour, and
                // anything else, including null, shows an upload prompt in grey.
                if (it.idCardPicStatus == "已上传") {
                    webox_tv_user_info_id_card_photo.text = it.idCardPicStatus
                    color = R.color.black
                } else if (it.idCardPicStatus == "已过期") {
                    webox_tv_user_info_id_card_photo.text = it.idCardPicStatus
                    color = R.color.color_FF504D
                } else {
                    webox_tv_user_info_id_card_photo.text = "上传身份证照片"
                    color = R.color.color_888888
                }
                webox_tv_user_info_id_card_photo.setTextColor(resources.getColor(color))
                webox_tv_user_info_id_card_period_of_validity.setTextColor(resources.getColor(color))
                // isEmpty is true for both null and "", so a missing validity date shows the "待完善"
                // placeholder instead.
                if (TextUtils.isEmpty(it.idCardValidity)) {
                    webox_tv_user_info_id_card_period_of_validity.text = "待完善"
                } else {
                    webox_tv_user_info_id_card_period_of_validity.text = it.idCardValidity
                }
            }
        }, FailedFlowable(this))
    }

    override fun initActionBar() {
        super.initActionBar()
        webox_toolbar_name.text = "实名认证中心"
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both values must match, so a cancelled upload returns without reloading.
        if (requestCode == UPDATE_DATA && resultCode == RESULT_OK) {
            getUserInfo()
        }
    }
    override fun setContentView() {
        setContentView(R.layout.webox_activity_user_info)
        name = Constants.REALNAME
        webox_tv_user_info_id_card_photo.setOnClickListener {
            // Opens the upload screen with ACCESS_SAFETY as both business codes and a flag saying
            // it was opened from this screen.
            startActivityForResult(Intent(this,UploadIdCardActivity::class.java)
                .putExtra("currentBusinessCode",AuthType.ACCESS_SAFETY.name)
                .putExtra("businessCode",AuthType.ACCESS_SAFETY.name)
                .putExtra("isUserInfoActivityTo",true),UPDATE_DATA)
        }
        // Runs after the layout is set, so the synthetic view references used in the callback can
        // be found.
        getUserInfo()
    }

}
