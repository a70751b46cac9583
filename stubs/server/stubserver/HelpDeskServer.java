// Server stand-in (a small HTTP server on this machine, for tests and for use by hand) for the help-desk
// server of the helper SDK. Plain JDK, no dependencies. Run by hand, from /work/main:
//   java stubs/server/stubserver/HelpDeskServer.java PORT [DATA_FILE]
// then point the app at it with the Java system property megohelper.base=http://127.0.0.1:PORT/
// In a test: new HelpDeskServer(0, dataFile, feedbackFile).start(), port(), feedback(), stop().
//
// POST /me_helper/MeHelper/mehelper with a JSON body {"action": ..., ...} (what the stubs'
// com.syrofen.megohelper.socket.RestApiController sends):
//   action "SubmitFeedback": the body is stored (in memory and one line per body in the feedback
//   file); answers {"status":"true","msg":...}.
//   any other action (ModuleStatus, Help, Faq, FeedbackConfig, RatingReview, Tutorial, UserQuery,
//   UserSurvey, UserSurveyMenu, StaticSurvey, SurveySubmitHistory): the JSON kept under that key in
//   the data file (a properties file), else {"Status":0,"msg":"No data found"}.
// GET /stub/feedback answers the stored feedback bodies as a JSON array.
// Other APIs are added with route(path, handler).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HelpDeskServer {
    public static final String HELPDESK_PATH = "/me_helper/MeHelper/mehelper";
    private static final Pattern ACTION = Pattern.compile("\"action\"\\s*:\\s*\"([^\"]*)\"");

    /** Answer of a route: HTTP status and JSON body. */
    public record Reply(int status, String body) {
        public static Reply json(String body) {
            return new Reply(200, body);
        }
    }

    /** One API: gets the request method and body, answers a Reply. */
    public interface Route {
        Reply handle(String method, String body) throws IOException;
    }

    private final HttpServer server;
    private final Properties data = new Properties();
    private final Path feedbackFile;
    private final List<String> feedback = new ArrayList<>();

    public HelpDeskServer(int port, Path dataFile, Path feedbackFile) throws IOException {
        try (Reader in = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data.load(in);
        }
        this.feedbackFile = feedbackFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        route(HELPDESK_PATH, this::helpDesk);
        route("/stub/feedback", (method, body) -> Reply.json("[" + String.join(",", feedback()) + "]"));
    }

    /** Adds an API under the path (exact match). */
    public void route(String path, Route route) {
        server.createContext(path, exchange -> {
            try {
                if (!exchange.getRequestURI().getPath().equals(path)) {
                    send(exchange, new Reply(404, "{\"Status\":0,\"msg\":\"Not found\"}"));
                    return;
                }
                String body;
                try (InputStream in = exchange.getRequestBody()) {
                    body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                send(exchange, route.handle(exchange.getRequestMethod(), body));
            } catch (Exception e) {
                send(exchange, new Reply(500, "{\"Status\":0,\"msg\":\"" + e.getClass().getSimpleName() + "\"}"));
            }
        });
    }

    private Reply helpDesk(String method, String body) throws IOException {
        Matcher m = ACTION.matcher(body);
        String action = m.find() ? m.group(1) : "";
        if (action.equals("SubmitFeedback")) {
            String line = body.replace('\n', ' ').replace('\r', ' ');
            synchronized (feedback) {
                feedback.add(line);
                if (feedbackFile != null) {
                    Files.writeString(feedbackFile, line + "\n", StandardCharsets.UTF_8,
                            StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                }
            }
            return Reply.json("{\"status\":\"true\",\"msg\":\"Thank you for your feedback\"}");
        }
        return Reply.json(data.getProperty(action, "{\"Status\":0,\"msg\":\"No data found\"}"));
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        byte[] bytes = reply.body().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status(), bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The feedback bodies stored since start, oldest first. */
    public List<String> feedback() {
        synchronized (feedback) {
            return new ArrayList<>(feedback);
        }
    }

    public HelpDeskServer start() {
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Arguments: PORT [DATA_FILE [FEEDBACK_FILE]]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : "stubs/server/helpdesk-data.properties");
        Path feedbackFile = Paths.get(args.length > 2 ? args[2]
                : System.getProperty("java.io.tmpdir") + "/helpdesk-feedback.jsonl");
        HelpDeskServer server = new HelpDeskServer(port, dataFile, feedbackFile).start();
        System.out.println("Help-desk server stand-in on http://127.0.0.1:" + server.port()
                + "/ (data " + dataFile + ", feedback " + feedbackFile + ")");
    }
}
