/*
 * Binds a list of article beans into a RecyclerView in which every row uses one banner layout,
 * showing cover image, title, subtitle, comment count, an article-mode badge, an optional TOP rank
 * tag and one wrapped row of related plate chips. setData replaces the list and addData appends to
 * it, each followed by a full refresh and a reflective reset of the RecyclerView's scroll state.
 * The category JSON cached in MMKV under "allType" is parsed into the companion's typeList and
 * typeBeanSize, which every adapter instance shares and each holder reads when an article has no
 * linked plates. Each bind measures chip names against the screen width to decide how many chips
 * fit, and the more button opens a dialog while fewer than all categories are shown.
 */
package com.pelnelix.ventures.tm_news.adapter.hbb

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.sclimin.recycler.flip.FlipSampleLayout
import com.tencent.mmkv.MMKV
import com.pelnelix.ventures.log.TMLog
import com.pelnelix.ventures.tm_news.R
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener
import com.pelnelix.ventures.tm_news.bean.news.TypeBean
import com.pelnelix.ventures.tm_news.bean.v3.LinkTypeName
import com.pelnelix.ventures.tm_news.bean.v3.SearchArticleBean
import com.pelnelix.ventures.tm_news.util.ActivityUtil
import com.pelnelix.ventures.tm_news.util.GsonUtil
import com.pelnelix.ventures.tm_news.widget.DialogTopList
import com.pelnelix.ventures.tm_news.widget.MorePlateViewDialog
import com.pelnelix.ventures.tools.TMAndroid
import com.pelnelix.ventures.tools.TMDensity
import java.lang.reflect.Field

/**
 * topSwitchConfig equal to 1 shows the top logo and divider in every row and also narrows the
 * width available for plate chips by 56dp.
 */
