/*
 * Turns an open-type string, or a JSON scheme that holds one, into an ARouter navigation to a
 * registered page path. jumpTo parses the JSON and handles a few types that need extra extras
 * itself. It passes every other type to to(openType, param), which maps the type to a path through
 * one switch. Some pages are opened inside that switch with their own extras, and the rest are
 * opened by one generic build(path).withString("param", ...).navigation() call at the end. The
 * four-argument to knows a smaller set of types and opens them for a result on the given Activity.
 * Types that need a signed-in user check BaseApp's user entity first and send the user to the
 * login page instead.
 */
package com.belbevik.core.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.bean.GalleryImage;
import com.belbevik.core.common.TVColumnType;

import java.util.ArrayList;

public class AtyIntent {

    /**
     * Extra key under which every route here receives its main argument; jumpTo also reads the
     * JSON field of the same name.
     */
    public static final String INTENT_PARAM = "param";
    /**
     * Extra key for the TVColumnType passed to the TV/radio and TV/radio detail pages.
     */
    public static final String INTENT_TYPR = "type";

    /**
     * Passes the empty default, so the routed page receives an empty param extra rather than no
     * extra at all.
     */
    public static void to(String openType) {
        to(openType, INTENT_DEFAULT_PATH);
    }

    /**
     * Result-returning form with the same empty default param; only types known to the
     * four-argument switch lead anywhere.
     */
    public static void to(String openType, Activity context, int requestCode) {
        to(openType, INTENT_DEFAULT_PATH, context, requestCode);
    }

