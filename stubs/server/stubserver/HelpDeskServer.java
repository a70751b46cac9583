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
        server.createContext("/", this::handle);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String reply;
        try (InputStream in = exchange.getRequestBody()) {
            String path = exchange.getRequestURI().getPath();
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (path.equals(HELPDESK_PATH)) {
                reply = helpDesk(body);
            } else if (path.equals("/stub/feedback")) {
                reply = "[" + String.join(",", feedback()) + "]";
            } else {
                status = 404;
                reply = "{\"Status\":0,\"msg\":\"Not found\"}";
            }
        } catch (Exception e) {
            status = 500;
            reply = "{\"Status\":0,\"msg\":\"" + e.getClass().getSimpleName() + "\"}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String helpDesk(String body) throws IOException {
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
            return "{\"status\":\"true\",\"msg\":\"Thank you for your feedback\"}";
        }
        return data.getProperty(action, "{\"Status\":0,\"msg\":\"No data found\"}");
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
