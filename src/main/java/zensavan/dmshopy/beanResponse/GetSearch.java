package zensavan.dmshopy.beanResponse;

/**
 * The products found, in the same shape as a category's.
 */
public class GetSearch extends GetProdByCat {
}
