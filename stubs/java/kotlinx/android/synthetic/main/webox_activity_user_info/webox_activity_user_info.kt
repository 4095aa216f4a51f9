// Stand-in for the retired kotlin-android-extensions "synthetic" view properties of layout webox_activity_user_info:
// each property looks its view up by id in the activity.
package kotlinx.android.synthetic.main.webox_activity_user_info

import android.app.Activity
import android.widget.*
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import com.fenretix.sdk.wepay.R

/**
 * Every read calls findViewById again, whereas the plugin's properties kept the views they found
 * in a per-activity cache.
 */
val Activity.webox_toolbar_name: TextView get() = findViewById(R.id.webox_toolbar_name)
val Activity.webox_tv_user_info_name: TextView get() = findViewById(R.id.webox_tv_user_info_name)
val Activity.webox_tv_user_info_nationality: TextView get() = findViewById(R.id.webox_tv_user_info_nationality)
val Activity.webox_tv_user_info_papers_type: TextView get() = findViewById(R.id.webox_tv_user_info_papers_type)
val Activity.webox_tv_user_info_id_card_name: TextView get() = findViewById(R.id.webox_tv_user_info_id_card_name)
val Activity.webox_tv_user_info_id_card_photo: TextView get() = findViewById(R.id.webox_tv_user_info_id_card_photo)
val Activity.webox_tv_user_info_id_card_period_of_validity: TextView get() = findViewById(R.id.webox_tv_user_info_id_card_period_of_validity)
