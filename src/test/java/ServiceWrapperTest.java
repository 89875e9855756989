/*
 * Robolectric tests of the requests ServiceWrapper sends, read back from a MockWebServer. Each
 * test points store.url at the mock server and creates a splash screen before making a wrapper.
 * Replies are queued in the order the calls are made, and each call runs synchronously through
 * execute before its request is taken. The part helper pulls a named text field out of a
 * multipart/form-data body, and ProductsTest uses it too.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import zensavan.dmshopy.Utility.SharePreferenceUtils;
import zensavan.dmshopy.WebServices.ServiceWrapper;
import zensavan.dmshopy.beanResponse.AddtoCart;
import zensavan.dmshopy.splash.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class ServiceWrapperTest {

    /**
     * As a JUnit rule, the mock server is started before each test and shut down after it.
     */
    @Rule
    public MockWebServer server = new MockWebServer();

    @Test
    public void postsThePartsWithTheStoredLanguageOrTheCallersAndParsesTheCartReply() throws Exception {
        System.setProperty("store.url", server.url("/").toString());
        // The splash screen is created before SharePreferenceUtils is used, as in the other tests
        // here.
        Robolectric.buildActivity(SplashActivity.class).create();
        SharePreferenceUtils.getInstance().saveString("LANGUAGE", "hindi");
        // The refusal answers the sign-in and the cart reply answers the add, in that order.
        server.enqueue(new MockResponse().setBody("{\"status\":0,\"msg\":\"no\"}"));
        server.enqueue(new MockResponse().setBody(
                "{\"status\":1,\"msg\":\"ok\",\"information\":{\"qoute_id\":\"Q5\",\"cart_count\":2}}"));
        ServiceWrapper service = new ServiceWrapper(null);

        service.UserSigninCall("9800000001", "secret").execute();
        RecordedRequest signin = server.takeRequest();
        assertEquals("/myapp/app/user_signin.php", signin.getPath());
        String body = signin.getBody().readUtf8();
        // Sign-in takes no language argument, so the stored "hindi" is sent.
        assertEquals("hindi", part(body, "language"));
        assertEquals("9800000001", part(body, "phone"));
        assertEquals("secret", part(body, "password"));

        // The add passes "default" as its language, which is sent instead of the stored "hindi",
        // and its eighth argument, "3", becomes the qty part.
        AddtoCart cart = service.addtoCartCall("default", "12345", "11", "1 kg", "", "5", "99", "3", "0")
                .execute().body();
        body = server.takeRequest().getBody().readUtf8();
        assertEquals("default", part(body, "language"));
        assertEquals("3", part(body, "qty"));
        assertEquals(1, cart.getStatus());
        // The quote id is read from the reply's "qoute_id" field.
        assertEquals("Q5", cart.getInformation().getQouteId());
        assertEquals(2, cart.getInformation().getCartCount());
    }

    @Test
    public void anInterceptorGivenToTheWrapperAddsItsHeaderToTheCalls() throws Exception {
        System.setProperty("store.url", server.url("/").toString());
        Robolectric.buildActivity(SplashActivity.class).create();
        server.enqueue(new MockResponse().setBody("{\"status\":0}"));
        new ServiceWrapper(chain -> chain.proceed(chain.request().newBuilder().header("X-Shop", "dm").build()))
                .UserSigninCall("9800000001", "secret").execute();
        assertEquals("dm", server.takeRequest().getHeader("X-Shop"));
    }

    /** The value of a multipart/form-data text part. */
    static String part(String body, String name) {
        // After the name line, any further header lines are skipped up to the blank line, and the
        // value is taken lazily up to the next CRLF; for name="qty", then a Content-Type line, a
        // blank line and "3", it gives "3". A value that spans lines is not matched whole, because
        // . does not cross line ends.
        Matcher m = Pattern.compile("name=\"" + name + "\"\r\n(?:[^\r\n]+\r\n)*\r\n(.*?)\r\n").matcher(body);
        // The body is used as the failure message, so a missing part shows what was sent.
        assertTrue(body, m.find());
        return m.group(1);
    }
}
