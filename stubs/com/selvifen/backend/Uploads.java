/* Part of the stand-in for the app's backend API server (see ApiServer), and the stand-in for qiniu's upload server: the
 * API's /get_token issues the upload token, and the form upload that the qiniu SDK posts (multipart key, token, file) to
 * its upload host, which the setting selvifen.upload.host points at this server, is taken here: the token must be one
 * that /get_token issued, and the file is kept under its key (the app then names it http://cdn.example/<key>). */
package com.selvifen.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

public class Uploads extends Area implements HttpHandler {
    /** the address under which the app names an uploaded file */
    static final String CDN = "http://cdn.example/";

    /** the upload tokens that /get_token issued */
    private final Set<String> tokens = new HashSet<String>();
    /** key -> the file uploaded under it */
    private final Map<String, byte[]> files = new HashMap<String, byte[]>();

    Uploads(ApiServer server) {
        super(server);
    }

    /** the file kept under this key, or null */
    public byte[] getFile(String key) {
        synchronized (server) {
            return files.get(key);
        }
    }

    /** whether this address names a file uploaded here */
    boolean isUploaded(String url) {
        return url != null && url.startsWith(CDN) && files.containsKey(url.substring(CDN.length()));
    }

    @Override
    boolean answer(String path, JSONObject user, Map<String, String> params, JSONObject data) throws JSONException {
        if (!"/get_token".equals(path)) {
            return false;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        data.put("token", token);
        return true;
    }

    /** the SDK's form upload: answers as qiniu does, {"hash", "key"} or {"error"}, with the X-Reqid that the SDK requires */
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int status;
        JSONObject answer = new JSONObject();
        try {
            Map<String, byte[]> parts = parts(exchange);
            String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : null;
            String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : null;
            synchronized (server) {
                if (!"POST".equals(exchange.getRequestMethod()) || key == null || !parts.containsKey("file")) {
                    status = 400;
                    answer.put("error", "invalid multipart format");
                } else if (!tokens.contains(token)) {
                    status = 401;
                    answer.put("error", "bad token");
                } else {
                    files.put(key, parts.get("file"));
                    status = 200;
                    answer.put("hash", Integer.toHexString(Arrays.hashCode(parts.get("file"))));
                    answer.put("key", key);
                }
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString());
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** the parts of a multipart/form-data body, by name */
    private static Map<String, byte[]> parts(HttpExchange exchange) throws IOException {
        Map<String, byte[]> parts = new HashMap<String, byte[]>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            return parts;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        // ISO-8859-1 keeps one char per byte, so the file's bytes come back unchanged
        String body = new String(ApiHttpHandler.readAll(exchange.getRequestBody()), StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int nameStart = part.indexOf("name=\"");
            if (headerEnd < 0 || nameStart < 0 || nameStart > headerEnd) {
                continue;
            }
            String name = part.substring(nameStart + 6, part.indexOf('"', nameStart + 6));
            String content = part.substring(headerEnd + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
            parts.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }
}
