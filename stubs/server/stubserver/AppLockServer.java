// Server stand-in (a small HTTP server on this machine, for tests and for use by hand) for the app-lock
// account server the app's mig.socket.RestApiController posts to. Plain JDK, no dependencies. By hand,
// from /work/main:   java stubs/server/stubserver/AppLockServer.java PORT
// then run the app with the Java system property applock.api.base=http://127.0.0.1:PORT (the sign-in
// stand-in's host mode sends the code's https://api.example/... there).
// In a test: new AppLockServer(0).start(), port(), account(email), outbox(), stop().
//
// POST /me_users/MeUser/meuser/ {"action":"UnregisterUpdation", ...}: the device registers an e-mail;
//   mewardid, tokenkey, registrationmode and anonymous_email come encrypted the way the stand-in
//   com.syrofen.encryption.Encrypter does it (same key), and are decrypted here.
// POST /app_lock/AppLock/applock {"action": ...}:
//   AddCredentials     keeps a new account (email, pin, pattern, submit_answer); a known e-mail gets
//                      "credential already exists".
//   UpdateCredentials  changes pin and pattern (and the answer, when sent) of a known account; the
//                      current pin again is refused with HTTP 400 {"status":false,"msg":"Your Password is same ..."}.
//   ValidateSecurity   the account's question id and answer (case ignored) must match.
//   SendOTP            makes a 6-digit one-time code for a known account and keeps it in the outbox
//                      (nothing is mailed; GET /stub/outbox lists it).
//   ValidateOTP        the latest code of that e-mail must match; it is used up.
// Replies: {"status":"true"|"false","msg":...}.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AppLockServer {
    public static final String APPLOCK_PATH = "/app_lock/AppLock/applock";
    public static final String USER_PATH = "/me_users/MeUser/meuser/";
    private static final String KEY = "applock-standin!";

    private final HttpServer server;
    private final Map<String, Map<String, String>> accounts = new HashMap<>();
    private final Map<String, String> users = new HashMap<>();
    private final List<String[]> outbox = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    public AppLockServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String reply;
        try {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                if (path.equals(USER_PATH)) {
                    reply = register(body);
                } else if (path.equals(APPLOCK_PATH)) {
                    reply = appLock(body);
                } else if (path.equals("/stub/outbox")) {
                    StringBuilder sb = new StringBuilder();
                    for (String[] mail : outbox) {
                        sb.append(sb.length() == 0 ? "" : ",").append("{\"email\":\"").append(mail[0])
                                .append("\",\"otpcode\":\"").append(mail[1]).append("\"}");
                    }
                    reply = "[" + sb + "]";
                } else {
                    send(exchange, 404, answer(false, "Not found"));
                    return;
                }
            }
        } catch (Exception e) {
            send(exchange, 500, answer(false, e.getClass().getSimpleName()));
            return;
        }
        send(exchange, reply.startsWith("{\"status\":false") ? 400 : 200, reply);
    }

    private String register(String body) throws Exception {
        String email = decrypt(field(body, "anonymous_email"));
        boolean known = users.containsValue(email);
        users.put(decrypt(field(body, "mewardid")), email);
        return answer(true, known ? "updated successfully" : "registered successfully");
    }

    private String appLock(String body) {
        String action = field(body, "action");
        String email = field(body, "email");
        Map<String, String> account = accounts.get(email);
        switch (String.valueOf(action)) {
            case "AddCredentials":
                if (account != null) {
                    return answer(false, "credential already exists");
                }
                accounts.put(email, account = new HashMap<>());
                account.put("email", email);
                keep(account, body);
                return answer(true, "credentials added successfully");
            case "UpdateCredentials":
                if (account == null) {
                    return answer(false, "no account for this email");
                }
                if (String.valueOf(field(body, "pin")).equals(account.get("pin"))) {
                    return "{\"status\":false,\"msg\":\"Your Password is same as current password\"}";
                }
                keep(account, body);
                return answer(true, "Password updated successfully");
            case "ValidateSecurity":
                boolean match = account != null && String.valueOf(field(body, "question_id")).equals(account.get("security_question_id"))
                        && String.valueOf(field(body, "security_answer")).trim().equalsIgnoreCase(account.get("security_answer"));
                return answer(match, match ? "answer matched" : "answer not matched");
            case "SendOTP":
                if (account == null) {
                    return answer(false, "email not registered");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                outbox.add(new String[]{email, code});
                return answer(true, "OTP sent to " + email);
            case "ValidateOTP":
                String[] last = null;
                for (String[] mail : outbox) {
                    if (mail[0].equals(email)) {
                        last = mail;
                    }
                }
                boolean valid = last != null && last[1].equals(field(body, "otpcode"));
                if (valid) {
                    outbox.remove(last);
                }
                return answer(valid, valid ? "OTP verified" : "invalid OTP");
            default:
                return answer(false, "unknown action " + action);
        }
    }

    private static void keep(Map<String, String> account, String body) {
        account.put("pin", field(body, "pin"));
        account.put("pattern", field(body, "pattern"));
        for (String name : new String[]{"security_question_id", "security_question", "security_answer"}) {
            if (field(body, name) != null) {
                account.put(name, field(body, name));
            }
        }
    }

    /** The value of a (uniquely named) field of a JSON body, unescaped; null when absent. */
    private static String field(String body, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[-\\w.]+)").matcher(body);
        if (!m.find()) {
            return null;
        }
        if (m.group(2) == null) {
            return m.group(1);
        }
        Matcher esc = Pattern.compile("\\\\(u[0-9a-fA-F]{4}|.)").matcher(m.group(2));
        StringBuilder sb = new StringBuilder();
        while (esc.find()) {
            String e = esc.group(1);
            String c = e.length() == 5 ? String.valueOf((char) Integer.parseInt(e.substring(1), 16))
                    : e.equals("n") ? "\n" : e.equals("t") ? "\t" : e;
            esc.appendReplacement(sb, Matcher.quoteReplacement(c));
        }
        esc.appendTail(sb);
        return sb.toString();
    }

    private static String decrypt(String value) throws Exception {
        byte[] all = Base64.getDecoder().decode(value);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(all, 0, 16));
        return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
    }

    private static String answer(boolean status, String msg) {
        return "{\"status\":\"" + status + "\",\"msg\":\"" + msg.replace("\"", "\\\"") + "\"}";
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The account kept for the e-mail (email, pin, pattern, security_question(_id), security_answer), or null. */
    public synchronized Map<String, String> account(String email) {
        return accounts.containsKey(email) ? new HashMap<>(accounts.get(email)) : null;
    }

    /** The e-mails registered by devices (UnregisterUpdation), decrypted. */
    public synchronized List<String> users() {
        return new ArrayList<>(users.values());
    }

    /** The one-time codes not yet used, oldest first: {email, code}. */
    public synchronized List<String[]> outbox() {
        return new ArrayList<>(outbox);
    }

    public AppLockServer start() {
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        AppLockServer server = new AppLockServer(args.length > 0 ? Integer.parseInt(args[0]) : 8081).start();
        System.out.println("App-lock account server stand-in on http://127.0.0.1:" + server.port()
                + " (run the app with -Dapplock.api.base=http://127.0.0.1:" + server.port() + ")");
    }
}
