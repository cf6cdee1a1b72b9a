package bankserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A stand-in for the bank's API server, for running the app and its tests without the real one.
 * It listens on 127.0.0.1 only and keeps everything in memory: {@link State} is loaded from
 * {@code /bank-server-seed.json} on the class path, and every answer is computed from that state
 * and the request. Each area of the API is a small class with a {@code register(BankServer)}
 * method that adds its routes (see {@link #BankServer}).
 */
public final class BankServer {

    /** Handles one matched request. */
    public interface Handler {
        void handle(Req req) throws IOException;
    }

    private record Route(String method, String[] parts, boolean auth, Handler handler) {}

    private final List<Route> routes = new ArrayList<>();
    private final State state = new State();
    private final HttpServer http;
    private final ExecutorService pool;

    private BankServer(int port) throws IOException {
        AuthApi.register(this);
        CustomerApi.register(this);
        ReferenceApi.register(this);
        FilesApi.register(this);
        SupportApi.register(this);
        AnalyticsApi.register(this);
        NotificationApi.register(this);
        TravelApi.register(this);
        AccountInfoApi.register(this);
        TransferApi.register(this);
        ServicePaymentApi.register(this);
        QrApi.register(this);
        LoadFundApi.register(this);
        MerchantApi.register(this);
        RemittanceApi.register(this);
        SmartSapatiApi.register(this);
        StatementApi.register(this);
        HomeApi.register(this);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "bank-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::dispatch);
    }

    /** Starts a server on 127.0.0.1; port 0 picks any free port. */
    public static BankServer start(int port) {
        try {
            BankServer server = new BankServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start bank server on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Reloads the seed state, dropping all changes and issued tokens. */
    public void reset() {
        synchronized (state) {
            state.load();
        }
    }

    /** The live state; lock on it when touching it from outside a handler. */
    public State state() {
        return state;
    }

    /** Adds a route. Pattern segments may be {@code {name}} (see {@link Req#path(String)}) or a final {@code *}. */
    public void route(String method, String pattern, boolean auth, Handler handler) {
        routes.add(new Route(method, split(pattern), auth, handler));
    }

    /** A GET route that needs a bearer token. */
    public void get(String pattern, Handler handler) {
        route("GET", pattern, true, handler);
    }

    /** A POST route that needs a bearer token. */
    public void post(String pattern, Handler handler) {
        route("POST", pattern, true, handler);
    }

    private void dispatch(HttpExchange ex) {
        try {
            String[] parts = split(ex.getRequestURI().getPath());
            Route found = null;
            Map<String, String> params = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Map<String, String> p = match(r.parts, parts);
                if (p == null) continue;
                pathKnown = true;
                if (r.method.equalsIgnoreCase(ex.getRequestMethod())) {
                    found = r;
                    params = p;
                    break;
                }
            }
            if (found == null) {
                throw pathKnown ? Req.fail(405, "Method not allowed.") : Req.fail(404, "Not found.");
            }
            Req req = new Req(this, ex, params);
            synchronized (state) {
                if (found.auth) req.authenticate();
                found.handler.handle(req);
            }
        } catch (Req.Fail f) {
            Req.write(ex, f.status, f.body);
        } catch (Exception e) {
            e.printStackTrace();
            Req.write(ex, 500, Req.envelope("failed", 500, "Server error: " + e));
        } finally {
            ex.close();
        }
    }

    private static String[] split(String path) {
        return Arrays.stream(path.split("/")).filter(s -> !s.isEmpty()).toArray(String[]::new);
    }

    private static Map<String, String> match(String[] pattern, String[] parts) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            if (p.equals("*") && i == pattern.length - 1) {
                params.put("*", String.join("/", Arrays.copyOfRange(parts, Math.min(i, parts.length), parts.length)));
                return params;
            }
            if (i >= parts.length) return null;
            if (p.startsWith("{") && p.endsWith("}")) params.put(p.substring(1, p.length() - 1), parts[i]);
            else if (!p.equals(parts[i])) return null;
        }
        return pattern.length == parts.length ? params : null;
    }

    public static void main(String[] args) throws InterruptedException {
        BankServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Bank server running at " + server.url());
        Thread.currentThread().join();
    }
}
