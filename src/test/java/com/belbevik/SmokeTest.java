package com.belbevik;

import com.belbevik.component_users.R;
import com.belbevik.component_users.ui.SystemSettingAty;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class SmokeTest extends AppTest {
    @Test
    public void opens() {
        SystemSettingAty aty = Robolectric.buildActivity(SystemSettingAty.class).setup().get();
        assertEquals("系统设置", text(aty, R.id.txt_middle_title));
        assertEquals("1.0.0", text(aty, R.id.txt_version));
    }
    @Test
    public void opensAgain() {
        SystemSettingAty aty = Robolectric.buildActivity(SystemSettingAty.class).setup().get();
        assertEquals("标准", text(aty, R.id.txt_font_size));
    }
}
