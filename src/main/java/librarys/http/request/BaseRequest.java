package librarys.http.request;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;

import librarys.http.response.BaseResponse;

/**
 * A request to the platform server: what it sends are the fields of its class, by name.
 */
public abstract class BaseRequest {

    private final String method;
    private final Class<? extends BaseResponse<?>> responseClass;
    private int reqType;

    protected BaseRequest(String method, Class<? extends BaseResponse<?>> responseClass) {
        this.method = method;
        this.responseClass = responseClass;
    }

    public void setReqType(int reqType) {
        this.reqType = reqType;
    }

    public int getReqType() {
        return reqType;
    }

    public String getMethod() {
        return method;
    }

    public Class<? extends BaseResponse<?>> getResponseClass() {
        return responseClass;
    }

    /**
     * The fields of the request's own class, form-encoded; a null field is sent empty.
     */
    public String toForm() throws Exception {
        StringBuilder form = new StringBuilder();
        for (Field field : getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            Object value = field.get(this);
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(field.getName()).append('=').append(URLEncoder.encode(value == null ? "" : value.toString(), "UTF-8"));
        }
        return form.toString();
    }
}
