// The backend stand-in's downloads: each game's package (games[].aurl) and the app update's (update.apk_file_url)
// served with byte ranges for resumed downloads, the update check and the contact details.
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class DownloadRoutes {
    /** Bytes of filler in each package, and the pace it is sent at (a chunk every CHUNK_MS), as over a slow line. */
    static final int FILLER = 1024 * 1024;
    static final int CHUNK = 8 * 1024;
    static final int CHUNK_MS = 25;

    private static final Map<String, byte[]> packages = new ConcurrentHashMap<>();
    /** Files are sent from threads of their own so that a download does not hold up the other requests. */
    private static final ExecutorService senders = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-file");
        t.setDaemon(true);
        return t;
    });

    private DownloadRoutes() {
    }

    static void install(Backend b) {
        b.routes.put("azupdate.isupdate", p -> update(b, p));
        b.routes.put("azindex.contact", p -> Backend.ok(b.data.get("contact")));
    }

    /** An update when the app's versionCode is below the stand-in's, else code 0. */
    static Object update(Backend b, Map<String, String> p) {
        JsonObject update = b.data.getAsJsonObject("update").deepCopy();
        if (Backend.intParam(p, "versionCode", 0) >= update.get("versionCode").getAsInt()) {
            return Backend.fail("当前已是最新版本");
        }
        byte[] apk = packageAt(b, URI.create(update.get("apk_file_url").getAsString()).getPath());
        update.addProperty("target_size", String.valueOf(apk.length));
        update.addProperty("new_md5", md5(apk));
        return Backend.ok(update);
    }

    /** The package whose URL has that path (a game's or the update's), or null. */
    static byte[] packageAt(Backend b, String path) {
        for (JsonObject g : b.list("games")) {
            if (path.equals(URI.create(g.get("aurl").getAsString()).getPath())) {
                return packages.computeIfAbsent(path, k -> build(g.get("name").getAsString(), g.get("id").getAsString()));
            }
        }
        JsonObject update = b.data.getAsJsonObject("update");
        if (path.equals(URI.create(update.get("apk_file_url").getAsString()).getPath())) {
            return packages.computeIfAbsent(path, k -> build("update", update.get("new_version").getAsString()));
        }
        return null;
    }

    /** A zip archive (as an APK is) naming the game, with incompressible filler; the same bytes on every call. */
    static byte[] build(String name, String id) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            ZipEntry info = new ZipEntry("assets/game.txt");
            info.setTime(0);
            zip.putNextEntry(info);
            zip.write((name + " " + id + "\n").getBytes(StandardCharsets.UTF_8));
            ZipEntry data = new ZipEntry("assets/data.bin");
            data.setTime(0);
            zip.putNextEntry(data);
            byte[] filler = new byte[FILLER];
            new Random(id.hashCode()).nextBytes(filler);
            zip.write(filler);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02x", x));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends the file at the request's path, from the byte a "Range: bytes=N-" header asks for (206), or 404. */
    static void serve(Backend b, HttpExchange ex) {
        senders.execute(() -> {
            try {
                byte[] file = packageAt(b, ex.getRequestURI().getPath());
                if (file == null) {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
                int from = 0;
                String range = ex.getRequestHeaders().getFirst("Range");
                if (range != null && range.startsWith("bytes=")) {
                    from = Integer.parseInt(range.substring(6, range.indexOf('-')));
                }
                if (from >= file.length) {
                    ex.getResponseHeaders().set("Content-Range", "bytes */" + file.length);
                    ex.sendResponseHeaders(416, -1);
                    return;
                }
                ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                if (from > 0) {
                    ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (file.length - 1) + "/" + file.length);
                }
                ex.sendResponseHeaders(from > 0 ? 206 : 200, file.length - from);
                OutputStream out = ex.getResponseBody();
                for (int i = from; i < file.length; i += CHUNK) {
                    out.write(file, i, Math.min(CHUNK, file.length - i));
                    out.flush();
                    Thread.sleep(CHUNK_MS);
                }
            } catch (IOException | InterruptedException e) {
                // the app paused or removed the download and closed the connection
            } finally {
                ex.close();
            }
        });
    }
}
