/*
 * The sign-in reply: status and msg plus an information object that carries the user's id.
 */
package zensavan.dmshopy.beanResponse;

public class userSignin extends StoreReply {

    private Information information;

    public Information getInformation() {
        return information;
    }

    public static class Information {

        private String userid;

        public String getUserid() {
            return userid;
        }
    }
}
