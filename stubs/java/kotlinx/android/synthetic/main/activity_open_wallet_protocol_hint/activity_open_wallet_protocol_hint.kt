// Stand-in for the retired kotlin-android-extensions "synthetic" view properties of layout activity_open_wallet_protocol_hint:
// each property looks its view up by id in the activity.
package kotlinx.android.synthetic.main.activity_open_wallet_protocol_hint

import android.app.Activity
import android.widget.*
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import com.welmebex.wepay.R

/**
 * Every read calls findViewById again, whereas the plugin's properties kept the views they found
 * in a per-activity cache.
 */
val Activity.tv_protocol: TextView get() = findViewById(R.id.tv_protocol)
