// Stands for what the Kotlin Android Extensions plugin would generate for
// layout/activity_i_r_s_ststem_.xml: one Activity property per view id, found by findViewById
// (a missing view throws, as with the plugin). kotlin-maven-plugin has no android-extensions
// plugin, so only the properties IRSStstem_Activity uses are written here by hand.
package kotlinx.android.synthetic.main.activity_i_r_s_ststem_

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.vellevo.R

val Activity.txt_header_title: TextView get() = findViewById<TextView>(R.id.txt_header_title)!!

val Activity.ivBackArrow: ImageView get() = findViewById<ImageView>(R.id.ivBackArrow)!!

val Activity.swipeRefreshLayout: SwipeRefreshLayout get() = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!

val Activity.txt_no_data: TextView get() = findViewById<TextView>(R.id.txt_no_data)!!

val Activity.txtTryAgain: TextView get() = findViewById<TextView>(R.id.txtTryAgain)!!

val Activity.recy_hosplist: RecyclerView get() = findViewById<RecyclerView>(R.id.recy_hosplist)!!
