/* Stand-in for the kotlin-android-extensions synthetic view properties of layout more_plate_view_dialog
   (the plugin is gone): each property looks its view up on the Dialog. */
package kotlinx.android.synthetic.main.more_plate_view_dialog

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelnelix.ventures.tm_news.R

/**
 * A view missing from the dialog throws at once on access here, while the plugin's properties give
 * null.
 */
val Dialog.rl_more_plate_view_dialog: RelativeLayout get() = findViewById<RelativeLayout>(R.id.rl_more_plate_view_dialog)!!
val Dialog.iv_more_plate_view_close: ImageView get() = findViewById<ImageView>(R.id.iv_more_plate_view_close)!!
val Dialog.rv_related_plate_all: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_related_plate_all)!!
val Dialog.rv_related_plate_select: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_related_plate_select)!!
val Dialog.tv_select_plate_title: TextView get() = findViewById<TextView>(R.id.tv_select_plate_title)!!
val Dialog.tv_all_plate_title: TextView get() = findViewById<TextView>(R.id.tv_all_plate_title)!!
val Dialog.line_between_link_and_all: View get() = findViewById<View>(R.id.line_between_link_and_all)!!
val Dialog.scroll_view_palte: ScrollView get() = findViewById<ScrollView>(R.id.scroll_view_palte)!!
