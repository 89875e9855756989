package zensavan.dmshopy.beanResponse;

public class NewUserRegistration {
}
