/*
 * Reads the org_id string resource through the Application that Utils holds, so Utils.init has to
 * have run.
 */
package com.belbevik.core.util;

import com.belbevik.core.R;
import com.blankj.utilcode.util.Utils;

public class AppUtils {

    /** The app's organisation id, a setting of the app (string org_id). */
    public static String getOrgId() {
        return Utils.getApp().getString(R.string.org_id);
    }
}
