/*
 * Checks two tabbed screens made of an indicator above a ViewPager2. titles reads the indicator's
 * labels and marks the selected one with '*'. page identifies a page by its fragment's class and
 * the text of its root view. tapAndTurn selects the second tab by tapping it, then turns the pager
 * back, and checks that the indicator follows in both directions.
 */
package com.belbevik;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.belbevik.component_users.R;
import com.belbevik.component_users.SingleSubscribeFragment;
import com.belbevik.component_users.entity.LiveType;
import com.belbevik.component_users.ui.MyLiveAty;
import com.belbevik.component_users.ui.MySubscribeAty;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TabbedScreensTest extends AppTest {

    /** The titles of the indicator, the selected one marked with '*'. */
    private static String titles(FragmentActivity aty) {
        // The casts require the indicator's first child to be a ViewGroup holding exactly one
        // TextView per title.
        ViewGroup navigator = (ViewGroup) ((ViewGroup) aty.findViewById(R.id.indicator)).getChildAt(0);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < navigator.getChildCount(); i++) {
            TextView title = (TextView) navigator.getChildAt(i);
            titles.append(title.getText()).append(title.isSelected() ? "* " : " ");
        }
        // trim drops the trailing space, giving for example "横版直播* 竖版直播".
        return titles.toString().trim();
    }

    /** The page at the position: its fragment's class and what it shows. */
    private static String page(FragmentActivity aty, int position) {
        // Fragments are looked up by the tag "f" plus the position. A page that has not been
        // created yet returns null here and throws, which is why page 1 is read only after
        // tapAndTurn.
        Fragment fragment = aty.getSupportFragmentManager().findFragmentByTag("f" + position);
        return fragment.getClass().getSimpleName() + ":" + ((TextView) fragment.getView()).getText();
    }

    /** Taps the second title, then turns back to the first page. */
    private static void tapAndTurn(FragmentActivity aty, String first, String second) {
        ViewGroup navigator = (ViewGroup) ((ViewGroup) aty.findViewById(R.id.indicator)).getChildAt(0);
        // Tapping the second title moves the pager to item 1.
        click(navigator.getChildAt(1));
        ViewPager2 pager = aty.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(second, titles(aty));
        pager.setCurrentItem(0);
        // The indicator updates in a posted callback, so the main looper must run before the
        // titles reflect page 0 again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(first, titles(aty));
    }

    @Test
    public void myLiveShowsALandscapeAndAPortraitPage() {
        MyLiveAty aty = Robolectric.buildActivity(MyLiveAty.class).setup().get();
        assertEquals("我的直播", text(aty, R.id.txt_middle_title));
        assertEquals("横版直播* 竖版直播", titles(aty));
        assertEquals("SingleLiveFragment:" + LiveType.LANDSCAPE, page(aty, 0));
        tapAndTurn(aty, "横版直播* 竖版直播", "横版直播 竖版直播*");
        assertEquals("SingleLiveFragment:" + LiveType.PORTRAIT, page(aty, 1));
        // The back image finishes the screen.
        click(aty.findViewById(R.id.imgBack));
        assertTrue(aty.isFinishing());
    }

    @Test
    public void mySubscribeShowsTheTwoKindsOfAccounts() {
        MySubscribeAty aty = Robolectric.buildActivity(MySubscribeAty.class).setup().get();
        assertEquals("视听号* 闪电号", titles(aty));
        // Page 0 shows 1 and page 1 shows 0, so each page's value is not its index.
        assertEquals(SingleSubscribeFragment.class.getSimpleName() + ":1", page(aty, 0));
        tapAndTurn(aty, "视听号* 闪电号", "视听号 闪电号*");
        assertEquals(SingleSubscribeFragment.class.getSimpleName() + ":0", page(aty, 1));
    }
}