    /**
     * A null type is dropped silently, and an unknown type falls to the default case and also does
     * nothing.
     */
    public static void to(String openType, String param) {
        if (openType == null) return;
        Log.e("qwhh", "openType:" + openType);
        if (param != null)
            Log.e("qwhh", "param:" + param);

        // Stays empty unless a case sets it; the empty check after the switch relies on this.
        String atyPath = "";
        // param handed to the generic route at the end; a few special pages take a fixed value
        String routeParam = param;
        ARouter aRouter = ARouter.getInstance();
        // Each case does one of three things. It only sets atyPath for the generic call at the
        // end, or it navigates inline and sets atyPath to a path on the skip list below, or it
        // returns early.
        switch (openType) {
            case "/askpoliticscity/PoliticsCitsAty":
            case "/askpoliticslocation/PoliticsLocationAty":
            case "/search/SearchAty":
            case "/qrcode/scan":
                atyPath = openType;
                break;
            case "thinktank_politics":
                atyPath = "/politics/PoliticsZhikAty";
                break;
            case "live":
            case "live_detail":
                atyPath = "/live/LiveAty";
                break;
            case "news":
            case "article":
            case "detail":
            case "osps":
                atyPath = "/news/NewsAty";
                break;
            case "/my/message":
            case "/my/subscribe":
            case "/my/card":
            case "/my/live":
            case "/my/askgov":
                atyPath = "/my/commonAty";
                break;
            case "/sd/component/main/CityAty":
            case "/sd/component/main/MainAty":
                atyPath = openType;
                break;
            case "govAsk":
            case "govask_reporter":
                atyPath = "/politics/PoliticsAty";
                break;
            case "radio":
            case "radiolive":
                // Radio and TV share one page and the TVColumnType extra picks which one it shows,
                // so this path is on the skip list and the generic call does not open it a second
                // time.
                aRouter.build("/common/tvradio").withSerializable(AtyIntent.INTENT_TYPR, TVColumnType.RADIO).withString(AtyIntent.INTENT_PARAM, param).navigation();
                atyPath = "/common/tvradio";
                break;
            case "tv":
            case "tvlive":
                aRouter.build("/common/tvradio").withSerializable(AtyIntent.INTENT_TYPR, TVColumnType.TV).withString(AtyIntent.INTENT_PARAM, param).navigation();
                atyPath = "/common/tvradio";
                break;
            case "snapshot_detail1":
            case "snapshot_detailv2":
            case "snapshot_detail":
                atyPath = "/otherslive/PaikeLiveAty";
                break;
            case "snapshot_cate_list":
            case "snapshot_out_index":
                atyPath = "/others/PaiKeAty";
                break;
            case "govask_detail":
                atyPath = "/askpoliticsnet/PoliticsNetDetailAty";
                break;
            case "govask_reply":
                atyPath = "/askpoliticsreply/PoliticsReplyAty";
                break;
            case "ospsdetail":
            case "govask_reporter_detail":
                atyPath = "/subscibe/SubsDetailAty";
                break;
            case "articlecate":
                // The raw openType is forwarded as the type extra so the column page can tell
                // articlecate, articlecates and thinktank_index apart.
                aRouter.build("/sd/component/main/ColumnAty").withString("type", openType).withString(AtyIntent.INTENT_PARAM, param).navigation();
                atyPath = "/sd/component/main/ColumnAty";
                break;
            case "articlecates":
                aRouter.build("/sd/component/main/ColumnAty").withString("type", openType).withString(AtyIntent.INTENT_PARAM, param).navigation();
                atyPath = "/sd/component/main/ColumnAty";
                break;
            case "thinktank_index":
                aRouter.build("/sd/component/main/ColumnAty").withString("type", openType).withString(AtyIntent.INTENT_PARAM, param).navigation();
                atyPath = "/sd/component/main/ColumnAty";
                break;
            case "full_image":
                atyPath = "/common/gallery";
                break;
            case "ga_cate":
            case "subs_rank":
            case "ga_index":
                atyPath = "/subscibe/RankSubscibeAty";
                break;
            case "ga_accounts":
                // Without a signed-in user this opens the login page through the plain login case
                // and returns, so the requested page is not opened and param is dropped.
                if (BaseApp.getInstance().getUserEntity() == null) {
                    AtyIntent.to("login");
                    return;
                }
                atyPath = "/subscibe/AddSubscibeAty";
                break;
            case "ga_myfollows":
                if (BaseApp.getInstance().getUserEntity() == null) {
                    AtyIntent.to("login");
                    return;
                }
                atyPath = "/subscibe/MySubscibeAty";
                break;
            case "radio_cate_article":
                aRouter.build("/tv_radio/detail").withSerializable(AtyIntent.INTENT_TYPR, TVColumnType.RADIO).withString(AtyIntent.INTENT_PARAM, param).navigation();
                atyPath = "/tv_radio/detail";
                break;
            case "radio_cate":
                // The _cate variants pass the argument as catid instead of param, so the detail
                // page reads a different extra for category listings than for single articles.
                aRouter.build("/tv_radio/detail").withSerializable(AtyIntent.INTENT_TYPR, TVColumnType.RADIO).withString("catid", param).navigation();
                atyPath = "/tv_radio/detail";
                break;
            case "tv_detail_article":
                aRouter.build("/tv_radio/detail").withSerializable(AtyIntent.INTENT_TYPR, TVColumnType.TV).withString(AtyIntent.INTENT_PARAM, param).navigation();
                atyPath = "/tv_radio/detail";
                break;
            case "tv_detail":
                aRouter.build("/tv_radio/detail").withSerializable(AtyIntent.INTENT_TYPR, TVColumnType.TV).withString("catid", param).navigation();
                atyPath = "/tv_radio/detail";
                break;
            case "/common/DiscussAty":
                atyPath = openType;
                break;
            case "/login/login":
            case "login":
                atyPath = "/login/login";
                break;
            case "zhiku_detail":
                atyPath = "/politics/PoliticsZhikDetailAty";
                break;
            case "apply":
                atyPath = "/askpoliticsapply/PoliticsApplyAty";
                break;
            case "govask_rank":
                atyPath = "/askpoliticsrank/PoliticsRankAty";
                break;
            case "govask_view":
                atyPath = "/askpolitics/PoliticsDetailAty";
                break;
            case "reporter_list":
                atyPath = "/askJourna/JournaPersonsActivity";
                break;
            case "snapshot_submit":
                atyPath = "/othersiwill/PaiKeIWillAty";
                break;
            case "videopre":
                atyPath = "/videopre/LiveAty";
                break;
            case "govask_simple_form":
                if (BaseApp.getInstance().getUserEntity() == null) {
                    AtyIntent.to("login");
                    return;
                }
                atyPath = "/askpoliticsiwill/PoliticsIWillAty";
                break;
            case "webapp":
            case "ad":
            case "url":
            case "web":
                atyPath = "/news/WebAty";
                break;
            case "govask_form":
            case "department":
                // openType is passed under TYPE so the department page can tell the govask_form
                // flow from the plain department listing.
                aRouter.build("/askpoliticsdepart/PoliticsDepartmentAty").withSerializable("TYPE", openType).withString(AtyIntent.INTENT_PARAM, param).navigation();
                atyPath = "/askpoliticsdepart/PoliticsDepartmentAty";
                break;
            case "osps_index":
                // Section entries reuse one page and ignore the caller's param; for example,
                // osps_index opens /main/special with param "osps".
                routeParam = "osps";
                atyPath = "/main/special";
                break;
            case "video_slider":
                atyPath = "/live/home/video/LiveAty";
                break;
            case "live_vertical_list_detail":
                atyPath = "/live/aty/vertical";
                break;
            case "live_vertical_detail":
                atyPath = "/live/verticle/LiveAty";
                break;
            case "live_collection":
                atyPath = "/live/LiveGroupAty";
                break;
            case "live_index":
                routeParam = "live";
                atyPath = "/main/special";
                break;
            case "thinktank_list":
                atyPath = "/common/ThinkTankListSearchActivity";
                break;
            case "linking":
                // Hands param as a URI to whatever app handles ACTION_VIEW; NEW_TASK is needed
                // because the application context, not an Activity, starts it.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(param));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Utils.getApp().startActivity(intent);
                return;
            case "tv_radio_index":
                routeParam = "radiotv";
                atyPath = "/main/special";
                break;
            default:
                return;
        }

        // Acts as a guard in case a case leaves atyPath empty.
        if (TextUtils.isEmpty(atyPath)) return;
        // these routes were already opened above with their own extras
        if (atyPath.equals("/tv_radio/detail") || atyPath.equals("/askpoliticsdepart/PoliticsDepartmentAty") || atyPath.equals("/common/tvradio") || atyPath.equals("/sd/component/main/ColumnAty"))
            return;
        // routeParam equals param except in the three cases that open /main/special.
        aRouter.build(atyPath).withString(AtyIntent.INTENT_PARAM, routeParam).navigation();
    }

