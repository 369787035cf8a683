/*
 * Collects form fields and files in insertion order and writes them as a multipart/form-data body.
 * putString, putInt and putFile append to two parallel lists. writeTo streams one part per entry,
 * each opened by the boundary, and finishes with the closing delimiter. getContentType carries the
 * same random boundary. It must be sent as the request's Content-Type so the server can split the
 * parts that writeTo produced.
 */
package app.net.request.params;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;

/**
 * The fields and files of a multipart/form-data request, in the order they were put. Keys keep
 * the server's Model[field] form, e.g. "User[role_id]" or "File[file][0]".
 */
public class MultipartBuilder {

    /**
     * Random for each builder and used both in getContentType and in writeTo, so the header and
     * the body of one request always agree.
     */
    private final String boundary = "----" + UUID.randomUUID();
    /**
     * Index i of keys pairs with index i of values. Duplicate keys are kept as separate parts.
     */
    private final ArrayList<String> keys = new ArrayList<>();
    // A String value or a File, at the index of its key.
    private final ArrayList<Object> values = new ArrayList<>();

    public void putString(String key, String value) {
        keys.add(key);
        // A null value becomes an empty field rather than the text "null".
        values.add(value == null ? "" : value);
    }

    public void putInt(String key, int value) {
        putString(key, String.valueOf(value));
    }

    public void putFile(String key, File file) throws FileNotFoundException {
        // Rejects a missing path or a directory when the file is added. The file is opened only
        // later, in writeTo.
        if (!file.isFile()) throw new FileNotFoundException(file.getPath());
        keys.add(key);
        values.add(file);
    }

    public String getContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    public void writeTo(OutputStream out) throws IOException {
        for (int i = 0; i < keys.size(); i++) {
            StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"").append(keys.get(i)).append('"');
            Object value = values.get(i);
            if (value instanceof File) {
                String name = ((File) value).getName();
                // The type is guessed from the extension. For example, "a.jpg" gives image/jpeg,
                // and an unknown extension falls back to application/octet-stream.
                String type = URLConnection.guessContentTypeFromName(name);
                head.append("; filename=\"").append(name).append("\"\r\nContent-Type: ")
                        .append(type == null ? "application/octet-stream" : type);
            }
            // The blank line (CRLF CRLF) ends the part's headers; the content follows directly.
            out.write(head.append("\r\n\r\n").toString().getBytes(StandardCharsets.UTF_8));
            if (value instanceof File) {
                try (InputStream in = new FileInputStream((File) value)) {
                    byte[] buffer = new byte[8192];
                    // Copies the file in 8 KB chunks until read returns -1 at end of stream.
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
            } else {
                out.write(((String) value).getBytes(StandardCharsets.UTF_8));
            }
            // The CRLF ends this part's content before the next boundary line.
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        // The trailing "--" after the boundary marks the end of the whole body.
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
    }
}
