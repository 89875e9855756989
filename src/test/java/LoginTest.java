/*
 * Robolectric tests of sign-up and sign-in, each run with the AppStart.Store rule in place. The
 * tests open screens with AppStart and fill fields through AppStart.type. Because the store
 * replies arrive asynchronously, they wait for the screen to finish before checking the saved
 * USER_DATA preference and the next started intent. Every test registers the same phone,
 * 9800000001, either directly through ServiceWrapper or through the sign-up screen.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zensavan.dmshopy.R;
import zensavan.dmshopy.Utility.SharePreferenceUtils;
import zensavan.dmshopy.WebServices.ServiceWrapper;
import zensavan.dmshopy.home.HomeActivity;
import zensavan.dmshopy.login.SignUpActivity;
import zensavan.dmshopy.login.SigninActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public final AppStart.Store store = new AppStart.Store();

    @Test
    public void signUpFromSigninSavesTheUserAndOpensHomeAndTheSamePhoneIsThenRefused() throws Exception {
        // A splash with a language but no USER_DATA leads to sign-in.
        SigninActivity signin = AppStart.open(SigninActivity.class, AppStart.splash("LANGUAGE", "default"));
        signin.findViewById(R.id.txt_create_account).performClick();
        final SignUpActivity signup = AppStart.open(SignUpActivity.class, AppStart.nextStarted());
        signUp(signup);
        // The screen finishes only after the store accepts the registration; the saved id "1"
        // matches StoreServer giving the first registered user users.size() + 1, which is 1.
        AppStart.waitUntil(signup::isFinishing);
        assertEquals("1", SharePreferenceUtils.getInstance().getString("USER_DATA"));
        assertEquals(HomeActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());

        // A fresh sign-up screen with no extras, for the same phone as before.
        final SignUpActivity again = AppStart.open(SignUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignUpActivity.class));
        assertEquals("This phone is already registered", AppStart.toastAfter(() -> signUp(again)));
        // A refused registration leaves the screen open.
        assertFalse(again.isFinishing());
    }

    @Test
    public void signUpFromAProductListFinishesBackToIt() throws Exception {
        AppStart.splash("LANGUAGE", "default");
        // The "prodbycat" extra is what the product list sends when it asks for sign-up, and with
        // it sign-up finishes without starting home.
        SignUpActivity signup = AppStart.open(SignUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignUpActivity.class).putExtra("activity", "prodbycat"));
        signUp(signup);
        AppStart.waitUntil(signup::isFinishing);
        assertEquals("1", SharePreferenceUtils.getInstance().getString("USER_DATA"));
        assertNull(AppStart.nextStarted());
    }

    @Test
    public void signinWithAWrongPasswordIsRefusedAndWithTheRightOneOpensHome() throws Exception {
        final SigninActivity signin = AppStart.open(SigninActivity.class, AppStart.splash("LANGUAGE", "default"));
        // This registers the user straight through the service, with no interceptor, so that
        // sign-in has an account to check.
        new ServiceWrapper(null).newUserRegistrationCall("Asha Rao", "asha@mail.test", "9800000001", "asha", "secret", "").execute();
        AppStart.type(signin, R.id.edit_phone, "9800000001");
        AppStart.type(signin, R.id.edit_password, "wrong");
        assertEquals("Wrong phone or password", AppStart.toastAfter(() -> signin.findViewById(R.id.btn_signin).performClick()));
        // A refused sign-in leaves USER_DATA as it was, with no user saved.
        assertEquals("", SharePreferenceUtils.getInstance().getString("USER_DATA"));

        AppStart.type(signin, R.id.edit_password, "secret");
        signin.findViewById(R.id.btn_signin).performClick();
        AppStart.waitUntil(signin::isFinishing);
        assertEquals("1", SharePreferenceUtils.getInstance().getString("USER_DATA"));
        assertEquals(HomeActivity.class.getName(), AppStart.nextStarted().getComponent().getClassName());
    }

    /**
     * Every call fills the five fields with the same user and phone, which is what makes the
     * second sign-up in the first test a duplicate.
     */
    private static void signUp(SignUpActivity screen) {
        AppStart.type(screen, R.id.edit_fullname, "Asha Rao");
        AppStart.type(screen, R.id.edit_email, "asha@mail.test");
        AppStart.type(screen, R.id.edit_phone, "9800000001");
        AppStart.type(screen, R.id.edit_username, "asha");
        AppStart.type(screen, R.id.edit_password, "secret");
        screen.findViewById(R.id.btn_signup).performClick();
    }
}
