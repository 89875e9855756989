package zensavan.dmshopy.beanResponse;

public class userSignin {
}