class HBBAdapter(
    internal val mContext: Context,
    private val activity: Activity,
    private val itemListener: ArticleOperationListener.WZHomePageOperation, private val topSwitchConfig: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as an empty list so getItemCount and addData work before setData; setData stores the
     * caller's list by reference, so later addData calls also grow that caller's list.
     */
    private var listData: MutableList<SearchArticleBean>? = ArrayList()
    /**
     * Used only to parse each thumbnail JSON array; the type list goes through GsonUtil instead.
     */
    private val gson = Gson()

    /**
     * While this is 1, every bound row gets a TOP rank tag; init sets it to 1, so rows show the
     * tag unless a caller resets this public field.
     */
    @JvmField
    var topSwitch = 0

    /**
     * typeBeanSize is only overwritten when the parsed list is non-empty, so an empty cached list
     * leaves the earlier count in place.
     */
    init {
        typeList = MMKV.defaultMMKV().decodeString("allType")
        if (typeList != null && !TextUtils.isEmpty(typeList)) {
            val typeBean = GsonUtil.gson.fromJson<TypeBean>(
                typeList,
                TypeBean::class.java
            )
            if (typeBean.list != null && typeBean.list.size > 0) {
                typeBeanSize = typeBean.list.size
            }
        }
        topSwitch = 1
    }

    /**
     * Same parse as init, rerun on every setData so a category list cached after construction is
     * picked up; addData does not call it.
     */
    private fun initType() {
        typeList = MMKV.defaultMMKV().decodeString("allType")
        if (typeList != null && !TextUtils.isEmpty(typeList)) {
            val typeBean = GsonUtil.gson.fromJson<TypeBean>(
                typeList,
                TypeBean::class.java
            )
            if (typeBean.list != null && typeBean.list.size > 0) {
                typeBeanSize = typeBean.list.size
            }
        }
    }

    /**
     * The type cache is refreshed before notifyDataSetChanged so the rebinds see the new
     * typeBeanSize, and the scroll state is reset after the refresh is requested.
     */
    fun setData(data: MutableList<SearchArticleBean>, rvhbb: RecyclerView) {
        initType()
        listData = data
        notifyDataSetChanged()
        handlemScrollState(rvhbb)
    }

    // Resets the RecyclerView's private scroll state to idle via reflection
    private fun handlemScrollState(rvhbb: RecyclerView) {
        // getDeclaredField searches only the runtime class itself, so rvhbb must be a plain
        // RecyclerView rather than a subclass, otherwise NoSuchFieldException propagates to
        // setData or addData. Writing the field directly notifies no scroll listeners.
        val declaredField: Field = rvhbb.javaClass.getDeclaredField("mScrollState")
        declaredField.setAccessible(true)
        declaredField.set(rvhbb, RecyclerView.SCROLL_STATE_IDLE)
    }

    val data: MutableList<SearchArticleBean>?
        get() = listData

    /**
     * The whole list is rebound rather than notifying only the inserted range.
     */
    fun addData(data: MutableList<SearchArticleBean>, rvhbb: RecyclerView) {
        listData!!.addAll(data)
        notifyDataSetChanged()
        handlemScrollState(rvhbb)
    }

    /**
     * With a single view type, every row inflates the same layout and gets an Image1Holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.hbb_framelayout,
            parent, false
        )
        return Image1Holder(view, itemListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = listData!![position]
        if (holder is Image1Holder) {
            holder.bind(itemData, position)
        }

    }

    /**
     * Payloads are ignored, so a partial update triggers a full rebind of the row.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        onBindViewHolder(holder, position)
    }

    override fun getItemCount(): Int {
        return if (listData != null) listData!!.size else 0
    }

    override fun getItemViewType(position: Int): Int {

        return 0

    }

    /**
     * Inner class so bind can read the adapter's context, gson, topSwitch and topSwitchConfig.
     * Holders are recycled, so each view that bind touches is set on both branches of its
     * condition.
     */
    inner class Image1Holder(
        itemView: View,
        itemSelectedListener: ArticleOperationListener.WZHomePageOperation
    ) : RecyclerView.ViewHolder(itemView) {

        private val llImage1: FlipSampleLayout
        private val description: TextView
        private val title: TextView
        private val photo: ImageView
        private var article: SearchArticleBean? = null
        private val tvCommitNumber: TextView
        private val ll_type_tag: LinearLayout
        private val iv_type_video: ImageView
        private val ll_type_image: LinearLayout
        private val ll_type_special: LinearLayout
        private val rl_rv_related_plate: RelativeLayout
        private val news_gallery_image_num: TextView
        private val tv_top_how_tag: TextView
        private val iv_top_logo: ImageView
        private val view_top_line: View

        /**
         * Set on every bind: true when the article carries its own non-empty linked plate list,
         * false when the row falls back to the cached categories; passed to the more-plates
         * dialog.
         */
        var hasLinkedPlate = false
        /**
         * The prefix of the plate list actually handed to the chip adapter, compared with
         * typeBeanSize in needShowDialog. It is a subList view of the source list, not a copy, and
         * only setAdapterData reassigns it, so a bind that never reaches that call keeps the
         * previous row's value.
         */
        private var showedPlateList: MutableList<Any> = ArrayList()
        private val rv_related_plate: RecyclerView
        private val iv_related_plate_more: ImageView
        private var apRelatePlate: AdapterPlate<JsonObject>? = null

        private val itemClick: ArticleOperationListener.WZHomePageOperation


        init {
            llImage1 = itemView.findViewById(R.id.rl_hbb_banner)
            title = itemView.findViewById(R.id.title)
            photo = itemView.findViewById(R.id.photo)
            description = itemView.findViewById(R.id.description)
            tvCommitNumber = itemView.findViewById(R.id.tvCommitNumber)
            ll_type_tag = itemView.findViewById(R.id.ll_type_tag)
            iv_type_video = itemView.findViewById(R.id.iv_type_video)
            ll_type_image = itemView.findViewById(R.id.ll_type_image)
            ll_type_special = itemView.findViewById(R.id.ll_type_special)
            rl_rv_related_plate = itemView.findViewById(R.id.rl_rv_related_plate)
            news_gallery_image_num = itemView.findViewById(R.id.news_gallery_image_num)
            tv_top_how_tag = itemView.findViewById(R.id.tv_top_how_tag)
            iv_top_logo = itemView.findViewById(R.id.iv_top_logo)
            view_top_line = itemView.findViewById(R.id.view_top_line)
            rv_related_plate = itemView.findViewById(R.id.rv_related_plate)
            iv_related_plate_more = itemView.findViewById(R.id.iv_related_plate_more)
            itemClick = itemSelectedListener
        }

        @SuppressLint("SetTextI18n")
        fun bind(item: SearchArticleBean, position: Int) {
            article = item
            title.text = item.title

            // thumbnail holds a JSON array of URL strings. Example: ["a.jpg","b.jpg"] parses to
            // two entries and only a.jpg is loaded; an empty string or "[]" shows the bundled
            // banner drawable.
            val thumbnail = item.thumbnail
            if (TextUtils.isEmpty(thumbnail) || "[]" == thumbnail) {
                Glide.with(mContext).load(R.drawable.ic_news_banne1)
                    .into(photo)
            } else {
                val list = ArrayList<String?>()
                // A malformed array is caught and leaves the list empty, so nothing is loaded and
                // the ImageView keeps whatever the recycled holder showed before.
                try {
                    val pics: MutableList<String> = gson.fromJson(
                        thumbnail,
                        object : TypeToken<List<String?>?>() {}.type
                    )
                    list.addAll(pics)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Loads only the first URL, and only when it differs from the ImageView's tag.
                if (list.size > 0 && list[0] != photo.tag) {
                    Glide.with(mContext).load(list[0]).into(photo)

                    Log.i("honglei92", "glide" + position + list[0])
                }
            }

            if (TextUtils.isEmpty(item.getOther_title())) {
                description.visibility = View.GONE
            } else {
                description.visibility = View.VISIBLE
                description.text = item.getOther_title()
            }
            // The count followed by a fixed suffix label; a count of 12 shows "12" plus that
            // suffix.
            tvCommitNumber.text = item.comment_num.toString() + "评论"

            // Modes 2, 3 and 4 show the badge container with exactly one badge inside: 2 the video
            // icon, 3 the image group with its count (img_length 5 gives "5" plus a suffix), 4 the
            // special badge. Any other mode hides the container.
            if (item.article_mode == 2 || item.article_mode == 3 || item.article_mode == 4) {
                ll_type_tag.visibility = View.VISIBLE

                when (item.article_mode) {
                    2 -> {
                        iv_type_video.visibility = View.VISIBLE
                        ll_type_image.visibility = View.GONE
                        ll_type_special.visibility = View.GONE
                    }

                    3 -> {
                        iv_type_video.visibility = View.GONE
                        ll_type_image.visibility = View.VISIBLE
                        news_gallery_image_num.text = item.img_length.toString() + "张"
                        ll_type_special.visibility = View.GONE
                    }

                    else -> {
                        iv_type_video.visibility = View.GONE
                        ll_type_image.visibility = View.GONE
                        ll_type_special.visibility = View.VISIBLE
                    }
                }
            } else {
                ll_type_tag.visibility = View.GONE
            }

            // The listener is replaced on each bind so it captures the current item rather than
            // one from a previous use of this holder.
            llImage1.setOnClickListener(object : View.OnClickListener {
                /**
                 * Called when a view has been clicked.
                 *
                 * @param v The view that was clicked.
                 */
                override fun onClick(v: View?) {
                    ActivityUtil.getInstance().goNativeArticle(mContext, item)
                }
            })

            // The rank comes from the bound position: position 0 reads "TOP1 ", position 9 reads
            // "TOP10 ". Positions 0 to 2 each get their own background color; all later positions
            // share one.
            if (topSwitch == 1) {
                tv_top_how_tag.visibility = View.VISIBLE
                tv_top_how_tag.text = ("TOP" + (position + 1) + " ")
                when (position) {
                    0 -> tv_top_how_tag.setBackgroundColor(Color.parseColor("#B32C27"))
                    1 -> tv_top_how_tag.setBackgroundColor(Color.parseColor("#D25F12"))
                    2 -> tv_top_how_tag.setBackgroundColor(Color.parseColor("#D2A930"))
                    else -> tv_top_how_tag.setBackgroundColor(Color.parseColor("#5E5E5D"))
                }
                tv_top_how_tag.setIncludeFontPadding(false)
            } else {
                tv_top_how_tag.visibility = View.GONE
            }

            if (topSwitchConfig == 1) {
                iv_top_logo.visibility = View.VISIBLE
                view_top_line.visibility = View.VISIBLE
            } else {
                iv_top_logo.visibility = View.GONE
                view_top_line.visibility = View.GONE
            }

            // A fresh manager per bind that refuses vertical scrolling, so chips wrap into rows
            // that lay out at full height inside the row instead of scrolling on their own.
            val manager: FlexboxLayoutManager = object : FlexboxLayoutManager(mContext) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            manager.flexDirection = FlexDirection.ROW
            manager.flexWrap = FlexWrap.WRAP
            manager.justifyContent = JustifyContent.FLEX_START //设置主轴对齐方式,在一行中子元素的排列方式
            manager.alignItems = AlignItems.FLEX_END
            rv_related_plate.layoutManager = manager

            // A new chip adapter starts empty on each bind and is filled by setAdapterData below;
            // its click callback does nothing.
            apRelatePlate =
                AdapterPlate<JsonObject>(mContext, ArrayList(), 1, object : AdapterPlate.OnClick {
                    override fun onClick() {
                    }

                }, item.getType_id())

            rv_related_plate.adapter = apRelatePlate

            val link_type_name = item.link_type_name
            // A non-empty list means the article has its own linked plates. Otherwise the cached
            // category JSON is parsed again and all categories are offered, but only when
            // typeBeanSize is above 0; with no cache the chip list stays empty.
            if (link_type_name is List<*> && (link_type_name as MutableList<Any>).size > 0) {
//有关联板块
                hasLinkedPlate = true
                setAdapterData(apRelatePlate!!, link_type_name)
            } else {
//没有关联板块
                hasLinkedPlate = false
                if (typeBeanSize > 0) {
                    val typeBean = GsonUtil.gson.fromJson<TypeBean>(
                        typeList,
                        TypeBean::class.java
                    )
                    setAdapterData(apRelatePlate!!, typeBean.list.toMutableList<Any>())
                }
            }


            iv_top_logo.setOnClickListener {
                DialogTopList(mContext).show()
            }

            if (typeList != null && !TextUtils.isEmpty(typeList)) {
                iv_related_plate_more.visibility = View.VISIBLE
            } else {
                iv_related_plate_more.visibility = View.GONE
            }

            // This check runs last, so it decides the more button's visibility regardless of the
            // typeList check above.
            if (needShowDialog()) {
                iv_related_plate_more.visibility = View.VISIBLE
            } else {
                iv_related_plate_more.visibility = View.GONE
            }

            // The dialog receives the shown prefix plus the article's linked names and type id.
            iv_related_plate_more.setOnClickListener {
                MorePlateViewDialog(
                    mContext,
                    hasLinkedPlate,
                    showedPlateList,
                    item.getLink_type_name(),
                    item.getType_id()
                ).show()
            }
        }

        /**
         * Returns true when fewer plates are shown than the cached category count. Example:
         * typeBeanSize 10 with 4 chips shown gives true, 10 shown gives false; with typeBeanSize 0
         * it is always false.
         */
        private fun needShowDialog(): Boolean {

            if (hasLinkedPlate) {
                if (showedPlateList.size < typeBeanSize) {
                    return true
                }
                return false
            }

            if (showedPlateList.size < typeBeanSize) {
                return true
            }
            return false
        }

        // Shows as many plates as fit into one row of the available width
        private fun setAdapterData(
            apRelatePlate: AdapterPlate<JsonObject>,
            type_name: MutableList<Any>
        ) {

            // A single plate is shown without measuring. An empty list reaches neither branch,
            // leaving the chip adapter empty and showedPlateList unchanged.
            if (type_name.size == 1) {
                apRelatePlate.setData(type_name)
                showedPlateList = type_name.subList(0, 1)
            } else if (type_name.size > 1) {
                var len = 0
                val screenWidth = TMAndroid.getDisplayMetrics(mContext).widthPixels
                // Available width is the screen width minus 87dp, and minus another 56dp when the
                // top logo is shown. Example: a 1080px screen at density 3 gives 1080 - 261 =
                // 819px, or 651px with the logo.
                val rl_rv_related_plate_width = screenWidth - TMDensity.dipToPx(mContext, 87f) - if (topSwitchConfig == 1) TMDensity.dipToPx(
                    mContext,
                    56f
                )
                else 0

                // One detached chip view is inflated and reused to measure every name.
                val view = View.inflate(mContext, R.layout.relate_plate_item, null)
                val tv_plate_name = view.findViewById<TextView>(R.id.tv_plate_name)

                // Four element shapes are read: JsonObject by its "name" member, the two bean
                // types by type_name, and LinkedTreeMap, which Gson produces for untyped JSON
                // objects, by its "type_name" key. An element of any other type keeps the previous
                // element's text and is measured with it.
                for (i in type_name.indices) {
                    if (type_name.get(i) is JsonObject) {
                        val plate = type_name.get(i) as JsonObject
                        tv_plate_name.text = plate.get("name").asString
                    }

                    if (type_name.get(i) is TypeBean.ListBean) {
                        val plate = type_name.get(i) as TypeBean.ListBean
                        tv_plate_name.text = plate.type_name
                    }

                    if (type_name.get(i) is LinkTypeName) {
                        val plate = type_name.get(i) as LinkTypeName
                        tv_plate_name.text = plate.type_name
                    }

                    if (type_name.get(i) is LinkedTreeMap<*, *>) {
                        val plate = type_name.get(i) as MutableMap<*, *>
                        tv_plate_name.text = plate.get("type_name").toString()
                    }

                    // measure(0, 0) passes UNSPECIFIED for both dimensions, so measuredWidth is
                    // the chip's natural width for its current text.
                    view.measure(0, 0)
                    len += view.measuredWidth

                    TMLog.i("setAdapterData", view.measuredWidth.toString() +
                            tv_plate_name.text.toString() +
                            "，  rl_rv_related_plate：" + rl_rv_related_plate_width)

                    // Chips are added until the running total passes the limit; the overflowing
                    // chip is dropped, except that the first is always kept. Example: limit 819px
                    // and widths 300, 300, 350 give totals 300, 600, 950, so two chips show; a
                    // lone 900px first chip still shows.
                    if (len > rl_rv_related_plate_width) {
                        if (i == 0) {
                            apRelatePlate.setData(type_name.subList(0, i + 1))
                            showedPlateList = type_name.subList(0, i + 1)
                        } else {
                            apRelatePlate.setData(type_name.subList(0, i))
                            showedPlateList = type_name.subList(0, i)
                        }

                        break
                    } else {
                        // Reaching the last element without overflow shows the whole list.
                        if (i + 1 == type_name.size) {
                            apRelatePlate.setData(type_name.subList(0, i + 1))
                            showedPlateList = type_name.subList(0, i + 1)
                            break
                        }
                    }
                }
            }

        }
    }

    /**
     * Static state shared by all HBBAdapter instances and their holders; each init and setData
     * overwrites it from MMKV.
     */
    companion object {
        var typeList: String? = ""
        var typeBeanSize = 0
        /**
         * Walks only the decor view's direct children and returns true when one's resource entry
         * name equals NAVIGATION, the id the framework gives the navigation bar background view.
         * Children without an id are skipped because getResourceEntryName cannot resolve
         * View.NO_ID.
         */
        fun isNavigationBarExist(activity: Activity): Boolean {
            val decorView = activity.window.decorView as ViewGroup
            for (i in 0..<decorView.childCount) {
                val child = decorView.getChildAt(i)
                child.context.packageName
                if (decorView.getChildAt(i).id != View.NO_ID) {
                    if (NAVIGATION == activity.resources
                            .getResourceEntryName(decorView.getChildAt(i).id)
                    ) {
                        return true
                    }
                }
            }

            return false
        }

        private const val NAVIGATION = "navigationBarBackground"
    }
}
