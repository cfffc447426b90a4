package librarys.entity;

/**
 * What every reply of the platform server carries: its code ("1000" is success) and message.
 */
public class ResultBean {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
