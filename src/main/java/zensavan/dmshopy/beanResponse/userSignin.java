package zensavan.dmshopy.beanResponse;

public class userSignin {

    private int status;
    private String msg;
    private Information information;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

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
