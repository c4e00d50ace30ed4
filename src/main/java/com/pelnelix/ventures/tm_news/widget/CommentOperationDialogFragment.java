/*
 * Shows a bottom action sheet for one comment, which arrives through the "comment" and "from"
 * arguments, with a copy action and a report-or-delete action. The second row's label keeps the
 * layout text unless the logged-in user wrote the comment, in which case it becomes "删除".
 * process(4) reads that label back to choose which request to send. On success the result goes out
 * on EventBus as a ReportEvent or DeleteCommentEvent tagged with the "from" value, so the screen
 * that opened the sheet does the follow-up work.
 */
package com.pelnelix.ventures.tm_news.widget;

import android.app.DialogFragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.bean.news.CommentBean;
import com.pelnelix.ventures.tm_news.event.DeleteCommentEvent;
import com.pelnelix.ventures.tm_news.event.ReportEvent;
import com.pelnelix.ventures.tm_news.model.NewsModel;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tm_news.server.RxNewsBaseCallBack;
import com.pelnelix.ventures.tm_news.util.SPUtil;
import com.pelnelix.ventures.widget.toast.TMToast;

import org.greenrobot.eventbus.EventBus;

public class CommentOperationDialogFragment extends DialogFragment{

    /**
     * Set in onAttach. The report callback uses it to store the report marker, and skips both that
     * and the event while it is null.
     */
    private Context mContext;
    /**
     * Kept as a field because its displayed text also decides, in process, whether a report or a
     * delete is sent.
     */
    private TextView tvReportDelete;
    private CommentBean commentBean;
    /**
     * Copied into every event posted here so subscribers can ignore events meant for other
     * screens; for example, DialogHotDiscuss acts only on "FROM_HOT_DISCUSS".
     */
    private String mFromType;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The caller must set an arguments bundle holding a Serializable "comment" and a String
        // "from"; there is no fallback when either is absent.
        commentBean = (CommentBean) getArguments().getSerializable("comment");
        mFromType = getArguments().getString("from");
        View root = inflater.inflate(R.layout.dialog_comment_opetation_bottom, null);
        LinearLayout llViewPicture = root.findViewById(R.id.llViewPicture);
        LinearLayout llRemovePhoto = root.findViewById(R.id.llRemovePhoto);
        LinearLayout llCancel = root.findViewById(R.id.llCancel);
        TextView tvCancel = root.findViewById(R.id.tvCancel);
        tvReportDelete = root.findViewById(R.id.tvReportOrDelete);

        tvCancel.setText("取消");

        // Compares member ids with ==. With no logged-in user the label keeps whatever text the
        // layout gives it, so the second row does not become a delete.
        if (TMSharedPUtil.getTMUser(getActivity()) != null && commentBean.getMember_id() == TMSharedPUtil.getTMUser(getActivity()).getMember_id()){
            tvReportDelete.setText("删除");
        }

        // The llViewPicture row runs the copy action (code 3) and llRemovePhoto runs report/delete
        // (code 4). The sheet closes at once, so the network callbacks below can run after it is
        // gone.
        llViewPicture.setOnClickListener(view -> {
            process(3);
            dismiss();
        });

        llRemovePhoto.setOnClickListener(view -> {
            process(4);
            dismiss();
        });

        llCancel.setOnClickListener(view->{
            dismiss();
        });

        return root;
    }

    /**
     * Acts only on the codes 3 and 4 set in onCreateView; any other value does nothing.
     */
    private void process(int type) {
        if (type == 3){
            //复制
            ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("text", commentBean.getContent());
            clipboardManager.setPrimaryClip(clipData);
            TMToast.show("复制成功");
        } else if (type == 4){
            //举报，或者删除
            NewsModel newsModel = NewsModelImpl.getInstance(getActivity());
            // Only the exact label "举报" sends a report. Any other text, including the "删除" set for
            // the author, takes the delete branch.
            if (tvReportDelete.getText().toString().equals("举报")){
                newsModel.reportComment(TMSharedPUtil.getTMToken(getActivity()), commentBean.getComment_id(), new RxNewsBaseCallBack<JsonObject>(getActivity()) {
                    @Override
                    protected void OnNext(Object t, int code, String msg, JsonObject data) {
                        Log.d(TAG, "onNext: " + data);
                        // On 200 the comment id is saved with the value "report", then the event
                        // tells the opener to refresh.
                        if (200 == code){
                            if (mContext != null){
                                SPUtil.putArticle(mContext, "" + commentBean.getComment_id(), "report");
                                ReportEvent reportEvent = new ReportEvent();
                                reportEvent.setFromType(mFromType);
                                EventBus.getDefault().post(reportEvent);
                            }
                        }else if(501 == code){//用户信息过期，重新登录
                            TMToast.show("用户信息过期，请重新登录");
                        } else {
                            if (data.has("msg")){
                                TMToast.show(data.get("msg").getAsString());
                            }
                        }
                    }
                });
            }else{
                newsModel.deleteComment(TMSharedPUtil.getTMToken(mContext), commentBean.getComment_id(), new RxStringCallback() {
                    @Override
                    public void onNext(Object tag, String response) {
                        Log.d(TAG, "onNext: " + response);
                        // The delete callback returns raw text, so the envelope is parsed here. A
                        // null parse or a missing "code" is shown as a network error.
                        JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
                        if (jsonObject != null && jsonObject.has("code")){
                            int code = jsonObject.get("code").getAsInt();
                        if (200 == code){
                            DeleteCommentEvent deleteCommentEvent = new DeleteCommentEvent();
                            deleteCommentEvent.setFromType(mFromType);
                            deleteCommentEvent.setCommentId(commentBean.getComment_id());
                            EventBus.getDefault().post(deleteCommentEvent);
                        } else if (501 == code){//用户信息过期，重新登录
                            TMToast.show("用户信息过期，请重新登录");
                        }else {
                            if (jsonObject.has("msg")){
                                TMToast.show(jsonObject.get("msg").getAsString());
                            }
                        }
                        }else{
                            TMToast.show("网络错误");
                        }
                    }

                    // Cancellation is silent, while transport errors below show a generic
                    // delete-failed message.
                    @Override
                    public void onCancel(Object tag, Throwable e) {

                    }

                    @Override
                    public void onError(Object tag, Throwable e) {
                        TMToast.show("删除失败");
                    }
                });
            }
        }
    }


    /**
     * Makes the window a full-width sheet pinned to the bottom with the bottomDialog animation.
     * The transparent background leaves only the inflated layout visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.bottomDialog);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(params);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }
}
