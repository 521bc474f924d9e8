/*
 * Stand-in for the Qiniu upload service: an in-memory HTTP server taking the form upload of the
 * Qiniu Android SDK (multipart POST to the upload host root with the fields token, key and file)
 * and answering {"key": ..., "hash": ...} as JSON with an X-Reqid header (the SDK treats an answer
 * without it as not from Qiniu). Stored files are served back with GET /<key>.
 */
package stubs.upload;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UploadServer {

    private static final int BLOCK = 4 * 1024 * 1024;

    private final HttpServer server;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> types = new HashMap<>();

    private UploadServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static UploadServer start(int port) throws IOException {
        return new UploadServer(port);
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The stored bytes of a key, or null. */
    public synchronized byte[] getFile(String key) {
        return files.get(key);
    }

    public static void main(String[] args) throws IOException {
        UploadServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[upload] listening on port " + s.getPort());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        // Stored files are served from memory on this same host and port, whereas Qiniu serves
        // them from a bucket's download domain rather than from the upload host.
        if ("GET".equals(ex.getRequestMethod()) && path.length() > 1 && files.containsKey(path.substring(1))) {
            String key = path.substring(1);
            send(ex, 200, types.get(key), files.get(key));
            return;
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (!"POST".equals(ex.getRequestMethod()) || !"/".equals(path) || type == null || !type.startsWith("multipart/form-data")) {
            System.out.println("[upload] not found: " + ex.getRequestMethod() + " " + ex.getRequestURI());
            sendJson(ex, 404, error("no such file or directory"));
            return;
        }
        Map<String, String> fields = new HashMap<>();
        Map<String, String> partTypes = new HashMap<>();
        byte[] data = parseMultipart(ex.getRequestBody().readAllBytes(), type, fields, partTypes);
        // Only the put policy's shape and deadline are checked here, and the access key and
        // signature are never verified against a secret key, unlike Qiniu, which rejects an upload
        // token whose signature does not match.
        String policyError = checkToken(fields.get("token"));
        if (policyError != null) {
            sendJson(ex, 401, error(policyError));
            return;
        }
        if (data == null) {
            sendJson(ex, 400, error("file is empty"));
            return;
        }
        String hash = etag(data);
        String key = fields.containsKey("key") ? fields.get("key") : hash;
        // An existing key is overwritten whatever the policy's scope says, unlike Qiniu, which
        // refuses to overwrite an existing key unless the scope names that key.
        files.put(key, data);
        types.put(key, partTypes.getOrDefault("file", "application/octet-stream"));
        System.out.println("[upload] stored " + key + " (" + data.length + " bytes)");
        JsonObject answer = new JsonObject();
        answer.addProperty("key", key);
        answer.addProperty("hash", hash);
        sendJson(ex, 200, answer);
    }

    /** The token is accessKey:signature:base64url(put policy JSON with scope and deadline). */
    private static String checkToken(String token) {
        String[] t = token == null ? new String[0] : token.split(":");
        if (t.length != 3) return "bad token";
        try {
            JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (!policy.has("scope") || !policy.has("deadline")) return "bad token";
            if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) return "expired token";
            return null;
        } catch (RuntimeException e) {
            return "bad token";
        }
    }

    /** Fills fields with the text parts and partTypes with the part content types; returns the "file" part. */
    private static byte[] parseMultipart(byte[] body, String contentType, Map<String, String> fields, Map<String, String> partTypes) {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 maps bytes to chars one to one, so the parts can be cut as text and turned back.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        byte[] file = null;
        for (String part : all.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
            String name = null;
            String partType = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    int i = line.indexOf("name=\"");
                    name = line.substring(i + 6, line.indexOf('"', i + 6));
                } else if (lower.startsWith("content-type:")) {
                    partType = line.substring(13).trim();
                }
            }
            if (name == null) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (name.equals("file")) {
                file = bytes;
                if (partType != null) partTypes.put(name, partType);
            } else {
                fields.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    /** Qiniu's file hash: SHA-1 of the file (or of its 4 MB blocks' SHA-1s), prefixed, URL-safe Base64. */
    private static String etag(byte[] data) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            byte[] out = new byte[21];
            if (data.length <= BLOCK) {
                out[0] = 0x16;
                System.arraycopy(sha1.digest(data), 0, out, 1, 20);
            } else {
                MessageDigest blocks = MessageDigest.getInstance("SHA-1");
                for (int off = 0; off < data.length; off += BLOCK) {
                    sha1.update(data, off, Math.min(BLOCK, data.length - off));
                    blocks.update(sha1.digest());
                }
                out[0] = (byte) 0x96;
                System.arraycopy(blocks.digest(), 0, out, 1, 20);
            }
            return Base64.getUrlEncoder().encodeToString(out);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    private static void sendJson(HttpExchange ex, int code, JsonObject answer) throws IOException {
        ex.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString().replace("-", ""));
        send(ex, code, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
