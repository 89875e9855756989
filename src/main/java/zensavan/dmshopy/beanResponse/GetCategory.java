/*
 * Reads the store's list of categories and turns each entry into a NewProd_Model for the category
 * screens.
 */
package zensavan.dmshopy.beanResponse;

import zensavan.dmshopy.home.NewProd_Model;

import java.util.ArrayList;
import java.util.List;

public class GetCategory extends StoreReply {

    private List<Category> information;

    /**
     * The categories as the category adapters take them: lastlevel goes into extra1.
     */
    public ArrayList<NewProd_Model> getInformation() {
        ArrayList<NewProd_Model> list = new ArrayList<>();
        // Makes one model per category, in the order the store sent them, into a new list; callers
        // may add to it, as HomeActivity does with its extra tile.
        for (Category category : information) {
            list.add(new NewProd_Model(category.cat_id, category.cat_name, category.cat_img, category.lastlevel));
        }
        return list;
    }

    private static class Category {
        private String cat_id, cat_name, cat_img, lastlevel;
    }
}
