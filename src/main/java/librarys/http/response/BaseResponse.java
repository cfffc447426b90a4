/*
 * Fills a result bean from a JSON reply by reflection. parse takes the bean class from the type
 * argument the subclass gives. read creates the bean with its no-argument constructor and walks
 * the class and its superclasses, setting each instance field from the JSON member of the same
 * name. value converts each member by the field's type and recurses into nested objects and
 * ArrayList items.
 */
package librarys.http.response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

import librarys.entity.ResultBean;

/**
 * A reply of the platform server. Its data, of the class that the subclass names, is read from
 * the reply's JSON by the names of the data's fields.
 */
public class BaseResponse<T extends ResultBean> {

    private T data;

    public T getData() {
        return data;
    }

    @SuppressWarnings("unchecked")
    public void parse(JSONObject json) throws Exception {
        // This works only when the runtime class directly extends BaseResponse with a concrete
        // class argument, as CsAskResponse does. On BaseResponse itself the generic superclass is
        // Object, so the cast throws.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        data = (T) read((Class<?>) type, json);
    }

    private static Object read(Class<?> type, JSONObject json) throws Exception {
        Object bean = type.newInstance();
        for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // A missing key and a JSON null both skip the field, so it keeps its default
                // value.
                if (Modifier.isStatic(field.getModifiers()) || json.isNull(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                field.set(bean, value(field.getType(), field.getGenericType(), json.get(field.getName())));
            }
        }
        return bean;
    }

    private static Object value(Class<?> type, Type genericType, Object json) throws Exception {
        if (type == String.class) {
            return json.toString();
        } else if (type == int.class) {
            return ((Number) json).intValue();
        } else if (type == boolean.class) {
            return json;
        } else if (type == ArrayList.class) {
            Class<?> item = (Class<?>) ((ParameterizedType) genericType).getActualTypeArguments()[0];
            JSONArray array = (JSONArray) json;
            ArrayList<Object> list = new ArrayList<Object>();
            for (int i = 0; i < array.length(); i++) {
                list.add(value(item, item, array.get(i)));
            }
            return list;
        }
        // Any other field type is read as a nested JSON object holding a bean of that class.
        return read(type, (JSONObject) json);
    }
}
