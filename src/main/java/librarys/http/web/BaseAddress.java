package librarys.http.web;

import java.lang.reflect.Field;
import java.net.URLEncoder;

/**
 * A web address: its host (everything up to the query) and, as the query, the fields of an
 * address class, by name.
 */
public class BaseAddress {

    private String host = "";

    public void setHost(String host) {
        this.host = host;
    }

    public String buildAddress(Class<? extends BaseAddress> addressClass) {
        StringBuilder address = new StringBuilder(host);
        try {
            String separator = "";
            for (Field field : addressClass.getDeclaredFields()) {
                field.setAccessible(true);
                Object value = field.get(this);
                address.append(separator).append(field.getName()).append('=').append(URLEncoder.encode(value == null ? "" : value.toString(), "UTF-8"));
                separator = "&";
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return address.toString();
    }
}
