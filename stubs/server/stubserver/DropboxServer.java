// Server stand-in (a small HTTP server on this machine, for tests and for use by hand) for Dropbox's API v2
// hosts (api.dropboxapi.com, content.dropboxapi.com), answering the calls that dropbox-core-sdk 3.1.5 makes
// for the cloud backup (mig.cloud). Plain JDK, no dependencies. The Dropbox "files" are the files of a folder
// on this machine. Run by hand, from the project folder:
//   java stubs/server/stubserver/DropboxServer.java PORT [FOLDER [TOKEN]]
// then point the app at it with the pref "dropbox_base" (prefs file "dropbox") or the Java system property
// dropbox.base=http://127.0.0.1:PORT ; the app has to hold TOKEN (sign-in returns it as oauth_token_secret).
// In a test: new DropboxServer(0, folder, token).start(), port(), calls(), stop().
//
// Every request needs "Authorization: Bearer TOKEN" (else 401 invalid_access_token). Paths match existing
// names ignoring case, as Dropbox does. All POST, under /2/:
//   files/list_folder          JSON {"path"}: the folder's entries (no paging: has_more false)
//   users/get_current_account  the account of the token
//   files/move                 JSON {"from_path","to_path"}: moves the file, answers its metadata
//   files/upload               Dropbox-API-Arg {"path",...}, body = the bytes: writes the file (as the app
//                              asks, "overwrite"; parent folders are made), answers its metadata
//   files/download             Dropbox-API-Arg {"path"}: the bytes, metadata in the Dropbox-API-Result header
//   files/get_thumbnail        Dropbox-API-Arg {"path","format","size"}: the image scaled to fit the size
//                              (jpeg or png), metadata in the Dropbox-API-Result header
// Errors as Dropbox sends them: 409 {"error_summary","error":{".tag":...}}.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

public class DropboxServer {
    private final HttpServer server;
    private final Path root;
    private final String token;
    private final List<String> calls = new ArrayList<>();

    public DropboxServer(int port, Path root, String token) throws IOException {
        this.root = root;
        this.token = token;
        Files.createDirectories(root);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/2/", this::handle);
    }

    /** An answer: status, body, the Dropbox-API-Result header (or null) and the content type. */
    private record Reply(int status, byte[] body, String result, String type) {
        static Reply json(int status, String json) {
            return new Reply(status, json.getBytes(StandardCharsets.UTF_8), null, "application/json");
        }

        static Reply error(String summary, String error) {
            return json(409, "{\"error_summary\":" + str(summary) + ",\"error\":" + error + "}");
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String route = exchange.getRequestURI().getPath().substring("/2/".length());
            String arg = exchange.getRequestHeaders().getFirst("Dropbox-API-Arg");
            if (arg == null) {
                arg = new String(body, StandardCharsets.UTF_8);
            }
            synchronized (calls) {
                calls.add(route + " " + (field(arg, "path") != null ? field(arg, "path")
                        : field(arg, "from_path") + " " + field(arg, "to_path")));
            }
            if (!("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                reply = Reply.json(401, "{\"error_summary\":\"invalid_access_token/\","
                        + "\"error\":{\".tag\":\"invalid_access_token\"}}");
            } else {
                reply = answer(route, arg, body);
            }
        } catch (Exception e) {
            reply = Reply.json(500, "{\"error_summary\":" + str(e.toString()) + "}");
        }
        if (reply.result() != null) {
            exchange.getResponseHeaders().set("Dropbox-API-Result", reply.result());
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type());
        exchange.sendResponseHeaders(reply.status(), reply.body().length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body());
        }
    }

    private Reply answer(String route, String arg, byte[] body) throws IOException {
        Path file = resolve(field(arg, "path"));
        switch (route) {
            case "files/list_folder": {
                if (!Files.isDirectory(file)) {
                    return Reply.error("path/not_found/", "{\".tag\":\"path\",\"path\":{\".tag\":\""
                            + (Files.exists(file) ? "not_folder" : "not_found") + "\"}}");
                }
                List<String> entries = new ArrayList<>();
                try (Stream<Path> list = Files.list(file).sorted()) {
                    for (Path entry : list.collect(Collectors.toList())) {
                        entries.add(metadata(entry));
                    }
                }
                return Reply.json(200, "{\"entries\":[" + String.join(",", entries) + "],\"cursor\":"
                        + str("cursor:" + display(file)) + ",\"has_more\":false}");
            }
            case "users/get_current_account": {
                String id = String.format("dbid:%035x", token.hashCode() & 0xffffffffL);
                return Reply.json(200, "{\"account_id\":\"" + id + "\",\"name\":{\"given_name\":\"Stand-in\","
                        + "\"surname\":\"User\",\"familiar_name\":\"Stand-in\",\"display_name\":\"Stand-in User\","
                        + "\"abbreviated_name\":\"SU\"},\"email\":\"user@localhost\",\"email_verified\":true,"
                        + "\"disabled\":false,\"locale\":\"en\",\"referral_link\":\"http://localhost/\","
                        + "\"is_paired\":false,\"account_type\":{\".tag\":\"basic\"},\"root_info\":{\".tag\":\"user\","
                        + "\"root_namespace_id\":\"1\",\"home_namespace_id\":\"1\"}}");
            }
            case "files/move": {
                Path from = resolve(field(arg, "from_path"));
                Path to = resolve(field(arg, "to_path"));
                if (!Files.exists(from)) {
                    return Reply.error("from_lookup/not_found/",
                            "{\".tag\":\"from_lookup\",\"from_lookup\":{\".tag\":\"not_found\"}}");
                }
                if (Files.exists(to)) {
                    return Reply.error("to/conflict/file/",
                            "{\".tag\":\"to\",\"to\":{\".tag\":\"conflict\",\"conflict\":{\".tag\":\"file\"}}}");
                }
                Files.createDirectories(to.getParent());
                Files.move(from, to);
                return Reply.json(200, metadata(to));
            }
            case "files/upload":
                Files.createDirectories(file.getParent());
                Files.write(file, body);
                return Reply.json(200, metadata(file));
            case "files/download":
                if (!Files.isRegularFile(file)) {
                    return Reply.error("path/not_found/", "{\".tag\":\"path\",\"path\":{\".tag\":\"not_found\"}}");
                }
                return new Reply(200, Files.readAllBytes(file), metadata(file), "application/octet-stream");
            case "files/get_thumbnail":
                return thumbnail(file, arg);
            default:
                return Reply.json(404, "{\"error_summary\":\"unknown route " + route + "\"}");
        }
    }

