/*
 * Tests the routing helper AtyIntent and the folder helper CacheUtils under Robolectric. Most
 * routing checks go through opened: it registers an ARouter route at the expected path, makes one
 * AtyIntent call, and returns the extras of the only activity that call started. A wrong path, no
 * start at all, or a second start therefore fails the check. A few checks read the started intents
 * directly: a link becomes an ACTION_VIEW intent, unknown or null open types start nothing, and
 * the for-result form starts on a given activity. The last test checks that every cache subfolder
 * lies under the app's cache folder.
 */
package com.belbevik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.bean.GalleryImage;
import com.belbevik.core.bean.UserEntity;
import com.belbevik.core.common.TVColumnType;
import com.belbevik.core.util.AtyIntent;
import com.belbevik.core.util.CacheUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AtyIntentTest extends AppTest {

    /** Gives ARouter a page at the path (the app's other parts serve it), runs the call, and returns what it started. */
    private static Bundle opened(String path, Runnable call) {
        // The group is the first path segment: "/news/NewsAty".split("/") gives ["", "news",
        // "NewsAty"], so index 1 is "news". A path without the leading slash would yield the wrong
        // group.
        String group = path.split("/")[1];
        // The route targets the plain Activity class, so Robolectric can record the start and the
        // test only inspects the intent's extras.
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, Activity.class, path, group, null, -1, Integer.MIN_VALUE)));
        call.run();
        // getNextStartedActivity removes the intent it returns, so the null check on the following
        // line proves the call started exactly one activity. If nothing started, intent is null
        // and getExtras throws.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNull(shadowOf(app()).getNextStartedActivity());
        return intent.getExtras();
    }

    @Test
    public void openTypesReachTheirRoutes() {
        assertEquals("a1", opened("/news/NewsAty", () -> AtyIntent.to("article", "a1")).getString("param"));
        Bundle radio = opened("/tv_radio/detail", () -> AtyIntent.to("radio_cate", "c1"));
        assertEquals(TVColumnType.RADIO, radio.getSerializable("type"));
        assertEquals("c1", radio.getString("catid"));
        assertEquals("govask_form", opened("/askpoliticsdepart/PoliticsDepartmentAty", () -> AtyIntent.to("govask_form", "d")).getSerializable("TYPE"));
        assertEquals("live", opened("/main/special", () -> AtyIntent.to("live_index", "x")).getString("param"));

        // In this test no user is set yet, so ga_myfollows lands on the login route with an empty
        // param. Once setUserEntity runs, the same call reaches the subscription route with its
        // param, so the order of these two steps matters.
        assertEquals("", opened("/login/login", () -> AtyIntent.to("ga_myfollows", "f")).getString("param"));
        BaseApp.getInstance().setUserEntity(new UserEntity());
        assertEquals("f", opened("/subscibe/MySubscibeAty", () -> AtyIntent.to("ga_myfollows", "f")).getString("param"));

        // A linking type starts no route; it starts an ACTION_VIEW intent whose data is the given
        // URL.
        AtyIntent.to("linking", "https://example.com/a");
        Intent view = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/a", view.getDataString());

        // A single null check covers both calls, because any start by either of them would still
        // be waiting in the queue.
        AtyIntent.to("no_such_type", "p");
        AtyIntent.to(null, "p");
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void theOtherFormsOpenTheirPages() {
        ArrayList<GalleryImage> images = new ArrayList<>(Arrays.asList(new GalleryImage("a.png"), new GalleryImage("b.png")));
        // The gallery form passes the start index and the image list as the extras "index" and
        // "images".
        Bundle gallery = opened("/common/gallery", () -> AtyIntent.to(1, images));
        assertEquals(1, gallery.getInt("index"));
        assertEquals(2, gallery.getParcelableArrayList("images").size());
        Bundle discuss = opened("/common/DiscussAty", () -> AtyIntent.toDiscuss("42", "news"));
        assertEquals("42" + "news", discuss.getString("id") + discuss.getString("classifyKey"));
        opened("/qrcode/scan", () -> AtyIntent.toAty("/qrcode/scan"));

        // The for-result form needs a real activity, because the start is recorded on that
        // activity and not on the application.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String group = "otherstheme";
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/otherstheme/PaikeThemeAty",
                RouteMeta.build(RouteType.ACTIVITY, Activity.class, "/otherstheme/PaikeThemeAty", group, null, -1, Integer.MIN_VALUE)));
        // The type "PaikeThemeAty" resolves to the route registered above, and request code 7
        // comes back unchanged on the recorded start.
        AtyIntent.to("PaikeThemeAty", "t", activity, 7);
        ShadowActivity.IntentForResult result = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(7, result.requestCode);
        assertEquals("t", result.intent.getStringExtra("param"));
    }

    @Test
    public void jumpToHandlesEachKindOfScheme() {
        // jumpTo reads a JSON scheme keyed by "opentype". For article_tabs, the "open_name" value
        // becomes the "title" extra.
        assertEquals("要闻", opened("/core/article/tabs", () -> AtyIntent.jumpTo("{\"opentype\":\"article_tabs\",\"open_name\":\"要闻\",\"param\":\"5\"}")).getString("title"));
        String list = "{\"opentype\":\"article_list\",\"param\":\"6\"}";
        Bundle column = opened("/sd/component/main/ColumnAty", () -> AtyIntent.jumpTo(list));
        // For article_list, the whole JSON string is passed on as "param", together with the type
        // "articlecate".
        assertEquals("articlecate" + list, column.getString("type") + column.getString("param"));
        // This govask_simple_form scheme reaches the login route. It still carries TYPE "govAsk",
        // MOLD taken from "param", and cateId taken from "cate_id".
        Bundle form = opened("/login/login", () -> AtyIntent.jumpTo("{\"opentype\":\"govask_simple_form\",\"param\":\"m\",\"cate_id\":\"3\"}"));
        assertEquals("govAsk" + "m" + "3", form.getString("TYPE") + form.getString("MOLD") + form.getString("cateId"));
        assertEquals("/my/message", opened("/my/commonAty", () -> AtyIntent.jumpTo("{\"opentype\":\"message\"}")).getString("param"));
        assertEquals("v1", opened("/live/LiveAty", () -> AtyIntent.jumpTo("{\"opentype\":\"live\",\"param\":\"v1\"}")).getString("param"));
        // A scheme without "opentype" starts nothing.
        AtyIntent.jumpTo("{\"param\":\"p\"}");
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void cacheFoldersLieUnderTheCacheFolderAndExist() {
        String root = CacheUtils.getCacheDir(app());
        // The root cache path always ends in "/", so folder names can be appended directly.
        assertEquals(app().getCacheDir().getAbsolutePath() + "/", root);
        String[] folders = {CacheUtils.getVideoDir(app()), CacheUtils.getPicDir(app()), CacheUtils.getVoiceDir(app()),
                CacheUtils.getCompressDir(app()), CacheUtils.getNetCacheDir(app()), CacheUtils.getTXCacheDir(app())};
        String[] names = {"video/", "picture/", "voice/", "compress/", "net/", "txcache/"};
        // Each getter returns root plus its folder name, and afterwards the folder exists as a
        // directory.
        for (int i = 0; i < names.length; i++) {
            assertEquals(root + names[i], folders[i]);
            assertTrue(new File(folders[i]).isDirectory());
        }
    }
}
