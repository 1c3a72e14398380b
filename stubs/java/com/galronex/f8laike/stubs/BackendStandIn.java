// Stand-in for the app's backend servers (ERP/POS gateway, app API, login check, authorisation platform, member,
// system and goods services, registration hosts, cloud printer): a local HTTP server on 127.0.0.1. It answers each
// route with the JSON file that its data folder holds for it, "{}" where it holds none, and records every request.
// It computes and invents nothing: a ROUTE.status file gives an HTTP status other than 200, and "${standin}" in a
// file stands for the stand-in's own base URL (the data can't know its port). The gateway's route is the value of "api=" (whxwbase/shop/login ->
// DATA/whxwbase/shop/login.json), any other route is the path (api/app/account/app_WxLogin -> DATA/api/app/account/app_WxLogin.json).
package com.galronex.f8laike.stubs;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class BackendStandIn {

    /** One request the app sent: its route, method, query, headers and body (form parts or JSON as sent). */
    public static class Request {
        public final String route;
        public final String method;
        public final String query;
        public final String headers;
        public final String body;

        Request(String route, String method, String query, String headers, String body) {
            this.route = route;
            this.method = method;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + route + " " + body;
        }
    }

    private File dataDir;
    private final MockWebServer server = new MockWebServer();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());

    public BackendStandIn(File dataDir) {
        this.dataDir = dataDir;
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);   // one log line per request is noise here
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
    }

    /** Answers from another data folder from now on, and forgets the requests recorded so far. */
    public void use(File dataDir) {
        this.dataDir = dataDir;
        requests.clear();
    }

    public void start() throws IOException {
        server.start(0);
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** The base URL ("http://127.0.0.1:PORT/") that the app's settings point at. */
    public String url() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The requests sent to one route, oldest first. */
    public List<Request> requests(String route) {
        List<Request> found = new ArrayList<>();
        for (Request r : requests()) {
            if (r.route.equals(route)) {
                found.add(r);
            }
        }
        return found;
    }

    static String route(HttpUrl url) {
        String api = url.queryParameter("api");
        if (api != null && !api.isEmpty()) {
            return api;
        }
        String path = url.encodedPath();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return path;
    }

    private MockResponse answer(RecordedRequest request) {
        String route = route(request.getRequestUrl());
        requests.add(new Request(route, request.getMethod(), request.getRequestUrl().query(), request.getHeaders().toString(),
                request.getBody().readString(StandardCharsets.UTF_8)));
        String json = "{}";
        int status = 200;
        try {
            File file = new File(dataDir, route + ".json");
            if (!route.isEmpty() && file.isFile()) {
                json = read(file).replace("${standin}", url());
            }
            File statusFile = new File(dataDir, route + ".status");
            if (!route.isEmpty() && statusFile.isFile()) {
                status = Integer.parseInt(read(statusFile).trim());
            }
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500).setBody(e.toString());
        }
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json;charset=UTF-8").setBody(json);
    }

    /** A data file's text, with "${standin}" standing for this server's base URL. */
    public String data(String name) throws IOException {
        return read(new File(dataDir, name)).replace("${standin}", url());
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
