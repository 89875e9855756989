package zensavan.dmshopy.beanResponse;

/**
 * The same reply as sign-in's: on success, the new user.
 */
public class NewUserRegistration extends userSignin {
}