    private static final String INTENT_DEFAULT_PATH = "";


    /**
     * Works like to(openType, param), but opens the route with navigation(context, requestCode) so
     * the result comes back to context. Here snapshot_cate_list maps to the theme page, not to
     * /others/PaiKeAty as in the two-argument form.
     */
    public static void to(String openType, String param, Activity context, int requestCode) {
        String atyPath = "";
        switch (openType) {
            case "snapshot_cate_list":
            case "PaikeThemeAty":
                atyPath = "/otherstheme/PaikeThemeAty";
                break;
            case "/otherslocation/PaikeLocationAty":
                atyPath = "/otherslocation/PaikeLocationAty";
                break;
            case "department":
                atyPath = "/askpoliticsdepart/PoliticsDepartmentAty";
                break;
            case "/askpoliticslocation/PoliticsLocationAty":
                atyPath = "/askpoliticslocation/PoliticsLocationAty";
                break;
            case "url":
            case "web":
                atyPath = "/news/WebAty";
                break;
            default:
                atyPath = "";
                break;
        }

        if (TextUtils.isEmpty(atyPath)) return;

        ARouter.getInstance().build(atyPath).withString(AtyIntent.INTENT_PARAM, param).navigation(context, requestCode);
    }

    /**
     * Opens a path directly with no extras, bypassing the type mapping.
     */
    public static void toAty(String pathAty) {
        ARouter.getInstance().build(pathAty).navigation();
    }


