/*
 * Tests the coupon detail screen. open() builds the screen with a CardTicketEntity, parsed from
 * JSON, as its "item" extra. The screen shows the coupon's title and end date, and UsersViewModel
 * asks the backend for a QR code, saves it as a PNG in the picture cache, and publishes the file.
 * decode reads that PNG back with ZXing to check its content. A failing backend leaves an error
 * view that a later successful fetch removes, and a ticket without a coupon fetches nothing.
 */
package com.belbevik;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import com.belbevik.component_users.R;
import com.belbevik.component_users.UsersViewModel;
import com.belbevik.component_users.entity.CardTicketEntity;
import com.belbevik.component_users.ui.TicketDetailAty;
import com.belbevik.core.net.ApiConstance;
import com.belbevik.core.util.CacheUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import backend.Backend;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class TicketDetailAtyTest extends AppTest {

    private static TicketDetailAty open(String ticket) {
        Intent intent = new Intent(app(), TicketDetailAty.class).putExtra("item", GsonUtils.fromJson(ticket, CardTicketEntity.class));
        return Robolectric.buildActivity(TicketDetailAty.class, intent).setup().get();
    }

    private static UsersViewModel usersViewModel(TicketDetailAty aty) {
        // The same owner and class return the instance the screen already holds, so the test reads
        // the screen's own LiveData.
        return new ViewModelProvider(aty).get(UsersViewModel.class);
    }

    private static String decode(File png) throws Exception {
        BufferedImage image = ImageIO.read(png);
        // getRGB fills an ARGB array row by row with a stride equal to the width, which is the
        // layout RGBLuminanceSource expects. The reader throws if no QR code is found.
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        RGBLuminanceSource source = new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void showsTheCouponAndItsQrCode() throws Exception {
        TicketDetailAty aty = open("{\"id\":\"7\",\"coupon\":{\"title\":\"满100减20\",\"enddate\":\"2027-01-31\",\"cateid\":\"3\"}}");
        ImageView code = aty.findViewById(R.id.img_code);
        idleUntil(() -> code.getDrawable() != null);
        assertEquals("优惠券", text(aty, R.id.txt_middle_title));
        assertEquals("满100减20", text(aty, R.id.txt_title));
        assertEquals("有效期：2027-01-31", text(aty, R.id.txt_time));
        File file = usersViewModel(aty).qrcodeLiveData.getValue();
        // The file name is built from the ticket id, as in qrcode_7.png, and the code encodes the
        // id and the coupon's cateid: "id=7&cateid=3".
        assertEquals(new File(CacheUtils.getPicDir(app()), "qrcode_7.png"), file);
        assertEquals("id=7&cateid=3", decode(file));
        assertNotNull(code.getDrawable());
    }

    @Test
    public void aFailingBackendShowsTheErrorViewUntilALaterSuccess() throws Exception {
        // The backend is stopped before the screen opens, so the first fetch fails: the code image
        // is gone, no file is published, and "加载失败" is shown.
        backend.stop();
        TicketDetailAty aty = open("{\"id\":\"8\",\"coupon\":{\"title\":\"t\",\"enddate\":\"d\",\"cateid\":\"4\"}}");
        UsersViewModel users = usersViewModel(aty);
        View code = aty.findViewById(R.id.img_code);
        idleUntil(() -> code.getVisibility() == View.GONE);
        assertEquals(View.GONE, code.getVisibility());
        assertNull(users.qrcodeLiveData.getValue());
        assertEquals("加载失败", text(aty, R.id.txt_error));

        backend = new Backend("2.0.0", "", "");
        ApiConstance.API_CORE = backend.url();
        // Once a backend answers again, calling getTicketQrcode directly with the same id and
        // cateid brings the code back. The error view is then removed from the hierarchy, not just
        // hidden.
        users.getTicketQrcode("8", "4");
        idleUntil(() -> code.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, code.getVisibility());
        assertNull(aty.findViewById(R.id.txt_error));
    }

    @Test
    public void aTicketWithoutACouponAsksForNothing() throws Exception {
        TicketDetailAty aty = open("{\"id\":\"9\"}");
        settle();
        assertEquals("", text(aty, R.id.txt_title));
        assertEquals("", text(aty, R.id.txt_time));
        // No QR file is written for a ticket without a coupon, so the picture folder stays empty.
        assertEquals(0, new File(CacheUtils.getPicDir(app())).list().length);
    }
}
