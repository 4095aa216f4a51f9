// Stand-in for the retired kotlin-android-extensions "synthetic" view properties of layout webox_activity_webox_setting:
// each property looks its view up by id in the activity.
package kotlinx.android.synthetic.main.webox_activity_webox_setting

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
val Activity.switch_face: SwitchCompat get() = findViewById(R.id.switch_face)
val Activity.rl_certificate: RelativeLayout get() = findViewById(R.id.rl_certificate)
val Activity.rl_find: RelativeLayout get() = findViewById(R.id.rl_find)
val Activity.rl_update: RelativeLayout get() = findViewById(R.id.rl_update)
val Activity.rl_user_info: RelativeLayout get() = findViewById(R.id.rl_user_info)
val Activity.rl_face_switch: RelativeLayout get() = findViewById(R.id.rl_face_switch)
