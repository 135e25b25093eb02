// Stand-in for Aliyun OSS (not reachable here): a second server on 127.0.0.1 that stores objects put with
// an STS token the backend issued (simple and multipart upload, path style /bucket/key) and serves them back.
// Plain sockets: the SDK reads the header "Content-Type" in its exact case, which the JDK server doesn't keep.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Keeps uploaded objects in memory and serves them over raw sockets, one request per connection.
 * GET needs no token, while writes must pass signed and then start, fill or finish a multipart
 * upload, or store a simple put.
 */
class Oss {
    static final String BUCKET = "example-bucket";
    /** Objects by "bucket/key": what the OSS SDK puts, and the files the older screens upload to the backend (Old). */
    static final Map<String, byte[]> objects = new HashMap<>();
    /** Parts of the multipart uploads in progress, by upload id. */
    private static final Map<String, TreeMap<Integer, byte[]>> uploads = new HashMap<>();

    /** Starts the server and points the app's OSS client (endpoint and object URLs) at it. */
    static void start() throws IOException {
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        String endpoint = "http://127.0.0.1:" + server.getLocalPort();
        System.setProperty("cyrolio.ossEndpoint", endpoint);
        System.setProperty("cyrolio.ossUrl", endpoint + "/" + BUCKET + "/");
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket socket = server.accept();
                    new Thread(() -> serve(socket)).start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
    }

    /** One request per connection: request line, headers, a body of Content-Length bytes. */
    private static void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            String[] line = readLine(in).split(" ");
            Map<String, String> headers = new HashMap<>();
            for (String h = readLine(in); !h.isEmpty(); h = readLine(in)) {
                headers.put(h.substring(0, h.indexOf(':')).trim().toLowerCase(), h.substring(h.indexOf(':') + 1).trim());
            }
            byte[] body = new byte[Integer.parseInt(headers.getOrDefault("content-length", "0"))];
            in.readFully(body);
            URI uri = URI.create(line[1]);
            Map<String, String> params = new HashMap<>();
            for (String pair : uri.getRawQuery() == null ? new String[0] : uri.getRawQuery().split("&")) {
                int eq = pair.indexOf('=');
                params.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
            }
            synchronized (Backend.get()) {
                handle(s.getOutputStream(), line[0], uri.getPath().substring(1), params, headers, body);
            }
        } catch (IOException | RuntimeException e) {
            // The client went away or sent what no OSS client sends.
        }
    }

    private static void handle(OutputStream out, String method, String key, Map<String, String> params,
                               Map<String, String> headers, byte[] body) throws IOException {
        if (method.equals("GET")) {
            byte[] object = objects.get(key);
            if (object == null) {
                reply(out, 404, error("NoSuchKey", "The specified key does not exist."), "");
            } else {
                reply(out, 200, object, "Content-Type: " + URLConnection.guessContentTypeFromName(key) + "\r\n");
            }
            return;
        }
        if (!signed(headers)) {
            reply(out, 403, error("InvalidAccessKeyId", "The security token you provided is invalid."), "");
            return;
        }
        // The ETag is a name-based UUID of the body, which differs in a few bits from the plain
        // MD5 hex that OSS returns for a simple upload.
        String etag = "ETag: \"" + UUID.nameUUIDFromBytes(body).toString().replace("-", "").toUpperCase() + "\"\r\n";
        if (method.equals("POST") && params.containsKey("uploads")) {
            String uploadId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            uploads.put(uploadId, new TreeMap<>());
            reply(out, 200, xml("InitiateMultipartUploadResult", "Bucket", bucket(key), "Key", object(key),
                    "UploadId", uploadId), "");
        } else if (params.containsKey("uploadId") && !uploads.containsKey(params.get("uploadId"))) {
            reply(out, 404, error("NoSuchUpload", "The specified upload does not exist."), "");
        } else if (method.equals("PUT") && params.containsKey("uploadId")) {
            uploads.get(params.get("uploadId")).put(Integer.parseInt(params.get("partNumber")), body);
            reply(out, 200, new byte[0], etag);
        } else if (method.equals("POST") && params.containsKey("uploadId")) {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            // This stub ignores the completion body and joins every uploaded part in part-number
            // order, unlike OSS, which assembles only the parts and ETags listed in that body.
            for (byte[] part : uploads.remove(params.get("uploadId")).values()) {
                all.write(part);
            }
            objects.put(key, all.toByteArray());
            reply(out, 200, xml("CompleteMultipartUploadResult", "Location", System.getProperty("cyrolio.ossUrl") + object(key),
                    "Bucket", bucket(key), "Key", object(key)), "");
        } else if (method.equals("PUT")) {
            objects.put(key, body);
            reply(out, 200, new byte[0], etag);
        } else {
            reply(out, 405, error("MethodNotAllowed", "The specified method is not allowed."), "");
        }
    }

    /** The request carries a security token the backend issued, signed with its access key id. */
    private static boolean signed(Map<String, String> headers) {
        String token = headers.get("x-oss-security-token");
        String auth = headers.get("authorization");
        for (Map<String, Object> t : Works.ossTokens.values()) {
            // This stub compares only the token and the access key id; the signature after the
            // colon is not checked, unlike OSS, which recomputes it from the request and rejects a
            // mismatch.
            if (t.get("securityToken").equals(token) && auth != null && auth.startsWith("OSS " + t.get("accessKeyId") + ":")) {
                return true;
            }
        }
        return false;
    }

    private static String bucket(String key) {
        return key.substring(0, key.indexOf('/'));
    }

    private static String object(String key) {
        return key.substring(key.indexOf('/') + 1);
    }

    private static byte[] xml(String root, String... kv) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<").append(root).append('>');
        for (int i = 0; i < kv.length; i += 2) {
            sb.append('<').append(kv[i]).append('>').append(kv[i + 1]).append("</").append(kv[i]).append('>');
        }
        return sb.append("</").append(root).append('>').toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] error(String code, String message) {
        return xml("Error", "Code", code, "Message", message, "RequestId", UUID.randomUUID().toString());
    }

    private static String readLine(DataInputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                throw new IOException("closed");
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString("UTF-8");
    }

    /** Answers XML unless the extra headers name another Content-Type; the connection then closes. */
    private static void reply(OutputStream out, int status, byte[] body, String extra) throws IOException {
        String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\n"
                + (extra.contains("Content-Type") ? "" : "Content-Type: application/xml\r\n") + extra
                + "x-oss-request-id: " + UUID.randomUUID() + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.UTF_8));
        out.write(body);
        out.flush();
    }
}
