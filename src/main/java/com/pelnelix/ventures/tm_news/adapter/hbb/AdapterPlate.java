/*
 * A RecyclerView adapter that shows a list of plate labels, each as one TextView, and accepts four
 * item shapes: Gson JsonObject, TypeBean.ListBean, LinkTypeName and Gson's untyped LinkedTreeMap.
 * Each bind reads the name and numeric id out of whichever shape the item has. It then highlights
 * the label whose id matches the "currentTypeId" value stored in the default MMKV. A tap first
 * calls the OnClick callback and then posts a RequestTypeData event on the default EventBus with
 * that id. fromType 2 switches to the dialog layout; any other value uses the regular item layout.
 */
package com.pelnelix.ventures.tm_news.adapter.hbb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.tencent.mmkv.MMKV;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.bean.news.TypeBean;
import com.pelnelix.ventures.tm_news.bean.v3.LinkTypeName;
import com.pelnelix.ventures.tm_news.event.RequestTypeData;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AdapterPlate<T> extends RecyclerView.Adapter<AdapterPlate<T>.PlateViewHolder> {
    private Context context;
    private int fromType;
    public List<T> stringList;
    private OnClick mOnClick;
    private int mTypeId ;

    public AdapterPlate(Context context, List<T> stringList, int fromType, OnClick mOnClick,int mTypeId) {
        this.context = context;
        this.stringList=stringList;
        this.fromType=fromType;
        this.mOnClick=mOnClick;
        this.mTypeId=mTypeId;
    }

    @Override
    public PlateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // fromType only picks the item layout here; it has no effect on binding.
        int resourcesId=R.layout.relate_plate_item;
        if (fromType==2){
            resourcesId=R.layout.relate_plate_item_dialog;
        }
        // The item is inflated with a null parent, so layout_ attributes on the XML root are not
        // applied to it.
        View view=LayoutInflater.from(context).inflate(resourcesId,null);
        PlateViewHolder plateViewHolder=new PlateViewHolder(view);
        return plateViewHolder;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(final PlateViewHolder holder, int position) {
        // A double is used because Gson stores JSON numbers in a LinkedTreeMap as Double. If the
        // item matches none of the four shapes, the id stays 0, and 0 is never highlighted.
        double type_id = 0.0;
        if (stringList.get(position) instanceof JsonObject){
            holder.tv_plate_name.setText(((JsonObject)stringList.get(position)).get("name").getAsString());
            type_id = ((JsonObject)stringList.get(position)).get("name").getAsInt();
        }
        if (stringList.get(position) instanceof TypeBean.ListBean){
            holder.tv_plate_name.setText(((TypeBean.ListBean)stringList.get(position)).getType_name());
            type_id = ((TypeBean.ListBean)stringList.get(position)).getType_id();
        }
        if (stringList.get(position) instanceof LinkTypeName){
            holder.tv_plate_name.setText(((LinkTypeName)stringList.get(position)).getType_name());
            type_id = ((LinkTypeName)stringList.get(position)).getType_id();

        }
        if (stringList.get(position) instanceof LinkedTreeMap){
            holder.tv_plate_name.setText(((LinkedTreeMap)stringList.get(position)).get("type_name").toString());
            // This unboxes the stored Double directly, so it relies on "type_id" being present and
            // numeric in the map.
            type_id = (double) ((LinkedTreeMap)stringList.get(position)).get("type_id");

        }
        // 标记当前类型
        mTypeId = MMKV.defaultMMKV().decodeInt("currentTypeId");
        // mTypeId has just been overwritten from MMKV, so the value from the constructor or the
        // setter never decides the highlight once a row is bound. For example, with currentTypeId
        // 5, an item whose type_id is 5.0 is shown selected and all others get the plain
        // background.
        if (type_id == mTypeId && type_id!=0){
            holder.tv_plate_name.setTextColor(Color.WHITE);
            holder.tv_plate_name.setBackground(context.getDrawable(R.drawable.relate_plate_in_hbb_bg_selected));
        }else{
            holder.tv_plate_name.setTextColor(Color.parseColor("#9B9B9B"));
            holder.tv_plate_name.setBackground(context.getDrawable(R.drawable.relate_plate_in_hbb_bg));
        }
        // The double is truncated to an int for the event, and it is captured in a final local so
        // the lambda sees this row's id.
        final int typeId = (int) type_id;
        // The listener is set again on every bind because holders are recycled across positions.
        holder.tv_plate_name.setOnClickListener(view -> {
            mOnClick.onClick();
            EventBus.getDefault().post(new RequestTypeData(typeId));
        });
    }

    /**
     * This keeps the caller's list reference, so later changes the caller makes to that list show
     * up here. It refreshes every row because the new list can differ in any way.
     */
    public void setData(List stringList){
        this.stringList=stringList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    /**
     * The item is appended at index size() before the add, and only that one insertion is
     * announced to the RecyclerView.
     */
    public void  add(T t) {
        int position = stringList.size();
        stringList.add(t);
        notifyItemInserted(position);
    }

    public void  add(int position,T t) {
        stringList.add(position,t);
        notifyItemInserted(position);
    }


    class PlateViewHolder extends RecyclerView.ViewHolder {
        TextView tv_plate_name;
         PlateViewHolder( View itemView) {
            super(itemView);
            tv_plate_name=(TextView) itemView.findViewById(R.id.tv_plate_name);
        }
    }

    public interface OnClick {
        void onClick();
    }

    public int getmTypeId() {
        return mTypeId;
    }

    public void setmTypeId(int mTypeId) {
        this.mTypeId = mTypeId;
    }
}
