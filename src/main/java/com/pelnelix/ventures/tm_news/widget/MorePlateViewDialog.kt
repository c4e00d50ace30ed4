/*
 * Shows a dialog with two sections of plates, "linked" and "all", each a wrapping flexbox
 * RecyclerView backed by an AdapterPlate. onCreate loads the cached type list into allTypeList and
 * then builds the views. Each section lists only plates the caller is not already showing, and a
 * section with nothing left is hidden. Without a linked plate, the "all" section is the cached
 * types minus showedPlateList. With one, the linked section is link_type_name minus
 * showedPlateList, and the "all" section is the cached types minus link_type_name.
 */
package com.pelnelix.ventures.tm_news.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Outline
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.google.gson.internal.LinkedTreeMap
import com.tencent.mmkv.MMKV
import com.pelnelix.ventures.tm_news.R
import com.pelnelix.ventures.tm_news.adapter.hbb.AdapterPlate
import com.pelnelix.ventures.tm_news.bean.news.TypeBean
import com.pelnelix.ventures.tm_news.util.GsonUtil
import com.pelnelix.ventures.tools.TMDensity

import kotlinx.android.synthetic.main.more_plate_view_dialog.*

class MorePlateViewDialog(
    private val mContext: Context,
    private var mHasLinkedPlate: Boolean,
    private val showedPlateList: List<Any>,
    private val link_type_name: Any?,
    private val type_id: Int
) : Dialog(mContext, R.style.TMNewsDialog),View.OnClickListener {
    // allTypeList is overwritten in initData() only when the cached type list is non-empty, so an
    // absent or empty cache leaves it empty and no "all" plates are shown.
    private var mArticleId: Int = 0
    private var mchannel_id: Int = 0
    private var allTypeList: List<TypeBean.ListBean> = mutableListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.more_plate_view_dialog)
        // initData must run before initView, because initView filters allTypeList.
        initData()
        initView()
    }

    private fun initData() {
        // decodeString gives null when the "allType" key was never stored, so both null and an
        // empty string skip parsing.
        val allType = MMKV.defaultMMKV().decodeString("allType")
        if (allType != null && !TextUtils.isEmpty(allType)) {
            val typeBean = GsonUtil.gson.fromJson(allType, TypeBean::class.java)
            if (typeBean.list != null && typeBean.list.size > 0) {
                allTypeList = typeBean.list
            }
        }
    }

    private fun initView() {
        // Tapping the root layout or the close icon dismisses the dialog, and so does any adapter
        // click (see the OnClick callbacks below).
        rl_more_plate_view_dialog.setOnClickListener {
            dismiss()
        }

        iv_more_plate_view_close.setOnClickListener {
            dismiss()
        }

        val layoutManager: com.google.android.flexbox.FlexboxLayoutManager =
            object : com.google.android.flexbox.FlexboxLayoutManager(mContext) {
                override fun canScrollVertically(): Boolean {
                    //通过返回false进制纵向滑动
                    return false
                }
            }
        //设置主轴排列方式
        layoutManager.flexDirection = FlexDirection.ROW;
        //是否允许换行
        layoutManager.flexWrap = FlexWrap.WRAP;
        //主轴方向对齐方式
        layoutManager.justifyContent = JustifyContent.FLEX_START;
        //设置副轴上的对齐方式
        layoutManager.alignItems = AlignItems.FLEX_END;

        rv_related_plate_all.layoutManager = layoutManager
        // Both adapters start with an empty list and get their rows later through setData, once
        // the filtering below has run.
        val allPlate = AdapterPlate<Any>(
            mContext,
            mutableListOf(),
            2,
            object : AdapterPlate.OnClick {
                override fun onClick() {
                    this@MorePlateViewDialog.dismiss()
                }
            },
            type_id
        )
        rv_related_plate_all.adapter = allPlate

        val layoutManagerLink: com.google.android.flexbox.FlexboxLayoutManager =
            object : com.google.android.flexbox.FlexboxLayoutManager(mContext) {
                override fun canScrollVertically(): Boolean {
                    //通过返回false进制纵向滑动
                    return false
                }
            }
        //设置主轴排列方式
        layoutManagerLink.flexDirection = FlexDirection.ROW;
        //是否允许换行
        layoutManagerLink.flexWrap = FlexWrap.WRAP;
        //主轴方向对齐方式
        layoutManagerLink.justifyContent = JustifyContent.FLEX_START;
        //设置副轴上的对齐方式
        layoutManagerLink.alignItems = AlignItems.FLEX_END;

        rv_related_plate_select.layoutManager = layoutManagerLink
        val linkPlate = AdapterPlate<Any>(
            mContext,
            mutableListOf(),
            2,
            object : AdapterPlate.OnClick {
                override fun onClick() {
                    this@MorePlateViewDialog.dismiss()
                }
            },
            type_id
        )
        rv_related_plate_select.adapter = linkPlate


        // In this branch every showedPlateList entry is cast to TypeBean.ListBean. Example: cached
        // ids [1,2,3] with showed [2] gives datas [1,3]. The "all" section stays visible here even
        // when datas ends up empty.
        if (!mHasLinkedPlate) {
            rv_related_plate_select.visibility = View.GONE
            tv_select_plate_title.visibility = View.GONE
            line_between_link_and_all.visibility = View.GONE
            val datas = mutableListOf<Any>()
            if (allTypeList.size > 0) {
                for (i in 0 until allTypeList.size) {
                    var isContain = false
                    for (j in 0 until showedPlateList.size) {
                        if (allTypeList[i].type_id == (showedPlateList[j] as TypeBean.ListBean).type_id) {
                            isContain = true
                        }
                    }
                    if (!isContain) {
                        datas.add(allTypeList[i])
                    }
                }
            }
            allPlate.setData(datas)
        } else {
            // If link_type_name is not a list, or is an empty list, neither adapter gets data and
            // no section is hidden.
            if (link_type_name is List<*>) {

                val linkPlateList = link_type_name as List<*>
                if (linkPlateList.size > 0) {
                    val singleLink = mutableListOf<Any>()
                    if (linkPlateList.size > 0) {
                        for (i in 0 until linkPlateList.size) {
                            var isContain = false
                            for (j in 0 until showedPlateList.size) {
                                // showedPlateList may mix raw Gson maps and typed beans. Map
                                // entries are matched on their raw "type_id" values with ==, beans
                                // by numeric value, and entries of any other type never match.
                                // Every link entry must be a LinkedTreeMap.
                                if (showedPlateList[j] is LinkedTreeMap<*, *>) {
                                    if ((linkPlateList[i] as LinkedTreeMap<*, *>)["type_id"] == (showedPlateList[j] as LinkedTreeMap<*, *>)["type_id"]) {
                                        isContain = true
                                    }
                                } else if (showedPlateList[j] is TypeBean.ListBean) {
                                    // Gson parses numeric ids as Double, so compare as numbers
                                    if (((linkPlateList[i] as LinkedTreeMap<*, *>)["type_id"] as? Number)?.toDouble() == (showedPlateList[j] as TypeBean.ListBean).type_id.toDouble()) {
                                        isContain = true
                                    }
                                }

                            }
                            if (!isContain) {
                                // Null link entries are dropped rather than added.
                                linkPlateList[i]?.let { singleLink.add(it) }
                            }
                        }
                    }
                    // Example: links with ids 3 and 7, with 3 already showed, give singleLink [7].
                    // If every link is already showed, the linked section, its title and the
                    // divider are hidden.
                    if (singleLink.size > 0) {

                        linkPlate.setData(singleLink)
                    } else {

                        rv_related_plate_select.visibility = View.GONE
                        tv_select_plate_title.visibility = View.GONE
                        line_between_link_and_all.visibility = View.GONE

                    }

                    // This section excludes cached types whose id appears among the links, not
                    // among showedPlateList. Example: cached ids [1,3,7] with link ids 3.0 and 7.0
                    // leave [1].
                    val all = mutableListOf<Any>()
                    if (allTypeList.size > 0) {

                        for (i in 0 until allTypeList.size) {
                            var isContain = false
                            for (j in 0 until linkPlateList.size) {
                                // Each link's type_id must be a Double here (Gson's type for
                                // untyped numbers), so the Int id is widened before comparing.
                                if (allTypeList[i].type_id.toDouble() == ((linkPlateList[j] as LinkedTreeMap<*, *>)["type_id"] as Double)) {
                                    isContain = true
                                }
                            }
                            if (!isContain) {
                                all.add(allTypeList[i])
                            }
                        }
                    }
                    if (all.size > 0) {
                        allPlate.setData(all)
                    } else {
                        // The divider is shared by both sections, so emptying either one removes
                        // it.
                        rv_related_plate_all.visibility = View.GONE
                        tv_all_plate_title.visibility = View.GONE
                        line_between_link_and_all.visibility = View.GONE
                    }
                }
            }

        }

        // Supplies a rounded-rectangle outline sized to the view's current bounds, with a 5dp
        // corner radius converted to pixels by TMDensity.
        scroll_view_palte.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(
                    0,
                    0,
                    view.width,
                    view.height,
                    TMDensity.dipToPx(mContext, 5f).toFloat()
                )
            }
        }
    }

    override fun show() {
        super.show()
        // The window is assumed to exist once show() has run.
        val windows = window!!
        // Window attributes are set after super.show(): anchored to the end edge, full width,
        // height wrapping the content, and a touch outside cancels the dialog.
        windows.setGravity(Gravity.END)
        val lp = windows.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        windows.attributes = lp
        setCanceledOnTouchOutside(true)
    }

    override fun onClick(v: View) {

    }

}
