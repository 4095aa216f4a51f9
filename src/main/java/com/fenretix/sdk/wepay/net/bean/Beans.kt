/*
 * Holds the reply shapes Gson fills from the wallet API's JSON. Every constructor parameter has a
 * default, so a key missing from the reply keeps its default. The screens compare the string
 * status fields with names such as "SUCCESS". OcrResult and WalletSafety extend JsonParcelable, so
 * they can be put in Intent extras and rebuilt on the other side.
 */
package com.fenretix.sdk.wepay.net.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * Response payloads of the wallet API. The Parcelable ones travel between screens as their JSON.
 */
object Beans {

    data class AuthUser(var status: String? = null, var authStatus: String? = null, var cause: String? = null, var token: String? = null)

    data class BindCard(
        var status: String? = null, var bindStatus: String? = null, var bindCardId: String = "", var cause: String? = null,
        var cardType: String? = null, var bankName: String? = null, var code: String? = null, var token: String? = null
    )

    data class Captcha(var status: String? = null, var kaptchaId: String? = null, var cause: String? = null)

    data class CheckPassword(var status: String? = null, var safeStatus: String? = null, var cause: String? = null, var token: String? = null)

    data class CardList(var status: String? = null, var cause: String? = null, var cardList: ArrayList<Card> = ArrayList())

    data class OcrResult(
        var orderStatus: String? = null, var cause: String = "", var tipsMessage: String = "", var address: String = "",
        var birthday: String = "", var idCardNumber: String = "", var nation: String = "", var sex: String = "",
        var issue: String = "", var period: String = ""
    ) : JsonParcelable() {
        companion object {
            @JvmField
            val CREATOR = JsonParcelable.Creator(OcrResult::class.java)
        }
    }

    data class UserInfoResult(
        var status: String? = null, var nameDesc: String? = null, var nationality: String? = null, var idCardType: String? = null,
        var idCardNoDesc: String? = null, var idCardPicStatus: String? = null, var idCardValidity: String? = null
    )

    /** A token's business as the wallet API tells it: how it is confirmed, and the wallet's face pay. */
    data class WalletSafety(
        var status: String? = null, var hasFaceScan: String? = null, var faceScanSwitch: String? = null, var payAuthType: String? = null
    ) : JsonParcelable() {
        companion object {
            @JvmField
            val CREATOR = JsonParcelable.Creator(WalletSafety::class.java)
        }
    }

    /**
     * The Parcel holds one string: the whole object as Gson JSON. A field Gson cannot write or
     * read breaks the round trip, and each subclass must declare its own CREATOR bound to its
     * class.
     */
    abstract class JsonParcelable : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

        class Creator<T>(private val type: Class<T>) : Parcelable.Creator<T> {
            // readString returns the JSON that writeToParcel wrote, and Gson builds a fresh
            // instance of type from it.
            override fun createFromParcel(source: Parcel): T = Gson().fromJson(source.readString(), type)
            // Builds an array of the concrete class by reflection, as the Parcelable contract asks
            // for typed arrays; the runtime type matches the unchecked cast.
            @Suppress("UNCHECKED_CAST")
            override fun newArray(size: Int): Array<T?> = java.lang.reflect.Array.newInstance(type, size) as Array<T?>
        }
    }
}
