/*
 * Robolectric tests of the home screen and the category grid, run with the AppStart.Store rule in
 * place. Each test reaches home through home(), which opens HomeActivity from a signed-in splash
 * intent. It then waits until both lists have adapters, because they are filled from store replies
 * rather than when the screen is created. After tapping a row, a test reads the intent of the
 * screen that started through AppStart.nextStarted, and some of those intents are then opened to
 * check their extras. The last test points the app at an unreachable address, then removes the
 * active network, to check the two failure toasts.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import zensavan.dmshopy.R;
import zensavan.dmshopy.home.HomeActivity;
import zensavan.dmshopy.home.HomeActivity_gridcategory;
import zensavan.dmshopy.home.ProdByCategory;
import zensavan.dmshopy.productpreview.ProductDetails;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * JUnit applies this rule around each test, and every expected name and id below depends on
     * the catalogue the store serves while it is in place.
     */
    @Rule
    public final AppStart.Store store = new AppStart.Store();

    @Test
    public void homeListsTheTopCategoriesWithMoreAndTheBestSellersMostSoldFirst() throws Exception {
        HomeActivity home = home();
        // Five cards are expected: the four top-level categories, then a "More" card, which is why
        // the next test taps index 4 for "More".
        assertEquals(Arrays.asList("Grocery", "Clothing", "Household", "Beverages", "More"),
                AppStart.texts((RecyclerView) home.findViewById(R.id.recycler_category), R.id.title));
        // Ten products are expected in falling order of sales, since StoreServer's best-selling
        // endpoint sorts on its "sold" field, highest first, and cuts the list at ten.
        assertEquals(Arrays.asList("Dish soap", "Basmati rice", "Toor dal", "Cotton T-shirt", "Green tea",
                "Filter coffee", "Moong dal", "Denim jeans", "Brown rice", "Floor cleaner"),
                AppStart.texts((RecyclerView) home.findViewById(R.id.recycler_bestselling), R.id.prod_name));
    }

    @Test
    public void tappingMoreACategoryWithSubcategoriesALeafAndAProductOpensTheirScreens() throws Exception {
        HomeActivity home = home();
        RecyclerView categories = (RecyclerView) home.findViewById(R.id.recycler_category);

        // The "More" card opens the grid with no catlevel extra, unlike a category card.
        AppStart.item(categories, 4).findViewById(R.id.card_view).performClick();
        Intent more = AppStart.nextStarted();
        assertEquals(HomeActivity_gridcategory.class.getName(), more.getComponent().getClassName());
        assertFalse(more.hasExtra("catlevel"));

        // Grocery has sub-categories, so it opens the grid rather than a product list and passes
        // "1" as catlevel; the grid test shows that this level lists Rice and Pulses.
        AppStart.item(categories, 0).findViewById(R.id.card_view).performClick();
        Intent grocery = AppStart.nextStarted();
        assertEquals(HomeActivity_gridcategory.class.getName(), grocery.getComponent().getClassName());
        assertEquals("1", grocery.getStringExtra("catlevel"));

        // Clothing has no sub-categories, so it opens the product list for cat_id "2", the
        // category ProductsTest uses for clothing.
        AppStart.item(categories, 1).findViewById(R.id.card_view).performClick();
        assertEquals("2", AppStart.open(ProdByCategory.class, AppStart.nextStarted()).getIntent().getStringExtra("cat_id"));

        // The first best seller, Dish soap, opens its details with prod_id "17".
        AppStart.item((RecyclerView) home.findViewById(R.id.recycler_bestselling), 0).findViewById(R.id.prod_name).performClick();
        assertEquals("17", AppStart.open(ProductDetails.class, AppStart.nextStarted()).getIntent().getStringExtra("prod_id"));
    }

    @Test
    public void theGridListsTheSubcategoriesOfItsCatlevelAndOpensTheirProducts() throws Exception {
        // Home is opened first through the same signed-in start, and only then is the grid opened
        // directly with its extra.
        home();
        HomeActivity_gridcategory grid = AppStart.open(HomeActivity_gridcategory.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity_gridcategory.class).putExtra("catlevel", "1"));
        final RecyclerView list = (RecyclerView) grid.findViewById(R.id.recycler_list);
        // The grid's list gets its adapter only once the store's reply arrives.
        AppStart.waitUntil(() -> list.getAdapter() != null);
        assertEquals(Arrays.asList("Rice", "Pulses"), AppStart.texts(list, R.id.title));

        // Index 1 is Pulses, whose products are asked for with cat_id "6".
        AppStart.item(list, 1).findViewById(R.id.card_view).performClick();
        assertEquals("6", AppStart.nextStarted().getStringExtra("cat_id"));
    }

    @Test
    public void homeSaysWhenTheStoreCannotBeReachedOrThereIsNoNetwork() throws Exception {
        final Intent intent = AppStart.splash("LANGUAGE", "default", "USER_DATA", "1");
        // This points the app at a loopback address that the test expects no store to answer, so
        // the call fails and the network-error toast is shown.
        System.setProperty("store.url", "http://127.0.0.1:1/");
        assertEquals("Network error, please try again", AppStart.toastAfter(() -> AppStart.open(HomeActivity.class, intent)));

        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The store.url property is still set from above, yet with no active network a different
        // toast is expected.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals("No network connection", AppStart.toastAfter(() -> AppStart.open(HomeActivity.class, intent)));
    }

    /** A signed-in user's start: home, once both lists are filled from the store. */
    private static HomeActivity home() throws Exception {
        final HomeActivity home = AppStart.open(HomeActivity.class, AppStart.splash("LANGUAGE", "default", "USER_DATA", "1"));
        // The two lists are filled by separate store replies, so the wait holds until each one has
        // an adapter.
        AppStart.waitUntil(() -> ((RecyclerView) home.findViewById(R.id.recycler_category)).getAdapter() != null
                && ((RecyclerView) home.findViewById(R.id.recycler_bestselling)).getAdapter() != null);
        return home;
    }
}
