package backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on this machine's
 * loopback that answers the app's three calls from what they ask.
 * <ul>
 * <li>GET v1/app/version?version=V: the version it was started with, when that is newer than V, else null.</li>
 * <li>GET v1/user/coupon/qrcode?id=I&amp;cateid=C: a PNG QR code of "id=I&amp;cateid=C"; 400 without either.</li>
 * <li>POST v1/user/logout: 200 with a "token" header, 401 without.</li>
 * </ul>
 */
public class Backend {

    private final HttpServer server;

    public Backend(String version, String notes, String downloadUrl) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v1/app/version", exchange -> {
            String asked = query(exchange).get("version");
            boolean newer = asked != null && compare(version, asked) > 0;
            send(exchange, 200, (newer ? "{\"version\":\"" + version + "\",\"content\":\"" + notes
                    + "\",\"url\":\"" + downloadUrl + "\"}" : "null").getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/v1/user/coupon/qrcode", exchange -> {
            Map<String, String> query = query(exchange);
            if (query.get("id") == null || query.get("cateid") == null) {
                send(exchange, 400, new byte[0]);
                return;
            }
            send(exchange, 200, qrcode("id=" + query.get("id") + "&cateid=" + query.get("cateid")));
        });
        server.createContext("/v1/user/logout", exchange -> {
            String token = exchange.getRequestHeaders().getFirst("token");
            send(exchange, token == null || token.isEmpty() ? 401 : 200, "{}".getBytes(StandardCharsets.UTF_8));
        });
        server.start();
    }

    /** The base address to give the app as ApiConstance.API_CORE. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Compares dotted version names part by part, as numbers. */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.parseInt(i < x.length ? x[i] : "0") - Integer.parseInt(i < y.length ? y[i] : "0");
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static Map<String, String> query(HttpExchange exchange) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && !kv[1].isEmpty()) {
                query.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        return query;
    }

    private static byte[] qrcode(String text) throws IOException {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (WriterException e) {
            throw new IOException(e);
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
