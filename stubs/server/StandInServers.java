// Stand-in for the servers that the app reaches, run as `java StandInServers.java <this folder> <key store>`
// by start.sh: the app server (http, port 80: Version.aspx, TjList.aspx and the images that the
// list names), answering from data.properties, and a plain stand-in of the register service
// (https, port 443). The app reaches both names through the hosts setting (stubs/hosts).
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServers {

    static final Properties data = new Properties();
    static final Set<String> takenNames = ConcurrentHashMap.newKeySet();

    public static void main(String[] args) throws Exception {
        Path folder = Path.of(args[0]);
        try (Reader reader = Files.newBufferedReader(folder.resolve("data.properties"), StandardCharsets.UTF_8)) {
            data.load(reader);
        }
        takenNames.addAll(Arrays.asList(data.getProperty("register.taken", "").split(",")));

        HttpServer app = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        app.createContext("/multiopen/api/Version.aspx", exchange -> {
            String json = data.getProperty("version." + params(exchange).get("pid"));
            answer(exchange, json == null ? 404 : 200, json == null ? "no such pid" : json, "application/json");
        });
        app.createContext("/multiopen/api/TjList.aspx", exchange -> {
            Map<String, String> params = params(exchange);
            String timestamp = params.getOrDefault("timestamp", "");
            if (!md5(data.getProperty("sign.key") + timestamp).equals(params.get("sign"))) {
                answer(exchange, 403, "bad sign", "text/plain");
                return;
            }
            String json = data.getProperty("tjlist." + params.get("category_id"));
            answer(exchange, json == null ? 404 : 200, json == null ? "no such category" : json, "application/json");
        });
        app.createContext("/multiopen/images/", exchange -> {
            String name = Path.of(exchange.getRequestURI().getPath()).getFileName().toString();
            Path image = folder.resolve("images").resolve(name);
            if (!Files.isRegularFile(image)) {
                answer(exchange, 404, "no such image", "text/plain");
                return;
            }
            send(exchange, 200, Files.readAllBytes(image), "image/png");
        });
        app.start();

        HttpsServer register = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        register.setHttpsConfigurator(new HttpsConfigurator(sslContext(args[1])));
        register.createContext("/client/user/register.do", exchange -> {
            Map<String, String> params = params(exchange);
            String username = params.getOrDefault("username", "");
            if (username.isEmpty() || params.getOrDefault("password", "").isEmpty()) {
                answer(exchange, 200, "{\"code\":\"2\",\"msg\":\"账号和密码不能为空\"}", "application/json");
            } else if (!takenNames.add(username)) {
                answer(exchange, 200, "{\"code\":\"1\",\"msg\":\"该邮箱已注册\"}", "application/json");
            } else {
                answer(exchange, 200, "{\"code\":\"0\",\"msg\":\"注册成功\"}", "application/json");
            }
        });
        register.start();
        System.out.println("ready");
    }

    /** The query's and the form body's parameters. */
    static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    static void answer(HttpExchange exchange, int code, String body, String type) throws IOException {
        send(exchange, code, body.getBytes(StandardCharsets.UTF_8), type + "; charset=utf-8");
    }

    static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String md5(String s) throws IOException {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    static SSLContext sslContext(String keyStorePath) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keyStorePath)) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "changeit".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }
}
