package zensavan.dmshopy.beanResponse;

/**
 * A list of products, in the same shape as a category's.
 */
public class NewProdResopnce extends GetProdByCat {
}
