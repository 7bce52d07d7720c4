/*
 * Tests two profile screens. OtherUserInfoAty's list holds four items; tapping the content or
 * cancel view of the last item toasts "hello", and a refresh followed by a load-more leaves the
 * count at four. MyQuestionAty shows the title carried by a govask_my jump, or "我的提问" when started
 * without one.
 */
package com.belbevik;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belbevik.component_users.R;
import com.belbevik.component_users.ui.MyQuestionAty;
import com.belbevik.component_users.ui.OtherUserInfoAty;
import com.belbevik.core.util.AtyIntent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ProfileQuestionTest extends AppTest {

    @Test
    public void otherUserInfoListsFourItemsThatAnswerTaps() throws Exception {
        OtherUserInfoAty aty = Robolectric.buildActivity(OtherUserInfoAty.class).setup().get();
        RecyclerView list = aty.findViewById(R.id.recyclerView);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(4, list.getChildCount());
        // Both views belong to the fourth row (index 3), and each tap is checked against the
        // latest toast.
        for (int id : new int[]{R.id.content, R.id.txt_cancel}) {
            click(list.getChildAt(3).findViewById(id));
            assertEquals("hello", toastText());
        }

        SmartRefreshLayout refresh = aty.findViewById(R.id.refreshLayout);
        // Refresh and load-more run one after the other, each with zero delay. Waiting for
        // RefreshState.None between them lets the first finish before the second begins.
        refresh.autoRefresh(0);
        idleUntil(() -> refresh.getState() == RefreshState.None);
        refresh.autoLoadMore(0);
        idleUntil(() -> refresh.getState() == RefreshState.None);
        assertEquals(RefreshState.None, refresh.getState());
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void myQuestionShowsTheTitleItIsGiven() {
        // The intent started by the jump is handed to buildActivity, so the screen receives the
        // title extra.
        AtyIntent.jumpTo("{\"opentype\":\"govask_my\",\"title\":\"我的问政\"}");
        Intent intent = shadowOf(app()).getNextStartedActivity();
        MyQuestionAty aty = Robolectric.buildActivity(MyQuestionAty.class, intent).setup().get();
        assertEquals("我的问政", text(aty, R.id.txt_middle_title));

        // Without an intent the screen falls back to its own title.
        aty = Robolectric.buildActivity(MyQuestionAty.class).setup().get();
        assertEquals("我的提问", text(aty, R.id.txt_middle_title));
    }
}
