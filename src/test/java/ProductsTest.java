/*
 * Robolectric tests of the product list, product details and search screens, adding products to
 * the cart while the AppStart.Store rule is in place. Most tests start from signedIn, which
 * registers user 1 with the store and opens home. A test then opens a category's list either by
 * tapping a home card or by opening ProdByCategory directly with a cat_id. Each add is checked by
 * the toast it gives, and in some tests also by the QUOTE_ID and CART_ITEM_COUNT preferences or
 * the menu title. One test switches store.url to a MockWebServer to read the exact form parts the
 * app sends.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import zensavan.dmshopy.R;
import zensavan.dmshopy.Utility.SharePreferenceUtils;
import zensavan.dmshopy.WebServices.ServiceWrapper;
import zensavan.dmshopy.home.HomeActivity;
import zensavan.dmshopy.home.ProdByCategory;
import zensavan.dmshopy.home.Search;
import zensavan.dmshopy.login.SignUpActivity;
import zensavan.dmshopy.productpreview.ProductDetails;

@RunWith(RobolectricTestRunner.class)
public class ProductsTest {

    @Rule
    public final AppStart.Store store = new AppStart.Store();

    @Test
    public void aSignedInUserAddsThreeAndTheMenuShowsTheCountAndTheStockLimitsTheCart() throws Exception {
        HomeActivity home = signedIn();
        // Card 3 is Beverages, whose first product is Green tea.
        AppStart.item((RecyclerView) home.findViewById(R.id.recycler_category), 3).findViewById(R.id.card_view).performClick();
        final View greenTea = AppStart.item(list(products(AppStart.nextStarted())), 0);
        // Two taps on plus raise the quantity from 1 to 3.
        greenTea.findViewById(R.id.qty_plus).performClick();
        greenTea.findViewById(R.id.qty_plus).performClick();

        assertEquals("Product added to your cart", AppStart.toastAfter(() -> greenTea.findViewById(R.id.add_to_cart).performClick()));
        // The product list's menu is read through the static mainmenu field, and one cart line
        // gives "Cart (1)".
        assertEquals("Cart (1)", ProdByCategory.mainmenu.findItem(R.id.cart_action).getTitle().toString());
        // StoreServer builds the quote id as "Q" followed by the user id, so user 1 gets "Q1".
        assertEquals("Q1", SharePreferenceUtils.getInstance().getString("QUOTE_ID"));

        // The store holds 3: with those 3 in the cart, one more is refused.
        greenTea.findViewById(R.id.qty_minus).performClick();
        greenTea.findViewById(R.id.qty_minus).performClick();
        greenTea.findViewById(R.id.qty_minus).performClick();
        // Three taps on minus from 3 give 2, then 1, and the third leaves it at 1 rather than
        // going lower.
        assertEquals("1", ((EditText) greenTea.findViewById(R.id.prod_qty_value)).getText().toString());
        // Adding 1 more then asks for 4 against a stock of 3; StoreServer refuses when the
        // quantity already in the cart plus the new one exceeds the stock, and the app shows its
        // own failure toast.
        plusAndMinusOnAClearedQuantityGiveOne(greenTea);
        assertEquals("Could not add the product to your cart",
                AppStart.toastAfter(() -> greenTea.findViewById(R.id.add_to_cart).performClick()));
    }

    @Test
    public void aQuantityOptionSetsThePriceSentAndAnOutOfStockProductIsNotAdded() throws Exception {
        signedIn();
        // Category 5 is rice: Basmati rice at index 0 and the out-of-stock Brown rice at index 1.
        RecyclerView rice = list(products(category("5")));
        final View brownRice = AppStart.item(rice, 1);
        assertEquals("This product is out of stock", AppStart.toastAfter(() -> brownRice.findViewById(R.id.add_to_cart).performClick()));

        // The second quantity option of Basmati rice is chosen, and idling the main looper lets
        // the spinner's selection be handled before the add.
        View basmati = AppStart.item(rice, 0);
        ((Spinner) basmati.findViewById(R.id.spinner_qty)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // A separate server answers this one add so that its form body can be read, and store.url
        // is switched to it just before the tap.
        MockWebServer cart = new MockWebServer();
        cart.enqueue(new MockResponse().setBody("{\"status\":1,\"information\":{\"qoute_id\":\"Q1\",\"cart_count\":1}}"));
        System.setProperty("store.url", cart.url("/").toString());
        final View add = basmati.findViewById(R.id.add_to_cart);
        assertEquals("Product added to your cart", AppStart.toastAfter(() -> add.performClick()));
        String body = cart.takeRequest().getBody().readUtf8();
        cart.shutdown();
        // The price and size sent are those of the chosen option, 5 kg at 450.
        assertEquals("450", ServiceWrapperTest.part(body, "prod_price"));
        assertEquals("5 kg", ServiceWrapperTest.part(body, "size"));
    }

    @Test
    public void withoutAUserThePopupLeadsToSignUpFromTheList() throws Exception {
        // No USER_DATA is saved, so adding a product asks the user to create an account.
        AppStart.splash("LANGUAGE", "default");
        View tea = AppStart.item(list(products(category("4"))), 0);
        tea.findViewById(R.id.add_to_cart).performClick();
        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please create an account to add products to your cart",
                ((TextView) popup.findViewById(R.id.txt_msg)).getText().toString());
        popup.findViewById(R.id.btn_ok).performClick();
        Intent signup = AppStart.nextStarted();
        assertEquals(SignUpActivity.class.getName(), signup.getComponent().getClassName());
        // The list sends "prodbycat", which LoginTest shows makes sign-up finish back to the list.
        assertEquals("prodbycat", signup.getStringExtra("activity"));
    }

    @Test
    public void aProductWithSizesIsAddedFromItsDetailsWithTheChosenSize() throws Exception {
        signedIn();
        // The T-shirt has sizes, so its add button opens its details instead of adding it.
        AppStart.item(list(products(category("2"))), 0).findViewById(R.id.add_to_cart).performClick();
        final ProductDetails details = AppStart.open(ProductDetails.class, AppStart.nextStarted());
        final Spinner sizes = (Spinner) details.findViewById(R.id.spinner_size);
        // The size spinner becomes visible only once the details have been loaded from the store.
        AppStart.waitUntil(() -> sizes.getVisibility() == View.VISIBLE);
        assertEquals("Cotton T-shirt", ((TextView) details.findViewById(R.id.prod_name)).getText().toString());
        sizes.setSelection(1);

        assertEquals("Product added to your cart", AppStart.toastAfter(() -> details.findViewById(R.id.add_to_cart).performClick()));
        // After the add, CART_ITEM_COUNT counts one cart line.
        assertEquals(1, SharePreferenceUtils.getInstance().getInt("CART_ITEM_COUNT"));
    }

    @Test
    public void aProductWithColoursButNoSizeKeyOpensItsDetailsAndARowBoundToItDropsTheLastPicture() throws Exception {
        signedIn();
        RecyclerView clothing = list(products(category("2")));
        // The product at index 2, prod_id 21, has colours but no size key, and its add button also
        // opens its details.
        AppStart.item(clothing, 2).findViewById(R.id.add_to_cart).performClick();
        Intent details = AppStart.nextStarted();
        assertEquals("21", details.getStringExtra("prod_id"));
        final ProductDetails scarf = AppStart.open(ProductDetails.class, details);
        AppStart.waitUntil(() -> scarf.findViewById(R.id.spinner_color).getVisibility() == View.VISIBLE);

        // The T-shirt's row, showing a picture, is bound again, as when recycled, to the scarf, which has none.
        RecyclerView.ViewHolder row = clothing.findViewHolderForAdapterPosition(0);
        final ImageView picture = (ImageView) row.itemView.findViewById(R.id.prod_img);
        // Glide puts a plain red drawable into the picture, and the wait lets that load finish
        // before rebinding.
        Glide.with(picture).load(new ColorDrawable(Color.RED)).into(picture);
        AppStart.waitUntil(() -> picture.getDrawable() != null);
        // Binding position 2 into the same holder imitates recycling, and the picture is expected
        // to be cleared.
        clothing.getAdapter().onBindViewHolder(row, 2);
        assertNull(picture.getDrawable());
    }

    @Test
    public void searchFromHomeListsOnlyMatchingProductsAndRefusesAnEmptySearch() throws Exception {
        HomeActivity home = signedIn();
        // The search menu item on home starts the search screen.
        shadowOf(home).clickMenuItem(R.id.search_action);
        Search search = AppStart.open(Search.class, AppStart.nextStarted());
        final EditText text = (EditText) search.findViewById(R.id.search_text);
        final RecyclerView results = list(search);

        // Upper-case text still matches, because StoreServer lowercases both the query and each
        // product name with Locale.ROOT before comparing.
        text.setText("RICE");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStart.waitUntil(() -> results.getAdapter() != null);
        assertEquals(Arrays.asList("Basmati rice", "Brown rice"), AppStart.texts(results, R.id.prod_name));
        // Search rows follow the same quantity rule as rows in the product list.
        plusAndMinusOnAClearedQuantityGiveOne(AppStart.item(results, 0));

        text.setText("");
        // An empty query gives this toast, which is also the message StoreServer's search returns
        // for empty text.
        assertEquals("Enter something to search for", AppStart.toastAfter(() -> text.onEditorAction(EditorInfo.IME_ACTION_SEARCH)));
    }

    /** A cleared quantity field counts as none: plus or minus then sets the least quantity, 1. */
    private static void plusAndMinusOnAClearedQuantityGiveOne(View row) {
        EditText qty = (EditText) row.findViewById(R.id.prod_qty_value);
        // Each button is tried on a field emptied just before it, so neither check depends on the
        // other button's result.
        for (int button : new int[] {R.id.qty_plus, R.id.qty_minus}) {
            qty.setText("");
            row.findViewById(button).performClick();
            assertEquals("1", qty.getText().toString());
        }
    }

    /** A signed-in user's start at home, the user being registered with the store. */
    private static HomeActivity signedIn() throws Exception {
        // USER_DATA "1" is saved before registering because the first user StoreServer registers
        // gets id 1, so the saved id and the store's user agree.
        Intent home = AppStart.splash("LANGUAGE", "default", "USER_DATA", "1");
        // isSuccessful checks only the HTTP status, and StoreServer answers 200 even when it
        // refuses, so this shows the store answered, not that the user was new.
        assertTrue(new ServiceWrapper(null).newUserRegistrationCall("Asha Rao", "asha@mail.test", "9800000001", "asha",
                "secret", "").execute().isSuccessful());
        final HomeActivity screen = AppStart.open(HomeActivity.class, home);
        // Only the categories are awaited, since these tests tap category cards but never a best
        // seller.
        AppStart.waitUntil(() -> ((RecyclerView) screen.findViewById(R.id.recycler_category)).getAdapter() != null);
        return screen;
    }

    /**
     * This opens a category's product list directly, without going through home.
     */
    private static Intent category(String catId) {
        return new Intent(RuntimeEnvironment.getApplication(), ProdByCategory.class).putExtra("cat_id", catId);
    }

    /** The product list of a category, once filled from the store. */
    private static ProdByCategory products(Intent intent) throws Exception {
        final ProdByCategory screen = AppStart.open(ProdByCategory.class, intent);
        // The list gets its adapter only once the store's reply arrives.
        AppStart.waitUntil(() -> list(screen).getAdapter() != null);
        return screen;
    }

    /**
     * Both the product list and the search screen show their results in recycler_list.
     */
    private static RecyclerView list(Activity screen) {
        return (RecyclerView) screen.findViewById(R.id.recycler_list);
    }
}
