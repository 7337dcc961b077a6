// Stand-in for the operator's backend, used by the start and the tests: an in-process HTTP server
// (okhttp3 mockwebserver) on 127.0.0.1 and a free port, answering every path the app posts to under
// its four base URLs with data that starts from the seed file /backend/seed.json. pointApp() sets
// RequestConstant's URLs to it, so no run reaches a host the code names.
package backend;

import com.miviza.request.RequestConstant;
import com.miviza.request.RetrofitClient;
import com.tencent.cloud.huiyansdkface.wehttp2.WeConfig;

import java.io.IOException;
import java.net.InetAddress;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.MockWebServer;

public final class BackendStandIn {

    public static final String SEED = "/backend/seed.json";

    /** Kept so the quieted logger is not collected (and reset) while servers run. */
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    static {
        SERVER_LOG.setLevel(Level.WARNING);
    }

    private final MockWebServer server = new MockWebServer();
    private final Store store;
    private final BackendDispatcher dispatcher;

    private BackendStandIn(Store store) {
        this.store = store;
        this.dispatcher = new BackendDispatcher(store);
        server.setDispatcher(dispatcher);
    }

    /** Loads the seed from the class path and starts serving on 127.0.0.1 (any free port). */
    public static BackendStandIn start() throws IOException {
        return start(SEED);
    }

    public static BackendStandIn start(String seedResource) throws IOException {
        BackendStandIn b = new BackendStandIn(Store.load(seedResource));
        b.server.start(InetAddress.getByName("127.0.0.1"), 0);
        b.dispatcher.origin = "http://127.0.0.1:" + b.server.getPort();
        return b;
    }

    /**
     * Points RequestConstant's BASE_URL, IMAGE_BASE_URL, PAY_BASE_URL, OCR_BASE_URL,
     * NAME_AUTH_BASE_URL and SIGN_BASE_URL here, and the identity SDK's HTTP client (WeConfig.HOST_PROPERTY) to the
     * OCR mount, and drops the built RetrofitClient, so the next request builds one on the new
     * BASE_URL.
     */
    public void pointApp() {
        RequestConstant.BASE_URL = url(BackendDispatcher.MOUNTS[0]);
        RequestConstant.PAY_BASE_URL = url(BackendDispatcher.MOUNTS[1]);
        RequestConstant.OCR_BASE_URL = url(BackendDispatcher.MOUNTS[2]);
        RequestConstant.NAME_AUTH_BASE_URL = url(BackendDispatcher.MOUNTS[3]);
        RequestConstant.SIGN_BASE_URL = url(BackendDispatcher.MOUNTS[3]);
        RequestConstant.IMAGE_BASE_URL = url(BackendDispatcher.IMAGES);
        // the identity SDK's own HTTP client (the NFC login) goes to the OCR mount too
        System.setProperty(WeConfig.HOST_PROPERTY, url(BackendDispatcher.MOUNTS[2]));
        synchronized (RetrofitClient.class) {
            RetrofitClient.INSTANCE = null;
        }
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** The base the app's BASE_URL is set to, e.g. http://127.0.0.1:40123/appService/. */
    public String baseUrl() {
        return url(BackendDispatcher.MOUNTS[0]);
    }

    /** A URL on this server, e.g. url("/pay/") is http://127.0.0.1:40123/pay/. */
    public String url(String mount) {
        return dispatcher.origin + mount;
    }

    public int port() {
        return server.getPort();
    }

    /** The SMS code last sent to the phone and not yet used, as the gateway delivers it; or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            Store.SmsCode c = store.smsCodes.get(phone);
            return c == null ? null : c.code;
        }
    }

    /** How many requests were served so far. */
    public int requestCount() {
        return server.getRequestCount();
    }

    /** The path (relative to its base URL) of the request served last, e.g. "sellingMgt/login". */
    public String lastPath() {
        return dispatcher.lastPath;
    }

    /**
     * Test-only: marks a pay order paid (state "1"), as the pay platform would after a payment,
     * and lets what it bought take effect (the seed's "onPaid" steps for its payType).
     */
    public boolean setPaid(String transSeq) {
        synchronized (store) {
            for (com.google.gson.JsonObject o : store.table("payOrders")) {
                if (transSeq.equals(Store.str(o, "transSeq"))) {
                    try {
                        Steps.paid(o, store);
                    } catch (Steps.Fail f) {
                        throw new IllegalStateException(f.getMessage(), f);
                    }
                    return true;
                }
            }
            return false;
        }
    }

    /** A field of the account with this login phone as stored now ("" when unset). */
    public String account(String phone, String field) {
        return Store.str(store.accountByPhone(phone), field);
    }

    /** Number of rows a table holds now (orders, occupations, accounts, ...). */
    public int rows(String table) {
        synchronized (store) {
            return store.table(table).size();
        }
    }
}
