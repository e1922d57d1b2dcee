/* Part of the stand-in for the app's backend API server (see ApiServer): hands out the image of the start-up
 * advertisement that the operator put up (Notices), as the operator's image host would; 404 for any other. */
package com.selvifen.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;

class AdImageHttpHandler implements HttpHandler {
    private final Notices notices;

    AdImageHttpHandler(Notices notices) {
        this.notices = notices;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        byte[] image = notices.adImage(exchange.getRequestURI().getPath().substring(Notices.AD_IMAGE_PATH.length()));
        if (image == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, image.length);
        OutputStream out = exchange.getResponseBody();
        out.write(image);
        out.close();
    }
}
