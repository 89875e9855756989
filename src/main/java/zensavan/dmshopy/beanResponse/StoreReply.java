package zensavan.dmshopy.beanResponse;

/**
 * What every reply of the store holds: status 1 on success, 0 on a refusal, and msg, the text for
 * the user.
 */
public class StoreReply {

    /**
     * When a reply leaves it out, it stays 0 and reads as a refusal.
     */
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
