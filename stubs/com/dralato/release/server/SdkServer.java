/*
 * The constructor binds the JDK HttpServer to the host and port of the given URL and starts it at
 * once, so stop must be called to free the port. Both handlers read the body through form, which
 * keeps only pairs that have a nonempty name before '=', and they reply through answer. In
 * verifies, any exception, such as a missing field or bad Base64, gives false.
 */
package com.dralato.release.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the SDK's own server, which can't be had here: a small JDK-only HTTP server at the
 * address that the app's SDK_SERVER_URL setting names (loopback). POST /login/htc/sign answers
 * {"flag": true} when "sign" is a signature of "content" made with Jolo's key, else false;
 * POST /user/token answers a new token for the user "uid".
 */
public class SdkServer {
    private final HttpServer server;
    private final PublicKey joloPublicKey;

    public SdkServer(String url, String joloPublicKey) throws Exception {
        URI uri = URI.create(url);
        this.joloPublicKey = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(joloPublicKey)));
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/login/htc/sign", exchange ->
                answer(exchange, 200, "{\"flag\": " + verifies(form(exchange)) + "}"));
        server.createContext("/user/token", exchange -> {
            String uid = form(exchange).get("uid");
            if (uid == null) {
                answer(exchange, 400, "no uid");
            } else {
                answer(exchange, 200, "{\"token\": \"" + UUID.randomUUID() + "\"}");
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private boolean verifies(Map<String, String> form) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(joloPublicKey);
            signature.update(form.get("content").getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.getMimeDecoder().decode(form.get("sign")));
        } catch (Exception e) {
            return false;
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