    /**
     * Opens the gallery at position index; the list travels through the Intent as Parcelable
     * extras.
     */
    public static void to(int index, ArrayList<GalleryImage> arrayList) {
        ARouter.getInstance().build("/common/gallery").withInt("index", index).withParcelableArrayList("images", arrayList).navigation();
    }

    /**
     * Opens the discussion page keyed by id and classifyKey, unlike the /common/DiscussAty case in
     * to, which passes only param.
     */
    public static void toDiscuss(String id, String classifyKey) {
        ARouter.getInstance().build("/common/DiscussAty")
                .withString("id", id).withString("classifyKey", classifyKey).navigation();
    }

    /**
     * Expects a JSON object such as {"opentype":"live","param":"42"}. Missing or non-primitive
     * fields stay null, and without an opentype nothing happens. That example falls to the default
     * case and calls to("live", "42"), which opens /live/LiveAty with param "42".
     */
    public static void jumpTo(String scheme) {
        JsonObject json = GsonUtils.fromJson(scheme, JsonObject.class);
        Log.i("json", "jumpTo: " + json);
        if (json == null) return;
        String openType = null, param = null;
        if (json.has("opentype") && json.get("opentype").isJsonPrimitive())
            openType = json.get("opentype").getAsString();
        if (json.has(INTENT_PARAM) && json.get(INTENT_PARAM).isJsonPrimitive())
            param = json.get(INTENT_PARAM).getAsString();
        if (openType == null) return;

        ARouter aRouter = ARouter.getInstance();
        switch (openType) {
            case "article_tabs":
                // open_name becomes the title of the tabs page.
                String title = json.get("open_name").getAsString();
                aRouter.build("/core/article/tabs").withString("title", title).withString(INTENT_PARAM, param).navigation();
                break;
            case "article_list":
            case "articlecate":
                // The whole scheme string, not just param, goes to the column page, and
                // article_list is normalised to articlecate.
                aRouter.build("/sd/component/main/ColumnAty").withString("type", "articlecate").withString(AtyIntent.INTENT_PARAM, scheme).navigation();
                break;
            case "articlecates":
                aRouter.build("/sd/component/main/ColumnAty").withString("type", "articlecates").withString(AtyIntent.INTENT_PARAM, scheme).navigation();
                break;
            case "govask_my":
                // Pulls the title field out of the serialised JSON through JSONUtils and sends it
                // as the page's param.
                String itemTitle = JSONUtils.filterString(json.toString(), "title");
                aRouter.build("/my/askgov").withString(INTENT_PARAM, itemTitle).navigation();
                break;
            case "govask_simple_form":   // 我要问政
                String targetPath = "";
                // Chooses the login page when signed out but attaches the same extras, so they
                // reach whichever page opens.
                if (BaseApp.getInstance().getUserEntity() == null) {
                    targetPath = "/login/login";
                } else {
                    targetPath = "/askpoliticsiwill/PoliticsIWillAty";
                }

                // cate_id is read as a string and sent as cateId, while param goes under MOLD
                // instead of param.
                String cateId = json.get("cate_id").getAsString();

                ARouter.getInstance().build(targetPath)
                        .withString("TYPE", "govAsk")
                        .withString("MOLD", param)
                        .withString("cateId", cateId)
                        .navigation();
                break;
            case "message":
                // Opens the shared /my/commonAty page with "/my/message" as its param, the same
                // target the two-argument to reaches for that path.
                aRouter.build("/my/commonAty").withString(AtyIntent.INTENT_PARAM, "/my/message").navigation();
                break;
            default:
                // Every other type goes through the generic mapping with the parsed param.
                AtyIntent.to(openType, param);
                break;
        }
    }
}
