package com.pelnelix.ventures.tm_news.view.creator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.testing.TestServer;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.view.common.NewsCropActivity;
import com.pelnelix.ventures.tm_news.view.matisse.view.NewsMatisseActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.OutputStream;
import java.util.UUID;

/**
 * Shared steps of the creator tests: members and creator accounts on the in-process server, media in
 * Robolectric's MediaStore, and picking through the app's own picker screen.
 */
public final class CreatorTesting {

    public static final String API = "/tenma01zx_eqlil/";
    private static int added;

    private CreatorTesting() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the server, a MediaStore and grants the picker's permissions. */
    public static void setUp() throws Exception {
        TestServer.start(context());
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        shadowOf((Application) context()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Signs a new member in as the stand-in login screen does and returns it. */
    public static TMUser signIn(String prefix) throws Exception {
        return TestServer.signIn(prefix + UUID.randomUUID().toString().substring(0, 8));
    }

    /** The code the server texts to the mobile (it tells it in its reply). */
    public static String validateCode(String mobile) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("mobile", mobile);
        String msg = TestServer.call("/member/Member/getValidateCode", body, null).get("msg").getAsString();
        return msg.substring(msg.indexOf('：') + 1);
    }

    /** Binds the mobile to the signed-in member on the server and keeps the member it returns. */
    public static void bindMobile(String mobile) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("mobile", mobile);
        body.addProperty("code", validateCode(mobile));
        TestServer.saveUser(TestServer.call("/member/Member/bindMobile", body, TMSharedPUtil.getTMToken(context())).getAsJsonObject("data"));
    }

    /** A signed-in member who has registered a creator account; returns its subscribe_id. */
    public static int creator(String prefix) throws Exception {
        TMUser user = signIn(prefix);
        JsonObject body = new JsonObject();
        body.addProperty("name", prefix + "号");
        body.addProperty("head_logo", "");
        body.addProperty("subscribe_type", 2);
        body.addProperty("intro_one", "一句话");
        body.addProperty("intro_two", "简介");
        body.addProperty("type_id", 3);
        return TestServer.call(API + "creator/register", body, user.getToken()).getAsJsonObject("data").get("subscribe_id").getAsInt();
    }

    /** The member's posts on the server, as the manage list reads them. */
    public static JsonObject articles(int subscribeId, int mode) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("subscribe_id", subscribeId);
        body.addProperty("article_mode", mode);
        return TestServer.call(API + "creator/articleList", body, TMSharedPUtil.getTMToken(context())).getAsJsonObject("data");
    }

    /** A w x h PNG added to MediaStore's images (newest first in the picker); returns its file path. */
    public static String image(String bucket, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/png", bucket, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, 0,
                out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
    }

    /** An mp4 of the given length added to MediaStore's videos; returns its file path. */
    public static String video(long durationMs) throws Exception {
        String path = media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/mp4", "Movies", MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO,
                durationMs, out -> out.write(new byte[2048]));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        return path;
    }

    private interface Writer {
        void write(OutputStream out) throws Exception;
    }

    private static String media(Uri table, String mime, String bucket, int mediaType, long duration, Writer writer) throws Exception {
        ContentResolver resolver = context().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "m" + (++added) + "." + mime.substring(mime.indexOf('/') + 1));
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        Uri uri = resolver.insert(table, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            writer.write(out);
        }
        String path;
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            cursor.moveToFirst();
            path = cursor.getString(0);
        }
        ContentValues update = new ContentValues();
        update.put(MediaStore.Files.FileColumns.MEDIA_TYPE, mediaType);
        update.put(MediaStore.MediaColumns.SIZE, new java.io.File(path).length());
        update.put(MediaStore.MediaColumns.DATE_ADDED, added);
        update.put("bucket_id", bucket);
        update.put("bucket_display_name", bucket);
        update.put("duration", duration);
        resolver.update(uri, update, null, null);
        return path;
    }

    /**
     * Answers the picker the activity opened: runs NewsMatisseActivity on that intent, ticks the grid
     * cells at the given positions (0 is the camera cell), taps 完成 and hands its result back.
     */
    public static NewsMatisseActivity pick(Activity caller, int... positions) {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(NewsMatisseActivity.class.getName(), started.intent.getComponent().getClassName());
        ActivityController<NewsMatisseActivity> controller = Robolectric.buildActivity(NewsMatisseActivity.class, started.intent).setup();
        NewsMatisseActivity picker = controller.get();
        RecyclerView grid = grid(picker);
        for (int position : positions) {
            grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.check_view_2).performClick();
            idle();
        }
        picker.findViewById(R.id.button_apply).performClick();
        ShadowActivity shadow = shadowOf(picker);
        shadowOf(caller).receiveResult(started.intent, shadow.getResultCode(), shadow.getResultIntent());
        idle();
        return picker;
    }

    /** Answers the crop screen the activity opened: taps 裁剪 on it and hands its result back. */
    public static NewsCropActivity crop(Activity caller) {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        NewsCropActivity crop = Robolectric.buildActivity(NewsCropActivity.class, started.intent).setup().get();
        idle();
        crop.findViewById(R.id.tvCrop).performClick();
        shadowOf(caller).receiveResult(started.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        idle();
        return crop;
    }

    public static RecyclerView grid(Activity picker) {
        idle();
        return laidOut(picker.findViewById(R.id.rvMedia));
    }

    /** Lays the list out on a tall screen so every row has a view. */
    public static RecyclerView laidOut(RecyclerView list) {
        idle();
        return layOut(list);
    }

    /** The same without running the main looper first, so that replies still queued wait. */
    public static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 3000);
        return list;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the activity the caller started last, on that very intent. */
    public static <T extends Activity> T next(Activity caller, Class<T> type) {
        Intent intent = shadowOf(caller).peekNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, shadowOf(caller).getNextStartedActivity()).setup().get();
    }
}
