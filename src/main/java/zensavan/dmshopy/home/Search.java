/*
 * Searches the store for typed text. The keyboard's search action sends the text through
 * StoreCall, and a reply with status 1 replaces the list's adapter with the products found. Every
 * search builds a new adapter, so the list shows whichever reply arrived last.
 */
package zensavan.dmshopy.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import zensavan.dmshopy.R;
import zensavan.dmshopy.Utility.AppUtilits;
import zensavan.dmshopy.Utility.StoreCall;
import zensavan.dmshopy.WebServices.ServiceWrapper;
import zensavan.dmshopy.beanResponse.GetSearch;

public class Search extends AppCompatActivity {

    /**
     * Static and set once the menu is built; it is null before that.
     */
    public static Menu mainmenu;
    private RecyclerView recycler_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        recycler_list = findViewById(R.id.recycler_list);
        recycler_list.setLayoutManager(new LinearLayoutManager(this));

        EditText search_text = findViewById(R.id.search_text);
        search_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; every other editor action returns false and
                // keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is sent exactly as typed, with no trimming, and an empty field is
                    // sent too.
                    searchapi(v.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The search item is hidden because this screen is the search itself; the cart item stays
        // and gets the saved count.
        menu.findItem(R.id.search_action).setVisible(false);
        mainmenu = menu;
        AppUtilits.UpdateCartCount(this, menu);
        return true;
    }

    public void searchapi(String text) {
        new StoreCall<GetSearch>(this) {
            @Override
            public void onSuccess(GetSearch reply) {
                // A refusal or failed call leaves the previous results in place, since only
                // onSuccess sets the adapter.
                recycler_list.setAdapter(new Search_Adapter(Search.this, reply.getInformation()));
            }
        }.enqueue(new ServiceWrapper(null).getSeachCall("12345", text));
    }
}
