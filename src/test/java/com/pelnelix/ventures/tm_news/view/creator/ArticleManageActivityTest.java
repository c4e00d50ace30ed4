package com.pelnelix.ventures.tm_news.view.creator;

import static com.pelnelix.ventures.tm_news.view.creator.CreatorTesting.API;
import static com.pelnelix.ventures.tm_news.view.creator.CreatorTesting.articles;
import static com.pelnelix.ventures.tm_news.view.creator.CreatorTesting.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.testing.TestServer;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.bean.v3.creator.PublishBean;
import com.pelnelix.ventures.tm_news.util.RichUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArticleManageActivityTest {

    /**
     * The creator account's id, set again before each test and used for seeding, for intents and
     * for server checks.
     */
    private int subscribeId;

    @Before
    public void setUp() throws Exception {
        CreatorTesting.setUp();
        subscribeId = CreatorTesting.creator("manage");
    }

    private void post(int mode, String title) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("subscribe_id", subscribeId);
        body.addProperty("article_mode", mode);
        body.addProperty("title", title);
        if (mode == 3) {
            JsonObject picture = new JsonObject();
            picture.addProperty("img_url", TMServerConfig.BASE_URL + "/img/fb8c00.png");
            picture.addProperty("img_describe", "");
            JsonArray content = new JsonArray();
            content.add(picture);
            body.add("content", content);
        } else {
            body.addProperty("content", "<p>" + title + "</p>");
        }
        body.add("thumbnail", new JsonArray());
        body.addProperty("thumbnail_style", 1);
        TestServer.call(API + "creator/addArticle", body, TMSharedPUtil.getTMToken(CreatorTesting.context()));
    }

    /**
     * A null bean opens the plain list; a bean is passed in as the new post whose upload the tests
     * then watch.
     */
    private ArticleManageActivity open(PublishBean publishBean) {
        Intent intent = new Intent(CreatorTesting.context(), ArticleManageActivity.class).putExtra("subscribeId", subscribeId);
        if (publishBean != null) {
            intent.putExtra("publishBean", publishBean);
        }
        return Robolectric.buildActivity(ArticleManageActivity.class, intent).setup().get();
    }

    /** The list of the tab at the given index (文章, 图集, 视频). */
    private static View page(ArticleManageActivity activity, int tab) {
        return fragment(activity, tab).requireView();
    }

    private static Fragment fragment(ArticleManageActivity activity, int tab) {
        // The tabs are ordered 文章, 图集, 视频 while their modes are 1, 3 and 2, so tab 1 maps to mode
        // 3 and tab 2 to mode 2.
        int mode = new int[]{1, 3, 2}[tab];
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Fragments are matched by their articleMode argument, not by their position in the
            // fragment manager.
            if (fragment instanceof ArticleManageFragment && fragment.requireArguments().getInt("articleMode") == mode) {
                return fragment;
            }
        }
        throw new AssertionError("no page " + tab);
    }

    private static String title(View page, int row) {
        // The list goes through laidOut before a holder is looked up, since RecyclerView has
        // holders only for rows that are laid out.
        RecyclerView list = laidOut(page.findViewById(R.id.rvArticleManage));
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    /** A view of the first row of the 文章 tab. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T row(ArticleManageActivity activity, int id) {
        RecyclerView.ViewHolder holder = laidOut(page(activity, 0).findViewById(R.id.rvArticleManage)).findViewHolderForAdapterPosition(0);
        // Returns null while the list has no first row yet, which the await conditions treat as
        // not ready.
        return holder == null ? null : (T) holder.itemView.findViewById(id);
    }

    @Test
    public void eachTabListsTheAccountsPostsOfItsKind() throws Exception {
        post(1, "周末去哪儿");
        post(3, "秋天的树叶");
        ArticleManageActivity activity = open(null);

        // Waits until the picture-set tab shows its one post; the other two tabs are then checked
        // directly.
        TestServer.await(() -> ((RecyclerView) page(activity, 1).findViewById(R.id.rvArticleManage)).getAdapter().getItemCount() == 1);
        assertEquals("周末去哪儿", title(page(activity, 0), 0));
        assertEquals("秋天的树叶", title(page(activity, 1), 0));
        // No video was seeded, so the video tab shows its empty view.
        assertEquals(View.VISIBLE, page(activity, 2).findViewById(R.id.llEmptyView).getVisibility());
    }

    @Test
    public void aNewArticleIsUploadedFileByFileThenPublished() throws Exception {
        String photo = CreatorTesting.image("Camera", 40, 30, Color.RED);
        String other = CreatorTesting.image("Camera", 40, 30, Color.GREEN);
        PublishBean bean = new PublishBean();
        bean.setSubscribe_id(subscribeId);
        bean.setArticle_mode(1);
        bean.setTitle("两张照片");
        // Both images are local file paths in src and alt. After publishing, every image URL in
        // the stored content must start with http, which shows that each file was uploaded and
        // replaced.
        bean.setContent("<img src=\"" + photo + "\" alt=\"" + photo + "\" width=\"100%\"><br><img src=\"" + other + "\" alt=\"" + other
                + "\" width=\"100%\"><br><p>文字</p>");
        bean.setThumbnail(new ArrayList<>(Collections.singletonList(photo)));
        bean.setThumbnail_style(5);
        bean.setVertical_img(other);
        bean.setPublish_type(2);
        ArticleManageActivity activity = open(bean);

        TestServer.await(() -> {
            TextView status = row(activity, R.id.tvPublishComplete);
            return status != null && "已上传".contentEquals(status.getText());
        });
        // Once the 已上传 status shows, looper time is moved on a second so delayed main-thread work
        // runs before the publishing state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.isPublishing());
        assertEquals(View.VISIBLE, row(activity, R.id.llPublishSuccess).getVisibility());
        JsonObject post = articles(subscribeId, 1).getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("两张照片", post.get("title").getAsString());
        // The stored post must have status 3 once publishing is done.
        assertEquals(3, post.get("status").getAsInt());
        for (String url : RichUtils.returnImageUrlsFromHtml(post.get("content").getAsString())) {
            assertTrue(url, url.startsWith("http"));
        }
        assertTrue(post.getAsJsonArray("thumbnail").get(0).getAsString().startsWith("http"));
        assertTrue(post.get("vertical_img").getAsString().startsWith("http"));
    }

    /**
     * A mode-1 post with plain text content and one local photo as its thumbnail, so the only file
     * to upload is that photo.
     */
    private PublishBean article(String title, String photo) {
        PublishBean bean = new PublishBean();
        bean.setSubscribe_id(subscribeId);
        bean.setArticle_mode(1);
        bean.setTitle(title);
        bean.setContent("<p>文字</p>");
        bean.setThumbnail(new ArrayList<>(Collections.singletonList(photo)));
        bean.setThumbnail_style(4);
        bean.setPublish_type(2);
        return bean;
    }

    @Test
    public void cancellingAnUploadLeavesTheServersListAndEndsPublishing() throws Exception {
        post(1, "已有的文章");
        ArticleManageActivity activity = open(null);
        RecyclerView list = page(activity, 0).findViewById(R.id.rvArticleManage);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        // a new post comes back from its editor; its upload answers only once the main looper runs again
        fragment(activity, 0).onActivityResult(12075, Activity.RESULT_OK, new Intent()
                .putExtra("publishBean", article("上传中的文章", CreatorTesting.image("Camera", 40, 30, Color.RED))));
        assertTrue(activity.isPublishing());

        // The new upload sits at position 0, above the existing post; its cancel button ends
        // publishing at once, before any reply is handled.
        CreatorTesting.layOut(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvCancelPublish).performClick();
        assertFalse(activity.isPublishing());
        // Waits for the list to settle back to the one existing post; the server must still hold
        // only that article.
        TestServer.await(() -> list.getAdapter().getItemCount() == 1 && "已有的文章".equals(title(page(activity, 0), 0)));
        assertEquals(1, articles(subscribeId, 1).getAsJsonArray("list").size());
    }

    @Test
    public void aFailedUploadIsStoredWhenRetried() throws Exception {
        String photo = CreatorTesting.image("Camera", 40, 30, Color.RED);
        // Moving the photo away makes its upload fail. It is moved back before the retry, so the
        // retry can succeed.
        File file = new File(photo);
        File away = new File(photo + ".away");
        assertTrue(file.renameTo(away));
        PublishBean bean = article("重新上传的文章", photo);
        // is_comment 1 is later read back from the stored post, to show the retried upload kept
        // the bean's fields.
        bean.setIs_comment(1);
        ArticleManageActivity activity = open(bean);
        TestServer.await(() -> row(activity, R.id.llPublishFailed).getVisibility() == View.VISIBLE);

        assertTrue(away.renameTo(file));
        row(activity, R.id.tvRePublish).performClick();
        // The retried upload ends with the status 已保存, and the server then holds the post under
        // its title.
        TestServer.await(() -> "已保存".contentEquals(((TextView) row(activity, R.id.tvPublishComplete)).getText()));
        JsonObject post = articles(subscribeId, 1).getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("重新上传的文章", post.get("title").getAsString());
        assertEquals(1, post.get("is_comment").getAsInt());
    }

    @Test
    public void deletingAPostRemovesItFromTheServerAndTheList() throws Exception {
        post(1, "要删除的文章");
        ArticleManageActivity activity = open(null);
        TestServer.await(() -> ((RecyclerView) page(activity, 0).findViewById(R.id.rvArticleManage)).getAdapter().getItemCount() == 1);

        laidOut(page(activity, 0).findViewById(R.id.rvArticleManage)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.ivDelete).performClick();
        // Clicking the delete icon opens a confirm dialog, and its tvDelete button confirms the
        // delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDelete).performClick();

        // The empty view appears once the delete reply is handled, and the server must then list
        // no articles.
        TestServer.await(() -> page(activity, 0).findViewById(R.id.llEmptyView).getVisibility() == View.VISIBLE);
        assertEquals(0, articles(subscribeId, 1).getAsJsonArray("list").size());
    }

    @Test
    public void theEmptyPageStartsANewPictureSetThatComesBackHere() throws Exception {
        ArticleManageActivity activity = open(null);
        View atlas = page(activity, 1);
        // No posts are seeded, so the picture-set tab ends on its empty view, which holds the
        // publish button.
        TestServer.await(() -> atlas.findViewById(R.id.llEmptyView).getVisibility() == View.VISIBLE);

        atlas.findViewById(R.id.btnGoPublish).performClick();

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PublishAtlasActivity.class.getName(), started.intent.getComponent().getClassName());
        // true is given as the default, so reading false proves the extra was set to false
        // explicitly.
        assertFalse(started.intent.getBooleanExtra("isNeedJumpToArticleManage", true));
        PublishBean bean = started.intent.getParcelableExtra("publishBean");
        // The bean for the new picture set must carry mode 3 and this account's id.
        assertEquals(3, bean.getArticle_mode());
        assertEquals(subscribeId, bean.getSubscribe_id());
    }
}