    private Reply thumbnail(Path file, String arg) throws IOException {
        if (!Files.isRegularFile(file)) {
            return Reply.error("path/not_found/", "{\".tag\":\"path\",\"path\":{\".tag\":\"not_found\"}}");
        }
        String name = file.getFileName().toString().toLowerCase(Locale.ROOT);
        if (!name.matches(".*\\.(jpg|jpeg|png|tiff|tif|gif|bmp)")) {
            return Reply.error("unsupported_extension/", "{\".tag\":\"unsupported_extension\"}");
        }
        BufferedImage image = ImageIO.read(file.toFile());
        if (image == null) {
            return Reply.error("unsupported_image/", "{\".tag\":\"unsupported_image\"}");
        }
        Matcher size = Pattern.compile("w(\\d+)h(\\d+)").matcher(String.valueOf(field(arg, "size")));
        int w = 64, h = 64;
        if (size.matches()) {
            w = Integer.parseInt(size.group(1));
            h = Integer.parseInt(size.group(2));
        }
        double scale = Math.min(1, Math.min((double) w / image.getWidth(), (double) h / image.getHeight()));
        BufferedImage thumb = new BufferedImage(Math.max(1, (int) Math.round(image.getWidth() * scale)),
                Math.max(1, (int) Math.round(image.getHeight() * scale)), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = thumb.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image, 0, 0, thumb.getWidth(), thumb.getHeight(), null);
        g.dispose();
        String format = "png".equals(field(arg, "format")) ? "png" : "jpeg";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(thumb, format, out);
        return new Reply(200, out.toByteArray(), metadata(file), "image/" + format);
    }

    /** The file of a Dropbox path ("" is the root); existing names match ignoring case. */
    private Path resolve(String path) throws IOException {
        Path file = root;
        for (String name : (path == null ? "" : path).split("/")) {
            if (name.isEmpty()) {
                continue;
            }
            Path next = file.resolve(name);
            if (Files.isDirectory(file)) {
                try (Stream<Path> list = Files.list(file)) {
                    next = list.filter(p -> p.getFileName().toString().equalsIgnoreCase(name)).findFirst()
                            .orElse(next);
                }
            }
            file = next;
        }
        return file;
    }

    private String display(Path file) {
        return "/" + root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), "/");
    }

    private String metadata(Path file) throws IOException {
        String display = display(file);
        String lower = display.toLowerCase(Locale.ROOT);
        String common = "\"name\":" + str(file.getFileName().toString()) + ",\"id\":"
                + str(String.format("id:%08x", lower.hashCode())) + ",\"path_lower\":" + str(lower)
                + ",\"path_display\":" + str(display);
        if (Files.isDirectory(file)) {
            return "{\".tag\":\"folder\"," + common + "}";
        }
        Instant modified = Files.getLastModifiedTime(file).toInstant().truncatedTo(ChronoUnit.SECONDS);
        return "{\".tag\":\"file\"," + common + ",\"client_modified\":\"" + modified + "\",\"server_modified\":\""
                + modified + "\",\"rev\":\"" + String.format("%09x", modified.getEpochSecond()) + "\",\"size\":"
                + Files.size(file) + "}";
    }

    /** The string value of a field in a JSON text, or null. */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        if (!m.find()) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        String s = m.group(1);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\') {
                c = s.charAt(++i);
                if (c == 'u') {
                    c = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
                    i += 4;
                } else if (c == 'n' || c == 'r' || c == 't' || c == 'b' || c == 'f') {
                    c = "\n\r\t\b\f".charAt("nrtbf".indexOf(c));
                }
            }
            out.append(c);
        }
        return out.toString();
    }

    /** A JSON string; everything outside printable ASCII escaped, so it also fits a header. */
    private static String str(String s) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20 || c > 0x7e) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }

    /** The calls received, oldest first, as "route path" (a move as "files/move from to"). */
    public List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    public DropboxServer start() {
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Arguments: PORT [FOLDER [TOKEN]]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path folder = Paths.get(args.length > 1 ? args[1] : System.getProperty("java.io.tmpdir") + "/dropbox-stand-in");
        String token = args.length > 2 ? args[2] : "stand-in-token";
        DropboxServer server = new DropboxServer(port, folder, token).start();
        System.out.println("Dropbox stand-in on http://127.0.0.1:" + server.port() + " (files in " + folder
                + ", token " + token + ")");
    }
}
