// Stands in for the app store's web page of the app (its store listing), which cannot be had: the
// page Rate the app opens and whose current version the main screens' update check reads (the
// eighth ".hAyfc .htlgb" element). StubServer serves it under /store/.
package server;

import static server.StubServer.text;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** The listing's details, the last of the eight being the seed setting store_version. */
class StorePage {

    private final StubServer server;

    StorePage(StubServer server) {
        this.server = server;
    }

    void serve(HttpExchange exchange) throws IOException {
        // All but the current version are fixed text here; a live store listing shows the
        // published app's own details.
        String[][] details = {{"Updated", "1 March 2024"}, {"Size", "18M"}, {"Installs", "1,000+"},
                {"Requires Android", "5.0 and up"}, {"Content Rating", "Everyone"}, {"Permissions", "View details"},
                {"Offered By", "Northwind Labs"}, {"Current Version", text(server.data.getAsJsonObject("settings"), "store_version")}};
        StringBuilder page = new StringBuilder("<html><head><title>Mibetro - Apps</title></head><body><h1>Mibetro</h1>");
        for (String[] detail : details) {
            page.append("<div class=\"hAyfc\"><div>").append(detail[0]).append("</div><span class=\"htlgb\">")
                    .append(detail[1]).append("</span></div>");
        }
        byte[] body = page.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
