/*
 * An empty class that declares no fields or methods, so it holds no data.
 */
package zensavan.dmshopy.beanResponse;

public class AddNewAddress {
}
